/*
 * Groups four integer counts, one per named streaming platform, with value-based equality.
 */
package com.example.model

data class StreamBreakdown(
    val spotify: Int,
    val youtube: Int,
    val boomplay: Int,
    val indimba: Int
)
