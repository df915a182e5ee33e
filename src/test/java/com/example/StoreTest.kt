/*
 * Drives the merchandise store through its cart and checkout. The add helper taps a size chip and
 * then the product's add button, both found by tags built from the product id and size. So a cart
 * line is keyed by product and size. Each test starts with a K 1250 wallet and an empty cart.
 */
package com.example

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun add(productId: String, size: String) {
        rule.scrollTo("store_screen_column", "size_${productId}_$size").performClick()
        rule.scrollTo("store_screen_column", "add_to_cart_$productId").performClick()
        // Each add waits until the snackbar is gone before the next action.
        rule.waitOutSnackbar()
    }

    /** Job 18: the same product and size twice is one line of 2; a line can be removed. */
    @Test fun cartMergesSameSizeAndRemovesLines() {
        rule.openPlatform("store")
        // prod-1 is priced at K 450 and offers a 2XL size.
        rule.onNodeWithTag("product_card_prod-1").assertShows("K 450").assertShows("2XL")
        add("prod-1", "M")
        add("prod-1", "M")
        add("prod-3", "One Size")
        rule.scrollTo("store_screen_column", "store_cart_card")
        // Two adds of prod-1 in size M merge into one line: 2 × 450 = K 900.
        rule.onNodeWithTag("cart_line_0").assertShows("Size: M • Qty: 2").assertShows("K 900")
        rule.onNodeWithTag("cart_line_1").assertShows("Size: One Size • Qty: 1")
        // 1090 - 900 leaves K 190 for the one cap line.
        rule.onNodeWithTag("cart_total").assertShows("Total: K 1090")
        rule.onNodeWithTag("remove_cart_item_0").performClick()
        rule.onNodeWithTag("cart_line_0").assertShows("Indiwabola Matchday Snapback Cap")
        rule.onNodeWithTag("cart_line_1").assertDoesNotExist()
    }

    /** Job 19: checkout settles the total from the MoMo wallet and empties the cart. */
    @Test fun checkoutSettlesFromWalletAndEmptiesCart() {
        rule.openPlatform("store")
        // Two adds of prod-2 in size L make one line of K 560, or 280 each.
        add("prod-2", "L")
        add("prod-2", "L")
        rule.scrollTo("store_screen_column", "store_checkout_btn").performClick()
        // No payment method is picked, and the wallet pays: 1250 - 560 = K 690.
        rule.onNodeWithText("Order placed! K 560 settled via MTN Mobile Money (096)").assertIsDisplayed()
        rule.onNodeWithTag("momo_balance_chip").assertShows("K 690")
        // After a paid checkout the cart card leaves the tree entirely.
        rule.onNodeWithTag("store_cart_card").assertDoesNotExist()
    }
}
