/*
 * Exercises the controls in the top bar: the MoMo wallet chip with its top-up dialog, the
 * notifications panel with its unread badge, and the AI assistant dialog. Each test starts from
 * the launch state, which has a K 1250 balance and two unread notifications.
 */
package com.example

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopBarTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Opens the top-up dialog from the chip, types the amount and confirms. The same three steps
     * run for accepted and refused amounts alike.
     */
    private fun topUp(amount: String) {
        rule.onNodeWithTag("momo_balance_chip").performClick()
        rule.onNodeWithTag("topup_amount_field").performTextInput(amount)
        rule.onNodeWithTag("topup_confirm_btn").performClick()
    }

    /** Job 4: a positive amount is added with a snackbar; zero and a non-number change nothing. */
    @Test fun topUpAddsOnlyPositiveWholeAmounts() {
        rule.onNodeWithTag("momo_balance_chip").assertShows("K 1250")
        // Zero and a non-number are both refused, and the balance stays at K 1250.
        topUp("0")
        rule.onNodeWithTag("momo_balance_chip").assertShows("K 1250")
        topUp("abc")
        rule.onNodeWithTag("momo_balance_chip").assertShows("K 1250")
        // 300 is accepted: 1250 + 300 = K 1550, and the snackbar names the amount.
        topUp("300")
        rule.onNodeWithTag("momo_balance_chip").assertShows("K 1550")
        rule.onNodeWithText("K 300 added to MoMo wallet balance!").assertIsDisplayed()
    }

    /** Job 5: two unread at start; mark-all-read leaves none. */
    @Test fun markAllReadClearsUnreadCount() {
        // The badge's tag is found only in the unmerged tree.
        rule.onNodeWithTag("notifications_unread_badge", useUnmergedTree = true).assertShows("2")
        rule.onNodeWithTag("notifications_btn").performClick()
        rule.onNodeWithText("GOAL! Nkana FC 2 - 1 Power Dynamos").assertIsDisplayed()
        rule.onNodeWithText("NOTIFICATIONS • 2 unread").assertIsDisplayed()
        // Marking all read drops the count to 0 and removes the badge from the tree rather than
        // showing 0.
        rule.onNodeWithTag("mark_all_read_btn").performClick()
        rule.onNodeWithText("NOTIFICATIONS • 0 unread").assertIsDisplayed()
        rule.onNodeWithTag("notifications_unread_badge", useUnmergedTree = true).assertDoesNotExist()
    }

    /** Job 6: a prompt gets the view model's keyword answer; a blank one sends nothing; Done closes. */
    @Test fun assistantAnswersPromptAndCloses() {
        rule.onNodeWithTag("ai_assistant_btn").performClick()
        rule.onNodeWithText("Indimba AI Cultural Assistant").assertIsDisplayed()
        // Asking with an empty prompt sends nothing, so no response section appears.
        rule.onNodeWithText("Ask AI Assistant").performClick()
        rule.onNodeWithText("AI RESPONSE").assertDoesNotExist()
        // The top bar's search field is also editable, so the prompt field is picked as the one
        // inside the dialog.
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Nkana match")
        rule.onNodeWithText("Ask AI Assistant").performClick()
        rule.onNodeWithText("AI RESPONSE").assertIsDisplayed()
        // A prompt naming the Nkana match gets the live score line.
        rule.onNodeWithText("Live Match: Nkana FC 2 - 1 Power Dynamos", substring = true).assertIsDisplayed()
        // Done closes the whole assistant dialog, not just the answer.
        rule.onNodeWithText("Done").performClick()
        rule.onNodeWithText("Indimba AI Cultural Assistant").assertDoesNotExist()
    }
}
