/*
 * Immutable record of one comment; toxicityScore defaults to 0.01 when omitted.
 */
package com.example.model

data class CommentItem(
    val id: String,
    val author: String,
    val body: String,
    val createdAt: String,
    val toxicityScore: Double = 0.01
)
