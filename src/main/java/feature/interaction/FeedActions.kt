package feature.interaction

import app.business.data.ImageSizes
import app.schema.FollowAction
import app.schema.QuestionSubscribeAction
import app.timemachine.FilterSheetFragment
import app.timemachine.TimeMachinePickerFragment
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.article.view.cache.ArticleShortView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView
import com.meltatra.longtunman.feature.search.all.model.SearchMode
import app.search.view.AccountSearchItemView
import app.search.view.SearchLocationView
import app.search.view.SearchSeeAllView
import app.search.view.TopicSearchItemView
import app.search.view.ZalveRenSecurityView

/**
 * What the search screen's rows and filter sheet ask of the screen: the search filter and mode,
 * following accounts, authors, topics, locations and securities, question subscriptions, opening
 * an article, claiming a voucher, and the photo sizes the rows load. ActionDispatcher does them.
 * The filter sheet's choice is applied as the search filter. The search results list (SearchResultsAdapter) hands it
 * to each of its rows' views as their listener, so it is the listener of each kind of row.
 */
interface FeedActions : FilterSheetFragment.FilterSheetListener, SectionHeaderView.Listener, AccountSearchItemView.AccountListener,
    EmptyUITemplateView.ActionListener, ArticleShortView.ItemListener, FeedQuestionAuthorView.AuthorListener,
    QuestionTeaserView.QuestionClickListener, VoucherTicketView.VoucherTicketListener, app.voucher.ticket.VoucherTicketView.VoucherTicketListener,
    TopicSearchItemView.TopicListener, ZalveRenSecurityView.ProfileClickListener, SearchLocationView.LocationClickListener,
    SearchSeeAllView.SearchSeeAllListener {
    fun applyFilter(selectedFilter: TimeMachinePickerFragment.TimeFilter)
    override fun onFilterSelected(selectedFilter: TimeMachinePickerFragment.TimeFilter) = applyFilter(selectedFilter)
    fun changeSearchMode(mode: SearchMode)
    fun finishSearch()
    fun followAccount(accountId: String, accountType: AuthorType, accountName: String, followAction: FollowAction, statTarget: String)
    fun followArticleAuthor(articleId: String, accountId: String, accountType: AuthorType, accountName: String, followAction: FollowAction, statTarget: String)
    fun followAuthor(authorId: String, authorType: AuthorType)
    fun unfollowAccount(accountId: String, accountType: AuthorType)
    fun followTopic(topicId: String)
    fun unfollowTopic(topicId: String)
    fun onTopicFollow(topicId: String, topicName: String, statTarget: String)
    fun followLocation(locationId: String)
    fun onViewTagBound(viewTag: String)
    fun onItemSelected(itemId: String, viewTag: String)
    fun onItemImpression(itemId: String, viewTag: String)
    fun onStop()
    fun followInvestSecurity(investSecurityId: String)
    fun onDaoSelected(daoId: String)
    fun viewDaoArticle(daoId: String, articleId: String)
    fun updateQuestionSubscription(questionId: String, questionSubscribeActionEnum: QuestionSubscribeAction)
    fun subscribeQuestion(questionId: String)
    fun unsubscribeQuestion(questionId: String)
    fun followAuthorOfArticle(articleId: String, authorId: String, authorType: AuthorType)
    fun setLocationFollowed(locationId: String, isFollowed: Boolean)
    fun getPhotoSizeUtil(): ImageSizes
    fun claimVoucher(voucherId: String)
}
