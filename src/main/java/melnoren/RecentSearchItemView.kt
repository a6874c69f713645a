/*
 * Shows one recent search term as a row, with a tap target on the whole row and a cancel button.
 * Both clicks go through ClickTracker's debounced listener with a tag taken from viewTag, then
 * pass the bound data's searchText to the listener. Nothing happens when either data or listener
 * is null. updateData sets the text and the padding, but it does not assign the data field, so
 * clicks depend on data being set through the DaoDataHolder side.
 */
package melnoren

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.RecentSearchItemBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

/**
 * RecentSearchItemView is a view for search items
 *
 * when setup
 * 1. call updateData() to update search data and set what data be binded
 *
 * you can also adjust
 * 1. update viewTag and viewUI
 */
class RecentSearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<RecentSearchItemView.Data, RecentSearchItemView.RecentSearchListener> {

    /**
     * paddingBottom is a dimension resource id, not pixels, because updateData resolves it through
     * getDimension.
     */
    data class ViewUI(val paddingBottom: Int)

    data class Data(
        val searchText: String,
        val viewUI: ViewUI,
        override val statTarget: String
    ): ViewData

    /**
     * These default strings are used as click tags until the caller assigns a different viewTag.
     */
    data class ViewTag(
        val keyword: String = "default_RecentSearchItemView:keyword",
        val delete: String = "default_RecentSearchItemView:delete"
    )

    interface RecentSearchListener {

        fun onItemClick(text: String)

        fun onDeleteClick(text: String)

    }

    override var data: Data? = null
    override var listener: RecentSearchListener? = null
    var viewTag: ViewTag = ViewTag()
    override var daoId: String = ""
    /**
     * Inflated in init and attached to this view, so it is available from construction onward.
     */
    private val binding: RecentSearchItemBinding

    init {
        val li = LayoutInflater.from(context)
        binding = RecentSearchItemBinding.inflate(li, this, true)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The tag lambda is evaluated when the click happens, so a viewTag assigned after
        // construction still applies.
        ClickTracker.setDebouncedClickListener(
            binding.searchItemLayout,
            { getKeyword(this) }
        ) { view ->
            onItemClicked(view)
        }

        ClickTracker.setDebouncedClickListener(
            binding.btnCancel,
            { getDeleteText(this) }
        ) { view ->
            onDeleteClicked(view)
        }
    }

    private fun onItemClicked(view: View) {
        data?.let { item ->
            listener?.onItemClick(item.searchText)
        }
    }

    private fun onDeleteClicked(view: View) {
        data?.let { item ->
            listener?.onDeleteClick(item.searchText)
        }
    }

    companion object {
        // Tags reported with the tracked clicks, read at click time
        private fun getKeyword(view: RecentSearchItemView): String {
            return view.viewTag.keyword
        }

        private fun getDeleteText(view: RecentSearchItemView): String {
            return view.viewTag.delete
        }
    }

    /**
     * The left and right padding use feed_item_padding, the top uses the block margin, and only
     * the bottom varies with the data.
     */
    override fun updateData(id: String, data: Data) {
        binding.searchItemLayout.setPadding(
            resources.getDimension(R.dimen.feed_item_padding).toInt(),
            resources.getDimension(R.dimen.feed_item_margin_between_block).toInt(),
            resources.getDimension(R.dimen.feed_item_padding).toInt(),
            resources.getDimension(data.viewUI.paddingBottom).toInt()
        )

        binding.searchItemText.text = data.searchText
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return super.statCollectStatTarget()
    }

    override fun bindData(id: String, data: ViewData) {
        super.bindData(id, data)
    }

    /**
     * Holds no resources, so there is nothing to release on recycle.
     */
    override fun onViewRecycled() {
    }

    override fun setupViewListener(listener: RecentSearchListener) {
        super.setupViewListener(listener)
    }
}
