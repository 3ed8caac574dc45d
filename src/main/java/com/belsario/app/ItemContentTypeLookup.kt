package com.belsario.app

import j3.k_2

import i3.c_2

class ItemContentTypeLookup(
    private val contentType: c_2<Any?, Any?>,
    private val items: List<Any?>
) : k_2(1), c_2<Int, Any?> {
    /**
     * Content type of the item at index i; an out-of-range index throws.
     */
    override fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
