/*
 * A no-argument action that holds a MainActivity and a text. Kind 0 runs runTextAction with them,
 * any other kind runs runTextCommand, and the chosen method's result is returned unchanged.
 */
package com.belsario.app;

import kotlin.jvm.functions.Function0;

public final class ActivityTextAction implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public final String text;
    
    public ActivityTextAction(final MainActivity activity, final String text, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return MainActivity.runTextCommand(this.activity, this.text);
            case 0:
                return MainActivity.runTextAction(this.activity, this.text);
        }
    }
}
