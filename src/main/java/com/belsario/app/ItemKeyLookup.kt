/*
 * Maps an index i to key(items[i]); an index outside items throws.
 */
package com.belsario.app

import kotlin.jvm.internal.Lambda

class ItemKeyLookup(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(i: Int): Any? = key.invoke(items[i])
}
