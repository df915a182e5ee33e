/*
 * Zero-argument callback; each invoke passes the captured track's id and the literal "disputed" to
 * onUpdateStatus.
 */
package com.example.ui.screens

import com.example.model.LicensingTrack

internal class SetDisputedStatus(private val onUpdateStatus: (String, String) -> Unit, private val track: LicensingTrack) :
    Function0<Unit> {
    override fun invoke() {
        onUpdateStatus(track.id, "disputed")
    }
}
