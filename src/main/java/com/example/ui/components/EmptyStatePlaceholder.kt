/*
 * Draws a centred, full-width column of icon, bold title and smaller subtitle, with an optional
 * red action button below it, for a list that has nothing to show; the chart screen uses it this
 * way. It keeps no state of its own: what it shows comes from the parameters and the theme
 * colours. The fixed test tag lets UI tests find it.
 */
package com.example.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.ui.theme.IndimbaRed
import com.example.ui.theme.TextMuted
import com.example.ui.theme.TextPrimary
import com.example.ui.theme.TextSecondary

/**
 * Shown in place of an empty list. The action button appears only when both a label and an action
 * are given.
 */
@Composable
fun EmptyStatePlaceholder(
    icon: ImageVector,
    title: String,
    subtitle: String,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null
) {
    // fillMaxWidth is what lets CenterHorizontally put the children in the middle of the screen
    // rather than in a column only as wide as its widest child.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp, horizontal = 16.dp)
            .testTag("empty_state_placeholder"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null description makes accessibility services treat the icon as decoration, leaving
        // the title below to carry the meaning.
        Icon(icon, contentDescription = null, tint = TextMuted, modifier = Modifier.size(48.dp))
        Text(title, color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(subtitle, color = TextSecondary, fontSize = 12.sp, textAlign = TextAlign.Center)
        // Both null checks are needed for Kotlin to smart-cast actionLabel to String and onAction
        // to a non-null function, which Text and onClick require.
        if (actionLabel != null && onAction != null) {
            // The white label on the theme's red container replaces the button's default colours.
            Button(onClick = onAction, colors = ButtonDefaults.buttonColors(containerColor = IndimbaRed)) {
                Text(actionLabel, color = Color.White)
            }
        }
    }
}
