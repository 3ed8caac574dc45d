/*
 * Maps an index i to contentType(items[i]); an index outside items throws from the list lookup.
 */
package com.belsario.app

import kotlin.jvm.internal.Lambda

class ItemContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
