/*
 * A Compose content lambda that keeps a MainActivity, an index and a kind, and on invoke casts its
 * two arguments to a Composer and an int. It passes all four to one MainActivity content method
 * chosen by kind. Kind 0 goes to tabContent, 1 to planSectionContent, 2 to screenContent, 3 to
 * sectionContent, 4 to appShellContent, 5 to inboxScreenContent, 6 to pageContent, and any other
 * value to panelContent.
 */
package com.belsario.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ActivityContent implements Function2 {
    public final int kind;
    public final MainActivity activity;
    public final int index;
    
    public ActivityContent(final MainActivity activity, final int index, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        // The second argument must be a boxed Integer; a null fails on unboxing.
        final int intValue = (int)o2;
        switch (kind) {
            default:
                return MainActivity.panelContent(this.activity, this.index, composer, intValue);
            case 6:
                return MainActivity.pageContent(this.activity, this.index, composer, intValue);
            case 5:
                return MainActivity.inboxScreenContent(this.activity, this.index, composer, intValue);
            case 4:
                return MainActivity.appShellContent(this.activity, this.index, composer, intValue);
            case 3:
                return MainActivity.sectionContent(this.activity, this.index, composer, intValue);
            case 2:
                return MainActivity.screenContent(this.activity, this.index, composer, intValue);
            case 1:
                return MainActivity.planSectionContent(this.activity, this.index, composer, intValue);
            // Kind 0 breaks out of the switch to reach the shared tabContent return below.
            case 0:
                break;
        }
        return MainActivity.tabContent(this.activity, this.index, composer, intValue);
    }
}
