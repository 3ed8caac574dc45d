package com.belsario.app

import j3.k_2

object InboxItemNoKey : k_2(1), i3.c_2<Any?, Any?> {
    /**
     * Returns null for every argument; the argument is never read.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
