package com.meltatra.longtunman.util

import android.text.style.URLSpan
import android.view.View
import app.callback.StringCallback
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView

/**
 * A web link that LinkifyTransformationMethod puts on a text view's text. A tap hands the URL to
 * the text view that shows it, which opens it through its listener, a CustomTabsHost.
 */
class CustomTabsURLSpan(url: String) : URLSpan(url) {

    interface CustomTabsHost {
        val urlInteractor: StringCallback?

        fun openUrl(url: String)
    }

    override fun onClick(widget: View) {
        when (widget) {
            is SpannableTextView -> widget.handleLink(url)
            else -> super.onClick(widget)
        }
    }
}
