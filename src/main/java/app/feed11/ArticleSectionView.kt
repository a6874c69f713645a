/*
 * Shows a related-article block made of a section header and a single article preview. The layout
 * is inflated once in the constructor. Each updateData call rebinds both child views with the same
 * id, so repeated calls overwrite what is shown.
 */
package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.BoostArticleRelatedPostBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import dao.DaoDataHolder

class ArticleSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticleSectionView.Data, Any> {
    data class Data(
        val articlePreviewViewData: ArticlePreviewItemView.Data,
        val title: Int,
        override val statTarget: String,
    ) : ViewData

    private val binding: BoostArticleRelatedPostBinding
    override var data: Data? = null

    override var daoId: String = ""

    override var listener: Any? = null

    init {
        binding = BoostArticleRelatedPostBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun bindSection(
        id: String,
        data: Data,
    ) {
        // data.title is a string resource id that is resolved here through the current context.
        // The header receives the result as a literal, non-localized title with a fixed recommend
        // icon.
        val sectionTitle = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(context.getString(data.title), icon = R.drawable.sym_bsq_recommend_filled)
        // No action button is offered, and statTarget is forwarded unchanged from Data.
        val sectionData = SectionHeaderView.Data(sectionTitle, actionButton = null, statTarget = data.statTarget)
        binding.sectionHeader.bindData(id, sectionData)

        // The preview item gets the same id as the header, so both children are keyed alike.
        binding.articlePreviewItem.bindData(id, data.articlePreviewViewData)
    }

    override fun onViewRecycled() {
    }

    override fun updateData(
        id: String,
        data: Data,
    ) {
        return bindSection(id, data)
    }
}
