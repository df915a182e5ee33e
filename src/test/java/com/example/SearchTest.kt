/*
 * Checks the global search query, which stays set across tabs and platforms and filters every list
 * screen. The first test searches once and then visits each screen to read its empty-state text.
 * The second test replaces the query before each screen and checks one item that matches and one
 * that does not. This covers list-valued fields as well as plain text.
 */
package com.example

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Replaces the whole field content, so each query stands alone instead of being appended to
     * the last.
     */
    private fun query(text: String) = rule.onNodeWithTag("global_search_field").performTextReplacement(text)

    /** Job 3: a query that matches nothing empties every screen, and each placeholder names it. */
    @Test fun unmatchedQueryShowsPlaceholderOnEveryScreen() {
        // The query is set once and must still apply after each later switch.
        rule.search("zzqx")
        rule.onNodeWithText("No articles match \"zzqx\".").assertIsDisplayed()
        // Each screen has its own empty-state wording, and each quotes the query back.
        val tabs = mapOf(
            "sports" to "No MTN Super League fixtures match \"zzqx\".",
            "charts" to "No chart entries match \"zzqx\".",
            "events" to "No stadium shows match \"zzqx\".",
            "smartlink" to "No artist profiles match \"zzqx\"."
        )
        for ((tab, text) in tabs) {
            rule.tab(tab)
            rule.onNodeWithText(text).assertIsDisplayed()
        }
        // Studio and Store are not bottom tabs, so they are reached through the platform menu.
        rule.openPlatform("studio")
        rule.onNodeWithText("No licensing tracks match \"zzqx\".").assertIsDisplayed()
        rule.openPlatform("store")
        rule.onNodeWithText("No merchandise matches \"zzqx\".").assertIsDisplayed()
    }

    /** The filters match list fields (tags, genres, headliners) as well as text fields. */
    @Test fun queryMatchesListFieldsAndText() {
        query("Copperbelt") // only art-1's tags
        rule.onNodeWithTag("article_card_art-1").assertIsDisplayed()
        // art-2 has no Copperbelt tag, so its card leaves the tree instead of staying hidden.
        rule.onNodeWithTag("article_card_art-2").assertDoesNotExist()

        rule.tab("charts")
        query("Kalindula") // only trk-1's genres
        rule.onNodeWithTag("chart_track_card_trk-1").assertIsDisplayed()
        rule.onNodeWithTag("chart_track_card_trk-2").assertDoesNotExist()

        rule.tab("events")
        query("Slapdee") // only the Lusaka date's headliners
        rule.onNodeWithTag("event_card_evt-kopala-lusaka").assertIsDisplayed()
        rule.onNodeWithTag("event_card_evt-kopala-kitwe").assertDoesNotExist()

        rule.tab("sports")
        query("Dynamos") // a team name
        rule.onNodeWithTag("match_card_match-1").assertIsDisplayed()
        // match-2's teams do not include Dynamos, so only match-1 remains.
        rule.onNodeWithTag("match_card_match-2").assertDoesNotExist()

        rule.tab("smartlink")
        query("R&B") // genres of Yo Maps and Towela Kaira
        rule.onNodeWithTag("smartlink_artist_towela-kaira").assertIsDisplayed()
        // Chef 187's profile does not match R&B, so his card is filtered out.
        rule.onNodeWithTag("smartlink_artist_chef-187").assertDoesNotExist()

        rule.openPlatform("store")
        query("Indiwabola") // a brand
        rule.onNodeWithTag("product_card_prod-3").assertIsDisplayed()
        rule.onNodeWithTag("product_card_prod-1").assertDoesNotExist()
    }
}
