/*
 * Shows the chart as a lazy list: a header, then either a placeholder or one card for each track
 * that passes the search filter, sorted by position. The filter and the sort run on each
 * recomposition over the full list passed in. A card is marked as playing only when isPlaying is
 * true and its id matches currentTrack's id. Taps go to the caller, which owns playback.
 */
package com.example.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicOff
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.example.model.MusicTrack
import com.example.ui.components.EmptyStatePlaceholder
import com.example.ui.theme.IndimbaRed
import com.example.ui.theme.Surface700
import com.example.ui.theme.Surface800

/**
 * The chart in position order. The play button hands the track to onPlayTrack; tapping the rest of
 * the card hands it to onPlayFromSheet.
 */
@Composable
fun ChartsScreen(
    tracks: List<MusicTrack>,
    currentTrack: MusicTrack?,
    isPlaying: Boolean,
    onPlayTrack: (MusicTrack) -> Unit,
    onPlayFromSheet: (MusicTrack) -> Unit,
    searchQuery: String,
    modifier: Modifier = Modifier
) {
    // A blank query keeps every track; otherwise the title, the artist or one of the genres must
    // contain it, ignoring case.
    val filteredTracks = tracks
        .filter { track ->
            searchQuery.isBlank() ||
            track.title.contains(searchQuery, ignoreCase = true) ||
            track.artistName.contains(searchQuery, ignoreCase = true) ||
            track.genres.any { it.contains(searchQuery, ignoreCase = true) }
        }
        .sortedBy { it.position }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("charts_screen_column"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The header is always the first item, even when no track matches.
        item {
            SectionHeader(
                title = "Zambia Official Top 50",
                subtitle = "Weighted across Spotify, YouTube, Boomplay and Indimba plays."
            )
        }
        // The placeholder's subtitle depends on the query. A non-blank query that matches nothing
        // is quoted back, while a blank query with an empty list says the chart has no entries.
        if (filteredTracks.isEmpty()) {
            item {
                EmptyStatePlaceholder(
                    icon = Icons.Default.MusicOff,
                    title = "No Tracks Found",
                    subtitle = if (searchQuery.isNotBlank()) "No chart entries match \"$searchQuery\"." else "The chart has no entries yet."
                )
            }
        } else {
            // isTrackPlaying needs both conditions: a paused current track, or a playing track
            // with a different id, leaves the card unmarked.
            items(filteredTracks) { track ->
                val isTrackPlaying = isPlaying && currentTrack?.id == track.id
                // The border turns red only for the playing track; every other card gets the
                // Surface700 border.
                Card(
                    onClick = { onPlayFromSheet(track) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("chart_track_card_${track.id}"),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = Surface800),
                    border = BorderStroke(1.dp, if (isTrackPlaying) IndimbaRed else Surface700)
                ) {
                    // The content is handed onPlayTrack and isTrackPlaying, while the card's own
                    // onClick stays with onPlayFromSheet.
                    TrackCardContent(track = track, onPlayTrack = onPlayTrack, isTrackPlaying = isTrackPlaying)
                }
            }
        }
    }
}
