/*
 * Shows one multi-column article preview. Init inflates a preview layout into this frame, and each
 * updateData call passes its id and article data through bindArticle to the article view inside
 * that layout. The data and listener fields satisfy the DaoDataHolder contract, and none of these
 * methods read or write them.
 */
package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding.ViewBoostMultipleColumnArticlePreviewBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleView
import dao.DaoDataHolder

class MultiColumnArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<FeedMultiColumnArticleView.ArticleData, Any> {
    private val binding: ViewBoostMultipleColumnArticlePreviewBinding
    override var data: FeedMultiColumnArticleView.ArticleData? = null

    override var daoId: String = ""

    override var listener: Any? = null

    init {
        // LinearLayout params make the preview fill the parent's width and wrap its content's
        // height.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // attachToRoot is true, so the inflated layout becomes this frame's child without a
        // separate addView.
        binding = ViewBoostMultipleColumnArticlePreviewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }
    fun bindArticle(id: String, data: FeedMultiColumnArticleView.ArticleData) = binding.vFeedMultiColumnArticle.bindData(id, data)

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, data: FeedMultiColumnArticleView.ArticleData) {
        this.bindArticle(id, data)
    }
}
