/*
 * Shows a searchable flexbox list of menu categories, reports the chosen one to a Listener and
 * logs an analytics click for it. newInstance stores a Mode and an optional preselected menu id in
 * the arguments and sets the listener. The Mode picks the view model behind the list, whether the
 * search field or the suggestion view is shown, the screen name and the analytics tag prefix. On
 * view creation the search watcher is attached with the field disabled, then the list is set up
 * and loaded, and onListLoaded enables the field.
 */
package com.meltatra.longtunman.feature.category.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import base.BaseFragment
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListFlexboxView
import app.runtime.flags.CategoryMenuSource
import app.binding.FragmentCategoryMenuListBinding
import app.auth.flow.ErrorDispatcher
import app.executor2.AppExecutors
import menu.explore.ExploreMenuViewModel
import util.getParcelableCompat
import javax.inject.Inject
import menu.search.MenuSearchViewModel
import menu.category.MenuCategoryProvider
import app.screen2.ScreenNamed

/**
 * Implements GeneratedComponentManager itself, handing out the component built by
 * componentManager, so injection is done by hand in injectIfNeeded.
 */
open class CategoryMenuListFragment : BaseFragment(), ScreenNamed, MenuListFlexboxView.MenuListFlexboxListener,
    GeneratedComponentManager<Any> {

    /**
     * The generated component is cast to this type in injectIfNeeded, so a component that does not
     * implement it fails with a ClassCastException.
     */
    interface Injector {
        fun inject(fragment: CategoryMenuListFragment)
    }

    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Guards injection so a second onAttach, for example after the fragment is re-attached, does
     * not inject again.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory with Hilt's fragment factory, so the view models created by
     * viewModels() in obtainViewModel get their dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    lateinit var appExecutors: AppExecutors
    lateinit var featureConfig: ErrorDispatcher

    @Inject
    lateinit var externalAnalyticsUtil: AnalyticsLogger

    /** Sets the screen's fields once it is attached, from the app's component (its Hilt part overrides it). */
    protected open fun injectIfNeeded() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).inject(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach and before onCreateView, so the injected fields are ready when
        // the view and list are set up.
        injectIfNeeded()
    }

    /**
     * Set only through setListener, so dispatchMenuSelected throws if no listener was set before a
     * selection.
     */
    private lateinit var listener: Listener
    private var viewBinding: FragmentCategoryMenuListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    protected val binding: FragmentCategoryMenuListBinding get() = viewBinding!!
    /**
     * Read from the arguments on every access, and throws if newInstance did not store a mode.
     */
    protected val mode: Mode get() = arguments?.getParcelableCompat(SELECTED_CATEGORY_MODE, Mode::class.java)!!
    /**
     * Each read asks the fragment's ViewModel store, which returns the same instance per class,
     * and reapplies the preselected id.
     */
    private val obtainViewModel: MenuSearchViewModel
        get() {
            val selectedCategoryMenuId: String? =
                arguments?.getString(SELECTED_CATEGORY_MENU_ID)
            // The when is exhaustive over Mode, so a new constant needs a branch here; both
            // composer modes share CategoryMenuSource.
            val viewModel: MenuSearchViewModel = when(mode) {
                Mode.COMPOSER, Mode.COMPOSER_QUESTION -> viewModels<CategoryMenuSource>().value
                Mode.EXPLORE, Mode.HOME_CATEGORY_SUGGEST -> viewModels<ExploreMenuViewModel>().value
                Mode.QUESTION-> viewModels<MenuCategoryProvider>().value
            }
            if (selectedCategoryMenuId != null) {
                viewModel.setSelectedCategoryId(selectedCategoryMenuId)
            }
            return viewModel
        }

    override val screenName: String
        get() = mode.screenName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        val binding = FragmentCategoryMenuListBinding.inflate(
            /* inflater = */ inflater,
            /* parent = */ container,
            /* attachToParent = */ false
        )

        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchListener()
        setupMenuList()
        updateSearchVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the list while the binding is still set, because the binding getter throws once
        // viewBinding is null.
        binding.menuListFlexbox.dispose()
        viewBinding = null
    }

    private fun setupMenuList() {
        val viewModel = obtainViewModel
        binding.menuListFlexbox.setup(
            appExecutors,
            viewModel,
            this,
            MenuListFlexboxView.Config(0)
        )
        binding.menuListFlexbox.loadMenus()
    }

    /**
     * Only HOME_CATEGORY_SUGGEST hides the search field and shows the suggestion view; every other
     * mode does the reverse.
     */
    private fun updateSearchVisibility() {
        when (mode) {
            Mode.EXPLORE, Mode.COMPOSER, Mode.COMPOSER_QUESTION, Mode.QUESTION -> {
                binding.edtSearch.visibility = View.VISIBLE
                binding.vSuggestCategory.visibility = View.GONE
            }

            Mode.HOME_CATEGORY_SUGGEST -> {
                binding.edtSearch.visibility = View.GONE
                binding.vSuggestCategory.visibility = View.VISIBLE
            }
        }
    }

    private fun setupSearchListener() {
        binding.edtSearch.run {
            // Stays disabled until onListLoaded enables it after the menus are loaded.
            isEnabled = false
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Filters on the whole current text after each change, with null text treated
                    // as empty; the empty message shows when the result is null or empty.
                    val filteredList = binding.menuListFlexbox.filterMenus(s?.toString().orEmpty())
                    binding.emptyText.visibility =
                        if (filteredList.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            })
        }
    }

    override fun onListLoaded() {
        binding.edtSearch.isEnabled = true
    }

    /**
     * Final so that subclasses change only dispatchMenuSelected and the click logging always runs;
     * for example, in EXPLORE mode with the menu at index 3 the tag is
     * "feed_explore_category:button:offset:3".
     */
    final override fun onItemSelected(
        menuId: String,
        menuName: String,
        statTarget: String
    ) {
        // -1 means the menu is not in the list
        val targetId = binding.menuListFlexbox.indexOfMenu(menuId).takeIf { it != -1 }?.toInt()
        if (targetId != null) {
            externalAnalyticsUtil.logViewClick(AnalyticsEvent.ViewClickEvent(
                "${mode.prefixViewTag}$targetId", "CategoryMenuListFragment")
            )
        }
        // Dispatched even when the menu is not found in the list; only the analytics event is
        // skipped.
        dispatchMenuSelected(menuId, menuName, statTarget)
    }

    protected open fun dispatchMenuSelected(
        menuId: String,
        menuName: String,
        statTarget: String
    ) {
        listener.onItemSelected(
            id = menuId,
            title = menuName,
            statTarget = statTarget
        )
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Parcels itself by constant name, so renaming a constant stops saved arguments from being
     * read back.
     */
    enum class Mode(val screenName: String, val prefixViewTag: String): Parcelable {
        EXPLORE("main:discover:explore:category_selection", "feed_explore_category:button:offset:"),
        COMPOSER("post_create:category", "post_create_category:button:offset:"),
        COMPOSER_QUESTION("question_create:category", "question_create:category:button:offset:"),
        QUESTION("main:question:category_selection", "feed_question_category:button:offset:"),
        HOME_CATEGORY_SUGGEST("main:home:category_suggestion", "category_suggestion:button:offset:");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Mode> {
            override fun createFromParcel(parcel: Parcel): Mode {
                // valueOf throws on an unknown name, and the !! throws on a null string.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Mode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds nothing to the flexbox listener; the fragment forwards each selection to it unchanged.
     */
    interface Listener: MenuListFlexboxView.MenuListFlexboxListener

    companion object FragmentFactory {

        private const val SELECTED_CATEGORY_MODE = "SELECTED_CATEGORY_MODE"
        private const val SELECTED_CATEGORY_MENU_ID = "SELECTED_CATEGORY_MENU_ID"

        fun newInstance(
            selectedCategoryMenuId: String?,
            listener: Listener,
            mode: Mode
        ): CategoryMenuListFragment {
            val fragment = CategoryMenuListFragment()
            val bundle = Bundle().apply {
                putParcelable(SELECTED_CATEGORY_MODE, mode)
                // The id may be null, and it is then read back as null, so no category is
                // preselected.
                putString(SELECTED_CATEGORY_MENU_ID, selectedCategoryMenuId)
            }
            fragment.arguments = bundle
            // The listener is held in a field rather than in the arguments bundle.
            fragment.setListener(listener)
            return fragment
        }
    }

}
