// Stand-in for MVVMLight's com.kelin.mvvmlight.command.ReplyCommand (library not served on Maven
// Central): a command a view model hands to the binding adapters; it runs its action on execute().
package com.kelin.mvvmlight.command;

import rx.functions.Action0;
import rx.functions.Action1;

public class ReplyCommand<T> {

    private Action0 execute0;
    private Action1<T> execute1;

    public ReplyCommand(Action0 execute) {
        this.execute0 = execute;
    }

    public ReplyCommand(Action1<T> execute) {
        this.execute1 = execute;
    }

    /**
     * Runs the no-argument action; a command built with a one-argument action gets null.
     */
    public void execute() {
        if (execute0 != null) {
            execute0.call();
        } else if (execute1 != null) {
            execute1.call(null);
        }
    }

    /**
     * Runs the one-argument action with the value; a command built with a no-argument action
     * ignores the value.
     */
    public void execute(T parameter) {
        if (execute1 != null) {
            execute1.call(parameter);
        } else if (execute0 != null) {
            execute0.call();
        }
    }
}
