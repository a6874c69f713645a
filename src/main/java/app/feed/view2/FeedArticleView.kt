/*
 * Displays one article preview row in a grouped feed list, passing content, listener wiring and
 * recycling to the inner teaser view from the inflated layout. updateData gives the teaser only
 * the preview part of ArticleData. onItemClick takes the row's GroupPosition and changes only the
 * container's top and bottom padding, so rows at a group's edges get the between-block spacing.
 */
package app.feed.view2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.adapter3.InternalDao.GroupPosition
import app.ui.grouped.ClickListener
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import app.binding.SeriesDetailArticleItemBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import dao.DaoDataHolder

/**
 * List row showing an article preview; its vertical padding depends on the row's position in a group.
 */
class FeedArticleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr),
    DaoDataHolder<FeedArticleView.ArticleData, FeedArticleView.ArticleListener>, ClickListener {

    override var listener: ArticleListener? = null
    override var data: ArticleData? = null
    override var daoId = ""

    /**
     * With attachToParent true, the layout's views become children of this LinearLayout.
     */
    private val binding = SeriesDetailArticleItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The DaoDataHolder default runs first, then the same listener is handed to the teaser so its
     * events reach it.
     */
    override fun setupViewListener(listener: ArticleListener) {
        super.setupViewListener(listener)
        binding.viewArticleTeaser.setupViewListener(listener)
    }

    /**
     * Only articlePreviewData is forwarded, bound under the same id; statTarget is not passed on.
     */
    override fun updateData(id: String, data: ArticleData) {
        binding.viewArticleTeaser.bindAndNotify(id, data.articlePreviewData)
    }

    /**
     * Left and right padding are read back and kept, so only vertical padding changes. For
     * example, GROUP_TOP gets the between-block size above and 0 below, GROUP_BOTTOM the reverse,
     * GROUP_TOP_AND_BOTTOM both, and GROUP_MIDDLE and NONE neither.
     */
    override fun onItemClick(type: GroupPosition) {
        when (type) {
            GroupPosition.GROUP_TOP -> {
                binding.vArticleContainer.setPadding(
                    binding.vArticleContainer.paddingLeft,
                    resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block),
                    binding.vArticleContainer.paddingRight,
                    0
                )
            }
            GroupPosition.GROUP_MIDDLE -> binding.vArticleContainer.setPadding(
                binding.vArticleContainer.paddingLeft,
                0,
                binding.vArticleContainer.paddingRight,
                0
            )
            GroupPosition.GROUP_BOTTOM -> {
                binding.vArticleContainer.setPadding(
                    binding.vArticleContainer.paddingLeft,
                    0,
                    binding.vArticleContainer.paddingRight,
                    resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
                )
            }
            GroupPosition.GROUP_TOP_AND_BOTTOM -> {
                binding.vArticleContainer.setPadding(
                    binding.vArticleContainer.paddingLeft,
                    resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block),
                    binding.vArticleContainer.paddingRight,
                    resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
                )
            }
            GroupPosition.NONE -> {
                binding.vArticleContainer.setPadding(
                    binding.vArticleContainer.paddingLeft,
                    0,
                    binding.vArticleContainer.paddingRight,
                    0
                )
            }
        }

    }

    /**
     * statTarget satisfies ViewData, and articlePreviewData is what the teaser binds.
     */
    data class ArticleData(
        val articlePreviewData: ArticlePreviewView.ArticleData, override val statTarget: String
    ) : ViewData

    interface ArticleListener : ArticlePreviewView.ArticleListener

    /**
     * Only the teaser is notified, so the container padding set by onItemClick stays until the
     * next onItemClick call.
     */
    override fun onViewRecycled() {
        binding.viewArticleTeaser.onViewRecycled()
    }

}
