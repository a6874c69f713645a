/*
 * Shows each PageCategoryFragment's name as one row of a RecyclerView, inflating
 * item_page_profile_category for each row and writing the name into its txtCategory view. The list
 * is fixed when the adapter is constructed.
 */
package ui.pageprofile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed12.PageCategoryFragment
import com.meltatra.longtunman.R

// adapter that shows the category names of a page profile
class CategoryAdapter(private var categoryList: List<PageCategoryFragment>, private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if the layout has no txtCategory view, so a broken layout fails
         * when the holder is created.
         */
        val categoryTextView: TextView = itemView.requireViewById(R.id.txtCategory)
    }

    override fun getItemCount(): Int {
        return categoryList.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only CategoryViewHolder.
        val borderView = holder as CategoryViewHolder
        val item = categoryList[position]
        val title = item.name
        borderView.categoryTextView.text = title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot false leaves attaching the row to RecyclerView.
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_page_profile_category, parent, false
            )
        )
    }

}
