/*
 * Holds one match's state as immutable values: both teams' names and short forms, the scores, the
 * minute, status, league, stadium and date, plus events.
 */
package com.example.model

data class LiveMatch(
    val id: String,
    val homeTeamName: String,
    val homeTeamShort: String,
    val awayTeamName: String,
    val awayTeamShort: String,
    val homeScore: Int,
    val awayScore: Int,
    val minute: Int,
    val status: String,
    val league: String,
    val stadium: String,
    val date: String,
    val events: List<MatchEvent> = emptyList()
)
