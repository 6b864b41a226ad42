/*
 * Holds fixed integer ids: 0 for _all and 1 for viewModel.
 */
package com.ixtedex.app;

@SuppressWarnings("unused")
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;

}
