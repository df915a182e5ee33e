/*
 * Holds an artist's public profile as an immutable value, with genres, home location, listener
 * count and social links.
 */
package com.example.model

/**
 * isVerified defaults to true, so a caller must pass false explicitly for an unverified artist.
 */
data class ArtistProfile(
    val id: String,
    val stageName: String,
    val realName: String,
    val slug: String,
    val bio: String,
    val genres: List<String>,
    val hometown: String,
    val province: String,
    val avatarUrl: String,
    val isVerified: Boolean = true,
    val monthlyListenersZambia: Int,
    val trendingCities: List<String>,
    val instagram: String = "",
    val spotify: String = ""
)
