/*
 * Pairs a store product with a chosen size and quantity as one cart entry.
 */
package com.example.model

data class CartItem(
    val product: StoreProduct,
    val size: String,
    val quantity: Int
)
