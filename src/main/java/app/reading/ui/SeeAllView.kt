/*
 * Shows a see-all button whose clicks report the bound article id to the registered listener. The
 * layout is inflated into this FrameLayout at construction, and the init block attaches a
 * debounced click handler to its root. Data and listener are assigned from outside. updateData and
 * onViewRecycled change nothing.
 */
package app.reading.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder
import app.binding.VoucherAccountSuggestSeeAllBinding
import app.brarenix.ViewData

class SeeAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<SeeAllView.ArticleData, SeeAllView.ClickListener> {

    interface ClickListener {
        fun onArticleClick(articleId: String)
    }

    override var daoId: String = ""

    private val binding: VoucherAccountSuggestSeeAllBinding =
        VoucherAccountSuggestSeeAllBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    private var clickListener: ClickListener? = null
    override var data: ArticleData? = null

    /**
     * The click handler reads clickListener at click time, so a listener set after construction
     * still receives clicks.
     */
    override var listener: ClickListener?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    override fun updateData(id: String, data: ArticleData) {}

    private fun bindSeeAllButton() {
        binding.vRoot.setDebouncedClickListener(
            { getSeeAllId() },
            { onSeeAllClicked(it) }
        )
    }

    private fun getSeeAllId(): String = "reserve:button:see_all"

    private fun onSeeAllClicked(view: View) {
        // Does nothing when no data or no listener is set.
        data?.let { clickListener?.onArticleClick(it.articleId) }
    }

    override fun onViewRecycled() {}

    class ArticleData(
        val articleId: String,
        override val statTarget: String
    ) : ViewData {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticleData) return false
            if (articleId != other.articleId) return false
            if (statTarget != other.statTarget) return false
            return true
        }

        /**
         * Uses the same two fields that equals compares, so equal objects always get equal hashes.
         */
        override fun hashCode(): Int =
            articleId.hashCode() * 31 + statTarget.hashCode()

        override fun toString() =
            "Data(articleId=$articleId, statTarget=$statTarget)"
    }

    /**
     * Placed after the property initializers so that binding is already inflated when the click
     * handler is attached.
     */
    init {
        bindSeeAllButton()
    }
}
