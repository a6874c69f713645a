/*
 * Puts a question author view inside a FrameLayout feed row. The inner view is bound by updateData
 * and receives the caller's listener directly through setupViewListener. Assigning `data` only
 * stores it.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.NormeBexShareQuestionAuthorBinding
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import dao.DaoDataHolder

class QuestionAuthorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle),
    DaoDataHolder<QuestionAuthorItemView.Data, QuestionAuthorItemView.QuestionAuthorListener> {

    override var daoId: String = ""

    private val binding: NormeBexShareQuestionAuthorBinding =
        NormeBexShareQuestionAuthorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var authorData: Data? = null

    override var listener: QuestionAuthorListener? = null

    override var data: Data?
        set(value) {
            authorData = value
        }
        get() = authorData

    override fun updateData(id: String, data: Data) {
        // Only questionAuthorData is bound, through the shared bindAndNotify helper; statTarget
        // stays on Data for the ViewData contract and is not passed to the inner view.
        binding.vQuestionAuthor.bindAndNotify(id, data.questionAuthorData)
    }

    override fun onViewRecycled() {
        binding.vQuestionAuthor.onViewRecycled()
    }

    /**
     * The listener is passed on unchanged, so author clicks reach the caller without going through
     * this row.
     */
    override fun setupViewListener(listener: QuestionAuthorListener) {
        super.setupViewListener(listener)
        binding.vQuestionAuthor.setupViewListener(listener)
    }

    interface QuestionAuthorListener : FeedQuestionAuthorView.AuthorListener

    data class Data(
        val questionAuthorData: FeedQuestionAuthorView.Data,
        override val statTarget: String,
    ) : ViewData

    /**
     * The same ViewTag object is handed to the inner view, with no copying or mapping, whenever a
     * new value is set.
     */
    var viewTag: FeedQuestionAuthorView.ViewTag = FeedQuestionAuthorView.ViewTag()
        set(value) {
            field = value
            binding.vQuestionAuthor.viewTag = value
        }
}
