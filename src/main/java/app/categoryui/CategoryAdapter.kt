/*
 * Shows selectable category chips in a RecyclerView and leaves the selection state to
 * CategoryListener. Each bind and each tap asks the listener for the selected ids, restyles the
 * row at once and then reports the add or remove. Selected rows get a bordered background and a
 * group text color; the others get a filled group background with white text. At most three
 * categories can be selected by tapping, and setCategories swaps the list and rebinds every row.
 */
package app.categoryui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics5.ClickTracker
import app.binding.PageCategoryBinding
import app.feed12.PageCategoryFragment
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R

class CategoryAdapter(
    private val listener: CategoryListener,
    private var categoryList: List<PageCategoryFragment>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class CategoryViewHolder(
        binding: PageCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.textView
    }

    /**
     * Owns the selection. getSelectedCategoryIds is queried on every bind and tap, so it has to
     * reflect addCategory and removeCategory calls straight away.
     */
    interface CategoryListener {
        fun getSelectedCategoryIds(): List<String>
        fun removeCategory(categoryId: String)
        fun addCategory(categoryId: String)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = PageCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder creates only CategoryViewHolder, whatever the
        // view type.
        val categoryHolder = holder as CategoryViewHolder

        val id = categoryList[position].id
        if (isSelected(id)) {
            bindSelectedStyle(position, categoryHolder)
        } else bindDefaultStyle(position, categoryHolder)

        categoryHolder.textView.text = categoryList[position].name
        // The click lambda captures id and position from this bind, so a later list change is seen
        // only after the row is bound again.
        ClickTracker.setDebouncedClickListener(
            categoryHolder.textView,
            { noText() },
            { view ->
                onItemClick(id, position, categoryHolder, view)
            }
        )
    }

    private fun noText(): String? {
        return null
    }

    /**
     * The style changes before the listener is told, so the row shows the tap at once. A selected
     * id can always be removed. An unselected one is added only while fewer than three are
     * selected: with two chosen, the tap selects it; with three, the tap does nothing.
     */
    private fun onItemClick(
        id: String,
        position: Int,
        holder: CategoryViewHolder,
        view: View
    ) {
        // option one if check to remove current category
        if (isSelected(id)) {
            bindDefaultStyle(position, holder)
            listener.removeCategory(id)
        }
        // option two if check current category if below 3 item
        else if (listener.getSelectedCategoryIds().size < 3) {
            bindSelectedStyle(position, holder)
            listener.addCategory(id)
        }
    }

    private fun isSelected(
        id: String
    ): Boolean {
        return listener.getSelectedCategoryIds().contains(id)
    }

    /**
     * notifyDataSetChanged rebinds every row, which also reapplies the selection styles from the
     * listener.
     */
    fun setCategories(newCategoryList: List<PageCategoryFragment>) {
        categoryList = newCategoryList
        notifyDataSetChanged()
    }

    /**
     * Groups 1 to 4 each have their own filled background. Any other group value, including 0 or a
     * negative number, uses the others drawable.
     */
    private fun bindDefaultStyle(position: Int, holder: CategoryViewHolder) {
        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        when (categoryList[position].group) {
            1 -> holder.textView.setBackgroundResource(R.drawable.category_group_1)
            2 -> holder.textView.setBackgroundResource(R.drawable.category_group_2)
            3 -> holder.textView.setBackgroundResource(R.drawable.category_group_3)
            4 -> holder.textView.setBackgroundResource(R.drawable.category_group_4)
            else -> holder.textView.setBackgroundResource(R.drawable.category_group_others)
        }
    }

    /**
     * Uses the same group mapping as bindDefaultStyle, but with border drawables and group text
     * colors. The two mappings have to stay in step so that toggling a chip switches only between
     * these two looks.
     */
    private fun bindSelectedStyle(position: Int, holder: CategoryViewHolder) {
        when (categoryList[position].group) {
            1 -> {
                holder.textView.setBackgroundResource(R.drawable.category_border_group_1)
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorCategoryGroup1))
            }
            2 ->{
                holder.textView.setBackgroundResource(R.drawable.category_border_group_2)
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorCategoryGroup2))
            }
            3 ->{
                holder.textView.setBackgroundResource(R.drawable.category_border_group_3)
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorCategoryGroup3))
            }
            4 -> {
                holder.textView.setBackgroundResource(R.drawable.category_border_group_4)
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorCategoryGroup4))
            }
            else -> {
                holder.textView.setBackgroundResource(R.drawable.category_border_group_others)
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorCategoryGroupOthers))
            }
        }
    }
}
