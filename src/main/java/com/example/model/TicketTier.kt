package com.example.model

/**
 * One event ticket tier: integer ZMW price, capacity, sold count and perks.
 */
data class TicketTier(
    val id: String,
    val name: String,
    val priceZmw: Int,
    val capacity: Int,
    val sold: Int,
    val perks: List<String>
)
