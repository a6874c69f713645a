/*
 * A long press on a caller view opens a transparent dialog fragment with options near the finger,
 * and the same gesture then makes the choice: moves update a highlight, and lifting the finger
 * picks the option and closes the dialog. The listener from createTouchListener waits 200 ms after
 * ACTION_DOWN, then clears the touched view's listener and calls show, which adds the fragment.
 * After a further 300 ms the fragment reveals itself and becomes the caller's touch listener, so
 * the ongoing gesture reaches onTouch. On dismiss the highlighted option, possibly null, goes to
 * the SelectionListener and the caller's saved listener is put back.
 */
package com.meltatra.longtunman.common.floatingDialog.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView.Option
import app.binding.FloatingSelectDialogBinding
import app.dialog.InjectedBaseFragment
import app.theme.ThemeManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

@SuppressLint("ClickableViewAccessibility")
class FloatingSelectDialog : InjectedBaseFragment(), View.OnTouchListener {

    @Inject
    lateinit var tracker: ThemeManager

    private var binding: FloatingSelectDialogBinding? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Posted from onViewCreated and removed in dismissInternal, so a dismissed dialog is never
     * revealed later.
     */
    private val showTask = Runnable { this.revealDialog() }

    /**
     * A release within this time of the down event is treated as a tap and closes the dialog even
     * when no option is highlighted.
     */
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout()

    private var options: Array<Option>? = null

    private var callerView: ViewGroup? = null

    private var listener: SelectionListener? = null

    private var anchorPoint: Point? = null

    /**
     * Set by positionDialog to a square of dp_5 on each side of anchorPoint.
     */
    private var anchorRect: Rect? = null

    private var callerTouchListener: View.OnTouchListener? = null

    /**
     * Remembered so that a dismissal requested before the view exists closes the dialog in
     * onViewCreated instead of revealing it.
     */
    private var dismissRequested = false

    /**
     * Works out the top-left corner and applies it as padding on the content layout rather than
     * moving the window, so the view must already be measured. For example, with a 1080 px screen,
     * a 400 px wide dialog and x = 900, 1300 overflows, so finalX becomes 680 minus dp_15.
     */
    private fun positionDialog(caller: View) {
        val dialogWidth = requireBinding.vOptionDialogView.width
        val dialogHeight = requireBinding.vOptionDialogView.height

        // get actionbar height
        val typedValue = TypedValue()
        // The action bar height is used only in the test for room above the anchor and is not
        // subtracted from finalY.
        val height = if (context?.theme?.resolveAttribute(android.R.attr.actionBarSize, typedValue, true) == true) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        } else {
            0
        }

        var alignBottom = false

        // With a long-press anchor the dialog is placed from the finger's raw screen position;
        // otherwise it uses the caller's visible top-left corner.
        val (x, y) = if (anchorPoint != null) {
            val dx = resources.getDimensionPixelSize(R.dimen.dp_5)
            val x = anchorPoint?.x ?: 0
            val y = anchorPoint?.y ?: 0
            anchorRect = Rect(x - dx, y - dx, x + dx, y + dx)
            anchorPoint!!.x to anchorPoint!!.y
        } else {
            val rect = Rect()
            caller.getGlobalVisibleRect(rect)
            rect.left to rect.top
        }

        var finalX = x

        val finalY: Int

        val screenWidth = resources.displayMetrics.widthPixels

        if (x + dialogWidth > screenWidth) {
            finalX = screenWidth.minus(dialogWidth) - resources.getDimensionPixelSize(R.dimen.dp_15)
        }

        val anchorPointY = resources.getDimensionPixelSize(R.dimen.dp_100)

        // If dp_100 is 300 px, the dialog is 400 px tall, the action bar is 168 px and y = 800,
        // then 800 - 300 - 200 - 168 = 132 > 0, so the dialog sits above with finalY = 300.
        val shouldAlignTop = y - anchorPointY - (dialogHeight / 2) - height > 0

        if (shouldAlignTop) {
            finalY = y - anchorPointY - (dialogHeight / 2)
        } else {
            finalY = y +
                    resources.getDimensionPixelSize(R.dimen.dp_30) -
                    (dialogHeight / 2)

            alignBottom = true
        }

        // alignBottom is true only when the dialog is placed below the anchor.
        requireBinding.vOptionDialogView.animateOptions(alignBottom)

        requireBinding.contentLayout.setPadding(finalX, finalY, 0, 0)
    }

    /**
     * Throws before onCreateView and after onDestroyView, which is why touch handlers check
     * isAdded first.
     */
    private val requireBinding: FloatingSelectDialogBinding
        get() = checkNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Floating_Dialog_Transparent_DayNight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val containerBackgroundPrimary = ContextCompat.getColor(requireUnwrappedContext(), R.color.containerSecondary)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = containerBackgroundPrimary
        binding = FloatingSelectDialogBinding.inflate(inflater, container, false)
        // Hidden at first so the content is not drawn at an unpositioned place before the delayed
        // reveal.
        requireBinding.contentLayout.visibility = View.INVISIBLE
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * Lets parents intercept touches again, reports the highlighted option, or null if none, and
     * then cancels any pending reveal and restores the caller's listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        callerView?.requestDisallowInterceptTouchEvent(false)
        val option = requireBinding.vOptionDialogView.selectingOption
        listener?.onSelectionResult(CallbackData(option))
        dismissInternal(true)
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Pausing always closes the dialog, which also reports the current selection through
        // onDismiss.
        dismissAllowingStateLoss()
    }

    /**
     * Gets events from the content layout, the option view and, after the reveal, the caller view.
     * Local coordinates become screen coordinates by adding the source view's global rect: x = 20
     * on a view whose rect starts at 100 gives 120.
     */
    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        if (v == null || e == null) {
            return true
        }
        when (e.action) {
            MotionEvent.ACTION_UP -> {
                val upTime = e.eventTime
                val downTime = e.downTime

                // A long hold released with nothing highlighted leaves the dialog open.
                if (upTime - downTime <= longPressTimeout || requireBinding.vOptionDialogView.selectingOption != null) {
                    val offset = getOffsetFromParent(v)
                    // The fragment may already be detached, and requireBinding would throw then.
                    if (!isAdded) return true
                    val x = offset.left + e.x
                    val y = offset.top + e.y
                    requireBinding.vOptionDialogView.updateHighlight(x, y)
                    dismissAllowingStateLoss()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val offset = getOffsetFromParent(v)
                val x = offset.left + e.x
                val y = offset.top + e.y
                if (!isAdded) return true
                requireBinding.vOptionDialogView.updateHighlight(x, y)
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        options?.let {
            requireBinding.vOptionDialogView.options = it
        }

        dialog?.window?.statusBarColor = ContextCompat.getColor(requireUnwrappedContext(), R.color.colorTransparent)
        requireBinding.contentLayout.setOnTouchListener(this)
        requireBinding.vOptionDialogView.setOnTouchListener(this)
        // On recreation the fields set by newInstance are not restored, so a restored dialog
        // closes at once.
        if (dismissRequested || savedInstanceState != null) {
            dismissAllowingStateLoss()
        } else {
            handler.postDelayed(showTask, 300L)
        }
    }

    private fun getOffsetFromParent(v: View): Rect {
        val rect = Rect()
        v.getGlobalVisibleRect(rect)
        return rect
    }

    /**
     * Only a true argument does the cleanup; the flag records the request either way.
     */
    private fun dismissInternal(shouldDismiss: Boolean) {
        if (shouldDismiss) {
            handler.removeCallbacks(showTask)
            callerView?.setOnTouchListener(callerTouchListener)
            dismissAllowingStateLoss()
        }
        dismissRequested = shouldDismiss
    }

    /**
     * Stops if the fragment is detached or has no caller. Otherwise it takes over the caller's
     * touches so the ongoing drag drives the highlight.
     */
    private fun revealDialog() {
        if (!isAdded) return
        val currentCallerView = callerView ?: return
        if (view != null) {
            view?.visibility = View.VISIBLE
        }
        currentCallerView.setOnTouchListener(this)
        positionDialog(currentCallerView)
    }

    /**
     * Tells a tap from a long press on the caller and opens the dialog only after 200 ms of
     * holding.
     */
    private class LongPressTouchListener(
        private val cancelCallback: () -> Unit,
        private val context: () -> FragmentActivity?,
        private val callerView: ViewGroup,
        private val options: Array<Option>?,
        private val listener: SelectionListener,
    ) : View.OnTouchListener {

        private var handler: Handler? = null

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            if (view == null) {
                return true
            }
            when (event?.action) {

                MotionEvent.ACTION_DOWN -> handler = Handler(Looper.getMainLooper()).apply {
                    // The event is copied because the framework reuses the original after
                    // dispatch, and the delayed task reads its raw position later.
                    val downEvent = MotionEvent.obtain(event!!)
                    postDelayed(
                        { showAfterLongPress(context, view, downEvent, callerView, options, listener, this@LongPressTouchListener) },
                        200L
                    )
                }

                // A release before the delay runs cancels the pending show and reports a cancel
                // through cancelCallback.
                MotionEvent.ACTION_UP -> {
                    handler?.removeCallbacksAndMessages(null)
                    handler = null
                    cancelCallback()
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture drops the pending show without calling cancelCallback.
                    handler?.removeCallbacksAndMessages(null)
                    handler = null
                }
            }
            return true
        }

        private fun showAfterLongPress(
            context: () -> FragmentActivity?,
            view: View,
            event: MotionEvent,
            callerView: ViewGroup,
            options: Array<Option>?,
            listener: SelectionListener,
            touchListener: LongPressTouchListener,
        ) {
            val activity = context() ?: return
            // The touched view's listener is cleared here, and the fragment takes its place once
            // revealed.
            view.setOnTouchListener(null)
            val anchorPoint = Point(event.rawX.toInt(), event.rawY.toInt())
            show(activity, callerView, anchorPoint, options, listener, touchListener)
        }
    }

    interface SelectionListener {

        fun onSelectionResult(result: CallbackData)
    }

    data class CallbackData(
        val selectedOption: Option?,
    )

    companion object {

        fun createTouchListener(
            callerView: ViewGroup,
            options: Array<Option>?,
            context: () -> FragmentActivity?,
            listener: SelectionListener,
            cancelCallback: () -> Unit,
        ): View.OnTouchListener = LongPressTouchListener(cancelCallback, context, callerView, options, listener)

        fun show(
            context: FragmentActivity,
            callerView: ViewGroup,
            anchorPoint: Point?,
            options: Array<Option>?,
            listener: SelectionListener,
            touchListener: View.OnTouchListener?,
        ) {
            // Keeps scrolling parents from stealing the move events that drive selection.
            callerView.requestDisallowInterceptTouchEvent(true)
            newInstance(callerView, anchorPoint, options, listener, touchListener)
                .let {
                    // Committing with state loss allowed lets the dialog open even after the
                    // activity has saved its state.
                    context.supportFragmentManager.beginTransaction()
                        .add(it, "TAG_FLOATING_DIALOG_SELECT")
                        .commitAllowingStateLoss()
                }
        }

        /**
         * Fields are set directly on the instance rather than through arguments, which is why a
         * recreated dialog cannot reuse them.
         */
        fun newInstance(
            callerView: ViewGroup,
            point: Point?,
            options: Array<Option>?,
            listener: SelectionListener,
            touchListener: View.OnTouchListener?,
        ) = FloatingSelectDialog().apply {
            this.options = options
            this.callerView = callerView
            this.anchorPoint = point
            this.listener = listener
            this.callerTouchListener = touchListener
        }
    }
}
