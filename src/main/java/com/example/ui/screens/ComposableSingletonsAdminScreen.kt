/*
 * Holds reusable composable lambdas for an admin screen: two lazy-list items, a header card and a
 * bureaus card, each a Card that takes its body from a separate ColumnScope lambda. The header
 * body also nests a status badge inside a Surface. All of these are read only when a lambda runs
 * during composition, so the object is fully initialized by then even though the badge is declared
 * last.
 */
package com.example.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.ui.theme.IndimbaGold as indimbaGold
import com.example.ui.theme.IndimbaGreen as indimbaGreen
import com.example.ui.theme.Surface800 as surface800
import com.example.ui.theme.TextPrimary as textPrimary
import com.example.ui.theme.TextSecondary as textSecondary

/**
 * Properties initialize in declaration order; each cross-reference here sits inside a lambda body,
 * so moving one out to initialization time could read a property that is still null.
 */
internal object ComposableSingletonsAdminScreen {
    /**
     * Card's content slot has a ColumnScope receiver, so this lambda is typed to match and can be
     * passed to the Card directly.
     */
    val headerCardContent: @Composable ColumnScope.() -> Unit = @Composable {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the title to the left edge and the badge to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Uses the same literal color as the header card's border, so changing one alone
                // leaves them out of step.
                Text(
                    text = "INDIMBA CMS & SYSTEM HEALTH",
                    color = Color(0xFFD97706),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Black
                )
                // Surface's content slot takes a plain lambda with no receiver, which is why the
                // badge is typed `() -> Unit` rather than ColumnScope.
                Surface(
                    shape = RoundedCornerShape(4.dp),
                    color = indimbaGreen,
                    content = systemOnlineBadge
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "Real-time telemetries across Zambian operational nodes, content moderation filters, and live revenue pipelines.",
                color = textSecondary,
                fontSize = 12.sp
            )
        }
    }
    /**
     * The LazyItemScope receiver matches the content type of a lazy list item, so this can be
     * passed straight into one.
     */
    val headerCard: @Composable LazyItemScope.() -> Unit = @Composable {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = surface800),
            border = BorderStroke(1.dp, Color(0xFFD97706)),
            content = headerCardContent
        )
    }
    val bureausCardContent: @Composable ColumnScope.() -> Unit = @Composable {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "REGIONAL BUREAUS & EDGE NODES",
                color = indimbaGold,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Each Pair is destructured into name and status; this list is built again on every
            // composition of the card, giving three rows in the order written.
            for ((name, status) in listOf(
                "Lusaka Central Bureau" to "Active • Heroes Stadium Live Feed",
                "Kitwe Copperbelt Bureau" to "Active • Arthur Davies Ticket Hub",
                "Livingstone Tourism Bureau" to "Active • Victoria Falls Relay"
            )) {
                // SpaceBetween pins the status text to the right edge; Top alignment keeps the
                // name and status tops level when their font sizes differ.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = name,
                        color = textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = status,
                        color = indimbaGreen,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
    /**
     * Unlike the header card, this card has no border and uses a smaller corner radius.
     */
    val bureausCard: @Composable LazyItemScope.() -> Unit = @Composable {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = surface800),
            content = bureausCardContent
        )
    }
    /**
     * The padding belongs to the Text inside the green Surface, so the badge color shows around
     * the label.
     */
    val systemOnlineBadge: @Composable () -> Unit = @Composable {
        Text(
            text = "SYSTEM ONLINE",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
