/*
 * Maps every item to null, whatever the item, so no item gets its own key.
 */
package com.example.ui.screens

import kotlin.jvm.functions.Function1

object StudioScreenDefaultItemKey : Function1<Any, Any?> {
                        override operator fun invoke(it: Any): Any? {
                            return null
                        }
}
