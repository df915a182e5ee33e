/*
 * Draws one chart entry as a horizontal row: rank and movement since the previous chart, cover
 * art, title, artist and weekly stats, and a play/pause button. The caller owns playback: it
 * passes whether this track is playing and receives taps through onPlayTrack. The row only reads
 * the track and has no state of its own.
 */
package com.example.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.model.MusicTrack
import com.example.ui.components.ImagePlaceholderCategory
import com.example.ui.components.IndimbaAsyncImage
import com.example.ui.theme.IndimbaGold as indimbaGold
import com.example.ui.theme.IndimbaGreen as indimbaGreen
import com.example.ui.theme.IndimbaRed as indimbaRed
import com.example.ui.theme.Surface700 as surface700
import com.example.ui.theme.TextMuted as textMuted
import com.example.ui.theme.TextPrimary as textPrimary

// ── Track Row: Position, Cover, Info, Play ──────────────────────────
@Composable
fun ColumnScope.TrackCardContent(
    track: MusicTrack,
    onPlayTrack: (MusicTrack) -> Unit,
    isTrackPlaying: Boolean
) {
    // The 12dp padding surrounds the whole row, and the children are centred vertically so the
    // 54dp cover and the 38dp button line up with the text.
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Position number with trend
        Column(modifier = Modifier.width(36.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Only rank 1 is drawn in gold; every other rank uses the primary text colour.
            Text(
                text = "#${track.position}",
                fontSize = 16.sp,
                fontWeight = FontWeight.Black,
                color = if (track.position == 1) indimbaGold else textPrimary
            )
            // Derives the movement label from the previous and current rank, where a lower number
            // means a higher place.
            val trendText = when {
                // A null previous rank means the track was not in the last chart.
                track.previousPosition == null -> "NEW"
                // The rank number fell, so the track rose: a previous rank of 5 and a current rank
                // of 2 gives "▲ 3".
                track.previousPosition > track.position -> "▲ ${track.previousPosition - track.position}"
                // The rank number grew, so the track dropped: a previous rank of 3 and a current
                // rank of 7 gives "▼ 4".
                track.previousPosition < track.position -> "▼ ${track.position - track.previousPosition}"
                else -> "="
            }
            // The colour is chosen from the label text, so it must start with the same arrow
            // characters used in the label above.
            Text(
                text = trendText,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                color = when {
                    trendText.startsWith("▲") -> indimbaGreen
                    trendText.startsWith("▼") -> indimbaRed
                    // A new entry shares the green colour of a rise, while an unchanged rank "="
                    // falls through to the muted colour.
                    trendText == "NEW" -> indimbaGreen
                    else -> textMuted
                }
            )
        }

        // Gap between the 36dp rank column and the cover.
        Spacer(modifier = Modifier.width(10.dp))

        // Track Cover
        IndimbaAsyncImage(
            url = track.coverUrl,
            contentDescription = track.title,
            category = ImagePlaceholderCategory.MUSIC,
            title = track.title,
            modifier = Modifier
                .size(54.dp)
                .clip(RoundedCornerShape(8.dp))
        )

        // Gap between the cover and the text column, which takes all width left after the button.
        Spacer(modifier = Modifier.width(12.dp))

        // Track Info
        Column(modifier = Modifier.weight(1f)) {
            // Title and artist are held to one line with an ellipsis, so long names cannot push
            // the play button out of the row.
            Text(
                text = track.title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = track.artistName,
                fontSize = 12.sp,
                color = indimbaGold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Small gap between the artist line and the stats line.
            Spacer(modifier = Modifier.height(2.dp))
            // The weekly count is divided by 1000 before the "k" suffix; with an integer count,
            // 2750 shows as 2k.
            Text(
                text = "${track.zambiaStreamsWeekly / 1000}k streams this week • Peak #${track.peakPosition}",
                fontSize = 10.sp,
                color = textMuted
            )
        }

        // Play button
        IconButton(
            onClick = { onPlayTrack(track) },
            modifier = Modifier
                .size(38.dp)
                .clip(CircleShape)
                .background(if (isTrackPlaying) indimbaRed else surface700)
                .testTag("play_track_btn_${track.id}")
        ) {
            // The same flag sets the button background to red and the icon and its description to
            // Pause; otherwise they show Play.
            Icon(
                imageVector = if (isTrackPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                contentDescription = if (isTrackPlaying) "Pause" else "Play",
                tint = Color.White,
                modifier = Modifier.size(18.dp)
            )
        }
    }
}
