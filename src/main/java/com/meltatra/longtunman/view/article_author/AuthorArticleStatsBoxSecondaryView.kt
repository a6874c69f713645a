/*
 * Compound view that shows a title read once from its XML attribute and a count that is revealed
 * and formatted when setTextCount is called.
 */
package com.meltatra.longtunman.view.article_author

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import styles.Styleable
import format.formatCount
import app.binding.ViewAuthorArticleStatsBoxSecondaryBinding

class AuthorArticleStatsBoxSecondaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above the init block so it is already inflated when setAttributeSet writes the
     * title.
     */
    private val binding = ViewAuthorArticleStatsBoxSecondaryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setAttributeSet(attrs)
    }

    private fun setAttributeSet(attrs: AttributeSet) {

        val attributes = context.obtainStyledAttributes(attrs,
            Styleable.AuthorArticleStatsBoxSecondaryView)

        // Returns null when the attribute is absent, leaving the title empty.
        val text = attributes.getString(0)
        attributes.recycle()

        binding.txtTitle.text = text
    }

    fun setTextCount(count: Int) {

        binding.txtCount.apply {
            // The count view only becomes visible once a count is supplied.
            visibility = View.VISIBLE
            text = count.formatCount()
        }
    }
}
