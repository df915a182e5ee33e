/*
 * Covers the sports, SmartLink, Studio and Admin screens. Each is reached from a fresh launch,
 * either by a bottom tab or by the platform menu. The values checked here come from the app's
 * sample data and start state, so changing that data changes these expectations. Examples are the
 * royalty figures for the default 100000 streams and the admin totals.
 */
package com.example

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /** Job 9: match cards with teams, score and status; the standings tab shows the table. */
    @Test fun sportsShowsScoresAndStandings() {
        rule.tab("sports")
        // match-1 is the live fixture, Nkana FC against Power Dynamos at 2 - 1.
        rule.onNodeWithTag("match_card_match-1")
            .assertShows("Nkana FC").assertShows("Power Dynamos")
            .assertShows("2 - 1").assertShows("live")
        // Switching to the standings view replaces the list: the table appears and the match cards
        // leave the tree.
        rule.onNodeWithText("League Standings").performClick()
        rule.onNodeWithTag("standings_table_card").assertShows("Red Arrows FC").assertShows("51")
        rule.onNodeWithTag("match_card_match-1").assertDoesNotExist()
    }

    /** Job 15: picking an artist shows that artist's card; an action shows the copied confirmation. */
    @Test fun smartLinkShowsPickedArtist() {
        rule.tab("smartlink")
        // Before any pick, the card shows Elton Mulenga.
        rule.onNodeWithText("Elton Mulenga • Kabwe, Central Province").assertIsDisplayed()
        // Picking chef-187 replaces the card with that artist's name and place, bio, a 395K figure
        // and a list of cities.
        rule.onNodeWithTag("smartlink_artist_chef-187").performClick()
        rule.onNodeWithText("Kondwani Kaira • Luanshya, Copperbelt").assertIsDisplayed()
        rule.onNodeWithText("The Numero Uno lyrical surgeon", substring = true).assertIsDisplayed()
        rule.onNodeWithText("395K").assertIsDisplayed()
        rule.onNodeWithText("Kitwe, Ndola, Mufulira, Lusaka").assertIsDisplayed()
        // The copy action and its confirmation sit lower in the column, so each is scrolled into
        // view first.
        rule.onNodeWithText("Copy SmartLink: artistlink.example/chef-187").performScrollTo().performClick()
        rule.onNodeWithText("✓ SmartLink copied to clipboard!").performScrollTo().assertIsDisplayed()
    }

    /** Job 16: a status button changes the track's status and the snackbar names it. */
    @Test fun studioStatusButtonsUpdateLicensing() {
        rule.openPlatform("studio")
        // Several tracks have a Reject button; onFirst acts on the first one. Both its status
        // label and the snackbar then name REJECTED CONTENT.
        rule.onAllNodesWithText("Reject").onFirst().performClick()
        rule.onNodeWithText("REJECTED CONTENT").assertIsDisplayed()
        rule.onNodeWithText("Licensing status updated to REJECTED CONTENT").assertIsDisplayed()
        // The first Clear button moves a track to LICENSED CLEARANCE.
        rule.onAllNodesWithText("Clear").onFirst().performClick()
        rule.onNodeWithText("LICENSED CLEARANCE").assertIsDisplayed()
    }

    /** Job 17: 100000 streams give K 7,095.00 over four platforms; a non-number gives K 0.00. */
    @Test fun royaltyCalculatorEstimatesPayout() {
        rule.openPlatform("studio")
        // The calculator opens with 100000 in its stream field. The four platform lines add up to
        // the total: 3850 + 1485 + 660 + 1100 = 7095.
        rule.onNodeWithText("ZMW Royalty Calculator").performClick()
        rule.onNodeWithText("K 7,095.00 ZMW").assertIsDisplayed()
        rule.onNodeWithText("• Spotify (40%): K 3,850.00").assertIsDisplayed()
        rule.onNodeWithText("• YouTube (30%): K 1,485.00").assertIsDisplayed()
        rule.onNodeWithText("• Boomplay (20%): K 660.00").assertIsDisplayed()
        rule.onNodeWithText("• Indimba Direct (10%): K 1,100.00").assertIsDisplayed()
        // The stream field is found as the editable node holding 100000. Replacing it with lots
        // leaves no number, so the estimate falls to zero.
        rule.onNode(hasSetTextAction() and hasText("100000")).performTextReplacement("lots")
        rule.onNodeWithText("K 0.00 ZMW").assertIsDisplayed()
    }

    /** Job 20: the CMS header, the five totals MainActivity passes, the bureaus card. */
    @Test fun adminShowsTotals() {
        rule.openPlatform("admin")
        rule.onNodeWithText("INDIMBA CMS & SYSTEM HEALTH").assertIsDisplayed()
        // Each tag is admin_total_ plus the key. ticket_orders is 0 because nothing has been
        // bought since launch.
        val totals = mapOf("feed_articles" to "3", "chart_tracks" to "5", "artists" to "4", "tour_events" to "3", "ticket_orders" to "0")
        for ((name, total) in totals) rule.onNodeWithTag("admin_total_$name").assertShows(total)
        rule.onNodeWithText("REGIONAL BUREAUS & EDGE NODES").assertIsDisplayed()
    }

    /** Job 21: with no network the covers and avatars show their category placeholders. */
    @Test fun imagesShowCategoryPlaceholders() {
        rule.tab("charts")
        // The placeholders may not be there on the first frame, so the check polls for up to five
        // seconds until at least five music placeholders exist. The unmerged tree is searched
        // because merged semantics fold inner nodes, and their tags, into their parents.
        rule.waitUntil(5_000) { rule.onAllNodesWithTag("image_placeholder_music", useUnmergedTree = true).fetchSemanticsNodes().size >= 5 }
        rule.tab("smartlink")
        val avatars = rule.onAllNodesWithTag("image_placeholder_artist", useUnmergedTree = true).fetchSemanticsNodes()
        // At least five artist images show the artist placeholder once SmartLink is open.
        assertTrue(avatars.size >= 5)
    }
}
