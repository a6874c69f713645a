/*
 * Abstract base for a question feed section, whose subclasses supply itemId and targetId. Rows
 * start from the question fragment given at construction. loadSubItems fetches a fresh copy whose
 * status, creator, permissions and subscription take precedence wherever they are present.
 * createItems shows rows only for a published question: an account-hidden placeholder when the
 * creator is hidden, otherwise author and teaser rows. createSearchRequest feeds the same merged
 * data to the question menu, and onToggle lets the view override the hidden state.
 */
package app.feed5

import app.feature.contract.SearchRequestFactory
import app.feature.contract.ToggleListener
import app.feed.question.QuestionFeedMapper
import app.feed.view.HiddenUserView
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.QuestionFeedItemFragment
import app.feed12.QuestionFragment
import app.menu.QuestionMenuProvider2
import app.question.QuestionDataSource
import app.schema.HideAction
import app.schema.QuestionStatus
import app.schema.QuestionSubscribeAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

abstract class QuestionAuthorItem2 internal constructor(
        private val fragment: QuestionFragment,
        private val questionManager: QuestionDataSource
) : FeedItemSection(), SearchRequestFactory<QuestionMenuProvider2.QuestionData>, ToggleListener {

    /**
     * Stays null until the fetch in subscribeQuestion succeeds. While it is null, every reader
     * falls back to the constructor fragment.
     */
    private var questionData: QuestionFeedItemFragment? = null

    open val authorConfig: FeedQuestionAuthorView.Config = FeedQuestionAuthorView.Config()

    override val isHighlighted: Boolean = false

    override val hasSeparator: Boolean = true

    override val isGrouped: Boolean = true

    abstract override val itemId: String

    abstract override val targetId: String

    /**
     * Null means not yet computed. Once set, the hide action is not read again, even after
     * questionData arrives, unless onToggle overwrites it.
     */
    private var hiddenCache: Boolean? = null

    private val isHidden: Boolean?
        get() {
            if (hiddenCache == null) {
                // Prefers the fetched creator's hide action. The result is true only for
                // HideAction.hide, so a missing action on both sides caches false.
                val action = questionData?.creator?.hide?.action ?: fragment.creator.hide?.action
                hiddenCache = action == HideAction.hide
            }
            return hiddenCache
        }

    /**
     * Each field prefers the fetched data, then the fragment, then a default: an empty name, no
     * edit or delete rights, and QuestionSubscribeAction.UNKNOWN__.
     */
    override fun createSearchRequest(id: String): QuestionMenuProvider2.QuestionData {
        return QuestionMenuProvider2.QuestionData(
                statTarget = targetId,
                question = QuestionMenuProvider2.QuestionData.Question2(
                        id = QuestionFeedMapper.asTeaserQuestion(fragment).id,
                        author = QuestionMenuProvider2.QuestionData.Question2.Author(
                                id = fragment.creator.id,
                                type = AuthorType.USER,
                                name = questionData?.creator?.name ?: fragment.creator.name ?: ""
                        ),
                        canEdit = questionData?.auth?.can_edit ?: fragment.auth?.can_edit ?: false,
                        canDelete = questionData?.auth?.can_delete ?: fragment.auth?.can_delete
                        ?: false,
                        questionSubscribeActionEnum = questionData?.subscribe?.action
                                ?: fragment.subscribe?.action
                                ?: QuestionSubscribeAction.UNKNOWN__
                ),
                feed = QuestionMenuProvider2.QuestionData.Feed(id = itemId),
                topic = null
        )
    }

    private fun createQuestionItems(): MutableList<FeedItem> {
        val items = mutableListOf<FeedItem>()

        // author
        val author = QuestionFeedMapper.toAuthorView(fragment, authorConfig)
        // Row ids append a fixed suffix to itemId, e.g. item "7" yields "7||QUESTION_AUTHOR" here
        // and "7||FEED_QUESTION_CONTENT" for the teaser.
        items.add(FeedSingleDao("$itemId||QUESTION_AUTHOR", FeedItemType.QUESTION_AUTHOR, data = author, feedId = itemId))

        // teaser
        val teaser = QuestionFeedMapper.toTeaserModel(receiver = fragment)
        items.add(FeedSingleDao("$itemId||FEED_QUESTION_CONTENT", FeedItemType.FEED_QUESTION_CONTENT, data = teaser, feedId = itemId))

        return items
    }

    override fun onToggle(visible: Boolean) {
        // Writes the flag straight into the cache, so the next createItems uses it instead of the
        // creator's hide action.
        hiddenCache = visible
    }

    private fun createAccountHiddenItem(): FeedItem {
        return FeedSingleDao(
                id = "$itemId||ACCOUNT_HIDDEN",
                feedId = itemId,
                type = FeedItemType.ACCOUNT_HIDDEN,
                data = HiddenUserView.HiddenUserData(
                        feedId = itemId,
                        accountId = fragment.creator.id,
                        accountType = AuthorType.USER,
                        accountName = fragment.creator.name ?: "",
                        statTarget = targetId
                )
        )
    }

    override fun createItems(): MutableList<FeedItem> {
        val items = mutableListOf<FeedItem>()
        val question = QuestionFeedMapper.asTeaserQuestion(fragment)
        // Any status other than published yields an empty list, and the fetched status wins over
        // the fragment's.
        when (questionData?.status ?: question.status) {
            QuestionStatus.published -> {
                if (isHidden == true) {
                    items.add(createAccountHiddenItem())
                } else {
                    items.addAll(createQuestionItems())
                }
            }
            else -> {
            }
        }

        return items
    }

    override fun loadSubItems(): MutableList<Disposable> {
        return mutableListOf(
                subscribeQuestion()
        )
    }

    private fun subscribeQuestion(): Disposable {
        return questionManager
                .fetchQuestionFragment(QuestionFeedMapper.asTeaserQuestion(fragment).id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ question ->
                    val oldStatus = questionData?.status
                    questionData = question
                    // Only a change from an earlier fetched status is reported. The first fetch
                    // has no old status and stays silent, e.g. null to published does nothing,
                    // while published to any other status calls onError.
                    if (oldStatus != null && oldStatus != question?.status) {
                        listener?.onError(itemId)
                    }
                }, { ignoreError(it) })
    }

    /**
     * Fetch errors are dropped, leaving questionData as it was.
     */
    private fun ignoreError(error: Throwable) {
        // do nothing
    }

}
