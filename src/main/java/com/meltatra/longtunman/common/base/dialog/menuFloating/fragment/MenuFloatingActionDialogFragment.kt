/*
 * Full-screen dialog that shows a column of floating menu entries anchored at a screen point given
 * by the caller. newInstance packs a name and Data into the arguments, and Data is read from them
 * lazily on first use. onViewCreated adds one menu view per entry, then waits for the first layout
 * to place the menu, show it, bind listeners and play the expand animation. A selected entry is
 * sent as an Intent to the target fragment or activity. Back, outside taps and the FAB all
 * collapse the menu and dismiss after a delay.
 */
package com.meltatra.longtunman.common.base.dialog.menuFloating.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import app.analytics.EventTracker
import androidx.core.view.children
import app.binding.BottomMenuFloatingActionBinding
import app.ui.sheet.DialogListener
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.menuFloating.view.FloatingActionMenuView
import app.injection2.ApplicationHolder
import kotlinx.parcelize.Parcelize
import app.ui.grouped.LayoutParamsFactory.wrapContentParams
import util.getParcelableCompat
import app.ui.sheet.BaseInsetsDialogFragment
import app.theme.ThemeManager
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData

class MenuFloatingActionDialogFragment : BaseInsetsDialogFragment(),
    FloatingActionMenuView.MenuClickListener {

    /**
     * The lazy delegate reads the arguments only once, so replacing BUNDLE_DATA after first access
     * has no effect.
     */
    private val dataLazy = lazy { loadData() }
    private var _binding: BottomMenuFloatingActionBinding? = null
    private val binding: BottomMenuFloatingActionBinding
        get() = _binding!!
    private val handler = Handler(Looper.getMainLooper())

    lateinit var dialogTracker: ThemeManager

    private var allowDismiss: Boolean = false

    /**
     * Falls back to "MenuFloatingDialog" both when there are no arguments and when the name key is
     * absent; it prefixes every view tag this dialog logs.
     */
    private val screenName: String
        get() = arguments?.getString("BUNDLE_DIALOG_NAME", "MenuFloatingDialog")
            ?: "MenuFloatingDialog"

    private val data: Data?
        get() = dataLazy.value

    companion object {

        fun newInstance(
            name: String,
            data: Data,
        ): MenuFloatingActionDialogFragment {
            val fragment = MenuFloatingActionDialogFragment()

            val bundle = Bundle()
            bundle.putParcelable("BUNDLE_DATA", data)
            bundle.putString("BUNDLE_DIALOG_NAME", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs once after layout, expanding every menu child and rotating the FAB clockwise; children
     * of any other type are skipped.
     */
    private fun resetMenuItems() {
        // loop reset
        binding.vMenu.children.forEach { child ->
            (child as? FloatingActionMenuView)?.expand()
        }

        // rotate FAB
        binding.fabCreate.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.fab_rotate_clock)
        )
    }

    /**
     * Shared by back, outside tap and FAB tap; disabling the FAB stops a second tap from starting
     * this again during the delay.
     */
    private fun collapseAndDismiss() {
        // disable FAB
        binding.fabCreate.also {
            it.isEnabled = false
        }

        binding.vMenu.children.forEach { child ->
            (child as? FloatingActionMenuView)?.collapse()
        }

        // rotate FAB
        binding.fabCreate.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.fab_rotate_anticlock)
        )

        // Dismissal waits 200 ms so the collapse and rotate animations can start before the dialog
        // goes away; by then the host may have saved its state (the app went to the background).
        handler.postDelayed({ dismissAllowingStateLoss() }, 200L)
    }

    /**
     * Tags combine the screen name and menu tag, so screen "Home" and tag "add" give "Home_add".
     */
    private fun createMenuView(menu: FloatingActionMenuView.Data): ViewGroup {
        val view = FloatingActionMenuView(requireUnwrappedContext())
        view.bindData("", menu)
        view.viewTag = FloatingActionMenuView.ViewTag("${screenName}_${menu.tag}")
        view.setupViewListener(this)
        return view
    }

    /**
     * Null data adds no views; each entry is aligned to the end so the column hugs the anchor
     * side.
     */
    private fun addMenuViews() {
        data?.menus?.forEach {
            val view = createMenuView(it)
            val params = wrapContentParams().apply {
                this.gravity = Gravity.END
            }
            view.layoutParams = params
            binding.vMenu.addView(view)
        }
    }

    private fun bindListeners() {
        dialog?.let { currentDialog ->
            currentDialog.setOnKeyListener { _, keyCode, keyEvent ->
                if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // if user press back, track click event and close dialog
                    ApplicationHolder.application.let { current ->
                        current.externalAnalytics.logViewClick(
                            EventTracker.ViewClickEvent(
                                viewTag = "${screenName}_back",
                                viewPath = currentDialog.javaClass.simpleName,
                            )
                        )
                    }
                    collapseAndDismiss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }

        binding.container.setDebouncedClickListener(
            viewTag = {
                "${screenName}_outside_area"
            },
            listener = {
                collapseAndDismiss()
            }
        )

        binding.fabCreate.setDebouncedClickListener(
            viewTag = {
                "${screenName}_close"
            },
            listener = {
                collapseAndDismiss()
            }
        )
    }

    override fun shouldApplyInsets(): Boolean {
        return allowDismiss
    }

    /**
     * The selected entry is written into the dialog's own arguments, and all of them are copied
     * into the Intent, so the result also carries BUNDLE_DATA and BUNDLE_DIALOG_NAME. The target
     * fragment takes precedence over the activity. With no arguments the method returns without
     * dismissing.
     */
    override fun onDataSelected(data: FloatingActionMenuView.Data) {
        val arguments: Bundle = this.arguments ?: return
        arguments.putParcelable("BUNDLE_SELECTED_MENU", data)
        val intent = Intent()
        intent.putExtras(arguments)
        val targetFragment = targetFragment
        if (targetFragment is DialogListener) {
            targetFragment.onDialogResult(targetRequestCode, Activity.RESULT_OK, intent)
        } else {
            val activity = activity

            if (activity is DialogListener) {
                activity.onDialogResult(targetRequestCode, Activity.RESULT_OK, intent)
            }
        }
        dismiss()
    }

    private fun loadData(): Data? {
        val arguments: Bundle = this.arguments ?: return null
        return arguments.getParcelableCompat("BUNDLE_DATA", Data::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Fullscreen_DayNight)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = BottomMenuFloatingActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addMenuViews()

        // once the root is laid out, anchor the menu so it ends at the requested point
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // With null data the listener is never removed and the menu is never placed or
                // given listeners.
                data?.let {
                    binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val location = IntArray(2)
                    binding.container.getLocationOnScreen(location)

                    // pointEnd and pointBottom are screen coordinates, so a container at x 0 with
                    // width 1080 and pointEnd 1000 gives a margin of 80 pixels from the end.
                    val adjustEndPoint = location[0] + binding.container.width - it.pointEnd
                    val adjustBottomPoint = location[1] + binding.container.height - it.pointBottom

                    val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                    )

                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                    // A point beyond the container's edge gives a negative value, which is clamped
                    // to zero.
                    layoutParams.marginEnd = if (adjustEndPoint > 0) adjustEndPoint else 0
                    layoutParams.bottomMargin = if (adjustBottomPoint > 0) adjustBottomPoint else 0

                    binding.vDialog.layoutParams = layoutParams

                    (binding.vDialog.parent as? ViewGroup)?.invalidate()

                    binding.vDialog.visibility = View.VISIBLE

                    // listener
                    bindListeners()

                    // animate
                    resetMenuItems()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A dismissal still pending goes with the view, so the handler does not hold this fragment.
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }

    /**
     * Holds the menu entries and the screen point where the menu's end and bottom edges should
     * sit; Parcelable so it can travel in the arguments bundle.
     */
    @Parcelize
    data class Data(
        val menus: List<FloatingActionMenuView.Data>,
        val pointEnd: Int,
        val pointBottom: Int,
        override val statTarget: String,
    ) : ViewData, Parcelable
}
