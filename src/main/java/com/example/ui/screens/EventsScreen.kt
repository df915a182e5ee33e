/*
 * Shows a two-tab events screen: one tab lists events filtered by the search query, and the other
 * lists the user's ticket orders. Two dialogs sit on top of the list, one for checkout and one for
 * showing a pass. The event list, the orders, the selected event and the search text come from the
 * caller. The active tab, the tier being bought and the order whose pass is open are kept locally
 * with remember. Buying starts when an event card reports a tier: the screen hands the event to
 * onSelectEvent and stores the tier, and the checkout dialog appears only once both are set.
 */
package com.example.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.EventBusy
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import com.example.model.EventItem
import com.example.model.TicketOrder
import com.example.model.TicketTier
import com.example.ui.components.EmptyStatePlaceholder
import com.example.ui.theme.IndimbaEvents
import com.example.ui.theme.IndimbaGold
import com.example.ui.theme.IndimbaRed
import com.example.ui.theme.Surface600
import com.example.ui.theme.Surface700
import com.example.ui.theme.Surface800
import com.example.ui.theme.Surface900
import com.example.ui.theme.TextMuted
import com.example.ui.theme.TextPrimary
import com.example.ui.theme.TextSecondary

/**
 * selectedEvent is owned by the caller and changes only through onSelectEvent. This screen passes
 * null to it whenever checkout ends, so the caller must feed the new value back in for the
 * checkout dialog to open or close.
 */
@Composable
fun EventsScreen(
    events: List<EventItem>,
    ticketOrders: List<TicketOrder>,
    selectedEvent: EventItem?,
    onSelectEvent: (EventItem?) -> Unit,
    onPurchaseTicket: (event: EventItem, tier: TicketTier, quantity: Int, method: String, phone: String) -> Unit,
    searchQuery: String,
    modifier: Modifier = Modifier
) {
    // Any value other than "events" shows the passes branch below. The two tab surfaces and the
    // empty-state action are the only writers, and each sets one of the two strings.
    var activeTab by remember { mutableStateOf("events") } // "events" vs "passes"
    // Non-null only between a card's buy click and the end of checkout; together with
    // selectedEvent it gates the checkout dialog.
    var checkoutTier by remember { mutableStateOf<TicketTier?>(null) }
    // Holds the order whose pass dialog is open; null means that dialog is not shown.
    var selectedOrderForQr by remember { mutableStateOf<TicketOrder?>(null) }

    // Recomputed on every recomposition. A blank query keeps every event; otherwise an event stays
    // if the query appears, ignoring case, in its title, its city or any headliner. For example,
    // the query "arena" keeps an event titled "City Arena Night" even if no headliner matches.
    val filteredEvents = events.filter { ev ->
        searchQuery.isBlank() || 
        ev.title.contains(searchQuery, ignoreCase = true) ||
        ev.city.contains(searchQuery, ignoreCase = true) ||
        ev.headliners.any { it.contains(searchQuery, ignoreCase = true) }
    }

    // The tab switcher is the first list item, so it scrolls away with the content instead of
    // staying pinned; each branch below adds its own items after it.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("events_screen_column"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Tab Switcher
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(Surface800)
                    .padding(4.dp)
            ) {
                // The selected tab is marked only by its fill colour, and both halves take equal
                // width through weight(1f).
                Surface(
                    onClick = { activeTab = "events" },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    color = if (activeTab == "events") IndimbaEvents else Color.Transparent
                ) {
                    Text(
                        text = "Kopala Tour dates",
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                }

                Surface(
                    onClick = { activeTab = "passes" },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    color = if (activeTab == "passes") IndimbaEvents else Color.Transparent
                ) {
                    // The count is the size of the full ticketOrders list, which the search query
                    // never filters.
                    Text(
                        text = "My Digital Passes (${ticketOrders.size})",
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                }
            }
        }

        // Only this branch uses filteredEvents; the passes branch ignores searchQuery entirely.
        if (activeTab == "events") {
            item {
                SectionHeader(
                    title = "Kopala Tour 2026 Dates",
                    subtitle = "Official locations. Buy tickets secure with MTN Mobile Money or Airtel Money."
                )
            }

            if (filteredEvents.isEmpty()) {
                item {
                    // The subtitle uses whether searchQuery is blank to tell "nothing matches the
                    // query" apart from "the list itself is empty".
                    EmptyStatePlaceholder(
                        icon = Icons.Default.EventBusy,
                        title = "No Tour Dates Found",
                        subtitle = if (searchQuery.isNotBlank()) "No stadium shows match \"$searchQuery\"." else "No tour dates currently scheduled."
                    )
                }
            } else {
                // Both steps are needed to open checkout: the event goes up to the caller and the
                // tier stays here. The dialog below renders only when selectedEvent comes back
                // non-null and checkoutTier is set.
                items(filteredEvents) { event ->
                    EventCard(
                        event = event,
                        onBuyClick = { tier ->
                            onSelectEvent(event)
                            checkoutTier = tier
                        }
                    )
                }
            }
        } else {
            // "My Digital Passes" view
            if (ticketOrders.isEmpty()) {
                item {
                    // The action button switches tabs so the user lands on the event list, where
                    // purchases start.
                    EmptyStatePlaceholder(
                        icon = Icons.Default.ConfirmationNumber,
                        title = "No Passes Yet",
                        subtitle = "Purchase stadium passes from the Kopala Tour dates tab via MTN MoMo or Airtel Money.",
                        actionLabel = "Explore Tour Dates",
                        onAction = { activeTab = "events" }
                    )
                }
            } else {
                // Tapping a card only stores the order; the pass dialog at the end of this
                // function reads it.
                items(ticketOrders) { order ->
                    OrderCard(
                        order = order,
                        onClick = { selectedOrderForQr = order }
                    )
                }
            }
        }
    }

    // ----------------------------------------------------
    // Checkout / Ticket Tier Payment Modal
    // ----------------------------------------------------
    if (selectedEvent != null && checkoutTier != null) {
        // checkoutTier is a delegated var, which Kotlin cannot smart-cast after the null check, so
        // it is copied into a local. The enclosing if condition makes the !! hold at this point.
        val tier = checkoutTier!!
        // These remember calls live inside the if block, so their state is dropped whenever the
        // dialog leaves composition. Each new checkout therefore starts at quantity 1, the first
        // payment label and the prefilled number.
        var qty by remember { mutableStateOf(1) }
        var method by remember { mutableStateOf("MTN Mobile Money") }
        var phone by remember { mutableStateOf("096") }

        // Tapping outside and pressing Cancel both clear the event and the tier without reporting
        // a purchase. Confirm reports the purchase with the current qty, method and phone first,
        // then clears the same state and switches to the passes tab.
        AlertDialog(
            onDismissRequest = {
                onSelectEvent(null)
                checkoutTier = null
            },
            confirmButton = {
                Button(
                    onClick = {
                        onPurchaseTicket(selectedEvent, tier, qty, method, phone)
                        onSelectEvent(null)
                        checkoutTier = null
                        activeTab = "passes"
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = IndimbaRed),
                    modifier = Modifier.testTag("confirm_ticket_purchase_btn")
                ) {
                    // The label recomputes price times quantity on each recomposition, so it
                    // follows the minus and plus buttons; a tier priced 150 with qty 3 shows a
                    // total of 450.
                    Text("Confirm & Pay K ${tier.priceZmw * qty}", color = Color.White)
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        onSelectEvent(null)
                        checkoutTier = null
                    }
                ) {
                    Text("Cancel")
                }
            },
            title = {
                Text("Checkout", color = Color.White, fontWeight = FontWeight.Bold)
            },
            text = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // selectedEvent is read directly here without !!, because it is a plain
                    // parameter and smart-casts after the null check above.
                    Text(selectedEvent.title, color = IndimbaGold, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    // Shows the unit price; the total below multiplies it by qty.
                    Text("Tier: ${tier.name} (K ${tier.priceZmw} per ticket)", color = TextSecondary, fontSize = 12.sp)

                    // Quantity selection
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text("Number of Passes:", color = TextPrimary, fontSize = 12.sp)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // qty never drops below 1, so pressing minus at 1 does nothing.
                            IconButton(onClick = { if (qty > 1) qty-- }, modifier = Modifier.size(32.dp)) {
                                Text("-")
                            }
                            Text(
                                text = qty.toString(),
                                color = IndimbaGold,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(horizontal = 8.dp)
                            )
                            // qty is capped at 10, so the purchase callback only ever receives a
                            // quantity from 1 to 10.
                            IconButton(onClick = { if (qty < 10) qty++ }, modifier = Modifier.size(32.dp)) {
                                Text("+")
                            }
                        }
                    }

                    HorizontalDivider(color = Surface700)

                    // Calculation
                    val finalAmount = tier.priceZmw * qty
                    // Shows the same product as the confirm button label, computed again into
                    // finalAmount, so both always show the same figure.
                    Text(
                        text = "Total: K $finalAmount",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Black
                    )

                    // Payments
                    Text("Payment Rail:", color = TextPrimary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // The full label is stored in method and passed unchanged as the payment
                        // method. Only the on-screen text is shortened.
                        listOf("MTN Mobile Money", "Airtel Money", "Debit Card").forEach { p ->
                            val isSel = method == p
                            // method holds the full label of whichever option was tapped last; it
                            // starts as the first of the three.
                            Surface(
                                onClick = { method = p },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(8.dp),
                                color = if (isSel) IndimbaRed else Surface800
                            ) {
                                // Only the first label contains " Mobile Money", so only that one
                                // is shortened on screen; the other two show as written.
                                Text(
                                    text = p.replace(" Mobile Money", " MoMo"),
                                    color = if (isSel) Color.White else TextSecondary,
                                    fontSize = 11.sp,
                                    fontWeight = if (isSel) FontWeight.Bold else FontWeight.Normal,
                                    modifier = Modifier
                                        .padding(vertical = 8.dp)
                                        .wrapContentWidth(Alignment.CenterHorizontally)
                                )
                            }
                        }
                    }

                    // The field keeps whatever text is typed, and that string goes unchanged to
                    // onPurchaseTicket as phone. The placeholder appears only when the field is
                    // empty, which the prefilled value prevents until the user clears it.
                    OutlinedTextField(
                        value = phone,
                        onValueChange = { phone = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Mobile Number") },
                        placeholder = { Text("09XXXXXXXX") },
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = Surface800,
                            unfocusedContainerColor = Surface800,
                            focusedBorderColor = IndimbaRed,
                            unfocusedBorderColor = Surface600,
                            focusedTextColor = TextPrimary,
                            unfocusedTextColor = TextPrimary
                        )
                    )
                }
            },
            containerColor = Surface900
        )
    }

    // ----------------------------------------------------
    // QR Code Dialog
    // ----------------------------------------------------
    if (selectedOrderForQr != null) {
        // The order is copied to a local for the same smart-cast reason as the tier above; the
        // dialog content reads this value instead of the state.
        val purchasedOrder = selectedOrderForQr!!
        // Closing by the button or by a tap outside only clears selectedOrderForQr; nothing is
        // reported to the caller.
        AlertDialog(
            onDismissRequest = { selectedOrderForQr = null },
            confirmButton = {
                TextButton(onClick = { selectedOrderForQr = null }) {
                    Text("Close")
                }
            },
            title = {
                Text("Digital Pass", color = Color.White, fontWeight = FontWeight.Bold)
            },
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Simulated QR view
                    Box(
                        modifier = Modifier
                            .size(180.dp)
                            .background(Color.White, RoundedCornerShape(12.dp))
                            .border(4.dp, IndimbaRed, RoundedCornerShape(12.dp))
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // QR icon with the order reference below it
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The icon is the same static vector for every order; only the order
                            // number under it differs between passes.
                            Icon(
                                imageVector = Icons.Default.QrCode2,
                                contentDescription = "QR Code",
                                modifier = Modifier.size(120.dp),
                                tint = Color.Black
                            )
                            // This order number appears twice in the dialog: here under the icon
                            // and again after "Ref:" in the payment line below.
                            Text(
                                text = purchasedOrder.orderNumber,
                                color = Color.Black,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    Text(
                        text = purchasedOrder.eventTitle,
                        color = TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // For example, the tier name "vip" with quantity 2 reads "PASS: VIP (2
                    // ADMIT)".
                    Text(
                        text = "PASS: ${purchasedOrder.tierName.uppercase()} (${purchasedOrder.quantity} ADMIT)",
                        color = IndimbaGold,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // paymentMethod is shown exactly as stored on the order, not shortened the way
                    // the checkout buttons are.
                    Text(
                        text = "Paid via ${purchasedOrder.paymentMethod} • Ref: ${purchasedOrder.orderNumber}",
                        color = TextMuted,
                        fontSize = 11.sp
                    )
                    Text(
                        text = "Show this QR pass at the stadium entry turnstile scanner.",
                        color = TextSecondary,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center
                    )
                }
            },
            containerColor = Surface900
        )
    }
}
