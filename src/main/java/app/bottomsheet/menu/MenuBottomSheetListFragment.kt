/*
 * Builds the menu list shown inside `MenuBottomSheetDialogFragment` from the arguments that dialog
 * passes down. It reads the menu items and the shortcut flag, then splits the items into a leading
 * shortcut row and a vertical list. Each part becomes a composer item or section, which is handed
 * to `BottomMenuAdapter`. A picked item comes back through `onMenuItemSelected` and is passed to
 * the parent dialog. `appExecutors` must be assigned before `onViewCreated` runs.
 */
package app.bottomsheet.menu

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.MenuBottomBinding
import app.bottommenu.BottomMenuAdapter
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import context.ContextProvider
import app.executor2.AppExecutors
import app.feed.dao.SyteVanItemContent
import app.di.InjectedContextFragment as ContextFragment
import app.menu.MenuSelectionListener
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuGroupView
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuItemView
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuView
import java.util.UUID
import kotlin.math.max

class MenuBottomSheetListFragment : ContextFragment(), MenuSelectionListener {

    private var bindingOrNull: MenuBottomBinding? = null

    protected val binding get() = bindingOrNull!!

    private var adapter: BottomMenuAdapter? = null

    /**
     * Each row gets a fresh random id, so ids differ on every build. Every row except the first
     * draws a divider: with three menus, the second and third have dividers. An empty array gives
     * null, so no empty section is added.
     */
    private fun buildMenuSection(menus: Array<MenuBottomItem>): MenuSection? {
        return if (menus.isNotEmpty()) {
            val menuItems = menus.mapIndexed { index, menu ->
                ComposerItem(
                        id = UUID.randomUUID().toString(),
                        type = BottomMenuAdapter.ViewType.MENU,
                        data = BottomSheetMenuView.Data(menu,
                                showDividerLine = index != 0, statTarget = "::NoStatTarget::"
                        )
                )
            }
            MenuSection(
                    id = UUID.randomUUID().toString(),
                    items = menuItems.toMutableList()
            )
        } else {
            null
        }
    }

    /**
     * All shortcut menus go into a single composer item, shown as one row. No shortcuts gives
     * null.
     */
    private fun buildShortcutSection(menus: List<MenuBottomItem>): ComposerItem? {
        return if (menus.isNotEmpty()) {
            val menuItems = menus.map { BottomSheetMenuItemView.Data(it, statTarget = "::NoStatTarget::") }
            ComposerItem(
                    id = UUID.randomUUID().toString(),
                    type = BottomMenuAdapter.ViewType.SHORTCUT_MENUS,
                    data = BottomSheetMenuGroupView.Data(menuItems, "::NoStatTarget::")
            )
        } else {
            null
        }
    }

    lateinit var uiExecutor: ContextProvider

    lateinit var appExecutors: AppExecutors


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingOrNull = MenuBottomBinding.inflate(inflater, container, false)
        return this.binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            // API 33 and up use the typed overload. Older versions drop any entry that is not a
            // `MenuBottomItem`. Missing arguments give an empty array.
            val menuItems: Array<MenuBottomItem> = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                arguments?.getParcelableArray("SHARE_MENU__BOTTOM_SHEET_MENU", MenuBottomItem::class.java)
            }else {
                arguments?.getParcelableArray("SHARE_MENU__BOTTOM_SHEET_MENU")?.filterIsInstance<MenuBottomItem>()?.toTypedArray()
            } ?: arrayOf()
            val isShowAsShortcut = arguments?.getBoolean("SHARE_MENU__BOTTOM_SHEET_MENU_SHOW_AS_SHORTCUT") ?: false

        // Only fewer than five items, without the shortcut flag, are shown as icons.
        val isShowMenusAsIcon = menuItems.size < 5 && !isShowAsShortcut
        // Number of leading menus that go to the shortcut row; the rest are listed below it
        val shortcutSizeLimit = when {
            // For example, four items without the flag put two in the shortcut row and two in the
            // list.
            menuItems.size == 4 && isShowMenusAsIcon -> 2
            // For example, three items without the flag put none in the shortcut row and all three
            // in the list.
            isShowMenusAsIcon -> 0
            else -> 3
        }

        val shortcutMenu = menuItems.take(shortcutSizeLimit)
        // `max` keeps the count from going negative, which `takeLast` would reject. For example,
        // two items with the flag set give limit 3, so both go to shortcuts and `takeLast(0)`
        // leaves the list empty.
        val otherMenu = menuItems.takeLast(max(menuItems.size - shortcutSizeLimit, 0))

        // The shortcut row is added before the list section, so it renders on top.
        val menuSections = mutableListOf<SyteVanItemContent>()
        val shortcutComposerItem = buildShortcutSection(shortcutMenu)
        if (shortcutComposerItem != null) {
            menuSections.add(shortcutComposerItem)
        }
        val menuSection = buildMenuSection(otherMenu.toTypedArray())


            if (menuSection != null) {
                menuSections.add(menuSection)
            }

        adapter = BottomMenuAdapter(appExecutors, this)
        // The RecyclerView gets the inner adapter held by `BottomMenuAdapter`, not the wrapper
        // itself.
        binding.lvMenus.adapter = adapter?.adapter
        binding.lvMenus.layoutManager = LinearLayoutManager(activity)
        val animator = binding.lvMenus.itemAnimator
        if (animator is SimpleItemAnimator) {
            // Turning off change animations stops rows from cross-fading when their content is
            // rebound.
            animator.supportsChangeAnimations = false
        }

        // A copy of the list is submitted, so the local list is not shared with the adapter.
        adapter?.submitList(menuSections.toList())
    }

    /**
     * The cast throws if this fragment is hosted by anything but `MenuBottomSheetDialogFragment`,
     * which creates it through `createInitialFragment`.
     */
    override fun onMenuItemSelected(requestCode: Int) {
        (parentFragment as MenuBottomSheetDialogFragment).notifySelection(requestCode)
    }

    companion object Factory {
        /**
         * The dialog's own arguments bundle is reused, so both fragments read the same menu keys.
         */
        fun newInstance(bundle: Bundle?): MenuBottomSheetListFragment {
            return MenuBottomSheetListFragment().apply {
                arguments = bundle
            }
        }
    }
}
