package search.filter.listener

import androidx.recyclerview.widget.RecyclerView
import targeting.AgeRangeView
import targeting.CategoryView

/**
 * The audience filter list's listener. FilterOptionAdapter hands it to every row as that row's listener, so it
 * takes the option, age-range and category rows' calls and passes them on under the names the screen implements.
 */
interface FilterListener : AgeRangeView.AgeRangeListener, CategoryView.CategoryListener {
    fun selectOptionById(id: String)
    fun onRangeChanged(min: Int, max: Int)
    fun showCategoryDialog(id: String)
    fun getRecyclerViewById(id: String): RecyclerView

    override fun onItemSelected(id: String) = selectOptionById(id)
    override fun onRangeSelected(minAge: Int, maxAge: Int) = onRangeChanged(minAge, maxAge)
    override fun onAddCategory(id: String) = showCategoryDialog(id)
    override fun getCategoryView(id: String): RecyclerView? = getRecyclerViewById(id)
}
