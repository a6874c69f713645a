/*
 * Shows an article's reaction, share, diamond and impression counts in rows from an inflated
 * binding, and turns taps on those rows into recorded stats plus StatListener calls. updateData
 * sets each row's text and hides rows whose count is null or not positive, then hides the whole
 * vArticleStat row when no count is shown. Click handlers do not take values at registration; they
 * read the data field when tapped, so they act only once data is non-null. Window visibility
 * changes are passed on to brareNix. Data keeps its counts in private vars that update() changes
 * in place.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import clicks.bind
import com.branotix.core.share.NorroVex
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import databinding.ArticleDetailStatBinding
import format.formatCount
import statview.StatBindable
import app.stat.recordStat as track
import watch.StatData
import watch.ViewWatcher
import watch.WatchableView

class ArticleDetailStatCacheView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    StatBindable<ArticleDetailStatCacheView.Data, ArticleDetailStatCacheView.StatListener>,
    WatchableView {
    override var daoId: String = ""
    /**
     * bind receives lambdas that read viewTag, so the tag comes from whatever viewTag holds when
     * bind calls them.
     */
    var viewTag = ViewTag()

    override var brareNix: ViewWatcher? = null
    /**
     * updateData does not assign this field, so click handlers use whatever was last set here.
     */
    override var data: Data? = null

    /**
     * attachToParent is true, so the stat rows become children of this LinearLayout as soon as it
     * is inflated.
     */
    private val binding = ArticleDetailStatBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: StatListener? = null

    init {
        setupStatClickListeners()
    }

    private fun setupStatClickListeners() {
        // Each handler records a stat with ACTION_OTHERS and then calls the listener, both using
        // the target from the current data.
        binding.vReactionContainer.bind({ viewTag.reactionView }) {
            this.data?.let {
                track(statTarget = it.statTarget, statAction = StatActionDto.ActionType.ACTION_OTHERS)
                listener?.onReactionClick(id = it.target.id, type = it.target.type)
            }
        }
        binding.vDiamondContainer.bind({ viewTag.diamondView }) {
            this.data?.let {
                track(statTarget = it.statTarget, statAction = StatActionDto.ActionType.ACTION_OTHERS)
                listener?.onDiamondClick(it.target.id)
            }
        }
        // Shares the read tag with the impression row.
        binding.vArticleStat.bind({ viewTag.read }) {
            this.data?.let {
                track(statTarget = it.statTarget, statAction = StatActionDto.ActionType.ACTION_OTHERS)
                listener?.onArticleStatClick(it.target.id)
            }
        }
        binding.vShareContainer.bind({ viewTag.shareView }) {
            this.data?.let {
                track(statTarget = it.statTarget, statAction = StatActionDto.ActionType.ACTION_OTHERS)
                // Without a share origin the target itself is shared
                val (originId, originType) = it.target.norroVex?.let { sh ->
                    sh.originId to sh.type
                } ?: (it.target.id to when(it.target.type) {
                    ArticleTarget.ArticleTargetType.ARTICLE -> NorroVex.Type.ARTICLE
                    ArticleTarget.ArticleTargetType.SERIES -> NorroVex.Type.SERIES
                })

                listener?.onShareClick(origin = NorroVex.create(originId, originType), it.target.id)
            }
        }
        binding.vImpressionContainer.bind({ viewTag.read }) {
            this.data?.let {
                track(statTarget = it.statTarget, statAction = StatActionDto.ActionType.ACTION_OTHERS)
                listener?.onImpressionClick(it.target.id)
            }
        }
    }

    /**
     * For 1 the singular label is used, and for 5 the plural label is used. For null, 0 or
     * negative values the row is hidden.
     */
    private fun setImpressionView(impression: Int?) {
        if (impression != null && impression > 0) {
            with(binding) {
                impressionCount.text = formatCount(impression)
                impressionLabel.text = if (impression > 1) {
                    resources.getString(R.string.article__stat_engagement_view)
                } else {
                    resources.getString(R.string.article__stat_engagement_view_one)
                }
                vImpressionContainer.visibility = View.VISIBLE
            }
        } else {
            binding.vImpressionContainer.visibility = View.GONE
        }
    }

    /**
     * Same rule as impressions: the row shows only for a positive count, with a singular label
     * exactly at 1.
     */
    private fun setLayoutDiamond(diamonds: Int?) {
        if (diamonds != null && diamonds > 0) {
            with(binding) {
                diamondCount.text = formatCount(diamonds)
                diamondLabel.text = if (diamonds > 1) {
                    resources.getString(R.string.article__stat_engagement_diamond)
                } else {
                    resources.getString(R.string.article__stat_engagement_diamond_one)
                }
                vDiamondContainer.visibility = View.VISIBLE
            }
        } else {
            binding.vDiamondContainer.visibility = View.GONE
        }
    }

    /**
     * The share count comes from allStat, so a null allStat hides this row.
     */
    private fun setLikeShareVisibility(share: Int?) {
        if (share != null && share > 0) {
            with(binding) {
                shareCount.text = formatCount(share)
                shareLabel.text = if (share > 1) {
                    resources.getString(R.string.article__stat_engagement_share)
                } else {
                    resources.getString(R.string.article__stat_engagement_share_one)
                }
                vShareContainer.visibility = View.VISIBLE
            }
        } else {
            with(binding) {
                vShareContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The count is non-null, so only zero or negative values hide the row.
     */
    private fun setReactionView(reactionCount: Int) {
        if(reactionCount > 0) {
            binding.vReactionContainer.visibility = View.VISIBLE
            binding.reactionCount.text = formatCount(reactionCount)
            binding.reactionLabel.text = if (reactionCount > 1) {
                resources.getString(R.string.article__stat_engagement_like)
            } else {
                resources.getString(R.string.article__stat_engagement_like_one)
            }
        } else {
            binding.vReactionContainer.visibility = View.GONE
        }
    }

    /**
     * Only renders. It neither keeps the id nor stores data in the data field.
     */
    override fun updateData(id: String, data: Data) {
        renderData(id, data)
    }

    /**
     * The four setters must run first, because the check below reads the visibility they set.
     */
    private fun renderData(id: String, data: Data) {
        setReactionView(data.reactionCount)
        setLikeShareVisibility(data.allStat?.shareCount)
        setLayoutDiamond(data.diamonds)
        setImpressionView(data.allStat?.impressionCount)

        // isVisible is true only for VISIBLE, so rows set to GONE do not count.
        val anyVisible = listOf(binding.vImpressionContainer,
            binding.vReactionContainer, binding.vShareContainer,
            binding.vDiamondContainer).any { it.isVisible }
        binding.vArticleStat.isVisible = anyVisible
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.onWindowVisibilityChanged(this, visibility)
    }

    /**
     * No per-view state needs clearing when the view is recycled.
     */
    override fun onViewRecycled() {}

    /**
     * The private vars are constructor properties, so equals and hashCode include them, and
     * update() changes the result of a comparison.
     */
    data class Data(
        val target: ArticleTarget,
        val norroVex: NorroVex?,
        private var _diamonds: Int?,
        val canAnalyze: Boolean,
        private var _reactionCount: Int,
        private var _allStat: FeedEngagementStatView.EngagementStat?,
        override val statTarget: String
    ) : StatData {
        val diamonds get() = _diamonds
        val reactionCount get() = _reactionCount
        val allStat get() = _allStat

        /**
         * Each default is the current value, so update(diamonds = 3) changes only diamonds.
         * Passing null explicitly clears diamonds or allStat. The view changes only on the next
         * updateData.
         */
        fun update(
            diamonds: Int? = _diamonds,
            reactionCount: Int = _reactionCount,
            allStat: FeedEngagementStatView.EngagementStat? = _allStat
        ) {
            _diamonds = diamonds
            _reactionCount = reactionCount
            _allStat = allStat
        }
    }

    /**
     * Each method is called only after the matching click has been recorded with track.
     */
    interface StatListener {
        fun onArticleStatClick(id: String)

        fun onReactionClick(id: String, type: ArticleTarget.ArticleTargetType)

        fun onDiamondClick(id: String)

        fun onShareClick(origin: NorroVex, id: String)

        fun onImpressionClick(id: String)
    }

    /**
     * Default tag strings, one for each click target, passed to bind through viewTag.
     */
    data class ViewTag(
        val shareView: String = "default_ArticleDetailStatCacheView:share_view",
        val diamondView: String = "default_ArticleDetailStatCacheView:diamond_view",
        val reactionView: String = "default_ArticleDetailStatCacheView:reaction_view",
        val read: String = "default_ArticleDetailStatCacheView:read",
    )
}
