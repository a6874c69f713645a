/*
 * Shows one row whose content holds a create-page label; a debounced tap calls openCreatePage on
 * whatever listener is set at that moment.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics5.setDebouncedClickListener
import app.binding.AddPageItemBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import pagelistlistener.PageClickListener

/**
 * The first row of the user's page list: a tap asks the list's host to create a page.
 */
class AddPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<AddPageView.Data, PageClickListener> {

    /**
     * With attach set to true, the layout is placed inside this LinearLayout before init adds the
     * label.
     */
    private val binding = AddPageItemBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: PageClickListener? = null

    init {
        binding.content.addView(TextView(context).apply { setText(R.string.page_create__title) })
        // The listener is read at tap time, so a tap before it is assigned does nothing.
        binding.content.setDebouncedClickListener({ null }) { listener?.openCreatePage() }
    }

    /**
     * Left empty, so recycling keeps daoId, data and listener as they are.
     */
    override fun onViewRecycled() {}

    data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData
}
