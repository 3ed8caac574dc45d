/*
 * Maps a lazy-list index to the content type of that items entry.
 */
package com.belsario.app

import kotlin.jvm.internal.Lambda

class InboxItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<InboxItem>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())

    /**
     * An index outside items throws.
     */
    fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
