/*
 * Maps an index to key(items[index]), giving each position its item's key.
 */
package com.belsario.app

import kotlin.jvm.internal.Lambda

class WatchlistKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
