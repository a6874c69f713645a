/*
 * A text view for text whose links are handled by a LinkifyTransformationMethod and whose
 * IndexHolder spans are colored from the color resources they carry. renderData refreshes the
 * transformation's link source, recolors the text and sets it. handleLink works only when data is
 * present: it records a link stat, click-tracks the optional viewTag and then asks the listener to
 * open the URL. Binding, listener setup and stat collection are passed to the dao helper
 * functions.
 */
package com.meltatra.longtunman.common.article.view.normal

import app.analytics5.ClickTracker
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.common.base.view.IndexHolder
import com.meltatra.longtunman.util.CustomTabsURLSpan
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import app.feed.util.LinkifyTransformationMethod
import app.reading.ReadingState
import app.stat2.StatTracker
import app.stat.StatViews.recordStat as trackStat
import app.brarenix.ViewData

class SpannableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
    DaoDataHolder<SpannableTextView.Data, SpannableTextView.LinkClickListener> {

    override var daoId: String = ""

    override var listener: LinkClickListener? = null
    override var data: Data? = null

    init {
        // Installed once here; renderData later casts it back to push new link data, and if it was
        // replaced by another type the safe cast skips that update.
        transformationMethod = LinkifyTransformationMethod()
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Adds nothing to CustomTabsHost; openUrl used in handleLink comes from that interface.
     */
    interface LinkClickListener : CustomTabsURLSpan.CustomTabsHost

    data class Data(
        var displayText: CharSequence,
        var feedDisplay: ReadingState = ReadingState.NONE,
        val linkTransformationMethodData: LinkifyTransformationMethod.Data?,
        val viewTag: String? = null,
        override val statTarget: String
    ) : ViewData

    fun renderData(id: String, data: Data) {
        (transformationMethod as? LinkifyTransformationMethod)?.updateLinkSource(data.linkTransformationMethodData)
        // SpannableStringBuilder copies the text and its spans, so displayText itself is not
        // changed.
        val formattedText = data.displayText.withLinkColors(context)
        setText(formattedText)
    }

    override fun bindData(id: String, data: ViewData) {
        bindData(
            target = this,
            id = id,
            data = data
        )
    }

    override fun setupViewListener(listener: LinkClickListener) {
        bindListener(
            target = this,
            listener = listener
        )
    }

    override fun updateData(id: String, item: Data) {
        renderData(id, item)
    }

    fun handleLink(url: String) {
        // With no data, nothing happens at all, and the URL is not opened either.
        data?.let {
            trackStat(this, it.statTarget, StatActionDto.ActionType.ACTION_LINK)
            // This inner it is the viewTag string, not the Data.
            it.viewTag?.let {
                ClickTracker.trackClick(
                    this, it
                )
            }
            listener?.openUrl(url)
        }
    }

    override fun onViewRecycled() {
        // no op
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(target = this)
    }
}

// Adds a foreground color span over every IndexHolder span, using the color resource it holds.
internal fun CharSequence.withLinkColors(context: Context): CharSequence {
    val spannableStringBuilder = SpannableStringBuilder(this)
    // Fetches spans of every type and keeps only IndexHolder ones. The array is a snapshot, so
    // color spans added in the loop are not visited.
    spannableStringBuilder.getSpans(0, length, Any::class.java).forEach {
        if (it is IndexHolder) {
            val start = spannableStringBuilder.getSpanStart(it)
            val end = spannableStringBuilder.getSpanEnd(it)
            // index is used as a color resource id.
            val colorInt = ContextCompat.getColor(context, it.index)
            // An IndexHolder covering 5 to 12 gets a color span over 5 to 12. With
            // EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not colored.
            spannableStringBuilder.setSpan(ForegroundColorSpan(colorInt), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // The IndexHolder spans stay in the result next to the new color spans.
    return spannableStringBuilder
}
