package com.example.ui.theme

import androidx.compose.ui.graphics.Color

// ── Indimba Brand Colors ──────────────────────────────────────────────────────

// Primary Brand Red
val IndimbaRed        = Color(0xFFC8102E)
/**
 * The leading FF is the alpha byte of the ARGB value, so every color here is fully opaque.
 */
val IndimbaDarkRed    = Color(0xFF7B0019)

// Accent / Secondary
val IndimbaGold       = Color(0xFFFFD700)
val IndimbaGreen      = Color(0xFF059669)

// Category Colors
val IndimbaSports     = Color(0xFF1D4ED8)   // blue
val IndimbaMusic      = Color(0xFF7C3AED)   // violet
val IndimbaEvents     = Color(0xFF0891B2)   // cyan
val IndimbaPodcasts   = Color(0xFFEA580C)   // orange

// Dark Theme Surfaces – neutral greys
val SurfaceDark       = Color(0xFF0A0A0A)  // near-black
/**
 * A higher number means darker: Surface500 is 0x33 per channel and Surface900 is 0x0D, so
 * SurfaceDark (0x0A) is the darkest.
 */
val Surface900        = Color(0xFF0D0D0D)
val Surface800        = Color(0xFF141414)
val Surface700        = Color(0xFF1E1E1E)
val Surface600        = Color(0xFF262626)
val Surface500        = Color(0xFF333333)

// Text Colors
val TextPrimary       = Color(0xFFEDEDED)  // near-white
val TextSecondary     = Color(0xFFA3A3A3)  // light grey
val TextMuted         = Color(0xFF737373)  // mid grey
