/*
 * Immutable record of one charted track, holding catalog details, artist, chart-position history,
 * stream counts and licensing in one data class.
 */
package com.example.model

/**
 * Only audioFrequency and lyrics have defaults, so callers may leave them out. Data-class equality
 * compares every field, including the nested StreamBreakdown.
 */
data class MusicTrack(
    val id: String,
    val title: String,
    val slug: String,
    val artistName: String,
    val artistId: String,
    val duration: Int,
    val coverUrl: String,
    val audioFrequency: Float = 440f,
    val position: Int,
    val previousPosition: Int?,
    val peakPosition: Int,
    val weeksOnChart: Int,
    val totalStreams: Long,
    val zambiaStreamsTotal: Long,
    val zambiaStreamsWeekly: Long,
    val genres: List<String>,
    val isrcCode: String,
    val releaseDate: String,
    val licensingStatus: String,
    val streamBreakdown: StreamBreakdown,
    val lyrics: String = ""
)
