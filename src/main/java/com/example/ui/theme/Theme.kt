/*
 * Wraps composable content in MaterialTheme using one fixed dark color scheme built from the brand
 * palette; there is no light scheme or system-theme check, so screens render dark whatever the
 * device setting.
 */
package com.example.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Roles not set here, such as onTertiary or error, keep darkColorScheme's default values instead
 * of brand colors.
 */
private val DarkColorScheme = darkColorScheme(
    // Core brand
    primary           = IndimbaRed,
    onPrimary         = Color.White,
    primaryContainer  = IndimbaDarkRed,
    onPrimaryContainer = Color.White,

    // Accent
    secondary         = IndimbaGold,
    onSecondary       = Color.Black,
    secondaryContainer = Surface700,
    onSecondaryContainer = IndimbaGold,

    // Tertiary — events cyan
    tertiary          = IndimbaEvents,

    // Backgrounds / Surfaces
    background        = SurfaceDark,
    onBackground      = TextPrimary,
    surface           = Surface900,
    onSurface         = TextPrimary,
    surfaceVariant    = Surface800,
    onSurfaceVariant  = TextSecondary,

    // Outline
    outline           = Surface600,
)

@Composable
fun IndimbaTheme(
    content: @Composable () -> Unit
) {
    // Typography and shapes are not passed, so MaterialTheme's defaults apply to them.
    MaterialTheme(
        colorScheme = DarkColorScheme,
        content = content
    )
}
