/*
 * Draws a compact player for the current track and defines the controls row that both this bar and
 * the full player use. The bar shows the cover, title and artist on the left and the controls on
 * the right. It keeps no state of its own: toggle, next, previous and the bar tap go straight to
 * the caller. PlayerControls takes a tag prefix, so each place that uses it gets its own test
 * tags.
 */
package com.example.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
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
import com.example.ui.theme.IndimbaGold
import com.example.ui.theme.IndimbaRed
import com.example.ui.theme.Surface800
import com.example.ui.theme.TextPrimary

/**
 * The persistent player above the bottom navigation. Nothing is drawn without a track; tapping the
 * bar outside its buttons calls onClick.
 */
@Composable
fun SmartMusicPlayerBar(
    activeTrack: MusicTrack?,
    isPlaying: Boolean,
    onToggle: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onClick: () -> Unit
) {
    // Returning early emits nothing, so the bar takes no space while no track is active.
    if (activeTrack == null) return
    Surface(
        onClick = onClick,
        color = Surface800,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("smart_music_player_bar")
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IndimbaAsyncImage(
                url = activeTrack.coverUrl,
                contentDescription = activeTrack.title,
                category = ImagePlaceholderCategory.MUSIC,
                title = activeTrack.title,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(6.dp))
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight 1f gives the text column whatever width is left after the 40dp cover, the
            // 10dp spacer and the controls, so a long title ends in an ellipsis rather than
            // squeezing the buttons.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = activeTrack.title,
                    color = TextPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The artist line is limited to one line but has no ellipsis, so long names are
                // cut off.
                Text(text = activeTrack.artistName, color = IndimbaGold, fontSize = 11.sp, maxLines = 1)
            }
            // The player_bar prefix yields tags such as player_bar_next, kept apart from the
            // now_playing set.
            PlayerControls(isPlaying, onToggle, onNext, onPrevious, tagPrefix = "player_bar")
        }
    }
}

/**
 * Previous, play/pause and next, shared by the player bar and Now Playing. The middle icon and its
 * description follow isPlaying.
 */
@Composable
internal fun PlayerControls(
    isPlaying: Boolean,
    onToggle: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    tagPrefix: String
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        IconButton(onClick = onPrevious, modifier = Modifier.testTag("${tagPrefix}_previous")) {
            Icon(Icons.Default.SkipPrevious, contentDescription = "Previous", tint = TextPrimary)
        }
        // clip comes before background, so the red fill is drawn inside the circle; with the order
        // swapped, the fill would cover the square bounds.
        IconButton(
            onClick = onToggle,
            modifier = Modifier
                .clip(CircleShape)
                .background(IndimbaRed)
                .testTag("${tagPrefix}_toggle")
        ) {
            // While playing, the button shows Pause, the action a tap would take; while paused, it
            // shows Play.
            Icon(
                imageVector = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                contentDescription = if (isPlaying) "Pause" else "Play",
                tint = Color.White
            )
        }
        IconButton(onClick = onNext, modifier = Modifier.testTag("${tagPrefix}_next")) {
            Icon(Icons.Default.SkipNext, contentDescription = "Next", tint = TextPrimary)
        }
    }
}
