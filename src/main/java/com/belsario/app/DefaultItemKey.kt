/*
 * Stateless one-argument function that ignores its input and always returns null.
 */
package com.belsario.app

import kotlin.jvm.internal.Lambda

object DefaultItemKey : Lambda<Void?>(1), Function1<Any?, Void?> {
    override fun invoke(obj: Any?): Void? = null
}
