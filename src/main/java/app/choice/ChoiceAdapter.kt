package app.choice

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.identity.TextItem

/**
 * A single-choice radio list: one row per item, showing the item's string resource or, when it has
 * none (text not above 0), its raw text. Tapping a row selects it and reports it to onItemSelected;
 * setSelectedItem marks a row without reporting it.
 */
class ChoiceAdapter<T : TextItem>(
    private val datas: Array<T>,
    private val onItemSelected: (T) -> Unit
) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

    class ChoiceViewHolder(val radioButton: RadioButton) : RecyclerView.ViewHolder(radioButton)

    private var selectedItem: T? = null

    fun setSelectedItem(item: T?) {
        selectedItem = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
        ChoiceViewHolder(RadioButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val item = datas[position]
        with(holder.radioButton) {
            text = if (item.text > 0) context.getString(item.text) else item.rawText
            isChecked = item == selectedItem
            setOnClickListener {
                setSelectedItem(item)
                onItemSelected(item)
            }
        }
    }
}
