package menusheet

import android.content.Context
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

/**
 * A bottom menu whose state is typed: subclasses build the items and the title from their own data, and the sheet
 * shows them through [BottomMenuLauncher]; [dragHandleEnabled] is the launcher's isCancelable, off as in most menus.
 */
abstract class BottomMenuSheetDialog<T> : BottomMenuLauncher() {

	open val dragHandleEnabled: Boolean
		get() = false

	abstract fun buildMenuItems(context: Context, data: T?): List<MenuBottomItem>

	open fun getBottomMenuTitle(context: Context, data: T?): String? = null

	/** A state of another type than the sheet's throws ClassCastException, as in the other menus. */
	@Suppress("UNCHECKED_CAST")
	override fun createItems(context: Context, state: Any?): List<MenuBottomItem> = buildMenuItems(context, state as T?)

	@Suppress("UNCHECKED_CAST")
	override fun createTitle(context: Context, state: Any?): String? = getBottomMenuTitle(context, state as T?)

	override fun isCancelable(): Boolean = dragHandleEnabled
}
