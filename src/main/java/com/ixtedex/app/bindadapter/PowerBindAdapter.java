/*
 * Passes a power value to ViewDevicePower.setPower and skips a null view.
 */
package com.ixtedex.app.bindadapter;

import com.ixtedex.app.widget.ViewDevicePower;

public class PowerBindAdapter {
    public static void adapterCommand(ViewDevicePower power, int value) {
        if (power != null) {
            power.setPower(value);
        }
    }
}
