/*
 * Describes one event in a match by type, minute, team and player; detail can be omitted.
 */
package com.example.model

data class MatchEvent(
    val id: String,
    val type: String,
    val minute: Int,
    val team: String,
    val playerName: String,
    val detail: String = ""
)
