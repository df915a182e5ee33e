/*
 * Immutable value type for one event; startsAt stays a raw string that nothing here parses or
 * checks.
 */
package com.example.model

data class EventItem(
    val id: String,
    val title: String,
    val slug: String,
    val city: String,
    val venue: String,
    val startsAt: String,
    val isKopalaTour: Boolean,
    val editionName: String = "",
    val description: String,
    val coverUrl: String,
    val ticketTiers: List<TicketTier>,
    val headliners: List<String>
)
