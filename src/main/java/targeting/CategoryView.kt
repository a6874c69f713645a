/*
 * Shows a selectable interest option with an add-category button and a slot that hosts a category
 * list supplied by the listener. updateData clears the slot, moves the listener's RecyclerView
 * into it, binds the option header, and toggles two containers. Button clicks are debounced and
 * forwarded to the listener with the current data id. The view passes itself to dao to bind data,
 * wire listeners and collect stat info.
 */
package targeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CustomCategoryBinding
import app.brarenix.ViewData
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import com.meltatra.longtunman.view.BaseOptionItemView
import dao.DaoDataHolder

class CategoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<CategoryView.Data, CategoryView.CategoryListener> {

    private val binding = CustomCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupButton()
    }

    private fun setupButton() {
        // The viewTag lambda always yields null, via getNoCategory.
        binding.btnAddCategory.setDebouncedClickListener(
            viewTag = { getNoCategory() },
            listener = ::onAddCategoryClicked
        )
    }

    private fun getNoCategory(): String? = null

    private fun onAddCategoryClicked(
        clicked: View
    ) {
        // Without bound data the click is dropped, because the elvis return leaves before the
        // listener is called. A null listener also makes the click a no-op.
        listener?.onAddCategory(
            data?.id ?: return
        )
    }

    interface CategoryListener : BaseOptionItemView.SelectionListener {
        fun onAddCategory(id: String)
        /**
         * May return null, in which case the slot stays empty after updateData clears it.
         */
        fun getCategoryView(id: String): RecyclerView?
    }

    data class Data(
        val id: String,
        val isSelected: Boolean,
        val showCategory: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var data: Data? = null
    override var listener: CategoryListener? = null

    override var daoId: String = ""

    override fun bindData(id: String, data: ViewData) =
        dao.bindData(this@CategoryView, id, data)

    override fun onViewRecycled() = Unit

    override fun statCollectStatTarget() = dao.getStatInfo(this@CategoryView)

    override fun updateData(id: String, data: Data) {
        // Clearing first leaves at most the one list from this call in the slot, even when the
        // same list is added again.
        binding.vCategoriesContainer.removeAllViews()
        listener?.getCategoryView(data.id)?.let {
            // Detach the list from its previous parent before adding it here
            it.parent?.let { parent -> (parent as? ViewGroup)?.removeView(it) }
            binding.vCategoriesContainer.addView(it)
        }

        // Empty id, as in the age header binding; the option id rides in Data.
        binding.option.bindData(
            id = "",
            data = BaseOptionItemView.Data(
                id = data.id,
                isSelected = data.isSelected,
                title = BaseOptionItemView.Data.Title.Resource(R.string.sponsor__boost_audience_custom_interest_custom),
                statTarget = data.statTarget
            )
        )

        // isSelected and showCategory toggle their containers independently of each other.
        binding.vCategoryContainer.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        binding.vCategoriesContainer.visibility = if (data.showCategory) View.VISIBLE else View.GONE
    }

    /**
     * The same listener goes to dao and to the option header, so selection events and add-category
     * events share one receiver.
     */
    override fun setupViewListener(listener: CategoryListener) {
        dao.bindListener(this@CategoryView, listener)
        binding.option.setupViewListener(listener)
    }
}
