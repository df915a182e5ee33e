/*
 * Immutable licensing record; status is an unconstrained String and the royalty estimate a Double.
 */
package com.example.model

data class LicensingTrack(
    val id: String,
    val title: String,
    val artist: String,
    val album: String,
    val year: Int,
    val isrc: String,
    val status: String,
    val estimatedRoyaltyZmw: Double
)
