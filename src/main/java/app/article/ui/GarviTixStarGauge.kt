/*
 * Draws a star gauge: description text with a clickable "learn more" suffix, a progress bar, a
 * star image and a countdown to a qualifying deadline with an optional extend button. updateData
 * binds every part and then calls updateTimeViews. While the window is visible and the stored data
 * has a deadline, a main-thread runnable re-runs updateTimeViews every second from the data
 * property. Taps on the extend button go to the listener's onExtendTimeClick.
 */
package app.article.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.GarviTixStarGaugeBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.NormalSpannableTextView
import com.meltatra.longtunman.view.StarGaugeProgressBar
import dao.DaoDataHolder
import java.util.Calendar

class GarviTixStarGauge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<GarviTixStarGauge.Data, GarviTixStarGauge.Listener> {

    data class Data(
        val description: String?,
        val progressBarType: StarGaugeProgressBar.ProgressBarType,
        val meldeTra: Int,
        val maxMeldeTraTime: Int,
        val qualifyingUntil: Calendar?,
        private var _canBuyExtendQualifyTime: Boolean,
        val isShowCurrentMeldeTraTime: Boolean,
        @DrawableRes val starDrawable: Int,
        val guardQualifiedGauge: Double,
        val isDisqualified: Boolean,
        override val statTarget: String
    ) : ViewData {
        /**
         * Read-only view of the constructor flag, which decides whether the countdown and extend
         * button may show.
         */
        val canBuyExtendQualifyTime: Boolean
            get() = _canBuyExtendQualifyTime
    }

    interface Listener : NormalSpannableTextView.SpannableClickListener {
        fun onExtendTimeClick()
    }

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * LinearLayout.
     */
    private val binding: GarviTixStarGaugeBinding =
        GarviTixStarGaugeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Wired once at construction; the click handler reads listener only at tap time, so a
        // listener set later still receives clicks.
        setupExtendButton()
    }

    @SuppressLint("SetTextI18n")
    override fun updateData(id: String, data: Data) {
        binding.vDescription.run {
            // Description turns to the error color when disqualified, otherwise the primary text
            // color.
            val color = ContextCompat.getColor(context, if (data.isDisqualified) R.color.textError else R.color.textPrimary)
            setTextColor(color)
            bindData(
                "",
                NormalSpannableTextView.Data(
                    data.description ?: "",
                    NormalSpannableTextView.Data.AppendTextData(
                        appendText = " ${resources.getString(R.string.all__learn_more)}",
                        isSpanClickable = true,
                        tag = "TAG_FAQS_STAR_CONDITION",
                    ), R.color.textBlue, "::NoStatTarget::"
                )
            )
        }

        binding.vProgressStar.run {
            // The gauge is a fraction scaled to a truncated percent, e.g. 0.756 gives 75.
            setProgress(1.let { data.guardQualifiedGauge }.times(100).toInt())
            setProgressActive(data.progressBarType)
        }

        binding.imvStar.setImageResource(data.starDrawable)

        updateTimeViews(data)
    }

    private fun updateTimeViews(data: Data) {
        // With no deadline, all three time views are hidden and nothing else is computed.
        val qualifyingUntil = data.qualifyingUntil ?: run {
            binding.tvMeldeTraTime.isVisible = false
            binding.tvCountDown.isVisible = false
            binding.buttonExtendTime.isVisible = false
            return
        }
        val now = Calendar.getInstance()
        // Deadline reached or passed: the time views stay hidden, and the detail text is set to
        // zero remaining time.
        if (qualifyingUntil <= now) {
            // time expired!
            binding.tvMeldeTraTime.isVisible = false
            binding.tvMeldeTraTime.text = resources.getString(
                R.string.post_insight__star_gauge_extend_detail,
                data.meldeTra,
                0,
                0,
                0,
            )
            binding.tvCountDown.isVisible = false
            binding.buttonExtendTime.isVisible = false
            return
        }

        // Uses the same now as the expiry check, so the remaining time is never negative here.
        val remain = qualifyingUntil.remainingTimeBetween(now)
        binding.tvMeldeTraTime.run {
            isVisible = data.isShowCurrentMeldeTraTime
            // When at least meldeTra hours remain, the text shows the full extension
            // (meldeTra, 0, 0) rather than the real remaining time. Example: meldeTra=24
            // and 30 h left shows 24:00:00.
            text = if (remain.hour >= data.meldeTra) {
                resources.getString(
                    R.string.post_insight__star_gauge_extend_detail,
                    data.meldeTra, data.meldeTra, 0, 0,
                )
            } else {
                resources.getString(
                    R.string.post_insight__star_gauge_extend_detail,
                    data.meldeTra, remain.hour, remain.min, remain.sec,
                )
            }
        }
        binding.tvCountDown.run {
            // The countdown shows only in the last four hours and only when an extension can be
            // bought, e.g. 3 h 59 m shows it and 4 h 0 m hides it.
            isVisible = remain.hour < 4 && data.canBuyExtendQualifyTime
            text = resources.getString(
                R.string.post_insight__star_gauge_qualify_time_countdown,
                remain.hour, remain.min, remain.sec,
            )
        }
        binding.buttonExtendTime.run {
            // Depends only on the flag, not on how much time remains.
            isVisible = data.canBuyExtendQualifyTime
        }
    }

    data class MeldeTraRemainingTime(
        val hour: Int, val min: Int, val sec: Int,
    )

    private fun Calendar.remainingTimeBetween(other: Calendar): MeldeTraRemainingTime {
        /**
         * Integer division drops partial seconds. Example: 3725 s gives h=1, m=2, s=5; hours are
         * not capped at 24.
         */
        val diffInSecond = ((this.timeInMillis - other.timeInMillis) / 1000).toInt()
        val s = diffInSecond % 60
        val m = (diffInSecond / 60) % 60
        val h = diffInSecond / 3600
        return MeldeTraRemainingTime(h, m, s)
    }

    override var data: Data? = null

    override var daoId: String = ""

    override var listener: Listener? = null

    override fun onViewRecycled() = Unit

    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
        binding.vDescription.setupViewListener(listener)
    }

    /**
     * Bound to the main looper, so each tick touches views on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Reschedules itself every 1000 ms, even when data is null, until removeCallbacks stops it.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            data?.also { updateTimeViews(it) }
            handler.postDelayed(this, 1000)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Ticking starts only when the window becomes visible with a deadline; any other
        // visibility change or a missing deadline cancels pending ticks.
        if (visibility == View.VISIBLE && data?.qualifyingUntil != null) {
            handler.post(tickRunnable)
        } else {
            handler.removeCallbacks(tickRunnable)
        }
    }

    private fun setupExtendButton() {
        binding.buttonExtendTime.setDebouncedClickListener(
            viewTag = { getExtendEventName() },
            listener = ::onExtendButtonClicked,
        )
    }

    private fun onExtendButtonClicked(view: View) {
        // With no listener set, the tap does nothing.
        listener?.onExtendTimeClick()
    }

    /**
     * Supplied lazily as the viewTag of the debounced click listener.
     */
    private fun getExtendEventName(): String {
        return "post_insights:startime_extend"
    }
}
