/*
 * Maps a list index to its item's content type using the given function.
 */
package com.belsario.app

class AlertsItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
