/*
 * Buys concert tickets on the events screen and checks the digital passes they create. The buy
 * helper scrolls to the top of the events column and opens the dates view. It then opens a tier's
 * purchase dialog and raises the quantity from 1 with extra presses of +. Finally it picks a
 * payment method when one is given and confirms; with no method the wallet pays. Orders are
 * counted as nodes whose tags start with order_card_.
 */
package com.example

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TourTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Scrolls the events column back to its first item, so the Kopala Tour dates and My Digital
     * Passes switches can be reached.
     */
    private fun tabs() = rule.onNodeWithTag("events_screen_column").performScrollToIndex(0)

    private fun buy(tierId: String, method: String? = null, extra: Int = 0) {
        rule.waitOutSnackbar()
        tabs()
        rule.onNodeWithText("Kopala Tour dates").performClick()
        rule.scrollTo("events_screen_column", "buy_tier_$tierId").performClick()
        repeat(extra) { rule.onNodeWithText("+").performClick() }
        method?.let { rule.onNodeWithText(it).performClick() }
        rule.onNodeWithTag("confirm_ticket_purchase_btn").performClick()
    }

    private fun orderCount() = rule.onAllNodes(hasTagPrefix("order_card_")).fetchSemanticsNodes().size

    /** Job 13: MoMo takes the total from the wallet, a card does not; Cancel adds nothing. */
    @Test fun buyingTicketsAddsPassesAndChargesMoMoOnly() {
        rule.tab("events")
        // Early Bird is priced at K 150 with 20 left.
        rule.onNodeWithTag("event_card_evt-kopala-kitwe").assertShows("Early Bird").assertShows("K 150 • 20 left")
        rule.onNodeWithTag("buy_tier_t-early").performClick()
        // Two presses take the quantity from 1 to 3: 3 × 150 = K 450.
        rule.onNodeWithText("+").performClick()
        rule.onNodeWithText("+").performClick()
        rule.onNodeWithText("Total: K 450").assertIsDisplayed()
        rule.onNodeWithTag("confirm_ticket_purchase_btn").performClick()
        rule.onNodeWithText("Ticket Confirmed! Ref: KT26-", substring = true).assertIsDisplayed()
        rule.onNodeWithText("My Digital Passes (1)").assertIsDisplayed()
        rule.onNodeWithText("Early Bird × 3 • K 450", substring = true).assertIsDisplayed()
        // No method was picked, so MoMo paid: 1250 - 450 = K 800.
        rule.onNodeWithTag("momo_balance_chip").assertShows("K 800")

        // A Debit Card purchase of K 200 records an order but leaves the wallet at K 800.
        buy("t-gen", method = "Debit Card")
        rule.onNodeWithText("General Admission × 1 • K 200", substring = true).assertIsDisplayed()
        rule.onNodeWithTag("momo_balance_chip").assertShows("K 800")

        rule.waitOutSnackbar()
        rule.onNodeWithText("Kopala Tour dates").performClick()
        rule.scrollTo("events_screen_column", "buy_tier_t-vip").performClick()
        // Cancel closes the dialog without an order, so the passes count stays at 2.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithTag("confirm_ticket_purchase_btn").assertDoesNotExist()
        tabs()
        rule.onNodeWithText("My Digital Passes (2)").performClick()
        // There are exactly two order cards, one per confirmed purchase.
        assertEquals(2, orderCount())
    }

    /** Job 14: the pass shows its details; with no passes the placeholder leads back to the dates. */
    @Test fun digitalPassShowsOrderAndPlaceholderLeadsToDates() {
        rule.tab("events")
        // With no orders, the passes view shows its placeholder, and its button returns to the
        // tour dates.
        rule.onNodeWithText("My Digital Passes (0)").performClick()
        rule.onNodeWithText("No Passes Yet").assertIsDisplayed()
        rule.onNodeWithText("Explore Tour Dates").performClick()
        rule.onNodeWithTag("event_card_evt-kopala-kitwe").assertIsDisplayed()

        // One extra press buys two VIP passes, paid by Airtel Money.
        buy("t-vip", method = "Airtel Money", extra = 1)
        // Tapping the only order card opens the pass dialog, whose text is checked as a whole.
        rule.onNode(hasTagPrefix("order_card_")).performClick()
        rule.onNode(isDialog()).assertShows("Digital Pass")
            .assertShows("The Kopala Tour 2026: Kitwe Stadium Kickoff")
            .assertShows("PASS: VIP GOLDEN CIRCLE (2 ADMIT)")
            .assertShows("Paid via Airtel Money • Ref: KT26-", substring = true)
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Digital Pass").assertDoesNotExist()
    }
}
