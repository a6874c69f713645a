/*
 * A RelativeLayout that shows a view model's menu list in a RecyclerView laid out in flexbox rows,
 * with a loading indicator and an error panel with a retry button. setup must run before any
 * method that touches the view model or adapter: it stores the view model and listener, builds the
 * adapter and layout manager, then subscribes to the view model's view state. Each emitted state
 * is mapped to list items and submitted to the adapter, while loading and error visibility are
 * toggled. Item selections from the adapter are forwarded to the external listener.
 */
package com.meltatra.longtunman.feature.menu.menuList.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.base2.BaseActivity
import app.binding.MenuListFlexboxBinding
import app.analytics5.setDebouncedClickListener
import com.facebook.FacebookSdk
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import com.meltatra.longtunman.common.list.adapter.SafeFlexboxLayoutManager
import pm.ListItemModel as ComposerItem
import app.executor2.AppExecutors
import menu.list.adapter.MenuListAdapter
import app.menu2.MenuListListener
import menu.search.MenuSearchViewModel
import app.listener.ContextUtils

/**
 * MenuListFlexboxView
 *
 * - Lays out menus with a flexbox layout manager.
 * - Support menu filtering by search-text.
 * - `setup` calls [viewModel] for fetching menu list.
 */
class MenuListFlexboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MenuListListener {
    /**
     * justifyContent is read only when the layout manager is built in setupRecyclerView, so a
     * config must be passed to setup to take effect.
     */
    data class Config(
        @JustifyContent val justifyContent: Int = JustifyContent.CENTER
    )
    
    private val binding: MenuListFlexboxBinding
    private var listener: MenuListFlexboxListener? = null
    private var config: Config = Config()
    /**
     * Stays uninitialized until setup; filterMenus, loadMenus, dispose and a retry click before
     * setup throw UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MenuSearchViewModel
    
    private lateinit var adapter: MenuListAdapter
    
    init {
        // Set our size
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        
        // Inflate binding
        binding = MenuListFlexboxBinding.inflate(LayoutInflater.from(context), this, true)
        
        // Setup retry
        setupRetry()
    }
    
    /**
     * The adapter receives this view as its viewListener, so selections reach the external
     * listener here; before setup they are dropped.
     */
    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        listener?.onItemSelected(menuId, menuName, statTarget)
    }
    
    fun filterMenus(searchText: String): List<*>? {
        // Call and return the viewModel filter menu function
        return viewModel.filterMenus(context, searchText)
    }
    
    /**
     * Linear scan of the adapter's current list; items whose viewData is not MenuListItemView.Data
     * never match. Example: items with ids A and B and menuId B return 1, and an unknown id
     * returns -1.
     */
    fun indexOfMenu(menuId: String): Int {
        adapter.currentList.forEachIndexed { index, feedItem ->
            if ((feedItem.viewData as? MenuListItemView.Data)?.menuViewData?.id == menuId) {
                return index
            }
        }
        return -1
    }
    
    fun loadMenus() {
        viewModel.loadMenus()
    }
    
    fun dispose() {
        viewModel.dispose3()
    }
    
    /**
     * Setup view to be ready to use.
     *
     * - Observe view state for showing menu list, loading and error.
     */
    fun setup(
        appExecutors: AppExecutors,
        viewModel: MenuSearchViewModel,
        listener: MenuListFlexboxListener,
        config: Config = Config()
    ) {
        // Set listener
        this.listener = listener
        
        // Set viewModel
        this.viewModel = viewModel
        
        // Set config
        this.config = config
        
        // Set viewModel listener
        viewModel.setListener(listener)
        
        // Setup recyclerView
        setupRecyclerView(appExecutors)
        
        // Observe view state
        observeViewState()
    }
    
    /**
     * Observe view state from viewModel and update view based on view state.
     */
    private fun observeViewState() {
        (ContextUtils.getActivity(this) as? BaseActivity)?.let { activity ->
            viewModel.getViewState().observe(
                activity,
                { viewState ->
                    render(viewState = viewState)
                }
            )
        }
    }
    
    /**
     * Render view based on the view state.
     */
    private fun render(viewState: MenuSearchViewModel.MenuListViewState?) {
        // A null state is ignored, so the list and panels keep their previous content.
        if (viewState == null) {
            return
        }
        
        // Bind data
        val data = viewState.menuList
            ?.map {
                // Each menu becomes a Menu-type item keyed by its menu id; a null menuList submits
                // an empty list, which clears the adapter.
                ComposerItem(
                    id = it.menuViewData.id,
                    type = MenuListAdapter.ItemType.Menu,
                    data = it
                )
            } ?: listOf()
        adapter.submitList(data)
        
        // Render loading
        val loadingVisibility = if (viewState.loading) View.VISIBLE else View.GONE
        binding.loadingLayout.appProgressBar.visibility = loadingVisibility
        
        // The message text is set only when an error exists, so a hidden panel keeps the last
        // message until the next error replaces it.
        val errorVisibility = if (viewState.error != null) View.VISIBLE else View.GONE
        binding.vErrorLayout.visibility = errorVisibility
        
        // Set error message
        viewState.error?.let { error ->
            binding.errorMessage.text = error.message
        }
    }
    
    /**
     * Setup retry button.
     */
    private fun setupRetry() {
        // Retry reloads through the view model; the new state arrives through the observer
        // registered in observeViewState.
        binding.btnRetry.setDebouncedClickListener(viewTag = { null }) {
            loadMenus()
        }
    }
    
    /**
     * Setup RecyclerView.
     */
    private fun setupRecyclerView(appExecutors: AppExecutors) {
        adapter = MenuListAdapter(viewListener = this, appExecutors = appExecutors)
        
        // Using FlexboxLayoutManager for recyclerView
        val layoutManager = SafeFlexboxLayoutManager(FacebookSdk.getApplicationContext()).apply {
            // Items flow left to right and wrap into new rows; justifyContent comes from the
            // config that setup stores before calling this method.
            flexDirection = FlexDirection.ROW
            justifyContent = config.justifyContent
        }
        
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@MenuListFlexboxView.adapter
        }
    }
    
    /**
     * One object receives both item selections and view model callbacks; setup passes the same
     * instance to this view and to viewModel.setListener.
     */
    interface MenuListFlexboxListener :
        MenuListListener,
        MenuSearchViewModel.Listener
}
