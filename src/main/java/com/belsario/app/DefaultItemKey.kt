package com.belsario.app

import j3.k_2

import i3.c_2

/**
 * Item key function that returns null for every item.
 */
object DefaultItemKey : k_2(1), c_2<Any?, Void?> {
    override fun invoke(obj: Any?): Void? = null
}
