/*
 * Sets a NumberProgressBar's progress to the given integer value.
 */
package com.ixtedex.app.bindadapter;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class NumberProgressBindAdapter {
    public static void changeValue(final NumberProgressBar numberProgressBar, final int value) {
        numberProgressBar.setProgress(value);
    }
}
