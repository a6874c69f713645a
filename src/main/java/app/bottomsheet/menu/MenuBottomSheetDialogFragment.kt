package app.bottomsheet.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.screen.BaseActivity
import app.binding.MenuBottomSheetDialogBinding
import app.di.InjectedSheetFragment as BaseBottomSheetDialogFragment
import app.ui.sheet.DialogListener
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class MenuBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    private var bindingOrNull: MenuBottomSheetDialogBinding? = null

    protected val binding get() = bindingOrNull!!
    private var listener: DialogListener? = null

    /**
     * Passes the same bundle on, so the list reads the menu keys written by showSheet.
     */
    override fun createInitialFragment() = MenuBottomSheetListFragment.Factory.newInstance(arguments)

    override fun onInitialFragmentReady(fragment: Fragment) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingOrNull = MenuBottomSheetDialogBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null title hides the whole title layout.
        val menuTitle = arguments?.getString("SHARE_MENU__BOTTOM_SHEET_MENU_TITLE")
        if (menuTitle != null) {
            binding.menuTitle.text = menuTitle
            binding.vTitleLayout.visibility = View.VISIBLE
        } else {
            binding.vTitleLayout.visibility = View.GONE
        }
    }

    /**
     * The result intent carries every argument, including the caller's own extras. It is delivered
     * to only one receiver, in this order: listener, then target fragment, then activity.
     */
    fun notifySelection(requestCode: Int) {
        val intent = Intent()
        arguments?.let {
            intent.putExtras(it)
        }
        if (listener != null) {
            listener?.onDialogResult(targetRequestCode, requestCode, intent)
        } else {
            (targetFragment as? DialogListener)?.onDialogResult(targetRequestCode, requestCode, intent)
                    ?: run {
                (activity as? DialogListener)?.onDialogResult(targetRequestCode, requestCode, intent)
            }
        }

        // Allows state loss so dismissal still works after the host saved its state.
        dismissAllowingStateLoss()
    }

    companion object Launcher {

        fun show(fragment: Fragment, requestCode: Int, bundle: Bundle, menuTitle: String?, menuList: Array<MenuBottomItem>, isShowAsShortcut: Boolean) {
            val activeFragment = fragment
            val fragmentManager = activeFragment.parentFragmentManager
            showSheet(fragment, requestCode, bundle, menuTitle, menuList, isShowAsShortcut, fragmentManager)
        }

        fun show(activity: BaseActivity, requestCode: Int, bundle: Bundle, menuTitle: String?, menuList: Array<MenuBottomItem>, isShowAsShortcut: Boolean) {
            val activeActivity = activity
            val fragmentManager = activeActivity.supportFragmentManager
            showSheet(null, requestCode, bundle, menuTitle, menuList, isShowAsShortcut, fragmentManager)
        }

        /**
         * The caller's bundle gets the menu keys written into it and becomes the dialog's
         * arguments.
         */
        private fun showSheet(caller: Fragment?, requestCode: Int, intent: Bundle, menuTitle: String?, menuItems: Array<MenuBottomItem>, isShowAsShortcut: Boolean, fragmentManager: FragmentManager) {
            val dialog = MenuBottomSheetDialogFragment().apply {
                // For activity launches the caller is null, so results fall back to the activity.
                setTargetFragment(caller, requestCode)
            }
            intent.putString("SHARE_MENU__BOTTOM_SHEET_MENU_TITLE", menuTitle)
            intent.putParcelableArray("SHARE_MENU__BOTTOM_SHEET_MENU", menuItems)
            intent.putBoolean("SHARE_MENU__BOTTOM_SHEET_MENU_SHOW_AS_SHORTCUT", isShowAsShortcut)
            dialog.arguments = intent
            dialog.show(fragmentManager, MenuBottomSheetDialogFragment::class.java.simpleName)
        }
    }


}
