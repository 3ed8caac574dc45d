/*
 * Key or content-type function that gives null for every item.
 */
package com.belsario.app

import kotlin.jvm.internal.Lambda

object InboxItemNoKey : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Nothing? = null
}
