/*
 * Exercises the chart screen and the shared player. Chart cards, the player bar and the Now
 * Playing modal show the same current track and playing state, so an action in one is checked in
 * the others. Skipping follows the chart order: previous from the starting track lands on trk-5's
 * title, and next moves on to trk-2's. Tests begin from the launch state, with Aweah loaded and
 * paused.
 */
package com.example

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MusicTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Passes when the player bar shows the given title.
     */
    private fun playerShows(title: String) =
        rule.onNodeWithTag("smart_music_player_bar").assertShows(title)

    /** Job 10: chart order, rank, trend, weekly streams and peak; the play button plays that track. */
    @Test fun chartListsTracksInOrderAndPlaysOne() {
        rule.tab("charts")
        val card = { id: String -> rule.onNodeWithTag("chart_track_card_$id") }
        // trk-1 shows rank #1, = for an unchanged position, and its weekly streams and peak line.
        card("trk-1").assertShows("#1").assertShows("=").assertShows("142k streams this week • Peak #1")
        // ▲ 2 marks a rise of two places; trk-3's ▼ 1 marks a fall of one.
        card("trk-2").assertShows("▲ 2")
        // substring is needed because the peak shares one text with the streams figure.
        card("trk-3").assertShows("▼ 1").assertShows("Peak #1", substring = true)
        // Chart order is checked by position: trk-1's card sits above trk-2's.
        assertTrue(card("trk-1").getBoundsInRoot().top < card("trk-2").getBoundsInRoot().top)
        rule.scrollTo("charts_screen_column", "chart_track_card_trk-5")
        // trk-5 shows NEW as its trend mark.
        card("trk-5").assertShows("NEW")

        // Playing trk-5 changes the bar's title and turns both this card's button and the bar's
        // toggle to Pause, so they share one playing state.
        rule.onNodeWithTag("play_track_btn_trk-5").performClick()
        playerShows("Kuichaila")
        rule.onNodeWithTag("play_track_btn_trk-5").assert(hasContentDescription("Pause"))
        rule.onNodeWithTag("player_bar_toggle").assert(hasContentDescription("Pause"))
    }

    /** Job 11: play/pause toggles, next and previous wrap round the chart, Now Playing opens and closes. */
    @Test fun playerTogglesWrapsAndOpensNowPlaying() {
        // The app starts paused, so the first toggle starts playback and the second stops it.
        rule.onNodeWithTag("player_bar_toggle").performClick()
        rule.onNodeWithTag("player_bar_toggle").assert(hasContentDescription("Pause"))
        rule.onNodeWithTag("player_bar_toggle").performClick()
        rule.onNodeWithTag("player_bar_toggle").assert(hasContentDescription("Play"))

        // Previous from Aweah wraps to Kuichaila, the last chart entry; next returns to Aweah,
        // then moves on to Nobody.
        rule.onNodeWithTag("player_bar_previous").performClick()
        playerShows("Kuichaila")
        rule.onNodeWithTag("player_bar_next").performClick()
        playerShows("Aweah")
        rule.onNodeWithTag("player_bar_next").performClick()
        playerShows("Nobody")

        // Invokes the bar's own click action directly rather than a touch at a point; this opens
        // Now Playing.
        rule.onNodeWithTag("smart_music_player_bar").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithTag("now_playing_modal").assertShows("Numero Uno back in the booth", substring = true)
        // The modal's own next button skips from Nobody to the following track.
        rule.onNodeWithTag("now_playing_next").performClick()
        rule.onNodeWithTag("now_playing_modal").assertShows("Twalumba (Give Thanks)")
        rule.onNodeWithTag("now_playing_close").performClick()
        // Close removes the modal from the tree rather than just hiding it.
        rule.onNodeWithTag("now_playing_modal").assertDoesNotExist()
    }

    /** Job 11: tapping a chart card plays it and opens Now Playing. */
    @Test fun chartCardPlaysIntoNowPlaying() {
        rule.tab("charts")
        // Tapping the card itself, not its play button, both plays trk-4 and opens Now Playing.
        rule.onNodeWithTag("chart_track_card_trk-4").performClick()
        rule.onNodeWithTag("now_playing_modal").assertShows("Baby").assertShows("Towela Kaira")
        playerShows("Baby")
    }
}
