/*
 * Content-type function that ignores its item and always returns null.
 */
package com.belsario.app

object AlertsItemsNullContentType : Function1<Any?, Nothing?> {
   override fun invoke(it: Any?): Nothing? = null
}
