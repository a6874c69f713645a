/*
 * Renders one question teaser row: its title, its answer, upvote and downvote counts, a subscribe
 * icon, a new-answer description and an overlay for questions that are not published. Data keeps
 * its fields behind read-only getters so that QuestionLoader can overwrite an existing instance in
 * place with copyFrom each time its GraphQL watcher query emits, and then invoke the update
 * callback. The view hands itself to that watcher on every window visibility change. Row and
 * subscribe clicks record a stat and then forward to the QuestionListener.
 */
package app.question.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.AlertQuestionItemBinding
import io.reactivex.rxjava3.disposables.Disposable
import format.formatCount
import format.formatNumber
import app.graphql3.QuestionTeaserWithSubscriptionWatcherQuery
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import app.schema.QuestionStatus
import app.schema.QuestionSubscribeAction
import app.stat.StatViews
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import java.util.Calendar

class QuestionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<QuestionItemView.Data, QuestionItemView.QuestionListener>,
    DataView {
    /**
     * questionId and statTarget are vals and are never touched by copyFrom. Because this is a data
     * class, equals and hashCode include the private vars, so two instances can stop being equal
     * once copyFrom mutates one of them.
     */
    data class Data(
        val questionId: String,
        private var _title: String,
        private var _answerCount: Int,
        private var _upVoteCount: Int,
        private var _downVoteCount: Int,
        private var _subscribeAction: QuestionSubscribeAction?,
        private var _acknowledgedTime: Calendar?,
        private var _lastAnsweredTime: Calendar?,
        private var _status: QuestionStatus,
        override val statTarget: String,
    ) : ViewData {
        val title: String
            get() = _title
        val answerCount: Int
            get() = _answerCount
        val upVoteCount: Int
            get() = _upVoteCount
        val downVoteCount: Int
            get() = _downVoteCount
        val subscribeAction: QuestionSubscribeAction?
            get() = _subscribeAction
        val acknowledgedTime: Calendar?
            get() = _acknowledgedTime
        val lastAnsweredTime: Calendar?
            get() = _lastAnsweredTime
        val status: QuestionStatus
            get() = _status

        /**
         * Copies every mutable field but leaves questionId and statTarget alone. Mutating in place
         * keeps the same object reference that the view already holds.
         */
        fun copyFrom(other: Data) {
            _title = other.title
            _answerCount = other.answerCount
            _upVoteCount = other.upVoteCount
            _downVoteCount = other.downVoteCount
            _subscribeAction = other.subscribeAction
            _acknowledgedTime = other.acknowledgedTime
            _lastAnsweredTime = other.lastAnsweredTime
            _status = other.status
        }
    }

    /**
     * Each default is built from the class simple name, for example
     * "default_QuestionItemView:read". The click listeners read these through lambdas, so
     * replacing viewTag after init still takes effect on later clicks.
     */
    data class ViewTag(
        internal val profile: String = "default_${QuestionItemView::class.java.simpleName}:profile",
        internal val read: String = "default_${QuestionItemView::class.java.simpleName}:read",
        internal val subscribe: String = "default_${QuestionItemView::class.java.simpleName}:subscribe",
        internal val unsubscribe: String = "default_${QuestionItemView::class.java.simpleName}:unsubscribe",
    )

    interface QuestionListener {
        fun onQuestionSelected(questionId: String)
        fun onSubscribeChanged(
            questionId: String,
            subscribeAction: QuestionSubscribeAction,
            statTarget: String
        )
    }

    /**
     * attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
     */
    private val binding = AlertQuestionItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override var listener: QuestionListener? = null
    override var data: Data? = null

    /**
     * Each view gets its own QuestionLoader by default.
     */
    override var brareNix: DataWatcher? = QuestionLoader()
    override var daoId: String = ""
    var viewTag = ViewTag()

    init {
        setupClickListeners()
    }

    /**
     * bindQuestion only renders its argument. It does not assign the data property, which
     * onInterceptTouchEvent and the click listeners read.
     */
    override fun updateData(id: String, data: Data) {
        bindQuestion(
            id,
            data,
        )
    }

    fun bindQuestion(
        id: String,
        data: Data,
    ) {
        binding.titleView.text = data.title
        val isSubscribeFollowed = data.subscribeAction == QuestionSubscribeAction.subscribe
        // An answer counts as new when lastAnsweredTime exists and either nothing has been
        // acknowledged or the acknowledgement is older. For example, acknowledged at 500 ms and
        // last answered at 1000 ms gives true. Equal times give false. A null lastAnsweredTime
        // always gives false.
        val hasNewAnswer = data.lastAnsweredTime != null &&
            (
                data.acknowledgedTime == null ||
                    data.acknowledgedTime!!.timeInMillis < data.lastAnsweredTime!!.timeInMillis
                )
        val shouldShowSubscribeDescription = isSubscribeFollowed && hasNewAnswer

        val hasAnswers = data.answerCount > 0
        val hasUpvotes = data.upVoteCount > 0
        val hasDownvotes = data.downVoteCount > 0

        // The answer text is set only when there are answers; otherwise the views are hidden
        // below, so any stale text stays invisible. A count of 1 uses the singular string, and a
        // count such as 12 goes through formatNumber into the plural string.
        if (hasAnswers) {
            binding.tvAnswerCount.text = if (data.answerCount == 1) {
                context.getString(R.string.question__answer_one)
            } else {
                context.getString(R.string.question__answer, data.answerCount.formatNumber())
            }
        }
        binding.ivAnswer.isVisible = hasAnswers
        binding.tvAnswerCount.isVisible = hasAnswers

        binding.ivUpVote.isVisible = hasUpvotes
        binding.tvUpVote.isVisible = hasUpvotes

        binding.ivDownVote.isVisible = hasDownvotes
        binding.tvDownVote.isVisible = hasDownvotes

        // Both vote texts are set even when the views above are hidden.
        binding.tvUpVote.text = data.upVoteCount.formatCount()
        binding.tvDownVote.text = data.downVoteCount.formatCount()

        // The description shows only when the user is subscribed, an answer is new, and
        // answerCount is above zero.
        binding.vDescription.isVisible =
            shouldShowSubscribeDescription && hasAnswers

        // The stat row is hidden only when none of the three counts is above zero.
        binding.vStatLayout.isVisible = hasAnswers || hasUpvotes || hasDownvotes

        // Only the subscribe action shows the followed icon. none, or a null action, shows the
        // unfollow icon.
        binding.btnSubscribe.apply {
            if (data.subscribeAction == QuestionSubscribeAction.subscribe) {
                setIconResource(R.drawable.ic_mono_followed)
            } else {
                setIconResource(R.drawable.ic_mono_unfollow)
            }
        }

        // Covers every status other than published; onInterceptTouchEvent blocks touches for the
        // same cases.
        binding.vAlpha.isVisible = data.status != QuestionStatus.published
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Called on every visibility change; the watcher decides from the visibility value what to
        // do.
        brareNix?.attachView(this, visibility)
    }

    /**
     * A null data property also returns true, so children get no touches until data is assigned.
     * Only published questions fall through to the default handling.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Unpublished questions swallow all touches.
        val data = data ?: return true
        if (data.status != QuestionStatus.published) return true
        return super.onInterceptTouchEvent(event)
    }

    override fun onViewRecycled() {
        // nothing to do
    }

    private fun setupClickListeners() {
        // Does nothing when data is null. Otherwise it records an ACTION_OTHERS stat before
        // notifying the listener.
        binding.questionView.setDebouncedClickListener(
            viewTag = { viewTag.read },
            listener = {
                val data = data ?: return@setDebouncedClickListener
                StatViews.recordStat(
                    this@QuestionItemView,
                    data.statTarget,
                    StatActionDto.ActionType.ACTION_OTHERS,
                )
                listener?.onQuestionSelected(data.questionId)
            },
        )

        // The toggle derives everything from the current subscribeAction. When subscribed, it uses
        // the unsubscribe tag, records ACTION_OTHERS and sends none. Any other value, including
        // null, uses the subscribe tag, records ACTION_SUBSCRIBE and sends subscribe. Local data
        // is not changed here, so the icon only flips when new data is bound.
        binding.btnSubscribe.setDebouncedClickListener(
            viewTag = {
                val data = data ?: return@setDebouncedClickListener null
                if (data.subscribeAction == QuestionSubscribeAction.subscribe) {
                    viewTag.unsubscribe
                } else {
                    viewTag.subscribe
                }
            },
            listener = {
                val data = data ?: return@setDebouncedClickListener
                val actionType = if (data.subscribeAction == QuestionSubscribeAction.subscribe) {
                    StatActionDto.ActionType.ACTION_OTHERS
                } else {
                    StatActionDto.ActionType.ACTION_SUBSCRIBE
                }
                val newAction = if(data.subscribeAction == QuestionSubscribeAction.subscribe) {
                    QuestionSubscribeAction.none
                } else {
                    QuestionSubscribeAction.subscribe
                }
                StatViews.recordStat(
                    this@QuestionItemView,
                    data.statTarget,
                    actionType,
                )
                listener
                    ?.onSubscribeChanged(data.questionId, newAction, data.statTarget)
            },
        )
    }

    /**
     * Keeps a ViewData instance up to date from a GraphQL watcher query keyed by its questionId.
     */
    class QuestionLoader : DataWatcher() {
        /**
         * Returns null when viewData is not Data. Emissions are observed on the computation
         * scheduler, so the copy and the callback run on that thread. Responses without a question
         * fragment are skipped, and the error handler is empty. The new Data reuses the old
         * statTarget, which copyFrom would not carry over anyway.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? =
            (viewData as? Data)?.let { questionData ->
                ApplicationHolder.application.graphqlClient
                    .queryFlow(
                        QuestionTeaserWithSubscriptionWatcherQuery(questionData.questionId)
                    )
                    .observeOn(Schedulers.computation())
                    ?.subscribe(
                        { response ->
                            (response.data as QuestionTeaserWithSubscriptionWatcherQuery.Data?)
                                ?.question
                                ?.questionTeaserWithSubscriptionFragment
                                ?.let { question ->
                                    questionData.copyFrom(
                                        Data(
                                            questionId = question.id,
                                            _title = question.title,
                                            _answerCount = question.answer_count,
                                            _upVoteCount = question.upvote_count,
                                            _downVoteCount = question.downvote_count,
                                            _subscribeAction = question.subscribe?.action,
                                            _acknowledgedTime = question.subscribe?.acknowledged_time,
                                            _lastAnsweredTime = question.subscribe?.last_answered_time,
                                            _status = question.status,
                                            statTarget = questionData.statTarget,
                                        )
                                    )
                                    // Runs only after copyFrom, so whatever the callback reads
                                    // already holds the new values.
                                    updateCallback()
                                }
                        },
                        { },
                    )
            }

        /**
         * Returns true when newData is not Data, or when its questionId differs from the old one;
         * this includes an old value that is null or not Data. It returns false only when both are
         * Data with the same questionId. For example, ids "a" and "a" give false, while "a" and
         * "b" give true.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newQuestion = newData as? Data
            val oldQuestion = oldData as? Data
            return newQuestion == null || newQuestion.questionId != oldQuestion?.questionId
        }
    }
}
