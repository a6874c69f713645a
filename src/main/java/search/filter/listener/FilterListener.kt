package search.filter.listener

import androidx.recyclerview.widget.RecyclerView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import targeting.AgeRangeView
import targeting.CategoryView

/**
 * A filter screen as the listener of its option rows (FilterOptionAdapter hands it to each): the
 * option, age range, category and section header rows call their own listener members, which
 * reach the screen's under the names it gives them.
 */
interface FilterListener :
    AgeRangeView.AgeRangeListener,
    CategoryView.CategoryListener,
    SectionHeaderView.Listener {

    fun selectOptionById(id: String)

    fun onRangeChanged(min: Int, max: Int)

    fun showCategoryDialog(id: String)

    fun getRecyclerViewById(id: String): RecyclerView

    fun onViewTagClick(viewTag: String)

    override fun onItemSelected(id: String) = selectOptionById(id)

    override fun onRangeSelected(minAge: Int, maxAge: Int) = onRangeChanged(minAge, maxAge)

    override fun onAddCategory(id: String) = showCategoryDialog(id)

    override fun getCategoryView(id: String): RecyclerView? = getRecyclerViewById(id)

    override fun onActionClicked(actionTag: String) = onViewTagClick(actionTag)
}
