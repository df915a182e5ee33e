/*
 * Checks the screen MainActivity starts on and the two ways of moving between screens: the bottom
 * tabs and the top-bar platform menu. Screens are found by tags of the form <name>_screen_column.
 * Platform options are found by platform_option_ plus the lowercased PlatformType name, so
 * renaming an enum entry or a tag breaks these lookups.
 */
package com.example

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.example.model.PlatformType
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /** Job 1, and the README's start command: prints what the started screen shows. */
    @Test fun startsOnFeedWithPlayerBarAndTabs() {
        // Prints the whole unmerged semantics tree to standard output; Int.MAX_VALUE lifts the
        // depth limit so no level is cut off.
        println(rule.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
        rule.onNodeWithTag("feed_screen_column").assertIsDisplayed()
        rule.onNodeWithTag("nav_item_feed").assertIsSelected()
        rule.onNodeWithTag("smart_music_player_bar").assertIsDisplayed()
        // The player bar starts on Aweah and is paused, so its control offers Play.
        rule.onNodeWithText("Aweah").assertIsDisplayed()
        rule.onNodeWithContentDescription("Play").assertIsDisplayed()
        // All five bottom tabs are present from the start.
        for (tab in listOf("feed", "sports", "charts", "events", "smartlink")) {
            rule.onNodeWithTag("nav_item_$tab").assertIsDisplayed()
        }
    }

    /** Job 2: tabs show their screens; the top bar reaches every platform, Studio, Store and Admin included. */
    @Test fun tabsAndTopBarSwitchPlatform() {
        // feed is visited last, so the loop ends where the app started.
        for (tab in listOf("sports", "charts", "events", "smartlink", "feed")) {
            rule.tab(tab)
            rule.onNodeWithTag("${tab}_screen_column").assertIsDisplayed()
        }
        rule.onNodeWithTag("platform_menu_btn").performClick()
        // There is one option per enum entry, so a new PlatformType needs a matching tag.
        for (platform in PlatformType.entries) {
            rule.onNodeWithTag("platform_option_${platform.name.lowercase()}").assertIsDisplayed()
        }
        // The menu opened above is still open; choosing Studio switches to its screen.
        rule.onNodeWithTag("platform_option_studio").performClick()
        rule.onNodeWithTag("studio_screen_column").assertIsDisplayed()
        rule.openPlatform("store")
        rule.onNodeWithTag("store_screen_column").assertIsDisplayed()
        rule.openPlatform("admin")
        rule.onNodeWithTag("admin_screen_column").assertIsDisplayed()
        // Choosing the events platform selects the events bottom tab, so the menu and the tabs
        // share one selection.
        rule.openPlatform("events")
        rule.onNodeWithTag("nav_item_events").assertIsSelected()
    }
}
