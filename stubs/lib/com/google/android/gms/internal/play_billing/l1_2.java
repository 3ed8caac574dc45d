// Adapter for the minified play_billing.l1_2: R8 outline of Updater.set(Int, block) (remember the hash, apply the setter).
package com.google.android.gms.internal.play_billing;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class l1_2 {
    public static void k(int hash, Composer composer, int hash2, Function2 setter) {
        // Always stores and applies, whereas Updater.set skips an unchanged value when not
        // inserting.
        composer.updateRememberedValue(hash);
        composer.apply(hash2, setter);
    }
}
