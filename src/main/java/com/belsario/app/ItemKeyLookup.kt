package com.belsario.app

import j3.k_2

import i3.c_2

class ItemKeyLookup(
    private val key: c_2<Any?, Any?>,
    private val items: List<Any?>
) : k_2(1), c_2<Int, Any?> {
    /**
     * Key of the item at index i; an out-of-range index throws.
     */
    override fun invoke(i: Int): Any? = key.invoke(items[i])
}
