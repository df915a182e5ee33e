/*
 * Immutable value holding a store item's catalogue details, its integer ZMW base price, size
 * options and stock count.
 */
package com.example.model

data class StoreProduct(
    val id: String,
    val name: String,
    val category: String,
    val brand: String,
    val basePriceZmw: Int,
    val description: String,
    val imageUrl: String,
    val sizes: List<String>,
    val stock: Int
)
