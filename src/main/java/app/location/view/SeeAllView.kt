package app.location.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.post.PostType
import app.stat2.StatTracker
import app.brarenix.ViewData
import app.binding.ArticleTypeSeeAllBinding
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo

/**
 * Custom view for displaying a "See All" button that reports clicks with the post type.
 */
class SeeAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<SeeAllView.Data, SeeAllView.SeeAllListener> {

    override var daoId: String = ""
    override var listener: SeeAllListener? = null
    override var data: Data? = null

    // Binding
    private val binding: ArticleTypeSeeAllBinding = ArticleTypeSeeAllBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var viewTag: ViewTag = ViewTag()

    /**
     * Runs after the property initializers above it, so binding is already inflated and viewTag is
     * set when the button is wired.
     */
    init {
        setupSeeAllButton()
    }

    private fun setupSeeAllButton() {
        // The label is passed as a lambda, so each click reads the current viewTag, including one
        // assigned after construction.
        ClickTracker.setDebouncedClickListener(
            binding.btnSeeAll,
            { -> getSeeAllText() },
            { view -> onSeeAllClicked(view) }
        )
    }

    private fun getSeeAllText(): String {
        return viewTag.seeAll
    }

    /**
     * Handles See All button click.
     */
    private fun onSeeAllClicked(view: View) {
        // Clicks before data is bound, or with no listener set, report nothing.
        data?.let { item ->
            listener?.onSeeAllClick(item.postType)
        }
    }

    // ========== DaoDataHolder Implementation ==========

    override fun bindData(id: String, data: ViewData) {
        bindData(this, id, data)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    /**
     * This view holds no per-item state to clear on recycle.
     */
    override fun onViewRecycled() {
    }

    /**
     * applyData has no body, so this call changes neither the view nor data.
     */
    override fun updateData(id: String, data: Data) {
        applyData(id, data)
    }

    /**
     * Apply data to the view; this view has nothing to refresh.
     *
     * @param id View ID
     * @param data View data
     */
    fun applyData(id: String, data: Data) {
    }

    // ========== Data Class ==========

    /**
     * View tag holding the See All label passed to the click tracker.
     */
    data class ViewTag(
        val seeAll: String = "default_" + SeeAllView::class.java.simpleName + ":see_all"
    )

    /**
     * Data bound to the view.
     */
    data class Data(
        val postType: PostType,
        override val statTarget: String
    ) : ViewData

    // ========== Listener Interface ==========

    /**
     * Listener interface for See All button clicks.
     */
    interface SeeAllListener {
        fun onSeeAllClick(postType: PostType)
    }

    /**
     * Sets up the listener for this view.
     */
    override fun setupViewListener(listener: SeeAllListener) {
        bindListener(this, listener)
    }
}
