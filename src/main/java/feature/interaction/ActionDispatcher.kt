/*
 * Turns each FeedActions callback from the search screen and its result rows into a call on one of
 * the injected interactors, or on the current search fragment or activity. Those two are fetched
 * through getFragment and getActivity on every use and safe-cast, so a call meant for them does
 * nothing unless the host is a SearchView or SearchActivity. Many row callbacks only forward to
 * another method of this class, so several entry points share one path. Follow and subscribe
 * toggles pass FollowAction.follow or QuestionSubscribeAction.subscribe to switch on and the none
 * value to switch off, and fill the arguments they don't use with empty strings and null.
 */
package feature.interaction

import accountactions.AccountInteractor
import app.analytics2.AnalyticsTracker
import app.article.menu.ArticleNavigator
import app.business.data.ImageSizes
import app.invest2.InvestSecurityInteractor
import app.question.presenter.QuestionActions
import app.schema.FollowAction
import app.schema.QuestionSubscribeAction
import app.timemachine.TimeMachinePickerFragment
import app.topic.action.TopicUtil
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.search.all.activity.SearchActivity
import com.meltatra.longtunman.feature.search.all.model.SearchMode
import app.hilt.generic.SearchFragment as SearchView
import app.voucher.action.VoucherActions

/**
 * The getFragment and getActivity lambdas are kept rather than their results, so each search call
 * reaches whatever the host holds at that moment.
 */
class ActionDispatcher(
    private val bditPhotoSizeUtil: ImageSizes,
    private val articleInteractor: ArticleNavigator,
    private val accountInteractor: AccountInteractor,
    private val questionInteractor: QuestionActions,
    private val getFragment: () -> Any?,
    private val getActivity: () -> Any?,
    private val topicInteractor: TopicUtil,
    private val locationInteractor: AnalyticsTracker,
    private val investSecurityInteractor: InvestSecurityInteractor,
    private val voucherInteractor: VoucherActions,
) : FeedActions {

    /**
     * Evaluated on each access; null when the activity is absent or of another type.
     */
    private val searchActivity
        get() = getActivity() as? SearchActivity

    /**
     * Evaluated on each access; null when the fragment is absent or not a SearchView.
     */
    private val searchView
        get() = getFragment() as? SearchView

    override fun applyFilter(selectedFilter: TimeMachinePickerFragment.TimeFilter) {
        searchView?.selectFilter(selectedFilter)
    }

    override fun changeSearchMode(mode: SearchMode) {
        searchView?.selectSearchMode(mode)
    }

    /**
     * Ending a search only asks the search activity for an app rating, and does nothing outside a
     * SearchActivity.
     */
    override fun finishSearch() {
        searchActivity?.requestAppRating()
    }

    /**
     * Passes every argument through in order and adds null as the final argument.
     */
    override fun followAccount(accountId: String, accountType: AuthorType, accountName: String, followAction: FollowAction, statTarget: String) {
        accountInteractor.toggleFollow(
            accountId,
            accountType, accountName,
            followAction,
            statTarget, null,
        )
    }

    /**
     * Calls followAndSave with named arguments, so a change in its parameter order won't shift
     * these values; description is always null here.
     */
    override fun followArticleAuthor(articleId: String, accountId: String, accountType: AuthorType, accountName: String, followAction: FollowAction, statTarget: String) {
        articleInteractor.followAndSave(
            authorId = accountId,
            authorType = accountType,
            authorName = accountName,
            action = followAction,
            statTarget = statTarget, description = null,
        )
    }

    /**
     * Without a display name or stat target, both go through as empty strings.
     */
    override fun followAuthor(authorId: String, authorType: AuthorType) {
        accountInteractor.toggleFollow(authorId, authorType, "", FollowAction.follow, "", null)
    }

    /**
     * Unfollowing is the same toggleFollow call with FollowAction.none in place of follow.
     */
    override fun unfollowAccount(accountId: String, accountType: AuthorType) {
        accountInteractor.toggleFollow(accountId, accountType, "", FollowAction.none, "", null)
    }


    /**
     * Topic name, unfollow type and stat target are empty, and there is no callback.
     */
    override fun followTopic(topicId: String) {
        topicInteractor.followOrUnfollow(topicId, "", FollowAction.follow, "", "", null)
    }

    override fun unfollowTopic(topicId: String) {
        topicInteractor.followOrUnfollow(topicId, "", FollowAction.none, "", "", null)
    }

    /**
     * Unlike followTopic, this passes the caller's topic name and stat target through.
     */
    override fun onTopicFollow(topicId: String, topicName: String, statTarget: String) {
        topicInteractor.followOrUnfollow(
            topicId,
            topicName = topicName,
            followAction = FollowAction.follow,
            unFollowType = "", statTarget = statTarget,
            callback = null,
        )
    }

    /**
     * Always sets the flag to true; setLocationFollowed is the way to pass false.
     */
    override fun followLocation(locationId: String) {
        locationInteractor.setFlag(locationId, true)
    }

    /**
     * The four callbacks that follow are deliberately left empty.
     */
    override fun onViewTagBound(viewTag: String) {
        // no-op
    }

    override fun onItemSelected(itemId: String, viewTag: String) {
        // no-op
    }

    override fun onItemImpression(itemId: String, viewTag: String) {
        // no-op
    }

    override fun onStop() {
    // no-op
    }

    /**
     * The id is first handed to the search view, which is skipped off the search screen, and the
     * follow state is then updated whether or not that happened.
     */
    override fun followInvestSecurity(investSecurityId: String) {
        searchView?.saveQuareLin(investSecurityId)
        investSecurityInteractor.updateFollowState(investSecurityId, FollowAction.follow, false, "")
    }

    override fun onDaoSelected(daoId: String) {
        // no-op
    }

    /**
     * Always opens the article as neither sponsored nor promoted.
     */
    override fun viewDaoArticle(daoId: String, articleId: String) {
        articleInteractor.openReading(
            daoId,
            articleId,
            isSponsored = false,
            isPromoted = false,
        )
    }

    override fun updateQuestionSubscription(questionId: String, questionSubscribeActionEnum: QuestionSubscribeAction) {
        questionInteractor.updateSubscription(questionId, questionSubscribeActionEnum)
    }

    /**
     * Subscribing and unsubscribing pass the subscribe and none actions to the same
     * updateSubscription call.
     */
    override fun subscribeQuestion(questionId: String) {
        questionInteractor.updateSubscription(questionId, QuestionSubscribeAction.subscribe)
    }

    override fun unsubscribeQuestion(questionId: String) {
        questionInteractor.updateSubscription(questionId, QuestionSubscribeAction.none)
    }

    override fun followAuthorOfArticle(articleId: String, authorId: String, authorType: AuthorType) {
        accountInteractor.toggleFollow(authorId, authorType, "", FollowAction.follow, "", null)
    }

    /**
     * Sets the flag to the given boolean, so true here matches followLocation.
     */
    override fun setLocationFollowed(locationId: String, isFollowed: Boolean) {
        locationInteractor.setFlag(locationId, isFollowed)
    }

    /**
     * Returns the instance given to the constructor, not a new one.
     */
    override fun getPhotoSizeUtil(): ImageSizes {
        return bditPhotoSizeUtil
    }

    override fun claimVoucher(voucherId: String) {
        voucherInteractor.claim(voucherId)
    }

    // The search results' rows (SearchResultsAdapter hands this to each row's view).

    override fun onProfileClicked(accountId: String, type: AuthorType) = accountInteractor.openAccountProfile(accountId, type)

    override fun openProfile(articleId: String, accountId: String, accountType: AuthorType) = accountInteractor.openAccountProfile(accountId, accountType)

    override fun onAuthorClicked(authorId: String, authorType: AuthorType) = accountInteractor.openAccountProfile(authorId, authorType)

    /**
     * Same arguments in the same order as followAccount.
     */
    override fun onFollowChanged(accountId: String, authorType: AuthorType, displayName: String, action: FollowAction, statTarget: String) =
        followAccount(accountId, authorType, displayName, action, statTarget)

    /**
     * This overload, with the extra leading articleId, forwards to followArticleAuthor, not to the
     * four-string followAccount.
     */
    override fun followAccount(articleId: String, accountId: String, accountType: AuthorType, accountName: String, followAction: FollowAction, statTarget: String) =
        followArticleAuthor(articleId, accountId, accountType, accountName, followAction, statTarget)

    /**
     * Only daoId and articleId reach viewDaoArticle.
     */
    override fun openArticle(daoId: String, feedId: String?, articleId: String, statTarget: String) = viewDaoArticle(daoId, articleId)

    override fun onArticleSelected(daoId: String, articleId: String) = viewDaoArticle(daoId, articleId)

    override fun onSubscribeChanged(questionId: String, action: QuestionSubscribeAction) = updateQuestionSubscription(questionId, action)

    override fun onQuestionClicked(questionId: String) = questionInteractor.openDetailScreen(questionId)

    override fun onQuestionSelected(questionId: String) = questionInteractor.openDetailScreen(questionId)

    override fun onVoucherSelected(voucherId: String) = voucherInteractor.openVoucher(voucherId)

    override fun onVoucherClicked(voucherId: String) = voucherInteractor.openVoucher(voucherId)

    override fun onProfileSelected(topicId: String) = topicInteractor.openTopicDetail(topicId)

    /**
     * A null stat target becomes an empty string, because onTopicFollow takes a non-null one.
     */
    override fun onFollowSelected(topicId: String, topicName: String, statTarget: String?) = onTopicFollow(topicId, topicName, statTarget.orEmpty())

    /** A security row's tap (a community row's photo taps go to its own TopicView, which hands on onProfileSelected). */
    override fun onProfileClicked(profile: String) = investSecurityInteractor.openStockDetail(profile)

    /**
     * Goes through changeSearchMode, so nothing happens unless the fragment is a SearchView.
     */
    override fun onSearchModeSelected(search: SearchMode) = changeSearchMode(search)

    // The search's headers carry no action, its empty state no button, and its account rows open no menu here.

    override fun onActionClicked(actionTag: String) {}

    override fun onAction() {}

    override fun onOptionsClicked(pageId: String) {}

    /** A question row's "⋯": the question's menu, on the search screen. */
    override fun onOptionSelected(daoId: String, reportInfo: String) {
        // Only daoId is shown; reportInfo is not passed on.
        searchView?.showQuestionOptions(daoId)
    }

    /** A post's location tag, a question's location and a place row open the place's screen. */
    override fun onLocationSelected(locationId: String) = followLocation(locationId)

    /**
     * Like the overload below, this sets the location's flag through followLocation; the isLocal
     * flag is not used.
     */
    override fun onLocationClicked(locationId: String) = followLocation(locationId)

    override fun onLocationClicked(locationId: String, isLocal: Boolean) = followLocation(locationId)
}
