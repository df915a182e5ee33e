/*
 * Builds the app's entire interface inside one activity, driving every screen from a single shared
 * IndimbaViewModel. Each state flow the view model exposes is collected into Compose state, and
 * each user action is passed back through a lambda that calls a view model method, so data flows
 * down and events flow up. A Scaffold holds the top bar, a bottom area with the music player bar
 * over the tab bar, and a content Box. The Box picks one screen from the active platform and
 * layers the now-playing modal and the AI assistant dialog over it. One-off feedback messages
 * appear as snackbars and are cleared once shown.
 */
package com.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.model.PlatformType
import com.example.ui.IndimbaViewModel
import com.example.ui.components.IndimbaTopBar
import com.example.ui.components.NowPlayingModal
import com.example.ui.components.SmartMusicPlayerBar
import com.example.ui.screens.AdminScreen
import com.example.ui.screens.ChartsScreen
import com.example.ui.screens.EventsScreen
import com.example.ui.screens.FeedScreen
import com.example.ui.screens.SmartLinkScreen
import com.example.ui.screens.SportsScreen
import com.example.ui.screens.StoreScreen
import com.example.ui.screens.StudioScreen
import com.example.ui.theme.IndimbaGold
import com.example.ui.theme.IndimbaRed
import com.example.ui.theme.IndimbaTheme
import com.example.ui.theme.Surface600
import com.example.ui.theme.Surface700
import com.example.ui.theme.Surface800
import com.example.ui.theme.Surface900
import com.example.ui.theme.SurfaceDark
import com.example.ui.theme.TextMuted
import com.example.ui.theme.TextPrimary
import com.example.ui.theme.TextSecondary

/**
 * Sole entry activity; all UI state lives in the view model rather than in the activity, so
 * onCreate only installs the composable tree.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { IndimbaApp() }
    }
}

/**
 * Root composable: it reads every view model flow once at this level and passes plain values and
 * callbacks to child screens, so a change in any collected flow recomposes from here down.
 */
@Composable
fun IndimbaApp() {
    IndimbaTheme {
        // viewModel() here is scoped to the hosting activity, so every screen and dialog below
        // shares this one instance, and it survives configuration changes such as rotation.
        val viewModel: IndimbaViewModel = viewModel()

        // Observe state flows
        val activePlatform by viewModel.activePlatform.collectAsStateWithLifecycle()
        val searchQuery by viewModel.searchQuery.collectAsStateWithLifecycle()
        val articles by viewModel.articles.collectAsStateWithLifecycle()
        val selectedArticle by viewModel.selectedArticle.collectAsStateWithLifecycle()
        val matches by viewModel.matches.collectAsStateWithLifecycle()
        val standings by viewModel.standings.collectAsStateWithLifecycle()
        val tracks by viewModel.tracks.collectAsStateWithLifecycle()
        val currentTrack by viewModel.currentTrack.collectAsStateWithLifecycle()
        val isPlaying by viewModel.isPlaying.collectAsStateWithLifecycle()
        val showNowPlayingSheet by viewModel.showNowPlayingSheet.collectAsStateWithLifecycle()
        val artists by viewModel.artists.collectAsStateWithLifecycle()
        val selectedArtist by viewModel.selectedArtist.collectAsStateWithLifecycle()
        val events by viewModel.events.collectAsStateWithLifecycle()
        val selectedEvent by viewModel.selectedEvent.collectAsStateWithLifecycle()
        val ticketOrders by viewModel.ticketOrders.collectAsStateWithLifecycle()
        val products by viewModel.products.collectAsStateWithLifecycle()
        val cart by viewModel.cart.collectAsStateWithLifecycle()
        val notifications by viewModel.notifications.collectAsStateWithLifecycle()
        val momoBalance by viewModel.momoBalanceZmw.collectAsStateWithLifecycle()
        val licensingCatalog by viewModel.licensingCatalog.collectAsStateWithLifecycle()
        // A nullable one-shot message; it is consumed by the LaunchedEffect below and is never
        // shown directly in the layout.
        val userMessage by viewModel.userMessage.collectAsStateWithLifecycle()
        val isAiAssistantOpen by viewModel.isAiAssistantOpen.collectAsStateWithLifecycle()
        // Holds the latest assistant answer; the dialog shows it whenever it is non-null, and this
        // composable never clears it.
        val aiResponse by viewModel.aiAssistantResponse.collectAsStateWithLifecycle()

        // The remembered host keeps the same snackbar queue across recompositions; creating it
        // without remember would drop a snackbar in progress.
        val snackbarHostState = remember { SnackbarHostState() }

        // Show snackbars for user feedback messages
        LaunchedEffect(userMessage) {
            // The effect is keyed on the message value, so it restarts only when the message
            // changes; if a new message arrives while one is showing, the running coroutine is
            // cancelled and the new one starts. A null value skips the body.
            if (userMessage != null) {
                // The !! is needed because a delegated property cannot be smart-cast after the
                // null check, even though the value was just tested.
                snackbarHostState.showSnackbar(userMessage!!)
                // The message is cleared only after showSnackbar returns, which happens when the
                // snackbar is dismissed or times out, so one message is never shown twice on the
                // same key.
                viewModel.clearUserMessage()
            }
        }

        // The Scaffold measures the top bar and the whole bottom Column (player bar plus
        // navigation) and reports them as innerPadding, which the content Box applies so screens
        // are not drawn under either bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                IndimbaTopBar(
                    activePlatform = activePlatform,
                    searchQuery = searchQuery,
                    onSearchChange = { viewModel.setSearchQuery(it) },
                    momoBalance = momoBalance,
                    notifications = notifications,
                    onMarkAllRead = { viewModel.markAllNotificationsRead() },
                    onTopUp = { viewModel.topUpMomoBalance(it) },
                    onAiClick = { viewModel.setAiAssistantOpen(true) },
                    onPlatformSelect = { viewModel.selectPlatform(it) }
                )
            },
            bottomBar = {
                Column {
                    // Persistent queue player bar above the navigation
                    SmartMusicPlayerBar(
                        activeTrack = currentTrack,
                        isPlaying = isPlaying,
                        onToggle = { viewModel.togglePlayPause() },
                        onNext = { viewModel.playNextTrack() },
                        onPrevious = { viewModel.playPreviousTrack() },
                        onClick = { viewModel.setShowNowPlayingSheet(true) }
                    )

                    // The testTag gives UI tests a fixed handle on the whole bar, separate from
                    // the per-item tags below.
                    NavigationBar(
                        modifier = Modifier.fillMaxWidth().testTag("indimba_bottom_navigation"),
                        containerColor = Surface900,
                        tonalElevation = 8.dp
                    ) {
                        // Only five platforms get tabs; STUDIO, STORE and ADMIN have no entry
                        // here, and the top bar receives the same selectPlatform callback, which
                        // can pass any platform. The label "Tour" is the tab for EVENTS.
                        val items = listOf(
                            Triple(PlatformType.FEED, "Feed", Icons.Default.AutoAwesome),
                            Triple(PlatformType.SPORTS, "Sports", Icons.Default.SportsSoccer),
                            Triple(PlatformType.CHARTS, "Charts", Icons.Default.GraphicEq),
                            Triple(PlatformType.EVENTS, "Tour", Icons.Default.ConfirmationNumber),
                            Triple(PlatformType.SMARTLINK, "SmartLink", Icons.Default.Link)
                        )

                        // Each Triple is destructured into platform, label and icon; an item is
                        // selected only when its platform equals the collected activePlatform, so
                        // selecting a platform with no tab leaves every item unselected.
                        items.forEach { (type, title, icon) ->
                            val isSelected = activePlatform == type
                            // The explicit tint on the Icon and color on the Text are what get
                            // drawn, overriding the matching colors in
                            // NavigationBarItemDefaults.colors, while indicatorColor still sets
                            // the highlight behind the selected item. The tag is the enum name
                            // lowercased, so SMARTLINK gives "nav_item_smartlink".
                            NavigationBarItem(
                                selected = isSelected,
                                onClick = { viewModel.selectPlatform(type) },
                                icon = {
                                    Icon(
                                        imageVector = icon,
                                        contentDescription = title,
                                        tint = if (isSelected) IndimbaGold else TextSecondary
                                    )
                                },
                                label = {
                                    Text(
                                        text = title,
                                        color = if (isSelected) IndimbaGold else TextMuted,
                                        fontSize = 10.sp,
                                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                                    )
                                },
                                modifier = Modifier.testTag("nav_item_${type.name.lowercase()}"),
                                colors = NavigationBarItemDefaults.colors(
                                    selectedIconColor = IndimbaGold,
                                    selectedTextColor = IndimbaGold,
                                    indicatorColor = Surface700,
                                    unselectedIconColor = TextSecondary,
                                    unselectedTextColor = TextMuted
                                )
                            )
                        }
                    }
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = SurfaceDark
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(SurfaceDark),
                contentAlignment = Alignment.TopStart
            ) {
                // Screens
                when (activePlatform) {
                    // The feed receives the shared search query plus the selected article, and
                    // sends comments back as (articleId, user, text) to the view model.
                    PlatformType.FEED -> {
                        FeedScreen(
                            articles = articles,
                            searchQuery = searchQuery,
                            selectedArticle = selectedArticle,
                            onSelectArticle = { viewModel.selectArticle(it) },
                            onAddComment = { articleId, user, text ->
                                viewModel.addCommentToArticle(articleId, user, text)
                            }
                        )
                    }
                    // The sports screen is given data only and no callbacks, so it cannot change
                    // view model state from here.
                    PlatformType.SPORTS -> {
                        SportsScreen(
                            matches = matches,
                            standings = standings,
                            searchQuery = searchQuery
                        )
                    }
                    // Two play paths: onPlayTrack only starts the track, while onPlayFromSheet
                    // starts it and then opens the now-playing sheet. Play comes first so the
                    // sheet opens with the new track as currentTrack.
                    PlatformType.CHARTS -> {
                        ChartsScreen(
                            tracks = tracks,
                            currentTrack = currentTrack,
                            isPlaying = isPlaying,
                            onPlayTrack = { viewModel.playTrack(it) },
                            onPlayFromSheet = { viewModel.playTrack(it); viewModel.setShowNowPlayingSheet(true) },
                            searchQuery = searchQuery
                        )
                    }
                    // The five purchase arguments are forwarded unchanged in the same order to
                    // purchaseTicket; ticketOrders flows back to show the result.
                    PlatformType.EVENTS -> {
                        EventsScreen(
                            events = events,
                            ticketOrders = ticketOrders,
                            selectedEvent = selectedEvent,
                            onSelectEvent = { viewModel.selectEvent(it) },
                            onPurchaseTicket = { event, tier, qty, method, phone ->
                                viewModel.purchaseTicket(event, tier, qty, method, phone)
                            },
                            searchQuery = searchQuery
                        )
                    }
                    // Artist selection is held in the view model, so the chosen artist persists
                    // when the user switches tabs and comes back.
                    PlatformType.SMARTLINK -> {
                        SmartLinkScreen(
                            artists = artists,
                            selectedArtist = selectedArtist,
                            onSelectArtist = { viewModel.selectArtist(it) },
                            searchQuery = searchQuery
                        )
                    }
                    // A status change is sent as an (id, status) pair to updateLicensingStatus;
                    // the screen itself holds no copy of the catalog.
                    PlatformType.STUDIO -> {
                        StudioScreen(
                            licensingCatalog = licensingCatalog,
                            onUpdateStatus = { id, status -> viewModel.updateLicensingStatus(id, status) },
                            searchQuery = searchQuery
                        )
                    }
                    // The cart is view model state passed in as cartItems, so adding, removing and
                    // checking out all go through the view model and the screen only renders the
                    // returned list.
                    PlatformType.STORE -> {
                        StoreScreen(
                            products = products,
                            cartItems = cart,
                            onAddToCart = { product, size -> viewModel.addToCart(product, size) },
                            onRemoveFromCart = { viewModel.removeCartItem(it) },
                            onCheckout = { method, phone -> viewModel.checkoutCart(method, phone) },
                            searchQuery = searchQuery
                        )
                    }
                    // The admin screen gets only counts taken from the collected lists, for
                    // example three ticket orders give totalOrders = 3. It recomputes on each
                    // recomposition and gets no search query or callbacks.
                    PlatformType.ADMIN -> {
                        AdminScreen(
                            totalFeedArticles = articles.size,
                            totalCharts = tracks.size,
                            totalArtists = artists.size,
                            totalEvents = events.size,
                            totalOrders = ticketOrders.size
                        )
                    }
                }

                // Now Playing modal
                if (showNowPlayingSheet && currentTrack != null) {
                    // Shown only when the sheet flag is set and a track exists; if the flag is
                    // true while currentTrack is null, nothing appears. It is composed after the
                    // screen inside the Box, so Box stacking places it above the screen. The !! is
                    // again needed because delegated state cannot be smart-cast.
                    NowPlayingModal(
                        track = currentTrack!!,
                        isPlaying = isPlaying,
                        onToggle = { viewModel.togglePlayPause() },
                        onNext = { viewModel.playNextTrack() },
                        onPrevious = { viewModel.playPreviousTrack() },
                        onDismiss = { viewModel.setShowNowPlayingSheet(false) }
                    )
                }

                // AI Cultural Assistant dialog
                if (isAiAssistantOpen) {
                    // The remember sits inside the if, so the typed prompt leaves composition when
                    // the dialog closes and reopening starts from an empty field.
                    var promptQuery by remember { mutableStateOf("") }

                    // All three close paths (outside tap or back, the Done button, and the close
                    // icon) call the same setAiAssistantOpen(false), so the dialog is driven only
                    // by the view model flag and never by local state.
                    AlertDialog(
                        onDismissRequest = { viewModel.setAiAssistantOpen(false) },
                        confirmButton = {
                            TextButton(onClick = { viewModel.setAiAssistantOpen(false) }) {
                                Text("Done", color = IndimbaGold)
                            }
                        },
                        title = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "Indimba AI Cultural Assistant",
                                    color = IndimbaGold,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // Duplicates the Done action in the title row; both only close the
                                // dialog and send nothing to the assistant.
                                IconButton(onClick = { viewModel.setAiAssistantOpen(false) }) {
                                    Icon(Icons.Default.Close, contentDescription = "Close", tint = TextMuted)
                                }
                            }
                        },
                        text = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                Text(
                                    text = "Ask anything about Zambian music, Kopala Tour dates, match predictions, lyrics & culture:",
                                    color = TextSecondary,
                                    fontSize = 12.sp
                                )
                                // Single-line input whose text is kept only in the local
                                // promptQuery state; nothing reaches the view model until the
                                // button is pressed.
                                OutlinedTextField(
                                    value = promptQuery,
                                    onValueChange = { promptQuery = it },
                                    modifier = Modifier.fillMaxWidth(),
                                    placeholder = { Text("e.g. Kopala Tour Kitwe, #1 on Zambia Top 50, Nkana match", color = TextMuted, fontSize = 12.sp) },
                                    singleLine = true,
                                    colors = OutlinedTextFieldDefaults.colors(
                                        focusedTextColor = TextPrimary,
                                        unfocusedTextColor = TextPrimary,
                                        focusedContainerColor = Surface800,
                                        unfocusedContainerColor = Surface800,
                                        focusedBorderColor = IndimbaGold,
                                        unfocusedBorderColor = Surface600
                                    )
                                )
                                // The click guard drops empty or whitespace-only prompts; for
                                // example "   " sends nothing, while " Kitwe " is sent as is,
                                // surrounding spaces included.
                                Button(
                                    onClick = {
                                        if (promptQuery.isNotBlank()) {
                                            // The prompt is not cleared after sending, so the user
                                            // can edit it and ask again; the answer arrives
                                            // through aiAssistantResponse rather than as a return
                                            // value.
                                            viewModel.askAiAssistant(promptQuery)
                                        }
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    colors = ButtonDefaults.buttonColors(containerColor = IndimbaRed)
                                ) {
                                    Icon(Icons.Default.AutoAwesome, contentDescription = "Ask", modifier = Modifier.size(16.dp))
                                    Spacer(modifier = Modifier.width(6.dp))
                                    Text("Ask AI Assistant", color = Color.White)
                                }

                                // The card shows whatever response the flow currently holds, which
                                // may be from an earlier question, since this code never clears it
                                // when the dialog opens or a new prompt is typed.
                                if (aiResponse != null) {
                                    Spacer(modifier = Modifier.height(6.dp))
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(10.dp),
                                        colors = CardDefaults.cardColors(containerColor = Surface800)
                                    ) {
                                        Column(modifier = Modifier.padding(12.dp)) {
                                            Text("AI RESPONSE", color = IndimbaGold, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                                            Spacer(modifier = Modifier.height(4.dp))
                                            // The !! is required for the same reason as above:
                                            // aiResponse is a delegated property, so the null
                                            // check cannot smart-cast it.
                                            Text(text = aiResponse!!, color = TextPrimary, fontSize = 12.sp, lineHeight = 18.sp)
                                        }
                                    }
                                }
                            }
                        },
                        containerColor = Surface900
                    )
                }
            }
        }
    }
}
