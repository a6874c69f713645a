/*
 * Wraps an ArticleStockInfoView, inflated into this LinearLayout through its binding, so that a
 * DaoDataHolder can drive it. Data, the click listener, the view tag and recycling all pass
 * straight through to the inner view.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.NormeBexShareStockInfoBinding
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView
import dao.DaoDataHolder

class ArticleStockInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticleStockInfoView.Data, ArticleStockInfoView.OnStockClickListener> {

    override var daoId: String = ""
    override var data: ArticleStockInfoView.Data? = null
    override var listener: ArticleStockInfoView.OnStockClickListener? = null

    private val binding = NormeBexShareStockInfoBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Only forwards to the inner view. This method does not assign daoId or data.
     */
    override fun updateData(id: String, data: ArticleStockInfoView.Data) =
        binding.stockInfoView.bindData(id, data)

    override fun setupViewListener(listener: ArticleStockInfoView.OnStockClickListener) {
        super.setupViewListener(listener)
        binding.stockInfoView.setupViewListener(listener)
    }

    /**
     * The default shown here is never sent to the inner view, because a Kotlin initializer skips
     * the setter. Only later assignments reach it.
     */
    var viewTag: ArticleStockInfoView.ViewTag = ArticleStockInfoView.ViewTag()
        set(value) {
            field = value
            binding.stockInfoView.viewTag = value
        }

    override fun onViewRecycled() {
        binding.stockInfoView.onViewRecycled()
    }
}
