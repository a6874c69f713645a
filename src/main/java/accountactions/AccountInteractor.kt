package accountactions

import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl.FeedMode
import app.schema.FollowAction

/**
 * What a screen asks of an account shown in it: open its profile or its boost page, follow or
 * hide it, and put a changed row back into the list. AccountActionsPresenter does it for lists and
 * activities.
 */
interface AccountInteractor {
    fun openAccountProfile(accountId: String, accountType: AuthorType)

    fun openPageProfile(accountId: String, pageMode: FeedMode)

    fun openBoostPage(pageId: String)

    fun applyDao(daoId: String)

    fun unhideUser(authorId: String, authorType: AuthorType, authorName: String)

    fun toggleFollow(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        action: FollowAction,
        statTarget: String,
        onComplete: (() -> Unit)?
    )

    fun confirmHideUser(authorId: String, authorType: AuthorType, authorName: String, statTarget: String)
}
