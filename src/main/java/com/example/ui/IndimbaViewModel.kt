/*
 * Keeps the whole app's screen state in one ViewModel. Each piece lives in a private
 * MutableStateFlow and is exposed read-only through asStateFlow, so only the methods here can
 * change it. Lists start from IndimbaData samples and are replaced rather than changed in place,
 * by copying items through update, map or filter. Ticket purchases and cart checkout debit one
 * in-memory wallet balance, and top-ups credit it. Most actions end by writing a status string to
 * userMessage, and playback methods keep currentTrack and isPlaying in step with calls into
 * IndimbaAudioEngine.
 */
package com.example.ui

import androidx.lifecycle.ViewModel
import com.example.audio.IndimbaAudioEngine
import com.example.data.IndimbaData
import com.example.model.Article
import com.example.model.ArtistProfile
import com.example.model.CartItem
import com.example.model.CommentItem
import com.example.model.EventItem
import com.example.model.LeagueStanding
import com.example.model.LicensingTrack
import com.example.model.LiveMatch
import com.example.model.MusicTrack
import com.example.model.NotificationItem
import com.example.model.PlatformType
import com.example.model.StoreProduct
import com.example.model.TicketOrder
import com.example.model.TicketTier
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class IndimbaViewModel : ViewModel() {

    private val _activePlatform = MutableStateFlow(PlatformType.FEED)
    val activePlatform: StateFlow<PlatformType> = _activePlatform.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _articles = MutableStateFlow(IndimbaData.sampleArticles)
    val articles: StateFlow<List<Article>> = _articles.asStateFlow()

    private val _selectedArticle = MutableStateFlow<Article?>(null)
    val selectedArticle: StateFlow<Article?> = _selectedArticle.asStateFlow()

    private val _matches = MutableStateFlow(IndimbaData.sampleMatches)
    val matches: StateFlow<List<LiveMatch>> = _matches.asStateFlow()

    private val _standings = MutableStateFlow(IndimbaData.sampleStandings)
    val standings: StateFlow<List<LeagueStanding>> = _standings.asStateFlow()

    private val _tracks = MutableStateFlow(IndimbaData.sampleTracks)
    val tracks: StateFlow<List<MusicTrack>> = _tracks.asStateFlow()

    /**
     * Starts on the first sample track, or null when the sample list is empty, so a track is
     * selected before any tap.
     */
    private val _currentTrack = MutableStateFlow<MusicTrack?>(IndimbaData.sampleTracks.firstOrNull())
    val currentTrack: StateFlow<MusicTrack?> = _currentTrack.asStateFlow()

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    private val _showNowPlayingSheet = MutableStateFlow(false)
    val showNowPlayingSheet: StateFlow<Boolean> = _showNowPlayingSheet.asStateFlow()

    private val _artists = MutableStateFlow(IndimbaData.sampleArtists)
    val artists: StateFlow<List<ArtistProfile>> = _artists.asStateFlow()

    private val _selectedArtist = MutableStateFlow<ArtistProfile?>(null)
    val selectedArtist: StateFlow<ArtistProfile?> = _selectedArtist.asStateFlow()

    private val _events = MutableStateFlow(IndimbaData.sampleEvents)
    val events: StateFlow<List<EventItem>> = _events.asStateFlow()

    private val _selectedEvent = MutableStateFlow<EventItem?>(null)
    val selectedEvent: StateFlow<EventItem?> = _selectedEvent.asStateFlow()

    private val _ticketOrders = MutableStateFlow<List<TicketOrder>>(emptyList())
    val ticketOrders: StateFlow<List<TicketOrder>> = _ticketOrders.asStateFlow()

    private val _products = MutableStateFlow(IndimbaData.sampleProducts)
    val products: StateFlow<List<StoreProduct>> = _products.asStateFlow()

    private val _cart = MutableStateFlow<List<CartItem>>(emptyList())
    val cart: StateFlow<List<CartItem>> = _cart.asStateFlow()

    private val _notifications = MutableStateFlow(IndimbaData.sampleNotifications)
    val notifications: StateFlow<List<NotificationItem>> = _notifications.asStateFlow()

    /**
     * Wallet balance in whole kwacha as an Int, starting at 1250. purchaseTicket and checkoutCart
     * subtract from it, and topUpMomoBalance adds to it.
     */
    private val _momoBalanceZmw = MutableStateFlow(1250)
    val momoBalanceZmw: StateFlow<Int> = _momoBalanceZmw.asStateFlow()

    private val _licensingCatalog = MutableStateFlow(IndimbaData.sampleLicensingTracks)
    val licensingCatalog: StateFlow<List<LicensingTrack>> = _licensingCatalog.asStateFlow()

    /**
     * One-shot status text for the UI. Null means there is nothing to show, and each new action
     * overwrites any message not yet cleared.
     */
    private val _userMessage = MutableStateFlow<String?>(null)
    val userMessage: StateFlow<String?> = _userMessage.asStateFlow()

    private val _isAiAssistantOpen = MutableStateFlow(false)
    val isAiAssistantOpen: StateFlow<Boolean> = _isAiAssistantOpen.asStateFlow()

    private val _aiAssistantResponse = MutableStateFlow<String?>(null)
    val aiAssistantResponse: StateFlow<String?> = _aiAssistantResponse.asStateFlow()

    fun selectPlatform(platform: PlatformType) {
        _activePlatform.value = platform
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun selectArticle(article: Article?) {
        _selectedArticle.value = article
    }

    fun addCommentToArticle(articleId: String, author: String, body: String) {
        // Blank bodies are dropped silently with no message, while a blank author falls back to a
        // default name.
        if (body.isBlank()) return

        val newComment = CommentItem(
            id = "c-${UUID.randomUUID()}",
            author = author.ifBlank { "Fan in Lusaka" },
            body = body,
            createdAt = "Just now"
        )

        // Prepends, so the newest comment comes first. Articles whose id does not match are kept
        // as the same objects.
        _articles.update { currentList ->
            currentList.map { article ->
                if (article.id == articleId) {
                    article.copy(comments = listOf(newComment) + article.comments)
                } else {
                    article
                }
            }
        }

        // selectedArticle holds its own copy of the article, so it needs the same prepend. Without
        // it, an open detail view would keep showing the old comment list.
        _selectedArticle.update { selected ->
            if (selected != null && selected.id == articleId) {
                selected.copy(comments = listOf(newComment) + selected.comments)
            } else {
                selected
            }
        }

        _userMessage.value = "Comment posted successfully"
    }

    /**
     * Always restarts the melody from the track's audioFrequency, even when this track is already
     * current and playing.
     */
    fun playTrack(track: MusicTrack) {
        _currentTrack.value = track
        _isPlaying.value = true
        IndimbaAudioEngine.playTrackMelody(track.audioFrequency)
    }

    fun togglePlayPause() {
        // With no current track, nothing changes. Resuming calls playTrackMelody again, so
        // playback starts over for that track.
        val track = _currentTrack.value ?: return
        if (_isPlaying.value) {
            _isPlaying.value = false
            IndimbaAudioEngine.stop()
        } else {
            _isPlaying.value = true
            IndimbaAudioEngine.playTrackMelody(track.audioFrequency)
        }
    }

    fun playNextTrack() {
        val list = _tracks.value
        if (list.isEmpty()) return
        // If currentTrack is null or no longer in the list, indexOfFirst gives -1 and the next
        // track wraps to index 0. With three tracks and index 2 playing, index 2 is the last one,
        // so next is index 0.
        val currentIndex = list.indexOfFirst { it.id == _currentTrack.value?.id }
        val nextIndex = if (currentIndex == -1 || currentIndex == list.size - 1) 0 else currentIndex + 1
        playTrack(list[nextIndex])
    }

    fun playPreviousTrack() {
        val list = _tracks.value
        if (list.isEmpty()) return
        val currentIndex = list.indexOfFirst { it.id == _currentTrack.value?.id }
        // Index 0 and the not-found -1 both wrap to the last track. With three tracks at index 0,
        // prevIndex is 2.
        val prevIndex = if (currentIndex <= 0) list.size - 1 else currentIndex - 1
        playTrack(list[prevIndex])
    }

    fun setShowNowPlayingSheet(show: Boolean) {
        _showNowPlayingSheet.value = show
    }

    fun selectArtist(artist: ArtistProfile?) {
        _selectedArtist.value = artist
    }

    fun selectEvent(event: EventItem?) {
        _selectedEvent.value = event
    }

    fun purchaseTicket(
        event: EventItem,
        tier: TicketTier,
        quantity: Int,
        method: String,
        phone: String
    ) {
        // Price times quantity. For example, a tier at 150 with quantity 3 costs 450.
        val totalCost = tier.priceZmw * quantity
        // The id keeps only the first 8 characters of a random UUID. The order number appends a
        // random five-digit number from 10000 to 99999 inclusive.
        val orderId = "tkt-${UUID.randomUUID().toString().take(8)}"
        val orderNum = "KT26-${(10000..99999).random()}"

        val newOrder = TicketOrder(
            id = orderId,
            orderNumber = orderNum,
            eventTitle = event.title,
            tierName = tier.name,
            quantity = quantity,
            totalZmw = totalCost,
            paymentMethod = method,
            phoneNumber = phone,
            status = "confirmed",
            createdAt = "Just now"
        )

        // The wallet is charged only when the method string contains one of four keywords, matched
        // case-insensitively. Any other method records the order without touching the balance.
        if (method.contains("MoMo", ignoreCase = true) || 
            method.contains("Mobile", ignoreCase = true) ||
            method.contains("MTN", ignoreCase = true) ||
            method.contains("Airtel", ignoreCase = true)) {
            // Money is only taken when the balance covers the cost. Otherwise no order is recorded
            // and the balance does not change.
            if (_momoBalanceZmw.value >= totalCost) {
                // From the starting 1250, a 450 total leaves 800.
                _momoBalanceZmw.value = _momoBalanceZmw.value - totalCost
            } else {
                _userMessage.value = "Insufficient MoMo balance: K ${_momoBalanceZmw.value} for K $totalCost"
                return
            }
        }

        // New orders go first, so ticketOrders shows the most recent purchase at the top.
        _ticketOrders.update { listOf(newOrder) + it }

        _userMessage.value = "Ticket Confirmed! Ref: ${newOrder.orderNumber}"
    }

    fun addToCart(product: StoreProduct, size: String) {
        _cart.update { currentCart ->
            val existingItem = currentCart.find { it.product.id == product.id && it.size == size }
            if (existingItem != null) {
                currentCart.map {
                    if (it.product.id == product.id && it.size == size) {
                        it.copy(quantity = it.quantity + 1)
                    } else {
                        it
                    }
                }
            } else {
                currentCart + CartItem(product = product, size = size, quantity = 1)
            }
        }
        _userMessage.value = "Added ${product.name} to cart"
    }

    fun removeCartItem(index: Int) {
        // Removes by position. An index outside the list matches nothing and leaves the cart as it
        // was.
        _cart.update { it.filterIndexed { i, _ -> i != index } }
    }

    fun clearCart() {
        _cart.value = emptyList()
    }

    fun checkoutCart(method: String, phone: String) {
        // Sums basePriceZmw times quantity over every line. An empty cart totals 0, which any
        // balance covers, so the success message still appears.
        val totalCost = _cart.value.sumOf { it.product.basePriceZmw * it.quantity }

        if (method.contains("MoMo", ignoreCase = true) || 
            method.contains("Mobile", ignoreCase = true) ||
            method.contains("MTN", ignoreCase = true) ||
            method.contains("Airtel", ignoreCase = true)) {
            // Uses the same keyword test and balance check as purchaseTicket. On a shortfall the
            // cart is kept, so it can be paid after a top-up.
            if (_momoBalanceZmw.value >= totalCost) {
                _momoBalanceZmw.value = _momoBalanceZmw.value - totalCost
            } else {
                _userMessage.value = "Insufficient MoMo balance: K ${_momoBalanceZmw.value} for K $totalCost"
                return
            }
        }

        // The cart is emptied once paid: by the wallet, or by any other method.
        _cart.value = emptyList()
        // Echoes the method and phone exactly as they were passed in.
        _userMessage.value = "Order placed! K $totalCost settled via $method ($phone)"
    }

    fun updateLicensingStatus(trackId: String, newStatus: String) {
        // Every entry whose id equals trackId gets the new status. An unknown id changes nothing,
        // but the message is still posted.
        _licensingCatalog.update { currentCatalog ->
            currentCatalog.map {
                if (it.id == trackId) {
                    it.copy(status = newStatus)
                } else {
                    it
                }
            }
        }
        _userMessage.value = "Licensing status updated to ${newStatus.uppercase()}"
    }

    fun markAllNotificationsRead() {
        // Sets isRead on every notification, including ones already read.
        _notifications.update { list ->
            list.map { it.copy(isRead = true) }
        }
    }

    fun topUpMomoBalance(amount: Int) {
        // Zero and negative amounts are ignored with no message, so this path can only raise the
        // balance.
        if (amount <= 0) return
        _momoBalanceZmw.update { it + amount }
        _userMessage.value = "K $amount added to MoMo wallet balance!"
    }

    fun setAiAssistantOpen(open: Boolean) {
        _isAiAssistantOpen.value = open
    }

    fun askAiAssistant(query: String) {
        if (query.isBlank()) return
        
        // Branches are tested in order and the first keyword hit wins, so a query mentioning both
        // a match and a ticket gets the match answer. Matching uses the lowercased query, but the
        // fallback echoes the query as typed.
        val responseText = when {
            query.lowercase().contains("kopala") || query.lowercase().contains("tour") -> 
                "The Kopala Tour 2026 headlines Macky 2, Chef 187, Yo Maps & Towela Kaira across Kitwe (Arthur Davies), Ndola, Lusaka (National Heroes) & Livingstone!"
            query.lowercase().contains("top 50") || query.lowercase().contains("chart") || query.lowercase().contains("number 1") -> 
                "Yo Maps' 'Aweah' holds #1 on the Zambia Official Top 50 Chart for 12 consecutive weeks, followed by Chef 187's 'Nobody' at #2."
            query.lowercase().contains("match") || query.lowercase().contains("score") || query.lowercase().contains("nkana") -> 
                "Live Match: Nkana FC 2 - 1 Power Dynamos (74'). Goals by Alex Ngonga, Fredrick Mulambia & Jacob Ngulube."
            query.lowercase().contains("ticket") || query.lowercase().contains("momo") || query.lowercase().contains("pass") -> 
                "Passes start from K150 (Early Bird) to K600 (VIP Gold Lounge). Settle instantly via MTN Mobile Money or Airtel Money."
            query.lowercase().contains("store") || query.lowercase().contains("merch") || query.lowercase().contains("hoodie") -> 
                "Official Kopala Tour Heavyweight Hoodies are K 450 ZMW, available in sizes S through 2XL."
            else -> "Indimba AI Assistant: '$query' — Zambia's unified entertainment super-app connects music, live sports, stadium ticketing, and digital culture."
        }
        // Replaces any earlier answer. clearAiAssistantResponse resets it to null.
        _aiAssistantResponse.value = responseText
    }

    fun clearAiAssistantResponse() {
        _aiAssistantResponse.value = null
    }

    fun clearUserMessage() {
        _userMessage.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Stops IndimbaAudioEngine when this ViewModel is cleared. No other method here stops it
        // on teardown.
        IndimbaAudioEngine.stop()
    }
}
