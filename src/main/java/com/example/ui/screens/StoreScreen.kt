/*
 * Merchandise screen that filters products by the search query and lets each product card keep its
 * own chosen size. Once the cart has a line, it also shows a cart card with line totals, a payment
 * rail picker, a phone field and a checkout button. Products, cart lines and the query all come
 * from the caller. The screen itself keeps only the size picks, the selected rail and the phone
 * text. Every action goes back through a callback: adding passes the product with its current
 * size, removing passes the line index, and checkout passes the rail label and phone as they
 * stand. The cart then re-renders from whatever list the caller supplies next.
 */
package com.example.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.model.CartItem
import com.example.model.StoreProduct
import com.example.ui.components.EmptyStatePlaceholder
import com.example.ui.components.ImagePlaceholderCategory
import com.example.ui.components.IndimbaAsyncImage
import com.example.ui.theme.IndimbaGold
import com.example.ui.theme.IndimbaRed
import com.example.ui.theme.Surface600
import com.example.ui.theme.Surface700
import com.example.ui.theme.Surface800
import com.example.ui.theme.TextMuted
import com.example.ui.theme.TextPrimary
import com.example.ui.theme.TextSecondary

/**
 * Merchandise with a size choice each, then the cart with its lines, total, payment rail and phone.
 * Cart contents live in the caller; lines are removed by their index in cartItems.
 */
@Composable
fun StoreScreen(
    products: List<StoreProduct>,
    cartItems: List<CartItem>,
    onAddToCart: (StoreProduct, String) -> Unit,
    onRemoveFromCart: (Int) -> Unit,
    onCheckout: (method: String, phone: String) -> Unit,
    searchQuery: String,
    modifier: Modifier = Modifier
) {
    // The rail and phone are remembered at screen level, so adding or removing cart lines keeps
    // them. They return to "MTN Mobile Money" and "096" only when the screen leaves composition
    // and comes back.
    var method by remember { mutableStateOf("MTN Mobile Money") }
    var phone by remember { mutableStateOf("096") }

    // A blank query keeps every product; otherwise the name, category or brand must contain it.
    val filteredProducts = products.filter { product ->
        searchQuery.isBlank() ||
        product.name.contains(searchQuery, ignoreCase = true) ||
        product.category.contains(searchQuery, ignoreCase = true) ||
        product.brand.contains(searchQuery, ignoreCase = true)
    }
    // The same base price times quantity that the view model charges at checkout.
    val cartTotal = cartItems.sumOf { it.product.basePriceZmw * it.quantity }

    // The items run in a fixed order: header, then products or the empty state, then the cart card
    // last, so the cart is reached by scrolling past every shown product.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("store_screen_column"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            SectionHeader(title = "Official Merch Store", subtitle = "Kopala Tour and Indimba apparel, paid with MoMo or card.")
        }
        // Example: with the query "tour", a product whose brand contains "Tour" is kept even if
        // its name does not. A non-blank query gives a no-match message that quotes it; a blank
        // one means the product list itself is empty.
        if (filteredProducts.isEmpty()) {
            item {
                EmptyStatePlaceholder(
                    icon = Icons.Default.ShoppingBag,
                    title = "No Products Found",
                    subtitle = if (searchQuery.isNotBlank()) "No merchandise matches \"$searchQuery\"." else "The store has no products yet."
                )
            }
        } else {
            // The size pick is remembered inside the item with product.id as the key, so each card
            // keeps its own choice independently of the others.
            items(filteredProducts) { product ->
                // Every sample product has at least one size, so the first one is the default.
                var size by remember(product.id) { mutableStateOf(product.sizes.first()) }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("product_card_${product.id}"),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Surface800)
                ) {
                    // Merchandise images also use the MUSIC placeholder category, the same as feed
                    // articles.
                    IndimbaAsyncImage(
                        url = product.imageUrl,
                        contentDescription = product.name,
                        category = ImagePlaceholderCategory.MUSIC,
                        title = product.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp)
                    )
                    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(product.brand.uppercase(), color = IndimbaGold, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                        Text(product.name, color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        // The price shown is basePriceZmw alone; the chosen size never changes it,
                        // and the cart lines below multiply this same figure by quantity.
                        Text("K ${product.basePriceZmw}", color = IndimbaGold, fontSize = 16.sp, fontWeight = FontWeight.Black)
                        Text(product.description, color = TextSecondary, fontSize = 12.sp)
                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            // Each size is a tappable chip that sets this card's pick. The chip
                            // equal to the current pick is drawn in IndimbaRed, and the rest in
                            // Surface700.
                            product.sizes.forEach { s ->
                                Surface(
                                    onClick = { size = s },
                                    shape = RoundedCornerShape(6.dp),
                                    color = if (size == s) IndimbaRed else Surface700,
                                    modifier = Modifier.testTag("size_${product.id}_$s")
                                ) {
                                    Text(s, color = Color.White, fontSize = 11.sp, modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp))
                                }
                            }
                        }
                        // Hands over the product and the size currently picked on this card;
                        // whether that adds a new line or raises a quantity is decided by the
                        // caller.
                        Button(
                            onClick = { onAddToCart(product, size) },
                            colors = ButtonDefaults.buttonColors(containerColor = IndimbaRed),
                            modifier = Modifier.testTag("add_to_cart_${product.id}")
                        ) {
                            Text("Add to Cart", color = Color.White)
                        }
                    }
                }
            }
        }

        // The cart card shows whenever there is at least one line and ignores the search query, so
        // lines for filtered-out products still appear and still count in the total.
        if (cartItems.isNotEmpty()) {
            item {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("store_cart_card"),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Surface800),
                    border = BorderStroke(1.dp, IndimbaGold)
                ) {
                    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("YOUR CART", color = IndimbaGold, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        cartItems.forEachIndexed { index, line ->
                            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.testTag("cart_line_$index")) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(line.product.name, color = TextPrimary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                                    Text("Size: ${line.size} • Qty: ${line.quantity}", color = TextMuted, fontSize = 11.sp)
                                }
                                // Line total example: a base price of 250 with quantity 2 shows "K
                                // 500". The sum of these figures is the cartTotal shown below.
                                Text("K ${line.product.basePriceZmw * line.quantity}", color = TextPrimary, fontSize = 12.sp)
                                IconButton(onClick = { onRemoveFromCart(index) }, modifier = Modifier.testTag("remove_cart_item_$index")) {
                                    Icon(Icons.Default.Delete, contentDescription = "Remove", tint = IndimbaRed)
                                }
                            }
                        }
                        HorizontalDivider(color = Surface700)
                        Text("Total: K $cartTotal", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Black, modifier = Modifier.testTag("cart_total"))
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            // The same three rails as ticket checkout; the full label is passed on.
                            listOf("MTN Mobile Money", "Airtel Money", "Debit Card").forEach { p ->
                                Surface(
                                    onClick = { method = p },
                                    modifier = Modifier.weight(1f),
                                    shape = RoundedCornerShape(8.dp),
                                    color = if (method == p) IndimbaRed else Surface700
                                ) {
                                    // Only the displayed text is shortened, so "MTN Mobile Money"
                                    // reads "MTN MoMo". The other two labels lack that suffix and
                                    // show unchanged, while method keeps the full label.
                                    Text(
                                        text = p.replace(" Mobile Money", " MoMo"),
                                        color = if (method == p) Color.White else TextSecondary,
                                        fontSize = 11.sp,
                                        modifier = Modifier
                                            .padding(vertical = 8.dp)
                                            .wrapContentWidth(Alignment.CenterHorizontally)
                                    )
                                }
                            }
                        }
                        // The phone text is accepted exactly as typed; this screen does no
                        // character filtering or length check before handing it to onCheckout.
                        OutlinedTextField(
                            value = phone,
                            onValueChange = { phone = it },
                            label = { Text("Mobile Number") },
                            singleLine = true,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("store_phone_field"),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = TextPrimary,
                                unfocusedTextColor = TextPrimary,
                                focusedBorderColor = IndimbaRed,
                                unfocusedBorderColor = Surface600
                            )
                        )
                        // Checkout sends the current rail and phone text; the amount in the button
                        // label is the same cartTotal shown above, recomputed on each
                        // recomposition.
                        Button(
                            onClick = { onCheckout(method, phone) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("store_checkout_btn"),
                            colors = ButtonDefaults.buttonColors(containerColor = IndimbaRed)
                        ) {
                            Text("Checkout K $cartTotal", color = Color.White)
                        }
                    }
                }
            }
        }
    }
}
