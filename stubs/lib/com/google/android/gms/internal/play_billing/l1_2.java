// Adapter for the minified play_billing.l1_2: R8 outline of Updater.set(Int, block) (remember the hash, apply the setter).
package com.google.android.gms.internal.play_billing;

import P.q_2;

import kotlin.jvm.functions.Function2;

public final class l1_2 {
    public static void k(int hash, q_2 composer, int hash2, Function2 setter) {
        composer.composer.updateRememberedValue(hash);
        composer.composer.apply(hash2, setter);
    }
}
