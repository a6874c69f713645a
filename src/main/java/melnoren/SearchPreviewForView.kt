/*
 * Shows a "search for" row for a keyword. The string resource is formatted with the keyword on
 * each updateData. A debounced click listener on the root view is installed once in init and
 * reports the bound keyword to the listener. The handler reads data and viewTag only when a click
 * happens, so later binds and tag changes apply without installing it again.
 */
package melnoren

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.SearchPreviewForBinding
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.brarenix.ViewData

class SearchPreviewForView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<SearchPreviewForView.Data, SearchPreviewForView.KeywordListener> {

    interface KeywordListener {
        fun onKeywordClicked(keyword: String)
    }

    data class Data(
        val keyword: String,
        override val statTarget: String
    ) : ViewData

    data class ViewTag(
        val keyword: String = "default_SearchPreviewForView:keyword"
    )

    override var daoId = ""
    override var listener: KeywordListener? = null
    override var data: Data? = null
    /**
     * This has no custom setter. The click tag is read from it through a lambda at each click.
     */
    var viewTag: ViewTag = ViewTag()

    private val binding = SearchPreviewForBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindClickListener()
    }

    private fun bindClickListener() {
        binding.vRoot.setDebouncedClickListener(
            { viewTag.keyword }
        ) {
            // Clicks before the first bind do nothing.
            data?.let {
                listener?.onKeywordClicked(it.keyword)
            }
        }
    }

    override fun onViewRecycled() {

    }

    override fun updateData(daoId: String, data: Data) {
        bindKeyword(daoId, data)
    }

    private fun bindKeyword(daoId: String, data: Data) {
        // The keyword is substituted into the format string, and orEmpty turns a null result into
        // "".
        binding.tvSearchFor.text = context?.getString(R.string.search__search_for, data.keyword).orEmpty()
    }
}
