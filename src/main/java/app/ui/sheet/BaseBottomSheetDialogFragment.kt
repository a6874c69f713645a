package app.ui.sheet

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsLogger
import app.theme.ThemeManager
import app.ui.display.DisplayInfoProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltatra.longtunman.R
import format.dpToPx

/**
 * Base bottom sheet that limits its width on wide screens and
 * manages a stack of child fragments.
 *
 * To add more fragments, use function [addChildFragment].
 * Back presses pop the child fragments or dismiss the sheet.
 */
abstract class BaseBottomSheetDialogFragment : ContextAwareBottomSheetDialog() {

    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Read in onStart and onConfigurationChanged, so it must be assigned before then or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var screenManager: DisplayInfoProvider

    lateinit var themeManager: ThemeManager

    protected fun getParentView() = (view?.parent as? View)

    /**
     * Throws NoSuchElementException when no child fragment exists.
     */
    protected fun getFirstChildFragment() = childFragmentManager.fragments.first()

    /**
     * Determines if initial fragment is added automatically.
     * Return false if fragment is added manually.
     */
    protected open fun shouldAddInitialFragment() = true

    /**
     * Determines whether the sheet is stretched to the full height.
     */
    protected open fun shouldExpandFully() = false

    protected open fun isHideable() = true

    protected open fun getDefaultState() = BottomSheetBehavior.STATE_EXPANDED

    /**
     * Override to create the initial child fragment.
     */
    abstract fun createInitialFragment(): Fragment

    /**
     * Called with the first child fragment whenever the child back stack changes.
     */
    open fun onInitialFragmentReady(fragment: Fragment)  {
        // Do nothing by default.
    }

    /**
     * Make dialog width to be 600dp on wide screens.
     */
    private fun updateDialogWidth() {
        val scale = screenManager.getScale()
        // The width is capped at 600dp only when scale exceeds 600. Otherwise the window layout is
        // left as it is.
        if (scale > 600f) {
            dialog?.window?.let {
                it.setLayout(600.dpToPx(requireUnwrappedContext()), ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The scale is read anew, so the cap is rechecked after each configuration change.
        updateDialogWidth()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply the bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheet_DayNight)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireUnwrappedContext(), theme)
        dialog.onBackPressedDispatcher.addCallback {
            // With a single entry left, the whole sheet is dismissed rather than leaving an empty
            // container.
            if (childFragmentManager.backStackEntryCount == 1) {
                dismiss()
            } else {
                childFragmentManager.popBackStack()
            }
        }
        dialog.setOnShowListener { di ->
            val bottomSheet = (di as BottomSheetDialog).findViewById<View>(
                R.id.design_bottom_sheet
            ) ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)

            if (shouldExpandFully()) {
                // Make the sheet take the full height.
                bottomSheet.matchSheetHeight()
            }

            // Config the sheet's properties.
            behavior.setState(getDefaultState())
            behavior.setHideable(isHideable())
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores its own fragments, so adding the initial one
        // again would duplicate it.
        if (savedInstanceState == null && shouldAddInitialFragment()) {
            addChildFragment(createInitialFragment())
        }

        // Report the first child fragment on every back stack change.
        childFragmentManager.addOnBackStackChangedListener {
            // Throws NoSuchElementException if a change leaves no child fragments.
            onInitialFragmentReady(childFragmentManager.fragments.first())
        }
    }

    override fun onStart() {
        super.onStart()
        updateDialogWidth()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Only show when the manager is in a usable state.
        if (manager.isDestroyed || manager.isStateSaved) return
        super.show(manager, tag)
    }

    /**
     * Pops the topmost child fragment and dismisses this sheet
     * when one entry is left on the back stack.
     */
    protected fun popChildFragmentOrDismiss() {
        childFragmentManager.popBackStack()
        // The count is checked after e1(). The sheet closes once one entry remains.
        // dismissAllowingStateLoss also works after state has been saved.
        if (childFragmentManager.backStackEntryCount == 1) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Puts [fragment] into this sheet's fragment container and records it
     * on the back stack under its class name.
     */
    protected fun addChildFragment(fragment: Fragment) {
        // The first fragment goes through b(), later ones through r(). Both pass the class name to
        // g(), so two fragments of one class share that name.
        if (childFragmentManager.backStackEntryCount == 0) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment, fragment)
                .addToBackStack(fragment::class.java.name)
                .commit()
        } else {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment, fragment)
                .addToBackStack(fragment::class.java.name)
                .commit()
        }
    }

    private fun View.matchSheetHeight() {
        val params = layoutParams
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        params.height = -1
        layoutParams = params
    }
}
