/*
 * Shows up to three stat sections for one feed item (boost, author reach and main engagement) from
 * a single inflated binding, hiding each section that its Data does not allow or fill. A
 * recycler-style holder calls updateData, which goes straight to renderStats to bind each child
 * and set its visibility. Listener setup and recycling are forwarded to all three children, so one
 * FeedEngagementListener serves the whole container. Assigning viewTag rebuilds every child's tag
 * from the matching strings in this view's ViewTag.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FeedEngagementStatBinding
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorReachView
import com.meltatra.longtunman.common.article.view.cache.ArticleBoostView
import com.meltatra.longtunman.common.feed.view.FeedEngagementView
import dao.DaoDataHolder

// Single container view that holds all the stats for a feed (Boost, ReachImpression, and Engagement)
class FeedEngagementStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedEngagementStatView.Data, FeedEngagementStatView.FeedEngagementListener> {

    /**
     * Backing storage for the data property; renderStats and updateData do not write to it.
     */
    private var currentData: Data? = null
    private var currentListener: FeedEngagementListener? = null
    override var daoId: String = ""

    /**
     * The default ViewTag() goes straight into the backing field without running the setter, so
     * children receive tags only when viewTag is assigned after construction.
     */
    var viewTag = ViewTag()
        /** set the viewTag value to every childView */
        set(value) {
            field = value
            binding.vBoost.viewTag = ArticleBoostView.ViewTag(value.boost)
            // The reach child takes its single tag from the insight string, not from a field named
            // reach.
            binding.vAuthorReach.viewTag = ArticleAuthorReachView.ViewTag(value.insight)
            // The engagement child receives comment, share, react, diamond, read, bookmark and the
            // six per-reaction strings, copied by name.
            binding.vEngagementSecond.viewTag =
                FeedEngagementView.ViewTag(
                    comment = value.comment,
                    shareOption = value.shareOption,
                    react = value.react,
                    diamondSend = value.diamondSend,
                    read = value.read,
                    bookmark = value.bookmark,
                    reactGotIdea = value.reactGotIdea,
                    reactLike = value.reactLike,
                    reactLove = value.reactLove,
                    reactHaha = value.reactHaha,
                    reactWow = value.reactWow,
                    reactSad = value.reactSad
                )
        }
    private val binding: FeedEngagementStatBinding = FeedEngagementStatBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * this is where we render the view for Feed Engagement.
     */
    fun renderStats(id: String, data: Data) {
        // Each section is decided on its own, so any mix of visible and hidden sections can
        // result.
        binding.run {
            // ------------------------- Boost -------------------------
            if (data.canBoost && data.boostData != null) {
                vBoost.bindData(id, data.boostData)
                vBoost.visibility = VISIBLE
            } else {
                vBoost.visibility = GONE
            }

            // ------------------------- Author reach ----------------
            if (data.canAnalyze) {
                vAuthorReach.bindData(id, data.authorReachData)
                vAuthorReach.visibility = VISIBLE
            } else {
                vAuthorReach.visibility = GONE
            }

            // ------------------------- Main Engagement -------------------------
            if (data.engagementData != null) {
                // Unlike the other two children, engagement is bound through bindAndNotify, and it
                // is gated only by its data being present, with no permission flag.
                vEngagementSecond.bindAndNotify(id, data.engagementData)
                vEngagementSecond.visibility = VISIBLE
            } else {
                vEngagementSecond.visibility = GONE
            }
        }
    }

    // --------------------- VIEW WATCHER --------------------------
    override var data: Data?
        get() = currentData
        set(value) {
            currentData = value
        }

    override var listener: FeedEngagementListener?
        get() = currentListener
        set(value) {
            currentListener = value
        }

    override fun setupViewListener(listener: FeedEngagementListener) {
        // The interface's own handling runs first; the same object can then go to every child
        // because FeedEngagementListener extends all three child listener types.
        super.setupViewListener(listener)
        binding.run{
            vBoost.setupViewListener(listener)
            vAuthorReach.setupViewListener(listener)
            vEngagementSecond.setupViewListener(listener)
        }
    }

    override fun updateData(id: String, viewData: Data) {
        renderStats(id, viewData)
    }


    /**
     * Only the children are reset; this view's data, listener and viewTag keep their values.
     */
    override fun onViewRecycled() {
        binding.run {
            vBoost.onViewRecycled()
            vAuthorReach.onViewRecycled()
            vEngagementSecond.onViewRecycled()
        }
    }

    /**
     * Only the engagement child's brareNix is cleared; the boost and reach children are left as
     * they are.
     */
    fun clearBrareNix() {
        binding.vEngagementSecond.brareNix = null
    }
    /**
     * Each default string is prefixed with this view's name plus the action, and reaction defaults
     * add a reaction suffix.
     */
    data class ViewTag(
        val bookmark: String = "default_FeedEngagementStatView:bookmark",
        val boost: String = "default_FeedEngagementStatView:boost",
        val insight: String = "default_FeedEngagementStatView:insight",
        val comment: String = "default_FeedEngagementStatView:comment",
        val shareOption: String = "default_FeedEngagementStatView:share_option",
        val react: String = "default_FeedEngagementStatView:react",
        val diamondSend: String = "default_FeedEngagementStatView:diamond_send",
        val read: String = "default_FeedEngagementStatView:read",
        val shareView: String = "default_FeedEngagementStatView:share_view",
        val diamondView: String = "default_FeedEngagementStatView:diamond_view",
        val reactionView: String = "default_FeedEngagementStatView:reaction_view",
        val reactGotIdea: String = "default_FeedEngagementStatView:react:got_idea",
        val reactLike: String = "default_FeedEngagementStatView:react:like",
        val reactLove: String = "default_FeedEngagementStatView:react:love",
        val reactHaha: String = "default_FeedEngagementStatView:react:haha",
        val reactWow: String = "default_FeedEngagementStatView:react:wow",
        val reactSad: String = "default_FeedEngagementStatView:react:sad",
    )

    /**
     * Merges the three child listener contracts so a single implementation can be handed to every
     * section.
     */
    interface FeedEngagementListener :
        ArticleBoostView.BoostListener,
        ArticleAuthorReachView.ReachListener,
        FeedEngagementView.EngagementListener {}


    /**
     * Also acts as a ContentSource: feedId is its text and readingProgress, 100 unless set, is its
     * count.
     */
    data class Data(
        val canBoost: Boolean,
        val canAnalyze: Boolean,
        val boostData: ArticleBoostView.BoostData?,
        val authorReachData: ArticleAuthorReachView.ReachData,
        val engagementData: FeedEngagementView.Data?,
        val feedId: String? = null,
        val readingProgress: Int = 100,
        override val statTarget: String
    ) : ViewData, ContentSource {
        override fun getContentText(): String? = feedId
        /**
         * Returns a copy with only readingProgress replaced; for example, getContentItem(40)
         * yields a Data whose getContentCount() is 40, while every other field stays the same.
         */
        override fun getContentItem(count: Int): ViewData {
            return copy(readingProgress = count)
        }

        override fun getContentCount(): Int = readingProgress
    }

    /**
     * Every count is nullable, and all except reach and impression default to null, so a missing
     * value stays distinct from zero.
     */
    data class ArticleStatData(
        val reach: Int?,
        val impression: Int?,
        val profileClickCount: Int? = null,
        val followClickCount: Int? = null,
        val photoClickCount: Int? = null,
        val linkClickCount: Int? = null,
        val shareClickCount: Int? = null,
        val othersClickCount: Int? = null,
        val commentCount: Int? = null
    )
}
