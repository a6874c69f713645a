/*
 * A selectable option row that shows a resource-based title and a check mark, and reports its id
 * to a SelectionListener on a debounced tap. Drawing and clicking read different sources.
 * updateData draws only the Data passed to it and never stores it. The click path reads the
 * separately assigned data property.
 */
package com.meltatra.longtunman.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import dao.DaoDataHolder
import app.binding.BaseOptionItemBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData

class BaseOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<BaseOptionItemView.Data, BaseOptionItemView.SelectionListener> {

    override var listener: SelectionListener? = null

    override var data: Data? = null

    override var daoId: String = ""

    private val binding =
        BaseOptionItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
            root.setDebouncedClickListener({ null }, { performItemClick() })
        }

    private fun performItemClick() {
        // If data or listener is null, the tap is dropped, so a row whose data property was never
        // assigned ignores clicks.
        data?.id?.let {
            listener?.onItemSelected(it)
        }
    }

    override fun updateData(id: String, data: Data) {
        // Title is sealed with one subclass, so this when expression is exhaustive. Adding another
        // subclass won't compile until a branch is added here.
        binding.title.text =
            when (val title = data.title) {
                is Data.Title.Resource -> resources.getString(title.resId)
            }

        // INVISIBLE instead of GONE keeps the check mark's space, so the row's layout doesn't
        // shift when selection changes.
        binding.ivSelected.visibility = if (data.isSelected) View.VISIBLE else View.INVISIBLE
    }

    override fun onViewRecycled() {}

    interface SelectionListener {
        fun onItemSelected(id: String)
    }

    /**
     * statTarget falls back to a fixed placeholder string when the caller gives none.
     */
    data class Data(
        val id: String,
        val isSelected: Boolean,
        val title: Title,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData {

        sealed class Title {
            data class Resource(val resId: Int) : Title()
        }
    }
}
