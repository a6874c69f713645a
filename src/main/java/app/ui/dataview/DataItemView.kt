/*
 * A list row that inflates an icon, title and description layout into itself and is filled through
 * updateData. A debounced click on the inflated layout sends the id of the current data to the
 * listener. Clicks do nothing while data or listener is null.
 */
package app.ui.dataview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.RenriNexOptionBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class DataItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
),
    DaoDataHolder<DataItemView.Data, DataItemView.ItemClickListener> {

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: ItemClickListener? = null

    data class Data(
            val id: String,
            val icon: Int,
            val title: String,
            val description: Int,
            override val statTarget: String,
    ) : ViewData

    interface ItemClickListener {
        fun onItemClick(id: String)
    }

    /**
     * attachToParent is true, so the layout becomes this LinearLayout's child. It is declared
     * before init, which reads binding.layout.
     */
    private val binding: RenriNexOptionBinding = RenriNexOptionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setupContainerClick()
    }

    private fun setupContainerClick() {
        ClickTracker.setDebouncedClickListener(
            binding.layout,
            { emptyId() },
        ) { view ->
            data?.id?.let { listener?.onItemClick(it) }
        }
    }

    override fun onViewRecycled() {}

    override fun updateData(id: String, data: Data) {
        binding.optionIcon.setImageResource(data.icon)
        binding.title.text = data.title
        // description is a string resource id resolved here, while title is set as text directly.
        binding.description.text = resources.getString(data.description)
    }

    companion object {
        /**
         * Gives the click tracker a null id on every click.
         */
        private fun emptyId(): String? {
            return null
        }
    }
}
