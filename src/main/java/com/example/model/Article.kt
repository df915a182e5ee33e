/*
 * Holds one news article as an immutable value, with its text, author, publishing data, reading
 * time and view count.
 */
package com.example.model

/**
 * Breaking and featured flags default to false, and tags and comments to empty lists, so callers
 * may leave them out.
 */
data class Article(
    val id: String,
    val title: String,
    val slug: String,
    val excerpt: String,
    val content: String,
    val platform: String,
    val category: String,
    val authorName: String,
    val authorRole: String,
    val publishedAt: String,
    val readingTime: Int,
    val viewCount: Int,
    val imageUrl: String,
    val isBreaking: Boolean = false,
    val isFeatured: Boolean = false,
    val tags: List<String> = emptyList(),
    val comments: List<CommentItem> = emptyList()
)
