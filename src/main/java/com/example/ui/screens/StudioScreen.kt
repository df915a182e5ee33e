/*
 * Renders a two-tab studio screen: a searchable licensing catalog where each track can be marked
 * rejected, exclusive-sync or licensed, and a stream royalty estimator shown in Kwacha.
 * StudioScreen keeps only the selected tab and the estimator's raw text in remembered state. The
 * catalog and search query come from the caller, and status changes go back out through
 * onUpdateStatus instead of being applied here. On each composition the catalog is filtered, then
 * one LazyColumn shows the tab row followed by either the track cards or the calculator card.
 */
package com.example.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.model.LicensingTrack
import com.example.ui.components.EmptyStatePlaceholder
import com.example.ui.theme.IndimbaGold as indimbaGold
import com.example.ui.theme.IndimbaPodcasts as indimbaPodcasts
import com.example.ui.theme.IndimbaRed as indimbaRed
import com.example.ui.theme.Surface600 as surface600
import com.example.ui.theme.Surface700 as surface700
import com.example.ui.theme.Surface800 as surface800
import com.example.ui.theme.TextMuted as textMuted
import com.example.ui.theme.TextPrimary as textPrimary
import com.example.ui.theme.TextSecondary as textSecondary

/**
 * The screen never changes licensingCatalog itself. A status button only calls onUpdateStatus with
 * the track id first and the new status string second, so a card's badge changes only when the
 * caller passes in a list that holds the new status.
 */
@Composable
fun StudioScreen(
    licensingCatalog: List<LicensingTrack>,
    onUpdateStatus: (String, String) -> Unit,
    searchQuery: String,
    modifier: Modifier = Modifier
) {
    // The tab is kept as a plain string key. Only the exact value "licensing" shows the catalog,
    // and any other value falls to the calculator branch. Because it uses remember rather than
    // rememberSaveable, the choice survives recomposition but is not saved across configuration
    // changes.
    var selectedStudioTab by remember { mutableStateOf("licensing") }
    // The input is stored as raw text so partly typed or invalid entries stay editable. It starts
    // at "100000" and is parsed only when the estimate is computed further down.
    var estimatorStreams by remember { mutableStateOf("100000") }

    // A blank query (empty or whitespace only) keeps every track. Otherwise a track stays if its
    // title, artist or ISRC contains the query, ignoring case. The query is not trimmed, so "
    // love" with a leading space matches only text that contains that space.
    val filteredLicensing = licensingCatalog.filter { track ->
        if (searchQuery.isBlank()) true
        else track.title.contains(searchQuery, ignoreCase = true) ||
                track.artist.contains(searchQuery, ignoreCase = true) ||
                track.isrc.contains(searchQuery, ignoreCase = true)
    }

    // Both tabs share one lazy list, so the tab row scrolls away with the content. The 16dp
    // spacing is placed between every item, including the header and the empty-state placeholder.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("studio_screen_column"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Section tabs
        item {
            // Clipping comes before background so the dark track gets rounded corners. The 4dp
            // inner padding leaves a rim around the highlighted tab.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(surface800)
                    .padding(4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each tab Surface takes half the row through an equal weight of 1f, and it is
                // filled with the accent colour only while selectedStudioTab equals its key. A
                // click just sets the state, and that recomposes the list below into the matching
                // branch.
                Surface(
                    onClick = { selectedStudioTab = "licensing" },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    color = if (selectedStudioTab == "licensing") indimbaPodcasts else Color.Transparent
                ) {
                    Text(
                        text = "Sync & Licensing",
                        modifier = Modifier.padding(vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // This tab's key "calculator" is compared only here. The list below shows the
                // calculator for any value other than "licensing".
                Surface(
                    onClick = { selectedStudioTab = "calculator" },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    color = if (selectedStudioTab == "calculator") indimbaPodcasts else Color.Transparent
                ) {
                    Text(
                        text = "ZMW Royalty Calculator",
                        modifier = Modifier.padding(vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        // The catalog branch adds a header, an optional placeholder and one item per filtered
        // track. The else branch adds a single calculator card.
        if (selectedStudioTab == "licensing") {
            // Catalog header
            item {
                Text(
                    text = "Sync & Licensing Catalog",
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Tracks List
            if (filteredLicensing.isEmpty()) {
                // The placeholder is added only when the filtered list is empty. Its subtitle
                // tells a search with no matches apart from an empty catalog: with a blank query
                // and no tracks, it reads "No sync & licensing tracks registered yet."
                item {
                    EmptyStatePlaceholder(
                        icon = Icons.Default.MusicNote,
                        title = "No Tracks in Catalog",
                        subtitle = if (searchQuery.isNotBlank()) "No licensing tracks match \"$searchQuery\"." else "No sync & licensing tracks registered yet."
                    )
                }
            }

            // One card is added for each filtered track. When the list is empty this adds nothing,
            // so only the header and placeholder appear.
            items(filteredLicensing) { track ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = surface800),
                    shape = RoundedCornerShape(12.dp),
                    border = BorderStroke(1.dp, surface700)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp)
                    ) {
                        Row(verticalAlignment = Alignment.Top) {
                            Column(modifier = Modifier.weight(1f)) {
                                Row(
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = track.title,
                                        color = textPrimary,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    // Statuses are matched as exact, case-sensitive strings, so
                                    // "pending approval" in lower case falls to gray. The three
                                    // action buttons below write three of these same strings, so
                                    // they must stay identical to this table or updated tracks
                                    // lose their colour.
                                    val statusColor = when (track.status) {
                                        "Licensed clearance" -> Color(0xFF10B981)
                                        "Pending approval" -> indimbaGold
                                        "Rejected content" -> indimbaRed
                                        "Exclusive syncs" -> Color(0xFF8B5CF6)
                                        else -> Color.Gray
                                    }
                                    // The badge shows the status in upper case, but the colour
                                    // lookup above uses the stored string. Its background is the
                                    // status colour at 15% alpha.
                                    Text(
                                        text = track.status.uppercase(),
                                        color = statusColor,
                                        fontSize = 9.sp,
                                        fontWeight = FontWeight.Bold,
                                        modifier = Modifier
                                            .background(statusColor.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
                                            .padding(horizontal = 6.dp, vertical = 2.dp)
                                    )
                                }
                                Text(
                                    text = "${track.artist} • ${track.album}",
                                    color = textSecondary,
                                    fontSize = 11.sp
                                )
                                // The ISRC is shown as stored. It is also one of the three fields
                                // the search filter checks.
                                Text(
                                    text = "ISRC: ${track.isrc}",
                                    color = Color.Gray,
                                    fontSize = 10.sp
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(12.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Each action button skips the callback when the track already has its
                            // target status, so repeated taps send no duplicate updates. This one
                            // sets "Rejected content".
                            OutlinedButton(
                                onClick = { if (track.status != "Rejected content") onUpdateStatus(track.id, "Rejected content") },
                                modifier = Modifier
                                    .weight(1f)
                                    .semantics { role = Role.Button },
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = indimbaRed),
                                border = BorderStroke(1.dp, indimbaRed.copy(alpha = 0.6f)),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text("Reject", fontSize = 10.sp, fontWeight = FontWeight.Bold)
                            }
                            // This button's weight is 1.1 against 1 for the other two, so after
                            // the two 8dp gaps it gets 1.1/3.1, about 35.5% of the width, and each
                            // of the others about 32.3%. It sets "Exclusive syncs".
                            OutlinedButton(
                                onClick = { if (track.status != "Exclusive syncs") onUpdateStatus(track.id, "Exclusive syncs") },
                                modifier = Modifier
                                    .weight(1.1f)
                                    .semantics { role = Role.Button },
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFF8B5CF6)),
                                border = BorderStroke(1.dp, Color(0xFF8B5CF6).copy(alpha = 0.6f)),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text("Sync Assignment", fontSize = 10.sp, fontWeight = FontWeight.Bold)
                            }
                            // Clear sets "Licensed clearance", which the colour table maps to the
                            // same green used as this button's fill.
                            Button(
                                onClick = { if (track.status != "Licensed clearance") onUpdateStatus(track.id, "Licensed clearance") },
                                modifier = Modifier
                                    .weight(1f)
                                    .semantics { role = Role.Button },
                                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981)),
                                shape = RoundedCornerShape(8.dp),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text("Clear", fontSize = 10.sp, fontWeight = FontWeight.Bold, color = Color.Black)
                            }
                        }
                    }
                }
            }
        } else {
            // Calculator tab
            item {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = surface800),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            text = "ZAMBIA STREAM ROYALTY ESTIMATOR",
                            color = indimbaGold,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Black
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "Estimate net artist payouts across streaming platforms according to current Zambian Kwacha forex and DSP payout tiers.",
                            color = textSecondary,
                            fontSize = 12.sp
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                        // Every edit is accepted unfiltered, so letters or symbols can be typed.
                        // The estimate below then shows zero until the text parses as a number
                        // again.
                        OutlinedTextField(
                            value = estimatorStreams,
                            onValueChange = { estimatorStreams = it },
                            label = { Text("Total Aggregate Streams", fontSize = 11.sp) },
                            placeholder = { Text("e.g. 100000") },
                            modifier = Modifier.fillMaxWidth(),
                            singleLine = true,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = textPrimary,
                                unfocusedTextColor = textPrimary,
                                focusedContainerColor = surface700,
                                unfocusedContainerColor = surface700,
                                focusedBorderColor = indimbaGold,
                                unfocusedBorderColor = surface600
                            )
                        )

                        val streams = estimatorStreams.toDoubleOrNull() ?: 0.0
                        // Each platform figure is streams × platform share × per-stream rate × the
                        // shared factor 27.5. With 100000 streams, Spotify gives 100000 × 0.4 =
                        // 40000, × 0.0035 = 140, × 27.5 = 3850.
                        val spotifyRev = streams * 0.4 * 0.0035 * 27.5
                        // With 100000 streams: 30000 × 0.0018 = 54, × 27.5 = 1485.
                        val youtubeRev = streams * 0.3 * 0.0018 * 27.5
                        // With 100000 streams: 20000 × 0.0012 = 24, × 27.5 = 660.
                        val boomplayRev = streams * 0.2 * 0.0012 * 27.5
                        // With 100000 streams: 10000 × 0.0040 = 40, × 27.5 = 1100. The four shares
                        // add up to 1.0, so each stream is counted exactly once across the
                        // platforms.
                        val indimbaRev = streams * 0.1 * 0.0040 * 27.5
                        // For the default 100000 streams the total is 3850 + 1485 + 660 + 1100 =
                        // 7095.
                        val totalKwacha = spotifyRev + youtubeRev + boomplayRev + indimbaRev

                        Spacer(modifier = Modifier.height(16.dp))
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = surface700),
                            shape = RoundedCornerShape(12.dp)
                        ) {
                            Column(modifier = Modifier.padding(14.dp)) {
                                Text("ESTIMATED ARTIST PAYOUT", color = textMuted, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                                // The "%,.2f" format adds digit grouping and two decimals in the
                                // device's default locale, so 7095 shows as "K 7,095.00 ZMW" in an
                                // English locale.
                                Text(
                                    text = "K ${"%,.2f".format(totalKwacha)} ZMW",
                                    color = indimbaGold,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Black
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                // The percentages in these labels are fixed text that matches the
                                // share factors in the formulas above. Changing a factor there
                                // does not update its label.
                                Text("• Spotify (40%): K ${"%,.2f".format(spotifyRev)}", color = textSecondary, fontSize = 12.sp)
                                Text("• YouTube (30%): K ${"%,.2f".format(youtubeRev)}", color = textSecondary, fontSize = 12.sp)
                                Text("• Boomplay (20%): K ${"%,.2f".format(boomplayRev)}", color = textSecondary, fontSize = 12.sp)
                                // The direct line is drawn in red and bold to set it apart from
                                // the other three platform lines, which use the secondary colour.
                                Text("• Indimba Direct (10%): K ${"%,.2f".format(indimbaRev)}", color = indimbaRed, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
            }
        }
    }
}
