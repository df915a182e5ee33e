/*
 * Lists the platform sections, and each constant carries a display label.
 */
package com.example.model

enum class PlatformType(val label: String) {
    FEED("Feed"),
    SPORTS("Sports"),
    CHARTS("Charts"),
    /**
     * This label differs from the constant's name.
     */
    EVENTS("Kopala Tour"),
    SMARTLINK("SmartLink"),
    STUDIO("Studio"),
    STORE("Store"),
    ADMIN("Admin")
}
