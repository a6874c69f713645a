/*
 * Shows a fixed "suggested" section header. Its text is set once in init from a string resource.
 * The listener type is Any, and no events are raised. updateData and onViewRecycled leave the view
 * unchanged.
 */
package melnoren

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.RecentSearchHeaderBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.brarenix.ViewData

class SearchPreviewHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<SearchPreviewHeaderView.Data, Any> {

    data class Data(
        override val statTarget: String
    ) : ViewData

    override var daoId = ""

    override var data: Data? = null

    /**
     * No callbacks are ever invoked on this listener.
     */
    override var listener: Any? = null

    private val binding = RecentSearchHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Setting the text here means every bind shows the same header.
        binding.header.text = context.getString(R.string.search__header_suggested)
    }

    override fun onViewRecycled() {

    }

    override fun updateData(daoId: String, data: Data) {
        // The header text is fixed and set once in init.
    }
}
