/*
 * Drives a ToggleButton's on or off state from a boolean and reports toggles through a
 * ReplyCommand.
 */
package com.ixtedex.app.bindadapter;

import com.ixtedex.app.widget.togglebutton.ToggleButton;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ToggleButtonBindAdapter {

    public static void changeValue(final ToggleButton toggleButton, boolean bSwitch) {
        if (bSwitch) {
            toggleButton.setToggleOn();
        } else {
            toggleButton.setToggleOff();
        }
    }

    /**
     * Forwards each reported state to the command, so true means the button turned on; a null
     * command drops the event.
     */
    public static void onClick(final ToggleButton toggleButton, final ReplyCommand<Boolean> onClickCommand) {
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (onClickCommand != null) {
                    onClickCommand.execute(on);
                }
            }
        });
    }
}
