/*
 * A text view that shows text followed by an appended suffix, styled bold and colored, with the
 * suffix optionally tappable. renderData hands the base text, the suffix and a span-building
 * lambda to the application's text utility and sets the result. When the suffix is clickable,
 * ColorClickSpan reports taps back through this view's listener with the suffix tag. Binding,
 * listener setup and stat collection are passed to the dao helper functions.
 */
package com.meltatra.longtunman.common.article.view.normal

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import app.injection2.ApplicationHolder
import app.stat2.StatTracker
import app.brarenix.ViewData

class NormalSpannableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
    DaoDataHolder<NormalSpannableTextView.Data, NormalSpannableTextView.SpannableClickListener> {

    /**
     * By default read is "default_NormalSpannableTextView:read", built from the class's simple
     * name.
     */
    var viewTag: ViewTag = ViewTag()

    override var daoId: String = ""

    override var listener: SpannableClickListener? = null
    override var data: Data? = null

    init {
        // ClickableSpan only gets touch events under a movement method like this one, so without
        // it ColorClickSpan.onClick would never run.
        movementMethod = LinkMovementMethod.getInstance()
    }

    data class ViewTag(
        val read: String = "default_${NormalSpannableTextView::class.java.simpleName}:read"
    )

    interface SpannableClickListener {
        fun onSpanClick(tag: String)
    }

    data class Data(
        val text: String,
        var appendText: AppendTextData,
        val appendTextColor: Int?,
        override val statTarget: String
    ) : ViewData {

        data class AppendTextData(
            val appendText: String,
            val isSpanClickable: Boolean,
            val tag: String
        )
    }

    fun renderData(id: String, data: Data) {
        // In the layout editor preview the text is left empty, so the application-level text
        // utility is not called.
        val text = if (isInEditMode) {
            ""
        } else {
            // The spans come from a lambda, and each call to buildSpans makes new span objects for
            // this data.
            ApplicationHolder.application.textUtil.appendSuffix(
                text = data.text,
                textToAppend = data.appendText.appendText,
                spans = {
                    buildSpans(
                        data = data,
                        view = this
                    )
                }
            )
        }

        setText(text)
    }

    override fun bindData(id: String, data: ViewData) {
        bindData(
            target = this,
            id = id,
            data = data
        )
    }

    override fun setupViewListener(listener: SpannableClickListener) {
        bindListener(
            target = this,
            listener = listener
        )
    }

    override fun updateData(id: String, item: Data) {
        renderData(id, item)
    }

    override fun onViewRecycled() {
        // no op
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(target = this)
    }

    companion object {
        /**
         * Returns exactly two spans: one that colors the suffix (clickable or not) and a bold
         * style span. appendTextColor is a color resource id, not a color int, because it goes
         * through ContextCompat.getColor. When it is null, the color comes from
         * R.color.textPrimary.
         */
        private fun buildSpans(data: Data, view: NormalSpannableTextView): List<CharacterStyle> {
            val appendSpanColor: Int = data.appendTextColor ?: R.color.textPrimary
            val appendSpanColorInt = ContextCompat.getColor(
                view.context,
                appendSpanColor
            )
            return listOf(
                if (data.appendText.isSpanClickable) {
                    ColorClickSpan(
                        textColor = appendSpanColorInt,
                        spannable = view,
                        spanData = data
                    )
                } else {
                    ForegroundColorSpan(appendSpanColorInt)
                },
                StyleSpan(Typeface.BOLD)
            )
        }
    }
}
