/*
 * Puts a question teaser view inside a FrameLayout feed row, using the same pattern as the author
 * row. updateData binds the inner view, setupViewListener gives it the caller's listener directly,
 * and `data` is only stored.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.NormeBexShareQuestionContentBinding
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import dao.DaoDataHolder

class QuestionTeaserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle),
    DaoDataHolder<QuestionTeaserItemView.Data, QuestionTeaserItemView.QuestionTeaserListener> {

    override var daoId: String = ""

    private val binding: NormeBexShareQuestionContentBinding =
        NormeBexShareQuestionContentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var teaserData: Data? = null

    override var listener: QuestionTeaserListener? = null

    override var data: Data?
        set(value) {
            teaserData = value
        }
        get() = teaserData

    override fun updateData(id: String, data: Data) {
        // Only questionTeaserData is bound through bindAndNotify; statTarget is kept on Data for
        // the ViewData contract and is not passed to the teaser.
        binding.vQuestionTeaser.bindAndNotify(id, data.questionTeaserData)
    }

    override fun onViewRecycled() {
        binding.vQuestionTeaser.onViewRecycled()
    }

    /**
     * After the DaoDataHolder handling, the listener is handed to the teaser, so question clicks
     * go to the caller without passing through this row.
     */
    override fun setupViewListener(listener: QuestionTeaserListener) {
        super.setupViewListener(listener)
        binding.vQuestionTeaser.setupViewListener(listener)
    }

    interface QuestionTeaserListener : QuestionTeaserView.QuestionClickListener

    data class Data(
        val questionTeaserData: QuestionTeaserView.Data,
        override val statTarget: String,
    ) : ViewData

    /**
     * The initial default is not pushed to the teaser, because the initializer skips the setter.
     * Only values assigned later are forwarded, as the same object.
     */
    var viewTag: QuestionTeaserView.ViewTag = QuestionTeaserView.ViewTag()
        set(value) {
            field = value
            binding.vQuestionTeaser.viewTag = value
        }
}
