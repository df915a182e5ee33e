/*
 * Builds the header shown above the screens: one row with the platform picker, the wallet balance
 * chip, the notifications menu and the assistant button, then a full-width search field. The bar
 * holds only three local flags that say which popup is open. The active platform, the query, the
 * balance and the notifications all come from the caller, and every other change goes back through
 * a callback. The caller must therefore pass the new values back before the bar shows them. The
 * top-up dialog is drawn after the column and only while its flag is set.
 */
package com.example.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.model.NotificationItem
import com.example.model.PlatformType
import com.example.ui.theme.IndimbaGold
import com.example.ui.theme.IndimbaGreen
import com.example.ui.theme.IndimbaRed
import com.example.ui.theme.Surface600
import com.example.ui.theme.Surface700
import com.example.ui.theme.Surface800
import com.example.ui.theme.Surface900
import com.example.ui.theme.TextMuted
import com.example.ui.theme.TextPrimary
import com.example.ui.theme.TextSecondary

/**
 * Platform picker (every PlatformType, the only way to Studio, Store and Admin), MoMo wallet with
 * top-up, notifications, the assistant button and the search field shared by every screen.
 */
@Composable
fun IndimbaTopBar(
    activePlatform: PlatformType,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    momoBalance: Int,
    notifications: List<NotificationItem>,
    onMarkAllRead: () -> Unit,
    onTopUp: (Int) -> Unit,
    onAiClick: () -> Unit,
    onPlatformSelect: (PlatformType) -> Unit
) {
    // remember keeps each flag across recompositions only while the bar stays in the composition;
    // if the bar leaves it, every popup comes back closed.
    var platformMenuOpen by remember { mutableStateOf(false) }
    var notificationsOpen by remember { mutableStateOf(false) }
    var topUpOpen by remember { mutableStateOf(false) }
    // Recounted on each recomposition from the list passed in. For example, three items with one
    // already read give 2. The count drives both the badge and the menu header.
    val unreadCount = notifications.count { !it.isRead }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Surface900)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // The picker Box has weight 1f, so it gets the width that is left after the chip and the
        // two icon buttons take their natural sizes.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Wrapping the button and the menu in one Box anchors the DropdownMenu to the picker
            // button.
            Box(modifier = Modifier.weight(1f)) {
                TextButton(
                    onClick = { platformMenuOpen = true },
                    modifier = Modifier.testTag("platform_menu_btn")
                ) {
                    Text("INDIMBA ", color = IndimbaRed, fontWeight = FontWeight.Black, fontSize = 16.sp)
                    // weight with fill = false lets a long platform label shrink and end in an
                    // ellipsis instead of pushing the arrow out of the row, while a short label
                    // keeps its own width.
                    Text(activePlatform.label, color = IndimbaGold, fontWeight = FontWeight.Bold, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f, fill = false))
                    Icon(Icons.Default.ArrowDropDown, contentDescription = "Choose platform", tint = TextSecondary)
                }
                // Tapping outside the menu and choosing an item both close it by resetting the
                // same flag.
                DropdownMenu(expanded = platformMenuOpen, onDismissRequest = { platformMenuOpen = false }) {
                    // entries yields the enum constants in declaration order, so each new
                    // PlatformType constant adds a menu item and a test tag built from its
                    // lowercased name.
                    PlatformType.entries.forEach { platform ->
                        DropdownMenuItem(
                            text = { Text(platform.label) },
                            onClick = {
                                onPlatformSelect(platform)
                                platformMenuOpen = false
                            },
                            modifier = Modifier.testTag("platform_option_${platform.name.lowercase()}")
                        )
                    }
                }
            }

            // The clickable Surface makes the whole chip, not just the icon, open the top-up
            // dialog.
            Surface(
                onClick = { topUpOpen = true },
                shape = RoundedCornerShape(8.dp),
                color = Surface800,
                modifier = Modifier.testTag("momo_balance_chip")
            ) {
                Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.AccountBalanceWallet, contentDescription = "MoMo wallet", tint = IndimbaGreen)
                    Spacer(modifier = Modifier.width(4.dp))
                    // The balance is printed as the raw Int after K, with no grouping or decimals,
                    // so 1500 shows as K 1500.
                    Text("K $momoBalance", color = TextPrimary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }

            Box {
                IconButton(onClick = { notificationsOpen = true }, modifier = Modifier.testTag("notifications_btn")) {
                    // The badge lambda draws nothing while unreadCount is 0, leaving the bell
                    // bare; any positive count is shown as a plain number.
                    BadgedBox(badge = {
                        if (unreadCount > 0) {
                            Badge(containerColor = IndimbaRed, modifier = Modifier.testTag("notifications_unread_badge")) {
                                Text("$unreadCount")
                            }
                        }
                    }) {
                        Icon(Icons.Default.Notifications, contentDescription = "Notifications", tint = TextPrimary)
                    }
                }
                // The menu lists every notification, read or unread, in the order the caller
                // gives.
                DropdownMenu(expanded = notificationsOpen, onDismissRequest = { notificationsOpen = false }) {
                    Text(
                        text = "NOTIFICATIONS • $unreadCount unread",
                        color = IndimbaGold,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
                    )
                    // Each item has an empty onClick, so tapping it neither marks the item read
                    // nor closes the menu.
                    notifications.forEach { item ->
                        DropdownMenuItem(
                            text = {
                                Column {
                                    // Unread titles are bold in the primary colour; read titles
                                    // are normal weight in the secondary colour.
                                    Text(item.title, color = if (item.isRead) TextSecondary else TextPrimary, fontWeight = if (item.isRead) FontWeight.Normal else FontWeight.Bold, fontSize = 13.sp)
                                    Text(item.message, color = TextSecondary, fontSize = 11.sp)
                                    Text(item.timestamp, color = TextMuted, fontSize = 10.sp)
                                }
                            },
                            onClick = {}
                        )
                    }
                    // onMarkAllRead is passed straight through and the flag is not reset, so the
                    // menu stays open. The badge and header change only when the caller passes a
                    // list with isRead set.
                    DropdownMenuItem(
                        text = { Text("Mark all as read", color = IndimbaGold) },
                        onClick = onMarkAllRead,
                        modifier = Modifier.testTag("mark_all_read_btn")
                    )
                }
            }

            // The assistant button only forwards the tap; the caller decides what it opens.
            IconButton(onClick = onAiClick, modifier = Modifier.testTag("ai_assistant_btn")) {
                Icon(Icons.Default.AutoAwesome, contentDescription = "AI Assistant", tint = IndimbaGold)
            }
        }

        // The field is fully controlled: it shows searchQuery and reports each edit through
        // onSearchChange. Typing shows nothing until the caller writes the new text back into
        // searchQuery.
        OutlinedTextField(
            value = searchQuery,
            onValueChange = onSearchChange,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("global_search_field"),
            placeholder = { Text("Search ${activePlatform.label}...", color = TextMuted, fontSize = 13.sp) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null, tint = TextMuted) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = TextPrimary,
                unfocusedTextColor = TextPrimary,
                focusedContainerColor = Surface800,
                unfocusedContainerColor = Surface800,
                focusedBorderColor = IndimbaGold,
                unfocusedBorderColor = Surface600
            )
        )
    }

    // The dialog sits outside the Column, so it is not laid out as part of the bar. Confirming,
    // cancelling and dismissing all set topUpOpen back to false.
    if (topUpOpen) {
        // Remembered inside the if block, so each opening starts from an empty field.
        var amountText by remember { mutableStateOf("") }
        // A back press or a tap outside the dialog goes through onDismissRequest and, like Cancel,
        // drops the typed amount without calling onTopUp. On confirm, " 250 " trims to 250 and is
        // passed on. "12.5", an empty field or a number beyond Int's range gives null, so the
        // dialog just closes.
        AlertDialog(
            onDismissRequest = { topUpOpen = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        // Only a whole number is handed on; the view model ignores zero and below.
                        amountText.trim().toIntOrNull()?.let(onTopUp)
                        topUpOpen = false
                    },
                    modifier = Modifier.testTag("topup_confirm_btn")
                ) {
                    Text("Top Up", color = IndimbaGold)
                }
            },
            dismissButton = {
                TextButton(onClick = { topUpOpen = false }) { Text("Cancel", color = TextSecondary) }
            },
            title = { Text("Top up MoMo wallet", color = TextPrimary, fontWeight = FontWeight.Bold) },
            text = {
                Column {
                    // Shows the balance from the last composition, so it changes only when the
                    // caller passes a new value.
                    Text("Balance: K $momoBalance", color = TextSecondary, fontSize = 12.sp)
                    // The Number keyboard type only picks the soft keyboard. Pasted non-digits
                    // still reach amountText, and toIntOrNull rejects them at confirm.
                    OutlinedTextField(
                        value = amountText,
                        onValueChange = { amountText = it },
                        label = { Text("Amount (K)") },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("topup_amount_field"),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = TextPrimary,
                            unfocusedTextColor = TextPrimary,
                            focusedContainerColor = Surface700,
                            unfocusedContainerColor = Surface700
                        )
                    )
                }
            },
            containerColor = Surface900
        )
    }
}
