/*
 * Shows an article preview card with an optional boost button. Tapping the button reports the
 * previewed article's id to a BoostListener. init wires the click handler and gives the preview
 * the same 8-spacing dimension as padding on all four sides. showBoost then sets the button's
 * visibility from canBoost and hands the teaser data to the preview view.
 */
package app.article.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.ClickTracker
import app.binding.GarviTixArticlePreviewBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import dao.DaoDataHolder

class BoostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<BoostView.Data, BoostView.BoostListener> {

    private val binding = GarviTixArticlePreviewBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null
    override var listener: BoostListener? = null
    override var daoId: String = ""

    init {
        bindBoostButton()

        binding.vArticlePreview.setContentPadding(
            resources.getDimensionPixelSize(R.dimen.default_spacing_8),
            resources.getDimensionPixelSize(R.dimen.default_spacing_8),
            resources.getDimensionPixelSize(R.dimen.default_spacing_8),
            resources.getDimensionPixelSize(R.dimen.default_spacing_8)
        )
    }

    private fun bindBoostButton() {
        ClickTracker.setDebouncedClickListener(binding.vBoostPost, ::boostTag, ::notifyBoostClick)
    }

    /**
     * This click registers no tag.
     */
    private fun boostTag(): String? = null

    /**
     * The handler reads the data property at tap time, and showBoost does not assign it. If data
     * or articleId is null, no callback is made.
     */
    private fun notifyBoostClick(view: View) {
        data?.teaserViewData?.articleId?.let {
            listener?.onBoostPostClick(it)
        }
    }

    override fun updateData(id: String, data: Data) {
        showBoost(id, data)
    }

    override fun onViewRecycled() {}

    fun showBoost(id: String, data: Data) {
        // A false value sets the button to GONE.
        binding.vBoostPost.isVisible = data.canBoost
        binding.vArticlePreview.bindData("", data.teaserViewData)
    }

    interface BoostListener {
        /**
         * postId receives the teaser's articleId.
         */
        fun onBoostPostClick(postId: String)
    }

    data class Data(
        val teaserViewData: ArticlePreviewView.ArticleData,
        val canBoost: Boolean,
        override val statTarget: String
    ) : ViewData
}
