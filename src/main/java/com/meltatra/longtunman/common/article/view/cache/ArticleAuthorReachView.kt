/*
 * Shows an article's reach count and a star gauge, both filled from the ReachData passed to
 * updateData. The count comes from allStat. The gauge fill, gauge type and star icon come from
 * qualifiedDao, and the star section is hidden when its data or ratio is missing. A debounced
 * click on the reach layout passes the target of the data property to the listener. viewTag
 * supplies the tag string for that click.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding.ArticleAuthorReachBinding
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import com.meltatra.longtunman.common.feed.view.EngagementTarget
import com.meltatra.longtunman.view.StarGaugeProgressBar
import dao.DaoDataHolder
import format.formatCount
import reach.QualifiedReach
import app.brarenix.ViewData

class ArticleAuthorReachView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticleAuthorReachView.ReachData, ArticleAuthorReachView.ReachListener> {

    private val binding: ArticleAuthorReachBinding = ArticleAuthorReachBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Initializers and init blocks run in declaration order, so binding is already inflated here
     * when the click listener is attached.
     */
    init {
        setupClickListener()
    }

    /**
     * Visibility is set on every call, so a reused view that showed the gauge hides it again when
     * qualified() or ratio() is null.
     */
    private fun bindQualifiedDao(qualifiedDao: QualifiedReach?) {
        if (qualifiedDao == null || qualifiedDao.qualified() == null) {
            binding.starStateLayout.isVisible = false
            return
        }
        binding.starStateLayout.isVisible = true

        // Ratio calculation
        val number = qualifiedDao.ratio()
        if (number == null) {
            binding.starStateLayout.isVisible = false
            return
        }
        // A ratio just below 1.0 is capped at 0.95 so the gauge does not look full
        val value = number.toDouble().let {
            if (it > 0.95 && it < 1.0) {
                0.95
            } else {
                it
            }
        }

        // The gauge max is its measured width, so progress is in the same units. A width of 200
        // with ratio 0.5 gives progress 100, and ratio 0.97 is first capped, giving 190.
        binding.starGauge.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val maxWidth = binding.starGauge.measuredWidth
        binding.starGauge.max = maxWidth
        // A negative ratio shows an empty gauge with the ban icon, while zero or more shows
        // proportional progress.
        if (value >= 0.0) {
            binding.starGauge.progress = (value * maxWidth).toInt()
            // Any non-null starOverride wins over qualified and extended, giving the plain star
            // gauge type and the active icon.
            if (qualifiedDao.starOverride() != null) {
                binding.starGauge.setProgressActive(StarGaugeProgressBar.ProgressBarType.LINE_STAR_GAUGE)
                binding.starStateImage.setImageResource(R.drawable.ic_star_active)
            } else {
                // qualified true with extended true picks the extend type, qualified true alone
                // the plain type, and qualified false the NONE type. All three cases use the
                // inactive icon.
                val isQualified = qualifiedDao.qualified() == true
                val isExtended = qualifiedDao.extended() == true
                binding.starGauge.setProgressActive(
                    when {
                        isQualified -> if (isExtended) StarGaugeProgressBar.ProgressBarType.LINE_STAR_GAUGE_EXTEND else StarGaugeProgressBar.ProgressBarType.LINE_STAR_GAUGE
                        else -> StarGaugeProgressBar.ProgressBarType.NONE
                    },
                )
                binding.starStateImage.setImageResource(R.drawable.ic_star_inactive)
            }
        } else {
            binding.starGauge.progress = 0
            binding.starGauge.setProgressActive(StarGaugeProgressBar.ProgressBarType.NONE)
            binding.starStateImage.setImageResource(R.drawable.ic_star_ban)
        }
    }

    private fun bindAllStat(allStat: FeedEngagementStatView.ArticleStatData?) {
        // A null allStat or null reach leaves the count text unchanged rather than clearing it.
        if (allStat == null) return
        allStat.reach?.also { total ->
            binding.reachCountText.text = formatCount(total.toInt())
        }
    }

    private fun setupClickListener() {
        // Both lambdas are read at click time. The tag comes from viewTag and the target from the
        // data property, not from the updateData argument. With no data or no listener the click
        // does nothing.
        binding.layoutReachView.setDebouncedClickListener(
            { viewTag.insight },
            { data?.let { currentData -> listener?.onReachClick(currentData.target) } },
        )
    }

    override fun updateData(
        id: String,
        data: ReachData,
    ) {
        bindAllStat(data.allStat)
        bindQualifiedDao(data.qualifiedDao)
    }

    data class ReachData(
        val target: EngagementTarget,
        val allStat: FeedEngagementStatView.ArticleStatData?,
        val qualifiedDao: QualifiedReach?,
        override val statTarget: String,
    ) : ViewData

    interface ReachListener {
        fun onReachClick(target: EngagementTarget)
    }

    var viewTag: ViewTag = ViewTag()

    data class ViewTag(
        val insight: String = "default_ArticleAuthorReachView:insight",
    )

    override var data: ReachData? = null

    override var listener: ReachListener? = null

    override var daoId: String = ""

    override fun onViewRecycled() {
    }

}
