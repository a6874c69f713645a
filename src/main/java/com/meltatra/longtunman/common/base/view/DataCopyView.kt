/*
 * A titled row that shows a bound string and offers a copy button. During construction,
 * setAttributeSet fills the title from XML and the button is then wired to ClickTracker. bindData
 * stores the Data and shows its copyData. A click passes that same string to the listener set
 * through setupViewListener. The click does nothing until both Data and a listener have been
 * supplied.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics5.ClickTracker
import app.clipboard.TextConsumer
import app.binding.DataCopyBinding
import app.listener.ViewListenerBinder
import app.injection2.AttrIdTable
import app.brarenix.DataBindable
import app.brarenix.ViewData

class DataCopyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), DataBindable, ViewListenerBinder<DataCopyView.CopyListener> {

    /**
     * Inflating with attachToRoot true adds the layout's views directly as children of this
     * FrameLayout.
     */
    private val binding = DataCopyBinding.inflate(LayoutInflater.from(context), this, true)

    var viewTag : ViewTag = ViewTag()

    /**
     * Stays null until bindData receives a Data, and clicks are ignored while it is null.
     */
    private var copyData: Data? = null
    private var listener: CopyListener? = null

    init {
        setAttributeSet(attrs)
        setupCopyButton()
    }

    private fun setupCopyButton() {
        ClickTracker.setDebouncedClickListener(
            binding.btnCopy,
            ::copyText,
            ::onCopyClick
        )
    }

    /**
     * ClickTracker gets this as a function reference, so viewTag is read whenever the function
     * runs rather than when the button is wired.
     */
    private fun copyText(): String {
        return viewTag.copy
    }

    private fun onCopyClick(view: View) {
        copyData?.let {
            listener?.onCopied(it.copyData)
        }
    }

    // The title text comes from the first styled attribute of the view's XML
    private fun setAttributeSet(attrs: AttributeSet?) {
        // getString must be read before recycle, and it returns null when the attribute is absent,
        // which leaves the title empty.
        val t = context.obtainStyledAttributes(attrs, AttrIdTable.DATA_COPY_VIEW_ATTRS)
        binding.tvTitle.text = t.getString(0)
        t.recycle()
    }

    override fun bindData(id: String, viewData: ViewData) {
        // Any other ViewData type is ignored, so the previous data and detail text stay in place.
        if (viewData is Data) {
            copyData = viewData
            binding.tvDetail.text = viewData.copyData
        }
    }

    override fun setupViewListener(listener: CopyListener) {
        this.listener = listener
    }

    interface CopyListener{
        fun onCopied(text: String)
        fun getCollector(): TextConsumer
    }

    data class Data(
        val copyData: String,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData

    data class ViewTag(
        val copy: String = "default_${DataCopyView::class.java.simpleName}:share_copy"
    )
}
