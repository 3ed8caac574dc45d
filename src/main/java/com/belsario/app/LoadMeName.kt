package com.belsario.app

import P.d0_2

// Loads the signed-in user's name on the IO dispatcher; any failure leaves it empty.
internal suspend fun loadMeName(me: d0_2<*>) {
    // Any throwable, cancellation included, yields null, and the name becomes "".
    val user = runCatching { s3.v_2.u(z3.d_2.h) { loadUserName() } }.getOrNull()
    MainActivity.`MoreScreen$lambda$157`(me, user ?: "")
}
