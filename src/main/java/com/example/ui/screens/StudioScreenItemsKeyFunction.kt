/*
 * Turns a per-item key function into a per-index one by reading the item at that index from items
 * and passing it to key.
 */
package com.example.ui.screens

import kotlin.jvm.functions.Function1

class StudioScreenItemsKeyFunction(
    private val key: Function1<Any, Any?>,
    private val items: List<Any>
) : Function1<Int, Any?> {
                        override operator fun invoke(index: Int): Any? {
                            // An index outside 0 until items.size throws from the list lookup
                            // before key is called.
                            return key.invoke(items[index])
                        }
}
