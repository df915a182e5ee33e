package com.example.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import coil.compose.SubcomposeAsyncImage
import com.example.ui.theme.IndimbaEvents
import com.example.ui.theme.IndimbaMusic

/**
 * The colour of the plain placeholder shown while an image loads or when it cannot be loaded.
 */
enum class ImagePlaceholderCategory(val color: Color) {
    MUSIC(IndimbaMusic),
    ARTIST(IndimbaEvents)
}

/**
 * Loads [url] with Coil. Until it arrives, or when it fails, a box in the category's colour shows
 * the first letter of [title].
 */
@Composable
fun IndimbaAsyncImage(
    url: String,
    contentDescription: String?,
    category: ImagePlaceholderCategory,
    title: String,
    modifier: Modifier = Modifier
) {
    SubcomposeAsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        loading = { ImagePlaceholder(category, title) },
        error = { ImagePlaceholder(category, title) }
    )
}

@Composable
private fun ImagePlaceholder(category: ImagePlaceholderCategory, title: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(category.color)
            .testTag("image_placeholder_${category.name.lowercase()}"),
        contentAlignment = Alignment.Center
    ) {
        Text(text = title.take(1).uppercase(), color = Color.White, fontWeight = FontWeight.Bold)
    }
}
