/*
 * Calls IndimbaViewModel directly, with no UI, to pin down the rules the screen tests rely on.
 * These are keyword answers, wallet charging, cart merging and comment posting. Amounts are traced
 * from the sample data and the starting K 1250 balance.
 */
package com.example

import com.example.data.IndimbaData
import com.example.ui.IndimbaViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the jobs rest on, through IndimbaViewModel as the app calls it. */
@RunWith(RobolectricTestRunner::class)
class ViewModelRulesTest {
    /**
     * JUnit makes a new instance of the class per test, so each test gets a fresh view model and
     * starting balance.
     */
    private val vm = IndimbaViewModel()
    /**
     * The Kitwe event; its third tier is the K 500 VIP pass.
     */
    private val kitwe = IndimbaData.sampleEvents[0]

    @Test fun assistantBranchesAreCheckedInOrder() {
        // Both prompts mention tickets, yet the second gets the price answer. Which answer wins
        // depends on the order in which the keywords are checked.
        vm.askAiAssistant("tour tickets")
        assertTrue(vm.aiAssistantResponse.value!!.startsWith("The Kopala Tour 2026"))
        vm.askAiAssistant("MoMo ticket prices")
        assertTrue(vm.aiAssistantResponse.value!!.startsWith("Passes start from K150"))
        // A blank prompt leaves the last answer in place.
        vm.askAiAssistant("   ")
        assertTrue(vm.aiAssistantResponse.value!!.startsWith("Passes start from K150"))
        // A prompt that matches no branch is quoted back in the answer.
        vm.askAiAssistant("Chipolopolo")
        assertTrue(vm.aiAssistantResponse.value!!.contains("'Chipolopolo'"))
    }

    @Test fun walletPaysOnlyForMobileMoneyItCovers() {
        val vip = kitwe.ticketTiers[2] // K 500
        // 3 × 500 = 1500 is more than 1250, so there is no charge and no order, and the message
        // names both figures.
        vm.purchaseTicket(kitwe, vip, 3, "MTN Mobile Money", "0961") // K 1500 > K 1250: refused
        assertEquals(1250, vm.momoBalanceZmw.value)
        assertTrue(vm.ticketOrders.value.isEmpty())
        assertEquals("Insufficient MoMo balance: K 1250 for K 1500", vm.userMessage.value)
        // Airtel Money also draws from the wallet: 2 × 500 = 1000 leaves 250. The order keeps the
        // phone number it was given.
        vm.purchaseTicket(kitwe, vip, 2, "Airtel Money", "0971")
        assertEquals(250, vm.momoBalanceZmw.value)
        assertEquals(listOf(1000), vm.ticketOrders.value.map { it.totalZmw })
        assertEquals("0971", vm.ticketOrders.value[0].phoneNumber)

        vm.addToCart(IndimbaData.sampleProducts[3], "Standard") // K 85
        vm.addToCart(IndimbaData.sampleProducts[0], "M") // K 450
        vm.checkoutCart("MTN Mobile Money", "0961") // K 535 > K 250: the cart stays
        assertEquals(2, vm.cart.value.size)
        assertEquals("Insufficient MoMo balance: K 250 for K 535", vm.userMessage.value)
        // A Debit Card checkout empties the cart without touching the wallet.
        vm.checkoutCart("Debit Card", "0961")
        assertEquals(250, vm.momoBalanceZmw.value)
        assertTrue(vm.cart.value.isEmpty())
    }

    @Test fun cartLinesAreProductAndSize() {
        val hoodie = IndimbaData.sampleProducts[0]
        // S, L, S gives two lines: the second S merges into the first line, and L keeps its own
        // place.
        vm.addToCart(hoodie, "S")
        vm.addToCart(hoodie, "L")
        vm.addToCart(hoodie, "S")
        assertEquals(listOf("S" to 2, "L" to 1), vm.cart.value.map { it.size to it.quantity })
        // Index 5 is past the end of the list, so nothing is removed.
        vm.removeCartItem(5)
        assertEquals(2, vm.cart.value.size)
    }

    @Test fun commentReachesOpenArticleAndList() {
        val article = vm.articles.value[0]
        // The article is selected first so the comment can be seen reaching both the open article
        // and its copy in the list.
        vm.selectArticle(article)
        // A blank author becomes Fan in Lusaka and is placed first; the list copy grows from two
        // comments to three.
        vm.addCommentToArticle(article.id, "", "Kitwe!")
        assertEquals("Fan in Lusaka", vm.selectedArticle.value!!.comments[0].author)
        assertEquals(3, vm.articles.value[0].comments.size)
        // Text that is only whitespace is refused, even with a name.
        vm.addCommentToArticle(article.id, "Mwila", " ")
        assertEquals(3, vm.articles.value[0].comments.size)
    }
}
