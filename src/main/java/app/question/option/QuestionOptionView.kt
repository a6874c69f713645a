/*
 * Shows a question's title with an option button and keeps both current while the view is in a
 * window. OptionBinder subscribes to a watcher query for the bound question id. It copies the
 * returned title, permissions and share URL into the same OptionData instance, then calls the
 * update callback. updateData shows the title and shows the button only if some action is allowed.
 * A click on the button passes the current flags and share URL to the listener.
 */
package app.question.option

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.ClickTracker
import app.binding.QuestionDetailHeaderTitleBinding
import app.feed.question.QuestionFeedMapper
import app.graphql3.QuestionWatcherQuery
import app.injection2.ApplicationHolder
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import app.coroutine.context.ApolloResponse
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class QuestionOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), DaoDataHolder<QuestionOptionView.OptionData, QuestionOptionView.OptionListener>, DataView {

    private val binding = QuestionDetailHeaderTitleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each view gets its own binder; it is attached in init and told of every window visibility
     * change.
     */
    override var brareNix: DataWatcher? = OptionBinder()
    override var data: OptionData? = null
    override var listener: OptionListener? = null

    override var daoId: String = ""

    /**
     * The click tracker reads this through optionValueOf at click time, so replacing viewTag
     * changes the tag of later clicks.
     */
    var viewTag = OptionTag()
        set(value) {
            field = value
        }

    init {
        initClickListener()
    }

    private fun initClickListener() {
        ClickTracker.setDebouncedClickListener(
            view = binding.btnOption,
            viewTag = this@QuestionOptionView::optionValueOf,
            listener = this@QuestionOptionView::onOptionClicked
        )

        // brareNix is declared above this init block, so it is already set here; if its
        // declaration moved below the init block it would still be null at this point.
        brareNix?.let { attachWatcher(it) }
    }

    private fun optionValueOf() = viewTag.option

    private fun onOptionClicked(view: View) {
        // Nothing happens before data is bound; the flags sent are those held at click time, which
        // OptionBinder may have updated in place.
        data?.let { data ->
            listener?.onOptionSelected(data.canEdit, data.canDelete, data.canFeedback, data.shareUrl)
        }
    }

    override fun updateData(id: String, viewData: OptionData) {
        binding.title.text = viewData.questionTitle
        // For example, canEdit false, canDelete false and canFeedback true shows the button; all
        // three false sets it to GONE.
        val canSelectOption = viewData.canEdit || viewData.canDelete || viewData.canFeedback
        binding.btnOption.isVisible = canSelectOption
    }

    override fun onViewRecycled() {
        // do nothing
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    /**
     * The default option is "default_ArticleAuthorView:option". Equality and hashCode use only
     * option, so two tags with the same string are interchangeable.
     */
    class OptionTag(val option: String = "default_" + ArticleAuthorView::class.java.simpleName + ":option") {

        override fun toString(): String = "ViewTag(option=$option)"

        override fun hashCode(): Int = option.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OptionTag) return false
            if (option != other.option) return false

            return true
        }
    }

    /**
     * Only questionId and statTarget are fixed. Because this is a data class with var fields,
     * updateFrom changes its equals and hashCode, so an instance must not be changed while it is a
     * key in a hashed collection.
     */
    data class OptionData(val questionId: String,
                          var questionTitle: String?,
                          var canEdit: Boolean,
                          var canDelete: Boolean,
                          var canFeedback: Boolean,
                          var shareUrl: String?,
                          override val statTarget: String
    ) : ViewData {
        fun updateFrom(newData: OptionData) {
            this.questionTitle = newData.questionTitle
            this.canEdit = newData.canEdit
            this.canDelete = newData.canDelete
            this.canFeedback = newData.canFeedback
            this.shareUrl = newData.shareUrl
        }

        override fun toString(): String =
            "Data(questionId=$questionId, questionTitle=$questionTitle, canEdit=$canEdit, canDelete=$canDelete" +
                    ", canFeedback=$canFeedback, shareUrl=$shareUrl, statTarget=$statTarget)"
    }

    class OptionBinder : DataWatcher() {
        /**
         * Returns true when newData is not an OptionData or its questionId differs from the old
         * one (including a null or non-OptionData old value). The same questionId gives false.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newQuestion = newData as? OptionData
            val oldQuestion = oldData as? OptionData
            return newQuestion == null || newQuestion.questionId != oldQuestion?.questionId
        }

        /**
         * Data that is not an OptionData yields null and no subscription. Query errors are
         * ignored, so the row keeps its last values.
         */
        override fun subscribe(viewData: ViewData, updateCallback: (() -> Unit)): Disposable? {
            (viewData as? OptionData)?.let { questionData ->
                val watcherQuery = QuestionWatcherQuery(
                        questionData.questionId,
                        ApplicationHolder.application.photoSizeUtil.avatarSize,
                        ApplicationHolder.application.photoSizeUtil.badgeSize,
                        ApplicationHolder.application.photoSizeUtil.posterSize
                )
                // Responses are moved to the main thread, so updateCallback runs there. The caller
                // owns the returned Disposable.
                return ApplicationHolder.application.apolloClient
                        .observeQuery(watcherQuery)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response: ApolloResponse<QuestionWatcherQuery.Data> ->
                            applyLoadedOption(questionData, updateCallback, response)
                        }, {
                            // do nothing
                        })
            }
            return null
        }

        private fun applyLoadedOption(viewData: OptionData, updateCallback: (() -> Unit),
                                      response: ApolloResponse<QuestionWatcherQuery.Data>) {
            val data = response.data
            // A response without data leaves the current values untouched.
            if (data == null)
                return
            data.question?.questionFragment?.let {
                val questionTitle = QuestionFeedMapper.asTeaserQuestion(it).title
                // A missing auth block counts as no permission for all three actions.
                val canEdit = it.auth?.can_edit ?: false
                val canDelete = it.auth?.can_delete ?: false
                val canFeedback = it.auth?.can_feedback ?: false
                val shareUrl = it.share?.url

                // copy builds the new values, and updateFrom writes them back into viewData
                // itself, so whoever holds that instance sees them. questionId and statTarget stay
                // as they were.
                val newData = viewData.copy(questionTitle = questionTitle, canEdit = canEdit, canDelete = canDelete, canFeedback = canFeedback, shareUrl = shareUrl)
                viewData.updateFrom(newData)
                // Called only after the fields are written, and not at all when the question or
                // its fragment is missing.
                updateCallback()
            }
        }
    }

    interface OptionListener : ExpandableTextView.ExpandableTextListener {
        fun onOptionSelected(canEdit: Boolean, canDelete: Boolean, canFeedback: Boolean, shareUrl: String?)
    }
}
