package bottommenu

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import app.screen.BaseActivity
import app.bottomsheet.menu.MenuBottomSheetDialogFragment

/**
 * Subclasses supply the title, items and cancelability; both show methods pass them to
 * MenuBottomSheetDialogFragment.show.
 */
abstract class BottomMenuLauncher {
  /**
   * Called once per show with the same state that createItems receives.
   */
  abstract fun createTitle(context: Context, state: Any?): String?

  /**
   * If you wish to use [MenuBottomSheetDialogFragment.show], this method should return the
   * options you wish to provide to it.
   */
  abstract fun createItems(context: Context, state: Any?): List<MenuBottomItem>

  /** Returns whether the menu should be cancelable. */
  abstract fun isCancelable(): Boolean

  /** Will show menu from activity */
  fun showMenu(activity: BaseActivity, requestCode: Int, dataIntent: Bundle, state: Any?) {
    MenuBottomSheetDialogFragment.show(
        activity,
        requestCode,
        dataIntent,
        createTitle(activity, state),
        createItems(activity, state).toTypedArray(),
        isCancelable())
  }

  /** Will show menu from fragment */
  fun showMenuFromFragment(
      fragment: Fragment,
      requestCode: Int,
      dataIntent: Bundle,
      state: Any?
  ) {
    // Title and items get the fragment's base context when its context is a ContextWrapper,
    // otherwise the context itself. The !! throws if the fragment is not attached and its context
    // is null.
    MenuBottomSheetDialogFragment.show(
        fragment,
        requestCode,
        dataIntent,
        createTitle(
            ((fragment.context as? ContextWrapper)?.baseContext ?: fragment.context)!!,
            state),
        createItems(
                ((fragment.context as? ContextWrapper)?.baseContext ?: fragment.context)!!,
                state)
            .toTypedArray(),
        isCancelable())
  }
}
