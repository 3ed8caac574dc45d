package com.belsario.app

import j3.k_2

import i3.c_2

object WatchlistNullTypeLambda : k_2(1), c_2<Any?, Any?> {

    /**
     * Returns null for every item, whatever the item is.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
