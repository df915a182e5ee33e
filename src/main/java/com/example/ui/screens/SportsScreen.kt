/*
 * Shows a sports screen as one lazy list with a two-way toggle between a match scoreboard and a
 * league standings table. The chosen tab is the only state the screen owns, held with remember, so
 * it goes back to the matches tab whenever the composable leaves the composition. Matches are
 * filtered by the search query on each recomposition before the list is built, while standings
 * ignore the query and are drawn in the order given. Each match card derives a finished flag from
 * its status text, and that flag sets the badge colour, the blinking dot, the score colour and the
 * footer.
 */
package com.example.ui.screens

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.model.LeagueStanding
import com.example.model.LiveMatch
import com.example.ui.components.EmptyStatePlaceholder
import com.example.ui.theme.IndimbaGold as indimbaGold
import com.example.ui.theme.IndimbaSports as indimbaSports
import com.example.ui.theme.Surface700 as surface700
import com.example.ui.theme.Surface800 as surface800
import com.example.ui.theme.TextMuted as textMuted
import com.example.ui.theme.TextPrimary as textPrimary
import com.example.ui.theme.TextSecondary as textSecondary

/**
 * The lists and the query come from the caller and are only read here. The function never changes
 * them or reports back, so the caller must pass new values for the display to change.
 */
@Composable
fun SportsScreen(
    matches: List<LiveMatch>,
    standings: List<LeagueStanding>,
    searchQuery: String,
    modifier: Modifier = Modifier
) {
    // Only an exact match with "matches" shows the scoreboard. Any other value falls to the else
    // branch and shows the standings.
    var sportsTab by remember { mutableStateOf("matches") } // matches, standings

    // A blank query, whether empty or whitespace only, keeps every match. Otherwise a match is
    // kept when the query appears, ignoring case, in the home team, away team or league name. The
    // query is not trimmed, so "city " with a trailing space keeps "Lions City FC" but drops a
    // team named "Lions City". The result is not remembered and is rebuilt on every recomposition.
    val filteredMatches = matches.filter { match ->
        searchQuery.isBlank() ||
        match.homeTeamName.contains(searchQuery, ignoreCase = true) ||
        match.awayTeamName.contains(searchQuery, ignoreCase = true) ||
        match.league.contains(searchQuery, ignoreCase = true)
    }

    // The test tag lets UI tests find the scrolling list. The 16 dp spacing applies between every
    // item, including the toggle, the header and each card.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("sports_screen_column"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Toggle Sports Subtabs
        item {
            // Clip comes before background so the fill follows the rounded corners. Padding comes
            // after it, so both buttons sit 4 dp inside the filled strip.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(surface800)
                    .padding(4.dp)
            ) {
                // Both buttons use weight 1f and so split the row evenly. The unselected one is
                // transparent, which lets the strip colour show through.
                Surface(
                    onClick = { sportsTab = "matches" },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    color = if (sportsTab == "matches") indimbaSports else Color.Transparent
                ) {
                    // The label has no width modifier of its own. Its centring depends on the
                    // width the enclosing Surface gives it.
                    Text(
                        "Live Scores",
                        modifier = Modifier.padding(vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        fontSize = 13.sp,
                        color = Color.White
                    )
                }
                Surface(
                    onClick = { sportsTab = "standings" },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    color = if (sportsTab == "standings") indimbaSports else Color.Transparent
                ) {
                    Text(
                        "League Standings",
                        modifier = Modifier.padding(vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        fontSize = 13.sp,
                        color = Color.White
                    )
                }
            }
        }

        // Only this branch reads the filtered list. The standings branch below never looks at
        // searchQuery.
        if (sportsTab == "matches") {
            // Live Match Simulation UI Header
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("live_mtn_header"),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Live MTN Super League Scoreboard",
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        color = textPrimary
                    )
                    // The weighted spacer takes all leftover width, which pushes the badge to the
                    // right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // This badge is fixed. It shows whether or not any match data is present and
                    // whatever the match statuses are.
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = indimbaSports.copy(alpha = 0.15f),
                        border = BorderStroke(1.dp, indimbaSports.copy(alpha = 0.3f))
                    ) {
                        Text(
                            text = "SIMULATING",
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFFF87171)
                        )
                    }
                }
            }

            // An empty result can mean the input list was empty or that the query removed every
            // match, and the subtitle tells these apart. For example, three matches with query
            // "xyz" and no name containing it give an empty list and a subtitle that quotes "xyz".
            if (filteredMatches.isEmpty()) {
                item {
                    EmptyStatePlaceholder(
                        icon = Icons.Default.SportsSoccer,
                        title = "No Matches Found",
                        subtitle = if (searchQuery.isBlank()) "No live or upcoming fixtures available right now." else "No MTN Super League fixtures match \"$searchQuery\"."
                    )
                }
            } else {
                // No key is passed, so items are tracked by position. When the filter changes,
                // remembered state such as the blink transition stays with the slot and does not
                // follow the match. The tag includes the match id so a test can find one specific
                // card.
                items(filteredMatches) { match ->
                    Card(
                        colors = CardDefaults.cardColors(containerColor = surface800),
                        shape = RoundedCornerShape(16.dp),
                        border = BorderStroke(1.dp, surface700),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("match_card_${match.id}")
                    ) {
                        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            // A match counts as finished when its status contains "END" or
                            // "FULL" anywhere. Both checks are case-sensitive.
                            val isFinished = match.status.contains("END") || match.status.contains("FULL")
                            // Finished matches get a fixed badge colour, and all other statuses
                            // use the sports accent colour.
                            val statusBadgeColor = if (isFinished) Color(0xFF10B981) else indimbaSports

                            // Top info: League & Live Indicator
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = match.league,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    color = textSecondary
                                )
                                Spacer(modifier = Modifier.weight(1f))
                                
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    // An "Upcoming" status contains neither "END" nor "FULL", so
                                    // it counts as not finished. Matches that have not started
                                    // also get the blinking dot and the footer.
                                    if (!isFinished) {
                                        // Flashing LED Live dot
                                        val infiniteTransition = rememberInfiniteTransition()
                                        // Alpha runs from 1 down to 0.2 over 800 ms and then back
                                        // again because of the reverse mode, so one full blink
                                        // takes 1600 ms. The transition is created inside this
                                        // conditional, so it starts when a card stops being
                                        // finished and is dropped when the card becomes finished.
                                        val blink by infiniteTransition.animateFloat(
                                            initialValue = 1f,
                                            targetValue = 0.2f,
                                            animationSpec = infiniteRepeatable(
                                                animation = tween(800),
                                                repeatMode = RepeatMode.Reverse
                                            )
                                        )
                                        // Clipping before the background makes the 6 dp box draw
                                        // as a circle. The animated alpha is applied with copy on
                                        // every frame, so the base colour itself never changes.
                                        Box(
                                            modifier = Modifier
                                                .size(6.dp)
                                                .clip(CircleShape)
                                                .background(Color(0xFFF87171).copy(alpha = blink))
                                        )
                                    }
                                    // The status string is shown exactly as it arrives. Only its
                                    // colour depends on the finished check.
                                    Text(
                                        text = match.status,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.ExtraBold,
                                        color = statusBadgeColor
                                    )
                                }
                            }

                            // The weights are 1.5, 1 and 1.5, which add up to 4. Each team column
                            // gets 1.5/4 = 37.5% of the row and the score gets 25%. fillMaxWidth
                            // after weight makes each column fill its share.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Home team column
                                Column(modifier = Modifier.weight(1.5f).fillMaxWidth()) {
                                    // The name is held to one line with an ellipsis, so a long
                                    // name cannot push the score column out of place.
                                    Text(
                                        text = match.homeTeamName,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold,
                                        color = textPrimary,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis
                                    )
                                }
                                
                                // Score board
                                Column(
                                    modifier = Modifier.weight(1f).fillMaxWidth(),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Only the exact status "Upcoming" shows "vs". Any other
                                    // status shows the scores as they are.
                                    val hasScores = match.status != "Upcoming"
                                    
                                    // With status "LIVE 45'" and scores 2 and 1, this shows "2 -
                                    // 1" in the accent colour. With "FULL TIME", the match counts
                                    // as finished and the same score is drawn in the muted
                                    // secondary colour. A lower-case "upcoming" does not equal
                                    // "Upcoming", so it shows scores and not "vs".
                                    Text(
                                        text = if (hasScores) "${match.homeScore} - ${match.awayScore}" else "vs",
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.ExtraBold,
                                        color = if (isFinished) textSecondary else indimbaSports
                                    )
                                }

                                // Away team column
                                Column(modifier = Modifier.weight(1.5f).fillMaxWidth(), horizontalAlignment = Alignment.End) {
                                    // The column alignment and the text alignment are both set to
                                    // End, so a short name sits against the right edge and a
                                    // cut-off name ends in its ellipsis there.
                                    Text(
                                        text = match.awayTeamName,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold,
                                        color = textPrimary,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                        textAlign = TextAlign.End
                                    )
                                }
                            }
                            
                            // Bottom Match details panel
                            if (!isFinished) {
                                // The divider and the footer only appear while the match is not
                                // finished. The footer text is fixed and is not tied to any
                                // loading state.
                                HorizontalDivider(color = surface700, modifier = Modifier.padding(vertical = 2.dp))
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    // This string is shown as it stands and nothing in this screen
                                    // changes it.
                                    Text(
                                        text = "Updating fixtures list...",
                                        fontSize = 10.sp,
                                        color = textMuted
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Standings table
            if (standings.isEmpty()) {
                // This placeholder depends only on the standings list being empty. Its wording is
                // fixed because standings are never filtered.
                item {
                    EmptyStatePlaceholder(
                        icon = Icons.AutoMirrored.Filled.List,
                        title = "No League Table Available",
                        subtitle = "Please check back in a moment to compile league standings."
                    )
                }
            } else {
                // The whole table is a single lazy item, so every row is composed at once and not
                // lazily. A long table is built in full as soon as it scrolls into view.
                item {
                    // Unlike the match cards, this card has no border. Each row draws its own thin
                    // border instead.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("standings_table_card"),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(containerColor = surface800)
                    ) {
                        // The title, the header and all rows share this 14 dp inner padding, so
                        // they line up on the left.
                        Column(modifier = Modifier.padding(14.dp)) {
                            // Table Title
                            Text(
                                text = "MTN SUPER LEAGUE 2026/27",
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                color = indimbaSports
                            )
                            // This fixed gap separates the title from the shaded header row.
                            Spacer(modifier = Modifier.height(10.dp))

                            // Table headers
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(surface700)
                                    .padding(horizontal = 8.dp, vertical = 6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The header widths must match the data rows below: 24 dp for
                                // position, a weighted club column, 26 dp for each of P, W, D and
                                // L, and 30 dp for points. If one side changes and the other does
                                // not, the columns will no longer line up.
                                Text("#", modifier = Modifier.width(24.dp), fontSize = 11.sp, fontWeight = FontWeight.Bold, color = textMuted)
                                Text("Club", modifier = Modifier.weight(1f), fontSize = 11.sp, fontWeight = FontWeight.Bold, color = textMuted)
                                Text("P", modifier = Modifier.width(26.dp), fontSize = 11.sp, fontWeight = FontWeight.Bold, color = textMuted)
                                Text("W", modifier = Modifier.width(26.dp), fontSize = 11.sp, fontWeight = FontWeight.Bold, color = textMuted)
                                Text("D", modifier = Modifier.width(26.dp), fontSize = 11.sp, fontWeight = FontWeight.Bold, color = textMuted)
                                Text("L", modifier = Modifier.width(26.dp), fontSize = 11.sp, fontWeight = FontWeight.Bold, color = textMuted)
                                // The points heading uses the gold colour so it matches the gold
                                // points figures in each row.
                                Text("Pts", modifier = Modifier.width(30.dp), fontSize = 11.sp, fontWeight = FontWeight.Bold, color = indimbaGold)
                            }

                            // Standings rows
                            standings.forEach { st ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .border(0.5.dp, surface700)
                                        .padding(horizontal = 8.dp, vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The position comes from the data and is not worked out from
                                    // list order, so rows appear as supplied even if the positions
                                    // are out of sequence. Positions 1 and 2 are drawn in gold and
                                    // 3 or higher in the secondary colour. Zero or negative values
                                    // would also count as 2 or less.
                                    Text(
                                        text = st.position.toString(),
                                        modifier = Modifier.width(24.dp),
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Bold,
                                        color = if (st.position <= 2) indimbaGold else textSecondary
                                    )
                                    // The team name has no line limit, so a long name wraps and
                                    // makes its row taller while the number columns keep their
                                    // widths.
                                    Text(
                                        text = st.team,
                                        modifier = Modifier.weight(1f),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        color = textPrimary
                                    )
                                    // Played, won, drawn and lost are each shown with toString at
                                    // the same 26 dp width as their headers. The screen does no
                                    // sum checks between them.
                                    Text(st.played.toString(), modifier = Modifier.width(26.dp), fontSize = 11.sp, color = textSecondary)
                                    Text(st.won.toString(), modifier = Modifier.width(26.dp), fontSize = 11.sp, color = textSecondary)
                                    Text(st.drawn.toString(), modifier = Modifier.width(26.dp), fontSize = 11.sp, color = textSecondary)
                                    Text(st.lost.toString(), modifier = Modifier.width(26.dp), fontSize = 11.sp, color = textSecondary)
                                    // Points are shown as supplied and are not recalculated from
                                    // wins and draws. They are slightly larger and bold, to match
                                    // the gold header above them.
                                    Text(st.points.toString(), modifier = Modifier.width(30.dp), fontSize = 12.sp, fontWeight = FontWeight.Bold, color = indimbaGold)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
