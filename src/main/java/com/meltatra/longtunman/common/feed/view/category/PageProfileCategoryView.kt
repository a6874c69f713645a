/*
 * Shows a page's categories in a RecyclerView laid out by a flexbox layout manager. Each
 * setCategories call stores the list and builds a new layout manager and a new CategoryAdapter, so
 * the recycler has no adapter until it is first called.
 */
package com.meltatra.longtunman.common.feed.view.category

import ui.pageprofile.CategoryAdapter
import app.feed12.PageCategoryFragment
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.ViewPageProfileCategoryBinding
import com.facebook.FacebookSdk
import com.google.android.flexbox.FlexboxLayoutManager
import com.meltatra.longtunman.common.list.adapter.SafeFlexboxLayoutManager

class PageProfileCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPageProfileCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Declared lateinit, but init assigns an empty list, so it is never read while unset.
     */
    private lateinit var categories: List<PageCategoryFragment>

    private fun setupRecyclerView() {
        // The layout manager is built with the application context, while the adapter gets this
        // view's context.
        val layoutManager: FlexboxLayoutManager = SafeFlexboxLayoutManager(FacebookSdk.getApplicationContext())
        layoutManager.setFlexDirection(0)
        layoutManager.setJustifyContent(2)
        binding.categoryRecycler.layoutManager = layoutManager
        val categoryAdapter = CategoryAdapter(categories, context)

        binding.categoryRecycler.adapter = categoryAdapter
    }

    /**
     * Repeated calls replace the adapter and layout manager rather than updating the old ones.
     */
    fun setCategories(categories: List<PageCategoryFragment>) {
        this.categories = categories
        setupRecyclerView()
    }

    init {
        categories = emptyList()
    }
}
