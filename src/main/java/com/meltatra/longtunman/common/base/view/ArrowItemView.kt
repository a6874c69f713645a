/*
 * Shows a header row with a title, an optional description and either an arrow or a divider line,
 * and reports clicks to an ItemClickListener. The init block inflates the binding and wires
 * debounced clicks on the root and on the arrow, both routed to one handler; updateData then fills
 * the views from a Data. Clicks read the data and daoId properties, so these must be assigned for
 * a click to reach the listener.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewBaseHeaderBinding
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.identity.Identifiable
import app.brarenix.ViewData

class ArrowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArrowItemView.Data, ArrowItemView.ItemClickListener> {

    data class Data(
        override val id: String,
        val title: String,
        val description: String?,
        val showArrow: Boolean,
        override val statTarget: String,
        val marginTop: Int?
    ) : ViewData, Identifiable
    
    interface ItemClickListener {
        fun onItemClick(id: String)
    }

    private val binding: ViewBaseHeaderBinding

    init {
        layoutParams = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        binding = ViewBaseHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickListeners()
    }
    
    override var data: Data? = null
    
    override var listener: ItemClickListener? = null
    
    override var daoId: String = ""

    /**
     * Fires only when the held data has showArrow true; a null data or a false flag makes the
     * click a no-op. The id passed on is daoId.
     */
    private fun notifyListenerClick() {
        data?.showArrow.takeIf { it == true }?.let {
            listener?.onItemClick(daoId)
        }
    }

    private fun setupClickListeners() {
        binding.vRoot.setDebouncedClickListener(
            viewTag = { null },
            listener = { notifyListenerClick() }
        )
        binding.arrow.setDebouncedClickListener(
            viewTag = { null },
            listener = { notifyListenerClick() }
        )
    }

    override fun updateData(id: String, data: Data) {
        binding.header.text = data.title
        binding.description.text = data.description
        // The text is set even when blank; the view is shown only for a non-null, non-blank
        // description, so " " hides it.
        binding.description.visibility = if (!data.description.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.line.visibility = if (data.showArrow) View.GONE else View.VISIBLE
        binding.arrow.visibility = if (data.showArrow) View.VISIBLE else View.GONE
        // The cast requires vHeaderLayout to sit in a RelativeLayout. marginTop is a dimension
        // resource id resolved to pixels, with default_spacing_8 used when it is null.
        binding.vHeaderLayout.layoutParams = (binding.vHeaderLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            topMargin = resources.getDimension(data.marginTop ?: R.dimen.default_spacing_8).toInt()
        }
    }

    override fun onViewRecycled() {

    }
}
