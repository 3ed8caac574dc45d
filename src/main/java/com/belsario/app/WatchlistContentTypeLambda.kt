package com.belsario.app

import j3.k_2

import i3.c_2

class WatchlistContentTypeLambda(
    private val contentType: c_2<Any?, Any?>,
    private val items: List<*>,
) : k_2(1), c_2<Int, Any?> {

    /**
     * Looks up the content type of the item at this index. An index out of range throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
