package com.example

import android.media.AudioTrack
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import java.util.Collections

/** Robolectric's AudioTrack drops short writes; this shadow keeps them so the PCM can be read. */
@Implements(AudioTrack::class)
class PcmRecordingAudioTrack : ShadowAudioTrack() {
    @Implementation
    protected fun write(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int): Int {
        buffers.add(audioData.copyOfRange(offsetInShorts, offsetInShorts + sizeInShorts))
        return sizeInShorts
    }

    companion object {
        val buffers: MutableList<ShortArray> = Collections.synchronizedList(mutableListOf())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PcmRecordingAudioTrack::class])
class SoundTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun awaitBuffers(count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (PcmRecordingAudioTrack.buffers.size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    /** Rising zero crossings per second of one note at 22050 Hz. */
    private fun frequencyOf(note: ShortArray): Double {
        val rising = (1 until note.size).count { note[it - 1] < 0 && note[it] >= 0 }
        return rising / (note.size / 22050.0)
    }

    /** Job 12: playing writes PCM at the track's base frequency; pausing ends the writing. */
    @Test fun playingWritesTrackFrequencyAndPauseStops() {
        PcmRecordingAudioTrack.buffers.clear()
        rule.tab("charts")
        rule.onNodeWithTag("play_track_btn_trk-2").performClick() // "Nobody", 392 Hz
        awaitBuffers(2)
        val first = PcmRecordingAudioTrack.buffers[0]
        assertEquals(6174, first.size)
        assertEquals(392.0, frequencyOf(first), 392.0 * 0.02)
        // The second note of the melody is 1.125 times the base.
        assertEquals(392.0 * 1.125, frequencyOf(PcmRecordingAudioTrack.buffers[1]), 392.0 * 0.02)

        rule.onNodeWithTag("player_bar_toggle").performClick()
        Thread.sleep(200)
        val afterPause = PcmRecordingAudioTrack.buffers.size
        Thread.sleep(300)
        assertEquals(afterPause, PcmRecordingAudioTrack.buffers.size)
    }
}
