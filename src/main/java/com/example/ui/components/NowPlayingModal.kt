/*
 * Shows the given track in a dialog whose scrollable column holds the cover art, title, artist,
 * the shared play controls and the lyrics. It keeps no state: the play state comes from the
 * caller, and each button only calls the matching callback. The dialog stays on screen until the
 * caller stops composing it after onDismiss.
 */
package com.example.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.model.MusicTrack
import com.example.ui.theme.IndimbaGold
import com.example.ui.theme.Surface900
import com.example.ui.theme.TextPrimary
import com.example.ui.theme.TextSecondary

/**
 * The full player: cover, title, artist, the lyrics with their line breaks, and the same controls
 * as the player bar. Close and dismissing both call onDismiss.
 */
@Composable
fun NowPlayingModal(
    track: MusicTrack,
    isPlaying: Boolean,
    onToggle: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onDismiss: () -> Unit
) {
    // onDismissRequest covers back presses and taps outside the dialog. Only a confirm button is
    // set, and it calls the same onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.testTag("now_playing_close")) {
                Text("Close", color = IndimbaGold)
            }
        },
        title = { Text("Now Playing", color = IndimbaGold, fontSize = 13.sp, fontWeight = FontWeight.Bold) },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .testTag("now_playing_modal"),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The music placeholder category means that while the cover loads, or if its URL
                // fails, the 180dp square shows the title's first letter on the music colour.
                // Because clip follows size, the rounded corners apply to the image and the
                // placeholder alike.
                IndimbaAsyncImage(
                    url = track.coverUrl,
                    contentDescription = track.title,
                    category = ImagePlaceholderCategory.MUSIC,
                    title = track.title,
                    modifier = Modifier
                        .size(180.dp)
                        .clip(RoundedCornerShape(12.dp))
                )
                Text(track.title, color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Black, textAlign = TextAlign.Center)
                Text(track.artistName, color = IndimbaGold, fontSize = 13.sp)
                // The now_playing prefix yields tags such as now_playing_toggle, so tests can tell
                // these buttons from the player bar's player_bar_toggle.
                PlayerControls(isPlaying, onToggle, onNext, onPrevious, tagPrefix = "now_playing")
                // The lyrics come last, so long lyrics add to the scrolling column below the
                // controls instead of sitting between them and the title. An 18sp line height on
                // 12sp text adds 6sp between lines.
                Text(track.lyrics, color = TextSecondary, fontSize = 12.sp, lineHeight = 18.sp, textAlign = TextAlign.Center)
            }
        },
        containerColor = Surface900
    )
}
