package app.accountview

import app.account4.ProfileInfo
import app.account4.toAccountModel
import app.feed12.ReactionArticleFragment
import app.feed12.ReactionCommentArticleFragment as ReactionCommentArticle
import app.schema.ReactionActionEnum
import com.meltatra.longtunman.view.user.AccountCacheView

/**
 * A reacting account as a row of a reactions list (AccountCacheView): the account with the reaction
 * it gave. The follower and post counts are hidden; isFavoriteVisible shows the follow button and
 * isRecommendLabelShow the account's detail line.
 */
fun ProfileInfo.toAccountCacheView(
    isRecommendLabelShow: Boolean,
    isFavoriteVisible: Boolean,
    defaultReactionAction: ReactionActionEnum?,
    statTarget: String
): AccountCacheView.Data = AccountCacheView.Data(
    account = AccountCacheView.Account(
        id = id,
        type = type,
        name = name.orEmpty(),
        alias = alias,
        follower = 0,
        photoSizeS = photoProfileS,
        pageOfficialAccount = pageOfficialAccount,
        accountVerifiedTime = verifiedTime
    ),
    starPostCount = null,
    followAction = followAction,
    reactionAction = defaultReactionAction,
    canFollow = canFollow,
    viewInfo = AccountCacheView.ViewUIData(
        showSponsorUI = false,
        showFollowUI = isFavoriteVisible,
        showFollowerCount = false,
        showStarredCount = false,
        showAccountDetail = isRecommendLabelShow,
        showOptions = false
    ),
    statTarget = statTarget
)

/** The row of a comment's reacting account. */
fun ReactionCommentArticle.toAccountCacheView(
    isRecommendLabelShow: Boolean,
    isFavoriteVisible: Boolean,
    defaultReactionAction: ReactionActionEnum?,
    statTarget: String
): AccountCacheView.Data = getAccount().toAccountCacheView(isRecommendLabelShow, isFavoriteVisible, defaultReactionAction, statTarget)

/** The row of an article's reacting account. */
fun ReactionArticleFragment.toAccountCacheView(
    isRecommendLabelShow: Boolean,
    isFavoriteVisible: Boolean,
    defaultReactionAction: ReactionActionEnum?,
    statTarget: String
): AccountCacheView.Data = getAccount().toAccountCacheView(isRecommendLabelShow, isFavoriteVisible, defaultReactionAction, statTarget)

/**
 * Nothing is cached: every call rebuilds a ProfileInfo from the creator's account fragment.
 */
fun ReactionCommentArticle.getAccount(): ProfileInfo = creator.accountFragment.toAccountModel()

fun ReactionArticleFragment.getAccount(): ProfileInfo = creator.accountFragment.toAccountModel()

fun ReactionCommentArticle.getReactionAction(): ReactionActionEnum = action
