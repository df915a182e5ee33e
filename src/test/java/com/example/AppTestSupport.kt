package com.example

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import org.junit.rules.TestRule

typealias AppRule = AndroidComposeTestRule<out TestRule, out ComponentActivity>

/** Picks a platform through the top bar's menu, the way Studio, Store and Admin are reached. */
fun AppRule.openPlatform(name: String) {
    onNodeWithTag("platform_menu_btn").performClick()
    onNodeWithTag("platform_option_$name").performClick()
}

fun AppRule.tab(name: String) = onNodeWithTag("nav_item_$name").performClick()

/** Lets a shown snackbar time out, so it no longer covers the content above the bottom bar. */
fun AppRule.waitOutSnackbar() = mainClock.advanceTimeBy(10_000)

fun AppRule.search(query: String) = onNodeWithTag("global_search_field").performTextInput(query)

/** Scrolls the lazy column tagged [column] until the node tagged [tag] is composed and shown. */
fun AppRule.scrollTo(column: String, tag: String): SemanticsNodeInteraction {
    onNodeWithTag(column).performScrollToNode(hasTestTag(tag))
    return onNodeWithTag(tag)
}

fun hasTagPrefix(prefix: String) = SemanticsMatcher("test tag starting with $prefix") {
    it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true
}

/** The node, or a node inside it, shows [text]: works for merged cards and plain containers alike. */
fun SemanticsNodeInteraction.assertShows(text: String, substring: Boolean = false) =
    assert(hasText(text, substring) or hasAnyDescendant(hasText(text, substring)))
