package com.belsario.app

import j3.k_2

class InboxItemContentType(
    private val contentType: i3.c_2<Any?, Any?>,
    private val items: List<InboxItem>
) : k_2(1), i3.c_2<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())

    /**
     * Looks up the item at index; an index outside items throws.
     */
    fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
