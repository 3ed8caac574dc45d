/*
 * Returns null for every item, whatever it is.
 */
package com.belsario.app

import kotlin.jvm.internal.Lambda

object WatchlistNullTypeLambda : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
