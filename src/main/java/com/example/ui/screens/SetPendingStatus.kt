/*
 * Zero-argument callback that sends the captured track's id with "pending" to onUpdateStatus on
 * every invoke.
 */
package com.example.ui.screens

import com.example.model.LicensingTrack

internal class SetPendingStatus(private val onUpdateStatus: (String, String) -> Unit, private val track: LicensingTrack) :
    Function0<Unit> {
    override fun invoke() {
        onUpdateStatus(track.id, "pending")
    }
}
