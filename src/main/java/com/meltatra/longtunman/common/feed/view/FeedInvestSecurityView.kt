/*
 * Binds one security's feed data onto an inflated layout and routes its taps. The row tap and the
 * favourite tap go through debounced listeners keyed by viewTag, record a stat, then call the
 * listener. updateData fills every child on each bind and picks the discussion view or the
 * create-discussion prompt by the sealed Discussion type. setupViewListener hands the same
 * listener to both discussion children, which is why the listener interface extends both of their
 * listener types.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.InvestSecurityViewBinding
import app.brarenix.ViewData
import app.invest.summary.InvestInfo2
import app.schema.FollowAction
import app.stat.recordStat
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.view.InvestSecurityBarView
import dao.DaoDataHolder
import timeformat.formatDateAndTime
import java.util.Calendar

/**
 * A security row of the invest feeds: symbol, name and market line, its bearish-to-bullish bar,
 * the favourite button, and either the latest discussion of the security or the prompt to start
 * one. A tap on the row opens the security.
 */
class FeedInvestSecurityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedInvestSecurityView.InvestSecurityData, FeedInvestSecurityView.FeedInvestSecurityListener> {

    private val binding = InvestSecurityViewBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: InvestSecurityData? = null
    override var listener: FeedInvestSecurityListener? = null
    override var daoId: String = ""

    /** The discussion row keeps the article and invest tags; the security's own tag opens it. */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            // The discussion child gets a new tag built from this tag's article and invest
            // entries; the favourite entry stays with this view.
            binding.vFeedInvestSecurityDiscussion.viewTag =
                FeedInvestSecurityDiscussionView.ViewTag(value.articleProfile, value.investProfile)
        }

    init {
        // The tag is given as a lambda, so it is read at click time and a later viewTag assignment
        // still applies to these listeners.
        binding.rootLayout.setDebouncedClickListener({ viewTag.investProfile }, ::onSecurityClick)
        binding.btnFavorite.setDebouncedClickListener({ viewTag.favorite }, ::onFavoriteClick)
    }

    private fun onSecurityClick(view: View) {
        // Before any data is bound, the tap does nothing.
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
            listener?.onSecurityClicked(it.id, it.investFollowSecurityId, it.unlockExpire)
        }
    }

    /** The listener gets the requested state: a followed security is unfollowed and the other way round. */
    private fun onFavoriteClick(view: View) {
        data?.let {
            // Only an unfollowed security (action none) records ACTION_FAVORITE; follow, null or
            // any other action records ACTION_OTHERS.
            val actionType = if (it.action == FollowAction.none) StatActionDto.ActionType.ACTION_FAVORITE else StatActionDto.ActionType.ACTION_OTHERS
            recordStat(it.statTarget, actionType)
            // follow becomes none and none becomes follow. A null or other action is passed back
            // unchanged, so the listener then gets the current state.
            val requested = when (it.action) {
                FollowAction.follow -> FollowAction.none
                FollowAction.none -> FollowAction.follow
                else -> it.action
            }
            // subscribeEvents is passed as the listener's explicitFollow argument.
            listener?.onFavoriteChanged(it.id, requested, it.subscribeEvents, it.statTarget)
        }
    }

    override fun updateData(id: String, data: InvestSecurityData) {
        binding.tvSymbol.text = data.symbol
        binding.tvName.text = data.name
        binding.tvInfo.text = data.securityInfo.toInvestInfo(context)
        binding.btnFavorite.visibility = if (data.showFavoriteIcon) VISIBLE else GONE
        // The button is checked only for follow; a null action shows as unchecked.
        binding.btnFavorite.setChecked(data.action == FollowAction.follow)
        val unlockExpire = data.unlockExpire
        // The expiry line needs both the flag and a date. For example, showUnlockIcon true with
        // unlockExpire null hides it.
        binding.tvSecurityInvestUnlockExpire.visibility = if (data.showUnlockIcon && unlockExpire != null) VISIBLE else GONE
        binding.tvSecurityInvestUnlockExpire.text = unlockExpire?.formatDateAndTime(context)
        binding.vBearishToBullish.bindData(id, InvestSecurityBarView.Data(data.impressionCount, data.sentiment, data.statTarget))
        // Both branches set both children's visibility, so a reused row that last showed the other
        // kind of discussion is reset.
        when (val discussion = data.discussion) {
            is InvestSecurityData.Discussion.ArticleDiscussion -> {
                binding.vFeedInvestSecurityDiscussion.visibility = VISIBLE
                binding.vFeedInvestSecurityCreateDiscussion.visibility = GONE
                binding.vFeedInvestSecurityDiscussion.bindData(id, discussion.discussion)
            }
            InvestSecurityData.Discussion.NoDiscussion -> {
                binding.vFeedInvestSecurityDiscussion.visibility = GONE
                binding.vFeedInvestSecurityCreateDiscussion.visibility = VISIBLE
                // With no discussion to show, the prompt is built from the security's own id,
                // symbol, country, update time and previous close.
                binding.vFeedInvestSecurityCreateDiscussion.bindData(
                    id,
                    FeedInvestSecurityCreateDiscussionView.Data(
                        data.id,
                        data.symbol,
                        data.securityInfo.findCountry(),
                        data.updatedAt,
                        data.previousClosePrice,
                        data.statTarget
                    )
                )
            }
        }
    }

    override fun setupViewListener(viewListener: FeedInvestSecurityListener) {
        super.setupViewListener(viewListener)
        binding.vFeedInvestSecurityDiscussion.setupViewListener(viewListener)
        binding.vFeedInvestSecurityCreateDiscussion.setupViewListener(viewListener)
    }

    /**
     * Recycling this row does not reach its child views.
     */
    override fun onViewRecycled() {}

    /**
     * Extends both discussion listeners, so one object can serve this row and both discussion
     * children.
     */
    interface FeedInvestSecurityListener :
        FeedInvestSecurityDiscussionView.DiscussionListener,
        FeedInvestSecurityCreateDiscussionView.DiscussionListener {
        fun onSecurityClicked(investSecurityId: String, investFollowSecurityId: String?, unlockExpire: Calendar?)

        fun onFavoriteChanged(investSecurityId: String, action: FollowAction?, explicitFollow: Boolean, statTarget: String)
    }

    /**
     * impressionCount, sentiment and statTarget feed the bearish-to-bullish bar. updatedAt and
     * previousClosePrice reach only the create-discussion prompt.
     */
    data class InvestSecurityData(
        val id: String,
        val symbol: String,
        val name: String,
        val securityInfo: InvestInfo2,
        val investFollowSecurityId: String?,
        val updatedAt: Calendar?,
        val previousClosePrice: Double?,
        val showUnlockIcon: Boolean,
        val showFavoriteIcon: Boolean,
        val unlockExpire: Calendar?,
        val discussion: Discussion,
        val action: FollowAction?,
        val impressionCount: Int,
        val sentiment: Double,
        val subscribeEvents: Boolean,
        val stat: Int,
        override val statTarget: String,
    ) : ViewData {
        sealed class Discussion {
            data class ArticleDiscussion(val discussion: FeedInvestSecurityDiscussionView.Data) : Discussion()

            data object NoDiscussion : Discussion()
        }
    }

    /**
     * The defaults apply until a holder sets viewTag. Each entry names one click target.
     */
    data class ViewTag(
        val articleProfile: String = "default_FeedInvestSecurityView:articleProfile",
        val investProfile: String = "default_FeedInvestSecurityView:investProfile",
        val favorite: String = "default_FeedInvestSecurityView:favorite",
    )
}
