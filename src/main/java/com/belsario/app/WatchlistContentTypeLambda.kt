/*
 * Maps an index to contentType(items[index]); indexes outside items throw.
 */
package com.belsario.app

import kotlin.jvm.internal.Lambda

class WatchlistContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
