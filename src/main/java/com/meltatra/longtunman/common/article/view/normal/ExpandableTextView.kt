/*
 * Shows text that can be collapsed to a line limit with a styled suffix, turns links into
 * clickable spans, and opens a pending URL or toggles expansion when tapped. updateData refreshes
 * the link source and renders the text through setTextData. performClick chooses between opening a
 * URL, toggling isExpanded on the bound data and re-rendering, or forwarding to a stored click
 * listener. The expanded state lives in the mutable ExpandableTextData, not in the view.
 */
package com.meltatra.longtunman.common.article.view.normal

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.analytics5.ClickTracker
import app.feed.util.LinkifyTransformationMethod
import app.feed.util.TextTruncator
import app.injection2.ApplicationHolder
import app.stat.StatViews.recordStat
import app.brarenix.ViewData
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.util.CustomTabsURLSpan
import dao.DaoDataHolder

class ExpandableTextView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
    DaoDataHolder<ExpandableTextView.ExpandableTextData, ExpandableTextView.ExpandableTextListener> {
    // When expandable is false, a tap goes to the stored click listener and the suffix is only
    // coloured, not clickable.
    data class Config(var expandable: Boolean = true)

    override var data: ExpandableTextData? = null

    var config: Config = Config()
    override var daoId: String = ""
    override var listener: ExpandableTextListener? = null

    // LinkMovementMethod lets ClickableSpans in the text receive taps, including the suffix span
    // created by createSpans.
    init {
        transformationMethod = LinkifyTransformationMethod()
        movementMethod = LinkMovementMethod.getInstance()
    }

    // The listener is kept here instead of being passed to the base view, so performClick calls it
    // only in the non-expandable branch.
    private var clickListener: View.OnClickListener? = null
    override fun setOnClickListener(action: View.OnClickListener?) {
        clickListener = action
    }

    // A pending URL takes priority and is cleared before opening, so the next tap falls back to
    // toggling or the click listener.
    override fun performClick(): Boolean {
        pendingUrl?.also {
            pendingUrl = null
            data?.statTarget?.let { recordStat(this, it, StatActionDto.ActionType.ACTION_LINK) }
            listener?.openUrl(it)
        } ?: run {
            ClickTracker.trackClick(this, viewTag.read)
            // Toggling mutates the shared data object, so the expanded state survives a later
            // updateData with the same instance.
            if (config.expandable) {
                data?.let {
                    recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS) // Click
                    it.isExpanded = !it.isExpanded
                    setTextData(it)
                }
            } else {
                clickListener?.onClick(this)
            }
        }
        // The base click handling still runs after every branch.
        return super.performClick()
    }

    override fun setupViewListener(listener: ExpandableTextListener) {
        super.setupViewListener(listener)
    }

    // A URL stored with setUrl is used once by the next performClick, which opens it instead of
    // toggling.
    private var pendingUrl: String? = null
    fun setUrl(url: String) {
        pendingUrl = url
    }

    // The link source is updated before the text is set, so the new text is linkified with the
    // matching data.
    override fun updateData(id: String, data: ExpandableTextData) {
        (this.transformationMethod as? LinkifyTransformationMethod)?.updateLinkSource(data.linkTransformationMethodData)
        setTextData(data)
    }

    private fun setTextData(data: ExpandableTextData) {
        // A null maxLine becomes Int.MAX_VALUE, so the line limit does not cap the text; the
        // suffix is added only when the result differs from the trimmed text and appendText is not
        // blank.
        val updatedtext = if (!data.isExpanded) {
            ApplicationHolder.application.textUtil.truncate(
                data.text,
                data.maxLine ?: Int.MAX_VALUE,
                false,
                data.lineConfig
            ).let {
                // append the expand text only when the text was actually truncated
                if (it.toString() != data.text.trim() && !data.appendText.isBlank()) ApplicationHolder.application.textUtil.appendSuffix(it, data.appendText, ::createSpans) else it
            }
        } else {
            data.text
        }
        text = updatedtext
    }

    // Both branches return a colour span and a bold span, which are applied to the appended
    // suffix.
    private fun createSpans(): List<CharacterStyle> {
        val linkColor = ContextCompat.getColor(context, R.color.textPrimary)
        return listOf(if (config.expandable) ExpandableTextView.LinkColorSpan(
            linkColor
        ) else ForegroundColorSpan(linkColor), StyleSpan(Typeface.BOLD))
    }

    // Its onClick does nothing, so a tap on the suffix expands the text only through performClick.
    private class LinkColorSpan internal constructor(private val color: Int) : ClickableSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color = color
        }

        override fun onClick(view: View) {
        }
    }

    override fun onViewRecycled() {

    }

    // isExpanded defaults to false, so newly bound text starts collapsed.
    data class ExpandableTextData(
        val text: String,
        var maxLine: Int?,
        var appendText: String,
        var lineConfig: TextTruncator.TruncationType = TextTruncator.TruncationType.Paragraph,
        val linkTransformationMethodData: LinkifyTransformationMethod.Data,
        override val statTarget: String,
        var isExpanded: Boolean = false
    ) : ViewData

    interface ExpandableTextListener : CustomTabsURLSpan.CustomTabsHost

    // The default read tag is the string default_ExpandableTextView:read, and performClick passes
    // it to ClickTracker.
    data class ViewTag(
        val read: String = "default_" + ExpandableTextView::class.java.simpleName + ":read"
    )

    var viewTag: ViewTag = ViewTag()
}
