/*
 * An edit text base that applies vertical centering, touch focus and line spacing in each of its
 * three constructors, and exposes its content two ways: the raw text and a copy passed through
 * TextSanitizer. FormExtendBottomEditText builds on this class.
 */
package com.meltatra.longtunman.view

import android.content.Context
import android.os.Build
import android.text.Editable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import app.ui.form.TextSanitizer

open class PrintableEditText : AppCompatEditText {
    private lateinit var initialText: String

    constructor(context: Context) : super(context) {
        isFocusableInTouchMode = true
        gravity = Gravity.CENTER_VERTICAL
        applyLineSpacing()
        initialText = text.toString()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isFocusableInTouchMode = true
        gravity = Gravity.CENTER_VERTICAL
        applyLineSpacing()
        initialText = text.toString()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isFocusableInTouchMode = true
        gravity = Gravity.CENTER_VERTICAL
        applyLineSpacing()
        initialText = text.toString()
    }

    /**
     * Only on Android P (API 28) and later: turns off fallback line spacing, so glyphs from
     * fallback fonts don't enlarge lines, then spaces lines at 1.2 times the font height with no
     * extra pixels. Older versions keep the default spacing.
     */
    private fun applyLineSpacing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false)
            setLineSpacing(0f, 1.2f)
        }
    }

    /**
     * @return The current text passed through [TextSanitizer].
     */
    fun getPrintableText(): String = TextSanitizer.sanitize(super.getText().toString())

    /** The same text under the property name that most callers read. */
    @get:JvmName("printableTextValue")
    val printableText: String get() = getPrintableText()

    /**
     * Raw counterpart of getPrintableText, for callers that need exactly what was typed.
     */
    fun getOriginalText(): String = super.getText().toString()

    /** The same text under the property name that its callers read. */
    @get:JvmName("originalTextValue")
    val originalText: String get() = getOriginalText()

    val editable get() = super.getText()

    override fun getText(): Editable? = super.getText()

    /**
     * Clears the existing Editable in place rather than setting new text, and does nothing when
     * there is none.
     */
    fun clearText() {
        super.getText()?.clear()
    }
}
