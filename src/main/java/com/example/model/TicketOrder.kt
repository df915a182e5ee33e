/*
 * Immutable record of one ticket purchase, with an integer ZMW total; status, payment method and
 * creation time are plain strings.
 */
package com.example.model

data class TicketOrder(
    val id: String,
    val orderNumber: String,
    val eventTitle: String,
    val tierName: String,
    val quantity: Int,
    val totalZmw: Int,
    val paymentMethod: String,
    val phoneNumber: String,
    val status: String,
    val createdAt: String
)
