package app.accountcache

import app.account4.ProfileInfo
import app.account4.toAccountModel
import app.accountview.toAccountCacheView
import app.feed12.ReactionSeriesFragment
import app.schema.ReactionActionEnum as ReactionType
import com.meltatra.longtunman.view.user.AccountCacheView

/** A series' reacting account as a row of the series' reactions list (the same row as an article's). */
fun ReactionSeriesFragment.toAccountCacheItem(
    isRecommendLabelShow: Boolean,
    isFavoriteVisible: Boolean,
    defaultReactionAction: ReactionType?,
    statTarget: String
): AccountCacheView.Data =
    getAccountInfo().toAccountCacheView(isRecommendLabelShow, isFavoriteVisible, defaultReactionAction, statTarget)

/**
 * Converts the creator's account fragment on every call instead of reusing an earlier result.
 */
fun ReactionSeriesFragment.getAccountInfo(): ProfileInfo = creator.accountFragment.toAccountModel()
