/*
 * Shows playback progress by implementing ExoPlayer's TimeBar for position only. setDuration sets
 * the max of the bound audioProgress view, and setPosition animates its progress to the new value.
 * Buffered position, key increments, ad markers and scrub listeners are ignored, so the bar cannot
 * be dragged. Positions that arrive before a positive duration are dropped.
 */
package com.meltatra.longtunman.feature.podcast.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.AudioMiniTimeBarBinding
import com.google.android.exoplayer2.ui.TimeBar

class BditAudioMiniTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TimeBar {

    private val binding: AudioMiniTimeBarBinding =
        AudioMiniTimeBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var positionAnimator: ObjectAnimator? = null
    /**
     * Stays 0 until setDuration receives a positive value, and setPosition ignores every position
     * while it is 0 or below.
     */
    private var duration: Long = 0L

    override fun setPosition(position: Long) {
        if (duration <= 0L) {
            return
        }

        // a running animation is left to finish before the next position is applied
        if (positionAnimator?.isRunning == true) {
            return
        }

        animateToPosition(position)
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
    }

    override fun setDuration(duration: Long) {
        this.duration = duration
        // A non-positive duration is still stored, so later positions are ignored, but the
        // previous max is kept.
        if (duration > 0L) {
            // Max and progress share the millisecond unit, which fits in an Int for durations up
            // to Int.MAX_VALUE ms, roughly 24.8 days.
            binding.audioProgress.max = duration.toInt()
        }
    }

    override fun setKeyTimeIncrement(time: Long) {
    }

    override fun setKeyCountIncrement(count: Int) {
    }

    override fun setAdGroupTimesMs(
        adGroupTimesMs: LongArray?,
        playedAdGroups: BooleanArray?,
        adGroupCount: Int
    ) {
    }

    override fun addListener(listener: TimeBar.OnScrubListener) {
    }

    override fun removeListener(listener: TimeBar.OnScrubListener) {
    }

    override fun getPreferredUpdateDelay(): Long {
        // Long.MAX_VALUE asks the player for no extra refresh schedule on this bar's behalf.
        return Long.MAX_VALUE
    }

    private fun animateToPosition(position: Long) {
        // With a single value the animator runs from the current progress to the target over the
        // default 300 ms, for example from 10000 to 15000.
        positionAnimator = ObjectAnimator.ofInt(
            binding.audioProgress,
            "progress",
            position.toInt()
        )
        positionAnimator?.start()
    }

}
