/*
 * Immutable notification record whose isRead defaults to false, so new items start unread.
 */
package com.example.model

data class NotificationItem(
    val id: String,
    val title: String,
    val message: String,
    val timestamp: String,
    val type: String,
    val isRead: Boolean = false
)
