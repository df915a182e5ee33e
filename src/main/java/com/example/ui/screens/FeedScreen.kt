/*
 * News screen that shows either a searchable list of article cards or a single article in full,
 * with its comments and a form for adding one. Which view appears depends only on the
 * selectedArticle argument. A card tap or the back button reports a new selection upward, and the
 * view switches only when the caller passes that selection back in. Filtering reruns on every
 * recomposition against the query it is given. New comments go out through onAddComment, and the
 * comment list shown is read from the article passed in, so a posted comment appears only once the
 * caller supplies an updated article. The private Label draws the small coloured badges used in
 * both views.
 */
package com.example.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.model.Article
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
 * The article list, or the selected article in full. Selection is owned by the caller: a card tap
 * and the back button both go through onSelectArticle.
 */
@Composable
fun FeedScreen(
    articles: List<Article>,
    searchQuery: String,
    selectedArticle: Article?,
    onSelectArticle: (Article?) -> Unit,
    onAddComment: (articleId: String, user: String, text: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning early skips the list and its filtering entirely; modifier is passed on so the
    // detail view takes the same space the list would.
    if (selectedArticle != null) {
        ArticleDetail(selectedArticle, onBack = { onSelectArticle(null) }, onAddComment = onAddComment, modifier = modifier)
        return
    }

    // A blank query keeps every article; otherwise the query must appear, ignoring case, in the
    // title, the excerpt, the category or one of the tags.
    val filteredArticles = articles.filter { article ->
        searchQuery.isBlank() ||
        article.title.contains(searchQuery, ignoreCase = true) ||
        article.excerpt.contains(searchQuery, ignoreCase = true) ||
        article.category.contains(searchQuery, ignoreCase = true) ||
        article.tags.any { it.contains(searchQuery, ignoreCase = true) }
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("feed_screen_column"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The header is always the first item, so it stays visible even when the empty state
        // replaces the cards.
        item {
            SectionHeader(title = "Indimba Feed", subtitle = "Zambian music, sport and culture news.")
        }
        // Example: the query "jazz" keeps an article whose only match is the tag "Jazz Nights",
        // because tags are tested with contains and not with equality. When nothing is kept, the
        // message quotes a non-blank query; otherwise it says that the list itself is empty.
        if (filteredArticles.isEmpty()) {
            item {
                EmptyStatePlaceholder(
                    icon = Icons.AutoMirrored.Filled.Article,
                    title = "No Stories Found",
                    subtitle = if (searchQuery.isNotBlank()) "No articles match \"$searchQuery\"." else "No articles published yet."
                )
            }
        } else {
            // Each card is tagged article_card_<id> and hands the tapped article to
            // onSelectArticle; featured articles get an IndimbaGold border instead of Surface700.
            items(filteredArticles) { article ->
                Card(
                    onClick = { onSelectArticle(article) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("article_card_${article.id}"),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Surface800),
                    border = BorderStroke(1.dp, if (article.isFeatured) IndimbaGold else Surface700)
                ) {
                    // Every article image is given the MUSIC placeholder category, whatever the
                    // article's own category is.
                    IndimbaAsyncImage(
                        url = article.imageUrl,
                        contentDescription = article.title,
                        category = ImagePlaceholderCategory.MUSIC,
                        title = article.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp)
                    )
                    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Badges appear in a fixed order: BREAKING, then FEATURED, then the
                        // category, which is always drawn even when both flags are false.
                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            if (article.isBreaking) Label("BREAKING", IndimbaRed)
                            if (article.isFeatured) Label("FEATURED", IndimbaGold)
                            Label(article.category.uppercase(), Surface600)
                        }
                        Text(article.title, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        Text(article.excerpt, color = TextSecondary, fontSize = 12.sp)
                        // The comment count is read from the article's own list, so it matches the
                        // number of comments the detail view shows for that article.
                        Text(
                            text = "${article.authorName} • ${article.publishedAt} • ${article.readingTime} min read • ${article.comments.size} comments",
                            color = TextMuted,
                            fontSize = 10.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * A small rounded badge. The text is black only when the fill equals IndimbaGold, and white on
 * every other fill, including the Surface600 and Surface700 badges.
 */
@Composable
private fun Label(text: String, color: Color) {
    Surface(shape = RoundedCornerShape(4.dp), color = color) {
        Text(
            text = text,
            color = if (color == IndimbaGold) Color.Black else Color.White,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
        )
    }
}

@Composable
private fun ArticleDetail(
    article: Article,
    onBack: () -> Unit,
    onAddComment: (articleId: String, user: String, text: String) -> Unit,
    modifier: Modifier
) {
    // Both fields are remembered with article.id as the key, so opening a different article starts
    // with empty fields, while recomposing the same article keeps what was typed.
    var commentName by remember(article.id) { mutableStateOf("") }
    var commentText by remember(article.id) { mutableStateOf("") }
    // One colour set is shared by the name field and the comment field, so the two always look
    // alike.
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = TextPrimary,
        unfocusedTextColor = TextPrimary,
        focusedContainerColor = Surface800,
        unfocusedContainerColor = Surface800,
        focusedBorderColor = IndimbaGold,
        unfocusedBorderColor = Surface600
    )

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("article_detail_column"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            // onBack is FeedScreen's onSelectArticle(null); the list comes back once the caller
            // clears its selection and recomposes.
            TextButton(onClick = onBack, modifier = Modifier.testTag("article_back_btn")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = IndimbaGold)
                Text(" Back to Feed", color = IndimbaGold)
            }
        }
        item {
            IndimbaAsyncImage(
                url = article.imageUrl,
                contentDescription = article.title,
                category = ImagePlaceholderCategory.MUSIC,
                title = article.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(RoundedCornerShape(12.dp))
            )
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(article.title, color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Black)
                Text(
                    text = "By ${article.authorName}, ${article.authorRole} • ${article.publishedAt} • ${article.readingTime} min read • ${article.viewCount} views",
                    color = TextMuted,
                    fontSize = 11.sp
                )
                // The content keeps its "\n\n" paragraphs and "\n" bullet lines as written.
                Text(
                    text = article.content,
                    color = TextSecondary,
                    fontSize = 13.sp,
                    lineHeight = 20.sp,
                    modifier = Modifier.testTag("article_content")
                )
                // Tags scroll sideways instead of wrapping, so a long tag list adds no height;
                // each tag is shown with a leading "#".
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    article.tags.forEach { Label("#$it", Surface700) }
                }
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // This count comes from the article passed in, so it only rises once the caller
                // supplies an article that contains the new comment.
                Text("Comments (${article.comments.size})", color = IndimbaGold, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                OutlinedTextField(
                    value = commentName,
                    onValueChange = { commentName = it },
                    label = { Text("Your name") },
                    singleLine = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("comment_name_field"),
                    colors = fieldColors
                )
                OutlinedTextField(
                    value = commentText,
                    onValueChange = { commentText = it },
                    label = { Text("Add a comment") },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("comment_text_field"),
                    colors = fieldColors
                )
                // Name and text are sent exactly as typed, even when blank. Only the text field is
                // cleared afterwards, so the name stays filled for the next comment.
                Button(
                    onClick = {
                        onAddComment(article.id, commentName, commentText)
                        commentText = ""
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = IndimbaRed),
                    modifier = Modifier.testTag("post_comment_btn")
                ) {
                    Text("Post Comment", color = Color.White)
                }
            }
        }
        // Each comment is its own lazy item below the form, in the order of article.comments, with
        // author and createdAt shown as given.
        items(article.comments) { comment ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Surface800)
            ) {
                Column(modifier = Modifier.padding(10.dp)) {
                    Text("${comment.author} • ${comment.createdAt}", color = IndimbaGold, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    Text(comment.body, color = TextPrimary, fontSize = 12.sp)
                }
            }
        }
    }
}
