/*
 * Hosts a bookmark menu bar above a child content fragment, and both are driven by a mode ordinal
 * stored in the arguments under "BOOKMARK_TYPE". The factory writes that ordinal. onViewCreated
 * wires the menu bar to the executors and to this listener, and adds the content fragment only on
 * a fresh start. onResume fills the menu with one entry per BookmarkMode whenever the bar is not
 * yet initialized. A selected menu id is forwarded to the content fragment, which is looked up by
 * its tag. The binding exists only between onCreateView and onDestroyView.
 */
package bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import app.executor2.AppExecutors
import com.meltatra.longtunman.feature.bookmark.vm.BookmarkViewModel.BookmarkMode
import app.binding.FragmentBookmarkMenuBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import ui.menu.MenuActionListener

class BookmarkFragment2 : MediaType2(), MenuActionListener {

    /**
     * Must be assigned before onViewCreated, which hands it to the menu bar; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors
    lateinit var errorDialog: ErrorDispatcher

    /**
     * Starts false and is reported to the menu machinery through isMenuEnabled.
     */
    private var menuEnabled: Boolean = false
    private var currentMenuId: String? = null

    private var previousMenuId: String? = null

    private var binding: FragmentBookmarkMenuBinding? = null
    /**
     * Force-unwraps binding, so any call before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    private val binding_get: FragmentBookmarkMenuBinding
        get() = binding!!

    private val viewTagPrefix = "bookmark:button:offset:"

    /**
     * Joining both class simple names gives a fixed tag, so findContentFragment can locate the
     * child that showContentFragment added, including after recreation.
     */
    private val fragmentTag =
        BookmarkFragment2::class.java.simpleName + BookmarkFragment::class.java.simpleName

    private fun findContentFragment(): BookmarkFragment? =
        childFragmentManager.findFragmentByTag(fragmentTag) as? BookmarkFragment

    private fun populateMenuItems() {
        // A missing Bundle or key gives ordinal 0. An ordinal outside BookmarkMode.entries gives a
        // null mode, so nothing is toggled but the full list is still shown.
        val typeOrdinal = arguments?.getInt("BOOKMARK_TYPE") ?: 0
        val bookmarkMode = BookmarkMode.entries.getOrNull(typeOrdinal)
        // Builds one item per mode in declaration order, each carrying that mode's id, title and
        // icon.
        val menuItems = BookmarkMode.entries.map {
            BaseMenuData
                .SingleMenuData(
                    MenuViewData.SupportLocalizationData(
                        id = it.id,
                        titleRes = it.title,
                        iconRes = it.icon
                    )
                )
        }
        // Toggles the mode from the arguments by its id before the list is shown; for example,
        // ordinal 1 toggles entries[1].id.
        bookmarkMode?.let { toggleMenu(it.id) }
        showMenu(menuItems, null)
    }

    private fun showContentFragment() {
        val typeOrdinal = arguments?.getInt("BOOKMARK_TYPE") ?: 0
        val bookmarkMode = BookmarkMode.entries.getOrNull(typeOrdinal)
        // Reuses the existing tagged child if one is present, otherwise creates one with the
        // possibly null mode; commitAllowingStateLoss lets this run even after state has been
        // saved.
        childFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            findContentFragment() ?: BookmarkFragment.newInstance(bookmarkMode),
            fragmentTag
        ).commitAllowingStateLoss()
    }

    companion object BookmarkFactory {

        /**
         * Only the ordinal is stored, so reading it back depends on BookmarkMode keeping the same
         * entry order.
         */
        fun newInstance(bookmarkType: BookmarkMode): BookmarkFragment2 {
            val bookmarkFragment = BookmarkFragment2()
            val bundle = Bundle()
            bundle.putInt("BOOKMARK_TYPE", bookmarkType.ordinal)
            bookmarkFragment.arguments = bundle
            return bookmarkFragment
        }
    }

    override fun setCurrentMenuId(menuId: String?) {
        currentMenuId = menuId
    }

    override fun onMenuSelected(menuId: String) {
        // If no content fragment is attached under the tag, the selection is dropped.
        findContentFragment()?.selectMode(menuId)
    }

    override fun onMenuTapped(id: String) {
    }

    override fun onMenuDeselected(menuId: String) {
    }

    override fun onMenuDismissed(menuId: String) {
    }

    override fun setPreviousMenuId(menuId: String?) {
        previousMenuId = menuId
    }

    override fun getPreviousMenuId(): String? = previousMenuId

    override fun getMenuBar(): MenuBarView {
        return binding_get.menuBar
    }

    override fun getPrefixViewTag(): String {
        return viewTagPrefix
    }

    override fun isMenuEnabled(): Boolean {
        return menuEnabled
    }

    override fun getCurrentMenuId(): String? {
        return currentMenuId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookmarkMenuBinding.inflate(inflater, container, false)
        return binding_get.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, binding_get throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Populate the menu bar only when it has not been set up yet
        if (!binding_get.menuBar.isInitialized()) {
            // Clears the previous selection before the menu is rebuilt from the arguments.
            setPreviousMenuId(null)
            populateMenuItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding_get.menuBar.appExecutors = appExecutors
        binding_get.menuBar.setupViewListener(this)
        // On restore, the child fragment manager brings back the content fragment itself, so it is
        // added only on first creation.
        if (savedInstanceState == null) {
            showContentFragment()
        }
    }

    override fun showNotFoundError(menuId: String) {
        // When the fragment is detached, activity is null and no error is shown; menuId does not
        // appear in the message.
        activity?.let { host ->
            errorDialog.handleError(
                host,
                ErrorInfo(
                    getString(R.string.feed__error_not_found_message),
                    getString(R.string.feed__error_not_found_title)
                )
            )
        }
    }

}
