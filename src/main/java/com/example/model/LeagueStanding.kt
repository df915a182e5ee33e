/*
 * Immutable row of a league table; goalDiff and points are stored as given, never computed from
 * other counts.
 */
package com.example.model

data class LeagueStanding(
    val position: Int,
    val team: String,
    val played: Int,
    val won: Int,
    val drawn: Int,
    val lost: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val goalDiff: Int,
    val points: Int,
    val form: List<String> = emptyList()
)
