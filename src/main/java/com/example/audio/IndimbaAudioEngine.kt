/*
 * Synthesizes a looping melody of sine-wave notes on a background coroutine and streams it to a
 * mono 16-bit AudioTrack. playTrackMelody calls stop first, then launches a job that builds the
 * track and generates and writes one note per loop pass. stop clears the shared isPlaying flag and
 * cancels that job, and the job's finally block stops and releases the track.
 */
package com.example.audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.sin

object IndimbaAudioEngine {
    private const val SAMPLE_RATE = 22050
    private var audioJob: Job? = null
    /**
     * Shared with the playback loop, so stop ends the loop condition as well as cancelling the
     * job.
     */
    private var isPlaying = false

    /**
     * Only one melody plays at a time, because any earlier job is stopped before the new one
     * starts.
     */
    fun playTrackMelody(baseFrequency: Float) {
        stop()
        isPlaying = true
        audioJob = CoroutineScope(Dispatchers.Default).launch {
            val bufferSize = AudioTrack.getMinBufferSize(
                SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
            // If the builder throws, the track is null and the coroutine returns without playing;
            // the buffer is twice the reported minimum size.
            val audioTrack = try {
                AudioTrack.Builder()
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    .setAudioFormat(
                        AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(SAMPLE_RATE)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build()
                    )
                    .setBufferSizeInBytes(bufferSize * 2)
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build()
            } catch (e: Exception) {
                null
            } ?: return@launch

            try {
                audioTrack.play()
                // Frequency ratios of the repeating melody pattern, relative to the base frequency
                val scaleIntervals = floatArrayOf(1.0f, 1.125f, 1.25f, 1.5f, 1.667f, 2.0f, 1.5f, 1.25f)
                var intervalIndex = 0

                while (isActive && isPlaying) {
                    // Notes cycle through the eight ratios: with baseFrequency 440 the second note
                    // is 495 Hz and the ninth is 440 Hz again.
                    val currentFreq = baseFrequency * scaleIntervals[intervalIndex % scaleIntervals.size]
                    val durationSec = 0.28f
                    // 22050 × 0.28 gives 6174 samples per note.
                    val numSamples = (SAMPLE_RATE * durationSec).toInt()
                    val soundBuffer = ShortArray(numSamples)

                    for (i in 0 until numSamples) {
                        val time = i.toDouble() / SAMPLE_RATE
                        // Half-sine envelope for a smooth attack and decay of each note
                        val envelope = sin(PI * i / numSamples)
                        // The peak is 0.45 × 32767 ≈ 14745, so the toShort conversion never wraps.
                        val amplitude = 0.45 * envelope
                        val sample = amplitude * sin(2.0 * PI * currentFreq * time) * Short.MAX_VALUE
                        soundBuffer[i] = sample.toInt().toShort()
                    }

                    // Cancellation thrown at delay is caught below, and finally still releases the
                    // track.
                    audioTrack.write(soundBuffer, 0, soundBuffer.size)
                    intervalIndex++
                    delay(10)
                }
            } catch (e: Exception) {
                // Ignore background synthesis audio errors
            } finally {
                try {
                    audioTrack.stop()
                    audioTrack.release()
                } catch (e: Exception) {
                    // Ignore
                }
            }
        }
    }

    fun stop() {
        isPlaying = false
        audioJob?.cancel()
        audioJob = null
    }
}
