/*
 * Composable that shows a track's status as small bold text in the caller-supplied color, padded
 * 6dp horizontally and 2dp vertically.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.model.LicensingTrack
import java.util.Locale

@Composable
internal fun TrackStatusText(track: LicensingTrack, statusColor: Color) {
    // The status is uppercased with Locale.ROOT, so the result does not depend on the device
    // locale; for example, "pending" renders as PENDING.
    Text(
        text = track.status.uppercase(Locale.ROOT),
        color = statusColor,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
