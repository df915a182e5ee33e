/*
 * Lays out the CMS overview as a lazy list of three items: a fixed header card, a grid of total
 * tiles and a fixed bureaus card. The two fixed cards are prebuilt lambdas held in
 * ComposableSingletonsAdminScreen. Only the middle item reads the parameters, and it shows each
 * total as given.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.ui.theme.IndimbaGold
import com.example.ui.theme.Surface800
import com.example.ui.theme.TextMuted

/**
 * The CMS overview: the header card, one tile per total the caller passes, and the bureaus card.
 */
@Composable
fun AdminScreen(
    totalFeedArticles: Int,
    totalCharts: Int,
    totalArtists: Int,
    totalEvents: Int,
    totalOrders: Int,
    modifier: Modifier = Modifier
) {
    // Each label also builds its tile's test tag, so renaming a label changes the tag; for
    // example, "Tour Events" becomes admin_total_tour_events.
    val totals = listOf(
        "Feed Articles" to totalFeedArticles,
        "Chart Tracks" to totalCharts,
        "Artists" to totalArtists,
        "Tour Events" to totalEvents,
        "Ticket Orders" to totalOrders
    )
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("admin_screen_column"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // item takes a LazyItemScope lambda, so the prebuilt header can be passed directly as its
        // content.
        item(content = ComposableSingletonsAdminScreen.headerCard)
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // chunked(2) turns the five totals into rows of 2, 2 and 1. The last row holds a
                // single card, and its weight of 1f lets it take the full width.
                totals.chunked(2).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        row.forEach { (label, total) ->
                            Card(
                                modifier = Modifier
                                    .weight(1f)
                                    .testTag("admin_total_${label.lowercase().replace(' ', '_')}"),
                                shape = RoundedCornerShape(12.dp),
                                colors = CardDefaults.cardColors(containerColor = Surface800)
                            ) {
                                Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
                                    // The label is upper-cased, for example FEED ARTICLES; the
                                    // number below it is printed as a plain Int.
                                    Text(label.uppercase(), color = TextMuted, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                                    Text("$total", color = IndimbaGold, fontSize = 22.sp, fontWeight = FontWeight.Black)
                                }
                            }
                        }
                    }
                }
            }
        }
        item(content = ComposableSingletonsAdminScreen.bureausCard)
    }
}
