/*
 * Stateless card composables for the events and feed screens: a title-and-subtitle header, a
 * tour-date card that lists each ticket tier with its own buy button, and a tappable card for a
 * purchased order. None of them keep state. Every value shown is read from the model object passed
 * in, and taps are reported only through the callbacks, so the caller decides what buying a tier
 * or opening a pass does. Test tags are built from model ids, so a test can reach one specific
 * card or buy button.
 */
package com.example.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.model.EventItem
import com.example.model.TicketOrder
import com.example.model.TicketTier
import com.example.ui.theme.IndimbaEvents
import com.example.ui.theme.IndimbaGold
import com.example.ui.theme.IndimbaGreen
import com.example.ui.theme.IndimbaRed
import com.example.ui.theme.Surface700
import com.example.ui.theme.Surface800
import com.example.ui.theme.TextMuted
import com.example.ui.theme.TextPrimary
import com.example.ui.theme.TextSecondary

/**
 * Title over subtitle with 4 dp between them; FeedScreen and StoreScreen both use it as the first
 * item of their lists.
 */
@Composable
fun SectionHeader(title: String, subtitle: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, fontSize = 22.sp, fontWeight = FontWeight.Bold, color = Color.White)
        Text(subtitle, fontSize = 13.sp, color = TextSecondary)
    }
}

/**
 * One tour date with a buy button per tier. Tickets left is capacity minus sold.
 */
@Composable
fun EventCard(event: EventItem, onBuyClick: (TicketTier) -> Unit) {
    // The border shows IndimbaEvents only for Kopala Tour dates and the plain Surface700 edge
    // otherwise; the tag embeds event.id so tests can find one card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("event_card_${event.id}"),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Surface800),
        border = BorderStroke(1.dp, if (event.isKopalaTour) IndimbaEvents else Surface700)
    ) {
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // A blank edition name produces no empty label row; a non-blank one is shown
            // upper-cased above the title.
            if (event.editionName.isNotBlank()) {
                Text(event.editionName.uppercase(), color = IndimbaEvents, fontSize = 10.sp, fontWeight = FontWeight.Bold)
            }
            Text(event.title, color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text("${event.city} • ${event.venue}", color = TextSecondary, fontSize = 12.sp)
            // startsAt is displayed exactly as stored; nothing here parses or formats it as a
            // date.
            Text(event.startsAt, color = IndimbaGold, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Text(event.description, color = TextSecondary, fontSize = 12.sp)
            // An empty headliner list still prints the label, as "Headliners: " with nothing after
            // it.
            Text("Headliners: ${event.headliners.joinToString(", ")}", color = TextPrimary, fontSize = 12.sp)
            // Each tier draws a divider above itself, so the first divider also separates the
            // tiers from the event text; an event with no tiers shows no dividers and no buy
            // buttons.
            event.ticketTiers.forEach { tier ->
                HorizontalDivider(color = Surface700)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(tier.name, color = TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                        // Worked example: a price of 150, capacity 500 and sold 120 renders "K 150
                        // • 380 left"; the remaining count is never stored and is recomputed on
                        // each composition.
                        Text("K ${tier.priceZmw} • ${tier.capacity - tier.sold} left", color = IndimbaGold, fontSize = 12.sp)
                        Text(tier.perks.joinToString(" • "), color = TextMuted, fontSize = 10.sp)
                    }
                    // The whole tier object goes back to the handler, so it receives the same name
                    // and price that were shown on this row.
                    Button(
                        onClick = { onBuyClick(tier) },
                        colors = ButtonDefaults.buttonColors(containerColor = IndimbaRed),
                        modifier = Modifier.testTag("buy_tier_${tier.id}")
                    ) {
                        Text("Buy", color = Color.White)
                    }
                }
            }
        }
    }
}

/**
 * One purchased pass; tapping it calls onClick, which opens the pass.
 */
@Composable
fun OrderCard(order: TicketOrder, onClick: () -> Unit) {
    // Using Card's onClick parameter makes the entire card one click target; order_card_<id> tags
    // it for tests.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("order_card_${order.id}"),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Surface800)
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(order.eventTitle, color = TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                // The stored totalZmw is shown as is rather than recomputed from price and
                // quantity, e.g. "VIP × 2 • K 700".
                Text("${order.tierName} × ${order.quantity} • K ${order.totalZmw}", color = IndimbaGold, fontSize = 12.sp)
                // status is upper-cased only for display, and IndimbaGreen is used whatever the
                // status value is.
                Text("Ref: ${order.orderNumber} • ${order.status.uppercase()}", color = IndimbaGreen, fontSize = 11.sp)
            }
            // The QR icon only signals the action; its contentDescription gives screen readers the
            // same meaning as tapping the card.
            Icon(Icons.Default.QrCode2, contentDescription = "View pass", tint = TextPrimary, modifier = Modifier.size(32.dp))
        }
    }
}
