/*
 * Shows a modal dialog with a title, a description, an optional notice, an optional custom content
 * view and a row or column of buttons built from menu items, and reports the pressed button to a
 * listener. newInstance packs every input into the arguments bundle. onCreate restores them from
 * saved state if present, otherwise from the arguments, and onSaveInstanceState writes the same
 * keys back so a recreated dialog rebuilds the same way. onViewCreated fills the binding that
 * lives from onCreateView to onDestroyView, and a button click logs analytics, hands the caller's
 * input bundle, request code and ordinal to the listener, then dismisses.
 */
package app.hilt.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.EventTracker
import app.analytics.AnalyticsLogger
import app.analytics5.ClickTracker
import app.binding.BditDialogBinding
import util.getParcelableArrayListCompat
import util.getParcelableCompat
import androidx.core.util.Preconditions
import androidx.core.content.ContextCompat
import app.ui.display.DisplayInfoProvider
import app.ui.display.toColorStateList
import app.ui.sheet.DialogListener
import app.brarenix.DataBindable
import app.brarenix.DataView
import app.brarenix.bindAndNotify
import com.branotix.libcommonui.view.ParcelableViewData
import com.google.android.material.button.MaterialButton
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.bditDialog.model.DialogMenuItem
import com.meltatra.longtunman.feature.bditDialog.model.DialogMenuItem.ButtonType
import format.dpToPx
import javax.inject.Inject

class BditDialogFragment : HiltActivity() {

    @Inject
    lateinit var externalAnalyticsUtil: AnalyticsLogger

    @Inject
    lateinit var screenManager: DisplayInfoProvider

    /**
     * Fully qualified class name of the custom content view, loaded by reflection in
     * loadCustomView; when it is null, no custom view is shown.
     */
    private var className: String? = null

    /**
     * Bound into the custom view only when that view is a DataView or a DataBindable.
     */
    private var viewData: ParcelableViewData? = null

    private var title: String? = null

    private var description: String? = null

    private var notice: String? = null

    /**
     * Used as the modal_type value of the view event and inside click event names; it falls back
     * to an empty string when the bundle lacks it.
     */
    private var dialogType: String = ""

    /**
     * Each item becomes one button, in list order; the list size also decides the positive and
     * negative labels in handleResult.
     */
    private var menuItems: ArrayList<DialogMenuItem>? = null

    private var contentView: View? = null

    /**
     * Saved and restored with the rest of the state, so the modal_view event is logged once per
     * dialog even across recreation.
     */
    private var isEventSent = false

    /**
     * Returned unchanged to the listener so the caller can tell which dialog produced the result.
     */
    private var requestCode: Int = 0

    private var binding: BditDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val checkedBinding: BditDialogBinding get() = binding!!

    /**
     * Assigned in onAttach, so handleResult depends on the fragment having been attached.
     */
    private lateinit var listener: DialogListener

    /**
     * Read from the arguments on each access, and the fragment keeps its arguments across
     * recreation, so it needs no saved-state entry; it is false when there are no arguments.
     */
    private val horizontal: Boolean get() = this.arguments?.getBoolean(IS_HORIZONTAL) ?: false

    // Caps the dialog width at 345dp, otherwise uses the full screen width
    private fun updateDialogWidth() {
        val screenWidth = screenManager.widthPixels.toInt()
        val layoutWidth = 345.dpToPx(requireUnwrappedContext())
        // Example at density 3: 345dp is 1035px, so a 1080px screen gets 1035px and a 900px screen
        // gets 900px.
        if (screenWidth > layoutWidth) {
            dialog?.window?.setLayout(layoutWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        } else {
            dialog?.window?.setLayout(
                screenWidth,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; checkedBinding throws until
        // onCreateView runs again.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BditDialogBinding.inflate(inflater, container, false)
        return checkedBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Either the target fragment or the host context must implement the listener; when both
        // do, the target fragment wins on the next line.
        Preconditions.checkArgument(
            context is DialogListener || targetFragment is DialogListener,
            "context must implement BditDialogFragment.Listener"
        )
        listener = targetFragment as? DialogListener ?: context as DialogListener
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The screen width can change with the configuration, for example on rotation, so the cap
        // is recomputed.
        updateDialogWidth()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppTheme_Dialog
        )

        // After recreation the saved values, including isEventSent, are used and the arguments are
        // skipped.
        savedInstanceState?.let {
            restoreArguments(it)
            return
        }

        this.arguments?.let { restoreArguments(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps use checkedBinding, so they must run after onCreateView; the custom view
        // goes into its frame before the texts and buttons are set.
        loadCustomView()
        bindTexts()
        addButtons()
    }

    override fun onStart() {
        super.onStart()
        // The width is applied each time the dialog starts, as well as on configuration changes.
        updateDialogWidth()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same keys as newInstance, except DATA_INPUT and IS_HORIZONTAL, which are only
        // ever read from the arguments.
        outState.putString(CLASS, className)
        outState.putInt(REQUEST_CODE, requestCode)
        outState.putParcelable(VIEW_DATA, viewData)
        outState.putString(TITLE, title)
        outState.putString(DESCRIPTION, description)
        outState.putString(NOTICE, notice)
        outState.putString(DIALOG_TYPE, dialogType)
        outState.putParcelableArrayList(ACCOUNT_MENU_LIST, menuItems)
        outState.putBoolean(IS_EVENT_SENT, isEventSent)
        super.onSaveInstanceState(outState)
    }

    private fun restoreArguments(savedInstanceState: Bundle) {
        className = savedInstanceState.getString(CLASS)
        requestCode = savedInstanceState.getInt(REQUEST_CODE)
        viewData = savedInstanceState.getParcelableCompat(VIEW_DATA, ParcelableViewData::class.java)
        title = savedInstanceState.getString(TITLE)
        description = savedInstanceState.getString(DESCRIPTION)
        notice = savedInstanceState.getString(NOTICE)
        dialogType = savedInstanceState.getString(DIALOG_TYPE) ?: ""
        menuItems = savedInstanceState.getParcelableArrayListCompat(
            ACCOUNT_MENU_LIST,
            DialogMenuItem::class.java
        )
        isEventSent = savedInstanceState.getBoolean(IS_EVENT_SENT)
    }

    private fun bindTexts() {
        checkedBinding.tvTitle.text = title.orEmpty()
        checkedBinding.tvDescription.text = description.orEmpty()
        // A null notice and an empty notice both hide the notice view.
        notice?.takeIf { it.isNotEmpty() }?.let {
            checkedBinding.tvNotice.visibility = View.VISIBLE
            checkedBinding.tvNotice.text = it
        } ?: run {
            checkedBinding.tvNotice.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (isEventSent.not()) {
            // The flag is set before logging, so later resumes of the same dialog skip the event.
            isEventSent = true
            val bundle = Bundle()
            bundle.putString("modal_type", dialogType)
            externalAnalyticsUtil.logEvent("modal_view", bundle)
        }
    }

    private fun addButtons() {
        checkedBinding.vMenu.orientation =
            if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        // A null list adds no buttons. Buttons are appended to vMenu in list order.
        menuItems?.forEach { item ->
            val button = MaterialButton(requireUnwrappedContext())
            button.text = item.btnText
            button.stateListAnimator = null
            button.isAllCaps = false
            button.gravity = Gravity.CENTER
            // Every button is 50dp tall in either orientation.
            val buttonHeight = 50.dpToPx(requireUnwrappedContext())
            when (item.btnType) {
                ButtonType.PRIMARY -> {
                    button.setTextColor(
                        ContextCompat.getColor(requireUnwrappedContext(), R.color.buttonPrimaryText)
                    )
                    button.setTextAppearance(R.style.text_appearance_text4)
                    button.setBackgroundResource(R.drawable.selector_button_primary)
                    button.backgroundTintList = getUnwrappedContext()?.toColorStateList(
                        R.color.buttonPrimary
                    )
                }
                ButtonType.SECONDARY -> {
                    button.setTextColor(
                        ContextCompat.getColor(requireUnwrappedContext(), R.color.buttonTertiaryText)
                    )
                    button.setTextAppearance(R.style.text_appearance_text4)
                    button.setBackgroundResource(R.drawable.selector_button_tertiary)
                    button.backgroundTintList = getUnwrappedContext()?.toColorStateList(
                        R.color.buttonTertiary
                    )
                }
                // Unlike the other two types, it keeps the default button background and only
                // tints it transparent.
                ButtonType.TRANSPARENT -> {
                    button.setTextColor(
                        ContextCompat.getColor(requireUnwrappedContext(), R.color.buttonTertiaryText)
                    )
                    button.setTextAppearance(R.style.text_appearance_text5)
                    button.backgroundTintList = getUnwrappedContext()?.toColorStateList(R.color.colorTransparent)
                }
            }
            if (horizontal) {
                // A width of 0 with weight 1 splits the row equally, so each of two buttons gets
                // half the width.
                val params =
                    LinearLayout.LayoutParams(
                        0,
                        buttonHeight
                    )
                params.weight = 1f
                button.layoutParams = params
            } else {
                button.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    buttonHeight
                )
            }

            ClickTracker.setDebouncedClickListener(button, viewTag = {item.viewClickTag}) {
                // Reports the item's own btnOrdinal, not its position in the list.
                handleResult(item.btnOrdinal)

            }
            checkedBinding.vMenu.addView(button)
        }
    }

    private fun handleResult(ordinal: Int) {
        // A single button is always "positive"; with two, the first is "negative"
        val alertOrdinal = when (menuItems?.size) {
            1 -> "positive"
            2 -> if (ordinal == 0) "negative" else "positive"
            else -> ordinal
        }

        externalAnalyticsUtil.logViewClick(
            EventTracker.ViewClickEvent(
                "alert:$dialogType:$alertOrdinal",
                BditDialogFragment::class.java.simpleName
            )
        )
        val intent = Intent()
        // The DATA_INPUT bundle from newInstance is copied into the intent as extras; without it
        // the intent carries no extras.
        this.arguments?.getBundle(DATA_INPUT)?.let {
            intent.putExtras(it)
        }
        listener.onDialogResult(requestCode, ordinal, intent)
        // Dismisses even after state has been saved, rather than throwing.
        dismissAllowingStateLoss()
    }

    // Instantiates the custom content view from its class name through its first constructor
    private fun loadCustomView() {
        // An unknown class name gives null, and the dialog then shows no custom view.
        val cls = className?.let { className ->
            try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        }
        contentView = try {
            // Calls the first public constructor with the context as its only argument. An
            // argument mismatch is caught, and a result that is not a View becomes null.
            cls?.constructors?.getOrNull(0)?.newInstance(requireUnwrappedContext()) as? View
        } catch (e: ArrayIndexOutOfBoundsException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }

        contentView?.let {
            // The view gets a debounced click listener with no view tag before it is added to the
            // frame.
            ClickTracker.setDebouncedClickListener(it,viewTag = {null},null)
            checkedBinding.vFrameLayout.addView(it)
        }

        val viewData = this.viewData
        // Binding is skipped when there is no view data or when the view implements neither
        // interface; an empty string is passed as the first argument.
        if (viewData != null) {
            when (val view = contentView) {
                is DataView -> view.bindAndNotify("", viewData)
                is DataBindable -> view.bindData("", viewData)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing commits a fragment transaction, so it is skipped when the manager is destroyed
        // or has already saved its state.
        if (manager.isDestroyed || manager.isStateSaved) {
            return
        }
        super.show(manager, tag)
    }

    companion object {
        private const val DATA_INPUT = "DATA_INPUT"
        private const val CLASS = "CLASS"
        private const val REQUEST_CODE = "REQUEST_CODE"
        private const val VIEW_DATA = "VIEW_DATA"
        private const val TITLE = "TITLE"
        private const val DESCRIPTION = "DESCRIPTION"
        private const val NOTICE = "NOTICE"
        private const val DIALOG_TYPE = "DIALOG_TYPE"
        private const val ACCOUNT_MENU_LIST = "ACCOUNT_MENU_LIST"
        private const val IS_EVENT_SENT = "IS_EVENT_SENT"
        private const val IS_HORIZONTAL = "IS_HORIZONTAL"

        /**
         * The class is stored by name so loadCustomView can load it by reflection; horizontal
         * defaults to true, which lays the buttons out side by side.
         */
        fun newInstance(
            bundle: Bundle,
            clazz: Class<*>,
            viewData: ParcelableViewData,
            title: String,
            description: String,
            notice: String,
            dialogType: String,
            menuItems: ArrayList<DialogMenuItem>,
            requestCode: Int,
            horizontal: Boolean = true
        ) =
            BditDialogFragment().also {
                it.arguments = Bundle().apply {
                    putBundle(DATA_INPUT, bundle)
                    putString(CLASS, clazz.name)
                    putInt(REQUEST_CODE, requestCode)
                    putParcelable(VIEW_DATA, viewData)
                    putString(TITLE, title)
                    putString(DESCRIPTION, description)
                    putString(NOTICE, notice)
                    putString(DIALOG_TYPE, dialogType)
                    putBoolean(IS_HORIZONTAL, horizontal)
                    putParcelableArrayList(ACCOUNT_MENU_LIST, menuItems)
                }
            }
    }
}
