/*
 * Drives the news feed through a launched MainActivity under Robolectric. The first test goes from
 * the card list into an article and back, and the second posts comments on one article. Each test
 * starts from a fresh activity, so counts such as Comments (1) come from the sample data alone.
 * Steps that need content below the fold scroll the column that owns it first, so the node is laid
 * out before it is checked.
 */
package com.example

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.example.data.IndimbaData
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * The rule launches MainActivity before each test and supplies the finders and actions used
     * below.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /** Job 7: the list marks breaking and featured; an article opens in full and back returns. */
    @Test fun articleOpensInFullAndBackReturns() {
        // art-1 must show both badges and art-2 the breaking one; no absence of a badge is
        // checked.
        rule.onNodeWithTag("article_card_art-1").assertShows("BREAKING").assertShows("FEATURED")
        rule.onNodeWithTag("article_card_art-2").assertShows("BREAKING")
        // art-3 lies below the first screen of cards, so it is scrolled into the column before the
        // click.
        rule.scrollTo("feed_screen_column", "article_card_art-3")
        rule.onNodeWithTag("article_card_art-3").performClick()
        // Paragraph breaks and bullet lines are kept as written.
        rule.onNodeWithTag("article_content").assertTextEquals(IndimbaData.sampleArticles[2].content)
        // The tag line sits far down the detail view; performScrollTo brings it into view before
        // the display check.
        rule.onNodeWithText("#Music Charts").performScrollTo().assertIsDisplayed()
        // art-3 starts with no comments; the header is reached by scrolling the detail column and
        // then checked.
        rule.onNodeWithTag("article_detail_column").performScrollToNode(hasText("Comments (0)"))
        rule.onNodeWithText("Comments (0)").assertIsDisplayed()
        rule.scrollTo("article_detail_column", "article_back_btn").performClick()
        rule.onNodeWithTag("feed_screen_column").assertIsDisplayed()
    }

    /** Job 8: a comment goes first under the article; a blank name posts as "Fan in Lusaka"; a blank text posts nothing. */
    @Test fun commentsPostNewestFirst() {
        rule.onNodeWithTag("article_card_art-2").performClick()
        // Posting with the text field still empty leaves the count at art-2's single sample
        // comment, so a blank text adds nothing.
        rule.scrollTo("article_detail_column", "post_comment_btn").performClick()
        rule.onNodeWithText("Comments (1)").assertIsDisplayed()

        // Only the text is typed and the name stays blank, so the author falls back to Fan in
        // Lusaka.
        rule.onNodeWithTag("comment_text_field").performTextInput("Ndola will be loud")
        rule.onNodeWithTag("post_comment_btn").performClick()
        rule.onNodeWithText("Comment posted successfully").assertIsDisplayed()
        rule.onNodeWithText("Comments (2)").assertIsDisplayed()
        // Scrolling to the older comment puts both comments in layout so their bounds can be
        // compared.
        rule.onNodeWithTag("article_detail_column").performScrollToNode(hasText("Gift Phiri • 3 hours ago"))
        val newComment = rule.onNodeWithText("Fan in Lusaka • Just now").getBoundsInRoot().top
        val oldComment = rule.onNodeWithText("Gift Phiri • 3 hours ago").getBoundsInRoot().top
        // A smaller top is higher on screen, so the new comment is placed before the older one.
        assertTrue(newComment < oldComment)
    }
}
