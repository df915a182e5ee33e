/*
 * Draws one card for a single licensing track: a title row with a colour-coded status badge, a
 * line with artist, album and year, a line with ISRC and estimated royalties, and a row of three
 * status buttons. All text and the badge colour are read from track each time Content runs. The
 * buttons never change track themselves; each one only passes the track id and a fixed status
 * string to onUpdateStatus. The badge can only show a new status when the track handed to this
 * class carries it.
 */
package com.example.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.model.LicensingTrack
import com.example.ui.theme.IndimbaDarkRed as indimbaDarkRed
import com.example.ui.theme.IndimbaGold as indimbaGold
import com.example.ui.theme.IndimbaGreen as indimbaGreen
import com.example.ui.theme.IndimbaRed as indimbaRed
import com.example.ui.theme.Surface700 as surface700
import com.example.ui.theme.TextMuted as textMuted
import com.example.ui.theme.TextPrimary as textPrimary

/**
 * track supplies every value shown, and onUpdateStatus always receives (track.id, newStatus),
 * where newStatus is one of "cleared", "pending" or "flagged".
 */
class StudioScreenTrackContent(
    private val track: LicensingTrack,
    private val onUpdateStatus: (String, String) -> Unit
) {
    @Composable
                            fun Content() {
                                // The 14.dp padding applies to every child, so the title row, both
                                // text lines and the button row share the same inset.
                                Column(Modifier.padding(14.dp)) {
                                    // SpaceBetween keeps the title at the start and pushes the
                                    // status badge to the far end of the full-width row.
                                    Row(
                                        Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(track.title, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)

                                        // Matching is exact and case-sensitive: "cleared" gives
                                        // green, "pending" gives gold, and every other value gives
                                        // red. That includes "flagged", an empty string, or
                                        // "Cleared" with a capital C.
                                        val statusColor = when (track.status) {
                                            "cleared" -> indimbaGreen
                                            "pending" -> indimbaGold
                                            else -> indimbaRed
                                        }
                                        // The fill is the status colour at 20% alpha and the 1.dp
                                        // border is the same colour at full strength, so the badge
                                        // matches its own text colour.
                                        Surface(
                                            shape = RoundedCornerShape(4.dp),
                                            color = statusColor.copy(alpha = 0.2f),
                                            border = BorderStroke(1.dp, statusColor)
                                        ) {
                                            // uppercase() does not depend on the device locale, so
                                            // "pending" is always shown as "PENDING".
                                            Text(
                                                text = track.status.uppercase(),
                                                color = statusColor,
                                                fontSize = 10.sp,
                                                fontWeight = FontWeight.Bold,
                                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                                            )
                                        }
                                    }

                                    Spacer(modifier = Modifier.height(4.dp))
                                    // With artist "A", album "B" and year 2020 this line reads "A
                                    // • Album: B (2020)".
                                    Text(
                                        text = "${track.artist} • Album: ${track.album} (${track.year})",
                                        color = textMuted,
                                        fontSize = 12.sp
                                    )

                                    // The royalty value is inserted through its string form with
                                    // no rounding or grouping. After the "K " prefix it appears
                                    // exactly as its toString produces it.
                                    Text(
                                        text = "ISRC: ${track.isrc} • Est. Royalties: K ${track.estimatedRoyaltyZmw}",
                                        color = indimbaGold,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )

                                    Spacer(modifier = Modifier.height(10.dp))
                                    // Licensing status actions
                                    Row(
                                        Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Each of the three buttons has weight(1f), so they split
                                        // the row width equally after the two 6.dp gaps. This
                                        // button reports "cleared", which the badge mapping shows
                                        // in green.
                                        Button(
                                            onClick = { onUpdateStatus(track.id, "cleared") },
                                            colors = ButtonDefaults.buttonColors(containerColor = indimbaGreen),
                                            shape = RoundedCornerShape(6.dp),
                                            modifier = Modifier.weight(1f)
                                        ) {
                                            Text("Mark Cleared", fontSize = 10.sp, color = Color.Black)
                                        }

                                        // Reports "pending", the only other status with its own
                                        // badge colour (gold).
                                        Button(
                                            onClick = { onUpdateStatus(track.id, "pending") },
                                            colors = ButtonDefaults.buttonColors(containerColor = surface700),
                                            shape = RoundedCornerShape(6.dp),
                                            modifier = Modifier.weight(1f)
                                        ) {
                                            Text("Flag Pending", fontSize = 10.sp, color = textMuted)
                                        }

                                        // "flagged" has no branch of its own in the statusColor
                                        // mapping, so it is drawn red through the else case.
                                        Button(
                                            onClick = { onUpdateStatus(track.id, "flagged") },
                                            colors = ButtonDefaults.buttonColors(containerColor = indimbaDarkRed),
                                            shape = RoundedCornerShape(6.dp),
                                            modifier = Modifier.weight(1f)
                                        ) {
                                            Text("Flag Flagged", fontSize = 10.sp, color = Color.White)
                                        }
                                    }
                                }
                            }
}
