package com.meltatra.longtunman.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.ui.form.FormExtendView

class FormExtendBottomEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PrintableEditText(context, attrs, defStyleAttr) {

    /**
     * Offset a [Rect] measured relative to `fromView` to be instead relative
     * to `toView`.
     * @param fromRect The `Rect` which should be relative to `fromView`.
     * @param fromView The view to which `fromRect` is relative.
     * @param toView The view to which `fromRect` is being made relative.
     * @return `fromRect` which has been made relative to `toView`.
     * Note: works on a copy of `fromRect`. The original is unaltered.
     */
    private fun offsetRectToView(
        fromRect: Rect,
        fromView: View,
        toView: View
    ): Rect {
        val sourceLocationOnScreen = IntArray(2)
        val targetLocationOnScreen = IntArray(2)

        fromView.getLocationOnScreen(sourceLocationOnScreen)
        toView.getLocationOnScreen(targetLocationOnScreen)

        val offsetX = sourceLocationOnScreen[0] - targetLocationOnScreen[0]
        val offsetY = sourceLocationOnScreen[1] - targetLocationOnScreen[1]

        return Rect(
            fromRect.left + offsetX,
            fromRect.top + offsetY,
            fromRect.right + offsetX,
            fromRect.bottom + offsetY
        )
    }

    /**
     * Find and return the [FormExtendView] ancestor of this `PrintableEditText`.
     * @return This edit text's host `FormExtendView`, or null if there is none.
     */
    private fun getKeyboardEditTextLayout(): FormExtendView? =
        generateSequence(parent) { (it as? View)?.parent }.find { it is FormExtendView } as? FormExtendView

    // Keeps the rect that super computes, but takes its bottom from the host layout's focused rect
    // so a request for the focused area also covers content below the field. Without a
    // FormExtendView ancestor, the result is left as super computed it.
    override fun getFocusedRect(r: Rect?) {
        super.getFocusedRect(r)
        getKeyboardEditTextLayout()?.let { keyboardEditTextLayout ->
            val parentRect = Rect()
            keyboardEditTextLayout.getFocusedRect(parentRect)
            r?.bottom = parentRect.bottom
        }
    }

    // The returned visibility is this view's own. Only the bottom edge of r is replaced with the
    // host layout's visible bottom, and r is untouched when there is no host.
    override fun getGlobalVisibleRect(r: Rect?, globalOffset: Point?): Boolean {
        val isGlobalVisible = super.getGlobalVisibleRect(r, globalOffset)
        getKeyboardEditTextLayout()?.run {
            val parentRect = Rect()
            getGlobalVisibleRect(parentRect, Point())
            r?.bottom = parentRect.bottom
        }
        return isGlobalVisible
    }

    /**
     * Called when something in this [PrintableEditText] wants the display to
     * scroll to show a particular [Rect], e.g. the cursor. If there is a parent
     * [FormExtendView], the request goes to it instead, covering the area from
     * the rectangle's top down to the layout's bottom, or only down to the
     * rectangle's bottom when that area is taller than 80% of the visible
     * window frame.
     */
    override fun requestRectangleOnScreen(rectangle: Rect?): Boolean {
        // A null rectangle, or the lack of a FormExtendView ancestor, falls through to the default
        // behaviour below.
        rectangle?.let { rectangle ->
            val keyboardEditTextLayout = getKeyboardEditTextLayout()
            val isBoundsRectangle =
                keyboardEditTextLayout?.let { keyboardEditTextLayout ->
                    val rectangleRelativeToEditText = rectangle
                    // Converts into the host layout's coordinates, treating the host's
                    // getEditText() view as the view the rectangle was measured from.
                    val rectangleRelativeToLayout = offsetRectToView(
                        rectangleRelativeToEditText,
                        keyboardEditTextLayout.editText,
                        keyboardEditTextLayout
                    )

                    val r = Rect()
                    getWindowVisibleDisplayFrame(r)

                    // The request spans the layout's full width and is immediate (no smooth
                    // scroll). Example: a 2000px visible frame gives a 1600px limit. A top at 300
                    // in a 2200px layout leaves 1900px below it, so only the rectangle is
                    // requested. In a 1500px layout the 1200px remainder fits, so the request runs
                    // to the layout's bottom.
                    keyboardEditTextLayout.requestRectangleOnScreen(
                        Rect(
                            0,
                            rectangleRelativeToLayout.top,
                            keyboardEditTextLayout.width,
                            if (keyboardEditTextLayout.height - rectangleRelativeToLayout.top > r.height() * 0.8) {
                                rectangleRelativeToLayout.bottom
                            } else {
                                keyboardEditTextLayout.height
                            }
                        ),
                        true
                    )
                }
            // The host's answer is returned as it is; the default handling only runs when there is
            // no host.
            if (isBoundsRectangle != null) return isBoundsRectangle
        }

        return super.requestRectangleOnScreen(rectangle)
    }
}
