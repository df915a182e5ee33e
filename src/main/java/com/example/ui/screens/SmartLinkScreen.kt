/*
 * Renders an artist promotion screen as one vertical lazy list. The list holds a header, a
 * horizontally scrolling row of artist chips narrowed by the search text, and a profile card with
 * stats and action buttons for the active artist. Selection is owned by the caller. A chip tap
 * goes out through onSelectArtist and comes back as selectedArtist, which then drives both the
 * chip highlight and the card. When nothing is selected, the first artist of the unfiltered list
 * acts as the active one. The only local state is the confirmation flag that the card's buttons
 * set.
 */
package com.example.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.model.ArtistProfile
import com.example.ui.components.EmptyStatePlaceholder
import com.example.ui.components.ImagePlaceholderCategory
import com.example.ui.components.IndimbaAsyncImage
import com.example.ui.theme.IndimbaEvents as indimbaEvents
import com.example.ui.theme.IndimbaGold as indimbaGold
import com.example.ui.theme.IndimbaGreen as indimbaGreen
import com.example.ui.theme.IndimbaRed as indimbaRed
import com.example.ui.theme.Surface600 as surface600
import com.example.ui.theme.Surface700 as surface700
import com.example.ui.theme.Surface800 as surface800
import com.example.ui.theme.TextMuted as textMuted
import com.example.ui.theme.TextPrimary as textPrimary
import com.example.ui.theme.TextSecondary as textSecondary

/**
 * Apart from the confirmation flag, everything shown is derived from the parameters. Filtering and
 * the choice of active artist are recomputed from artists, selectedArtist and searchQuery on each
 * recomposition.
 */
@Composable
fun SmartLinkScreen(
    artists: List<ArtistProfile>,
    selectedArtist: ArtistProfile?,
    onSelectArtist: (ArtistProfile) -> Unit,
    searchQuery: String,
    modifier: Modifier = Modifier
) {
    // This flag is kept with `remember`, not `rememberSaveable`, so it resets when the screen
    // leaves composition, the activity is recreated or another artist is selected. All three
    // action buttons set the same flag.
    var showCopiedToast by remember(selectedArtist) { mutableStateOf(false) }

    // Filter by search query
    val filteredArtists = if (searchQuery.isBlank()) {
        // A blank query, either empty or whitespace only, skips filtering, so every artist is
        // shown in its input order.
        artists
    } else {
        // An artist is kept if the query appears, ignoring case, in its stage name, its hometown
        // or any one of its genres. For example, "hip" keeps an artist whose genres include
        // "Zambian Hip Hop" even if neither name nor town matches. The order of the input list is
        // preserved.
        artists.filter { artist ->
            artist.stageName.contains(searchQuery, ignoreCase = true) ||
            artist.hometown.contains(searchQuery, ignoreCase = true) ||
            artist.genres.any { genre -> genre.contains(searchQuery, ignoreCase = true) }
        }
    }

    // The fallback reads the full artists list, not filteredArtists. The card can therefore still
    // show an artist that the current search hides, and it appears even while the empty-state
    // placeholder is up. Only an empty artists list with no selection removes the card.
    val activeArtist = selectedArtist ?: artists.firstOrNull()

    // Items are emitted in a fixed order: the header, then either the empty state or the chip row,
    // then the profile card, each 16 dp apart.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("smartlink_screen_column"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    "Artist Promotion Hub",
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
                Text(
                    "Select or browse top Zambian artists to share links and promote.",
                    fontSize = 13.sp,
                    color = textSecondary
                )
            }
        }

        // With a non-blank query the subtitle echoes the query inside quotes. With a blank query
        // an empty result can only mean the artists list itself is empty, so a generic message is
        // shown.
        if (filteredArtists.isEmpty()) {
            item {
                EmptyStatePlaceholder(
                    icon = Icons.Default.PersonOff,
                    title = "No Artists Found",
                    subtitle = if (searchQuery.isNotBlank()) {
                        "No artist profiles match \"$searchQuery\"."
                    } else {
                        "No artist profiles available."
                    }
                )
            }
        } else {
            // Selectable Artist Navigation Row
            item {
                Text(
                    text = "SELECT ARTIST PROFILE",
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    color = textSecondary
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The chips sit in a plain Row with horizontalScroll rather than a lazy row, so
                // every filtered artist is composed at once. The scroll position is remembered
                // only while this item stays composed.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // isSel compares ids rather than whole objects. When nothing is selected, the
                    // fallback first artist's chip is highlighted, but only if that artist also
                    // passes the filter.
                    filteredArtists.forEach { profile ->
                        val isSel = profile.id == activeArtist?.id
                        // A tap only reports the profile to the caller; the highlight moves once
                        // the caller passes it back as selectedArtist. Test tags are built from
                        // the slug, so two artists sharing a slug get the same tag.
                        Surface(
                            onClick = { onSelectArtist(profile) },
                            modifier = Modifier.testTag("smartlink_artist_${profile.slug}"),
                            shape = RoundedCornerShape(12.dp),
                            color = if (isSel) surface700 else surface800,
                            border = if (isSel) BorderStroke(1.dp, indimbaGold) else null
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                IndimbaAsyncImage(
                                    url = profile.avatarUrl,
                                    contentDescription = profile.stageName,
                                    modifier = Modifier
                                        .size(32.dp)
                                        .clip(CircleShape),
                                    category = ImagePlaceholderCategory.ARTIST,
                                    title = profile.stageName
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    profile.stageName,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = if (isSel) indimbaGold else textPrimary
                                )
                            }
                        }
                    }
                }
            }
        }

        // Active Selected Artist Profile Card
        if (activeArtist != null) {
            item {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = surface800),
                    border = BorderStroke(1.dp, surface600)
                ) {
                    Column(
                        modifier = Modifier.padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Artist image / profile picture
                        Box(
                            contentAlignment = Alignment.BottomEnd
                        ) {
                            // The avatar is clipped to a circle with its gold ring. The
                            // ImagePlaceholderCategory and title are passed so IndimbaAsyncImage
                            // has something to show for the artist when the URL gives no image.
                            IndimbaAsyncImage(
                                url = activeArtist.avatarUrl,
                                contentDescription = activeArtist.stageName,
                                modifier = Modifier
                                    .size(90.dp)
                                    .clip(CircleShape)
                                    .border(2.dp, indimbaGold, CircleShape),
                                category = ImagePlaceholderCategory.ARTIST,
                                title = activeArtist.stageName
                            )
                            // This badge is declared after the avatar, so it is drawn on top of
                            // it, pinned to the lower-right corner by the parent Box's BottomEnd
                            // alignment. It is shown for every active artist, with no condition on
                            // the profile's data.
                            Box(
                                modifier = Modifier
                                    .size(26.dp)
                                    .clip(CircleShape)
                                    .background(indimbaEvents),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = "Verified",
                                    modifier = Modifier.size(16.dp),
                                    tint = Color.White
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = activeArtist.stageName,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Black,
                            color = Color.White
                        )
                        // Real name, hometown and province are joined into one line. An empty
                        // field leaves its separators in place; for example, an empty province
                        // yields a trailing ", ".
                        Text(
                            text = "${activeArtist.realName} • ${activeArtist.hometown}, ${activeArtist.province}",
                            fontSize = 12.sp,
                            color = textMuted
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // The bio has no line limit, so a long bio makes the card taller and the
                        // LazyColumn scrolls to reach the buttons below it.
                        Text(
                            text = activeArtist.bio,
                            fontSize = 12.sp,
                            color = textSecondary,
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // Artist statistics summary
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(surface700, RoundedCornerShape(12.dp))
                                .padding(12.dp),
                            horizontalArrangement = Arrangement.SpaceAround,
                            verticalAlignment = Alignment.Top
                        ) {
                            // SpaceAround gives the two stat columns equal space around each. A
                            // long city list can wrap inside its column and make the row taller.
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text("MONTHLY LISTENERS", fontSize = 9.sp, color = textMuted, fontWeight = FontWeight.Bold)
                                // The count is divided by 1000 with no rounding step. For an
                                // integer count such as 1,234,567 the label reads "1234K", and any
                                // count under 1000 reads "0K".
                                Text(
                                    text = "${activeArtist.monthlyListenersZambia / 1000}K",
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Black,
                                    color = indimbaGold
                                )
                            }
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text("TOP TRENDING CITIES", fontSize = 9.sp, color = textMuted, fontWeight = FontWeight.Bold)
                                // The cities are joined in list order with ", ". An empty
                                // trendingCities list leaves an empty line under the heading
                                // instead of a placeholder.
                                Text(
                                    text = activeArtist.trendingCities.joinToString(", "),
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    color = textPrimary
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        // Quick Action Buttons
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The link text is rebuilt from the slug on each recomposition. The
                            // tap's only effect here is setting showCopiedToast, which brings up
                            // the confirmation row at the bottom of the card.
                            Button(
                                onClick = { showCopiedToast = true },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(10.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = indimbaRed)
                            ) {
                                Icon(Icons.Default.Share, contentDescription = "Share", modifier = Modifier.size(16.dp))
                                Spacer(modifier = Modifier.width(8.dp))
                                Text("Copy SmartLink: artistlink.example/${activeArtist.slug}", fontSize = 12.sp)
                            }
                            // This button has no link of its own; its tap sets the same shared
                            // flag as the share button.
                            OutlinedButton(
                                onClick = { showCopiedToast = true },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(10.dp)
                            ) {
                                Icon(Icons.Default.ShoppingBag, contentDescription = "Shop", modifier = Modifier.size(16.dp))
                                Spacer(modifier = Modifier.width(8.dp))
                                Text("Shop Merch Store directly", color = textPrimary, fontSize = 12.sp)
                            }
                            // Like the merch button, this one only sets the shared flag, so any of
                            // the three taps produces the same "copied" message. The tour label
                            // embeds the stage name and can wrap onto more lines for long names.
                            OutlinedButton(
                                onClick = { showCopiedToast = true },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(10.dp)
                            ) {
                                Icon(Icons.Default.ConfirmationNumber, contentDescription = "Tour", modifier = Modifier.size(16.dp), tint = indimbaEvents)
                                Spacer(modifier = Modifier.width(8.dp))
                                Text("Get Kopala Tour Passes with ${activeArtist.stageName}", color = textPrimary, fontSize = 12.sp)
                            }
                        }

                        // The confirmation appears inside the card once any action button is
                        // tapped, and stays until another artist is selected.
                        if (showCopiedToast) {
                            Spacer(modifier = Modifier.height(10.dp))
                            // Nothing in this function sets the flag back to false. Tapping again
                            // while the message is shown therefore changes nothing, and only a new
                            // selectedArtist key or leaving composition clears it.
                            Text("✓ SmartLink copied to clipboard!", fontSize = 11.sp, color = indimbaGreen, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}
