/*
 * Holds the composable pieces of a SmartLink header as lambda values rather than functions.
 * headerCard draws a gold-bordered Card whose content is headerCardContent, and that lambda places
 * creatorHubBadge inside a rounded Surface beside the title. listenOnSpotifyRow stands alone as
 * the content for a caller's Row, showing an icon and a label side by side.
 */
package com.example.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.ui.theme.IndimbaDarkRed as indimbaDarkRed
import com.example.ui.theme.IndimbaGold as indimbaGold
import com.example.ui.theme.IndimbaGreen as indimbaGreen
import com.example.ui.theme.Surface800 as surface800
import com.example.ui.theme.TextPrimary as textPrimary
import com.example.ui.theme.TextSecondary as textSecondary

/**
 * Each property is initialized once with the object, so every caller reuses the same lambda
 * instance.
 */
object ComposableSingletonsSmartLinkScreen {
  // Small badge shown next to the SmartLink title.
  internal val creatorHubBadge: @Composable () -> Unit = {
        Text(
          text = "CREATOR HUB",
          modifier = Modifier
            .padding(horizontal = 6.dp, vertical = 2.dp),
          color = Color.White,
          fontSize = 9.sp,
          fontWeight = FontWeight.Bold,
        )
      }

  /**
   * The ColumnScope receiver matches the content parameter type of Card, so this lambda can be
   * passed to it directly. The inner Column adds 16dp of padding inside the card's border.
   */
  internal val headerCardContent: @Composable ColumnScope.() -> Unit = {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier
        .padding(16.dp),
    ) {
      // SpaceBetween only spreads the children because fillMaxWidth makes the row as wide as the
      // card. That puts the title at the start and the badge at the end.
      Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
          .fillMaxWidth(),
      ) {
        Text(
          text = "INDIMBA SMARTLINK\u2122",
          color = indimbaGold,
          fontSize = 16.sp,
          fontWeight = FontWeight.Black,
        )

        // The Surface provides the dark red rounded background. The badge text's own 6dp by 2dp
        // padding sets how far that background reaches around the label.
        Surface(
          shape = RoundedCornerShape(4.dp),
          color = indimbaDarkRed,
          content = creatorHubBadge,
        )
      }

      // Adds 6dp of space between the title row and the description.
      Spacer(modifier = Modifier
        .height(6.dp))

      // A 16sp line height on 12sp text adds 4sp between wrapped lines.
      Text(
        text = "Unified artist bio, verified streaming stats, ticketing links, and social presence all in one dynamic link.",
        color = textSecondary,
        fontSize = 12.sp,
        lineHeight = 16.sp,
      )
    }
  }

  /**
   * The LazyItemScope receiver lets this be passed as the content of an item in a lazy list.
   */
  internal val headerCard: @Composable LazyItemScope.() -> Unit = {
    Card(
      shape = RoundedCornerShape(16.dp),
      colors = CardDefaults.cardColors(
        containerColor = surface800,
      ),
      border = BorderStroke(1.dp, indimbaGold),
      modifier = Modifier
        .fillMaxWidth(),
      content = headerCardContent,
    )
  }

  /**
   * The RowScope receiver means the caller's Row lays out the 16dp icon, the 8dp gap and the label
   * horizontally, and that Row decides their vertical alignment.
   */
  internal val listenOnSpotifyRow: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Default.GraphicEq,
      contentDescription = "Spotify",
      tint = indimbaGreen,
      modifier = Modifier
        .size(16.dp),
    )

    Spacer(modifier = Modifier
      .width(8.dp))

    Text(
      text = "Listen on Spotify & Boomplay",
      color = textPrimary,
      fontSize = 12.sp,
    )
  }
}
