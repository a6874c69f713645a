/*
 * Custom LinearLayout that inflates a title-and-count stats box into itself, sets the title once
 * from the XML styleable, and then lets callers change the count text and the title by string
 * resource.
 */
package com.meltatra.longtunman.view.article_author

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.AuthorArticleStatsBoxBinding
import app.injection2.AttrIdTable

class AuthorArticleStatsBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before the init block so the layout is inflated and attached first; setAttributeSet
     * writes into it.
     */
    private val binding: AuthorArticleStatsBoxBinding = AuthorArticleStatsBoxBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setAttributeSet(attrs)
    }

    private fun setAttributeSet(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, AttrIdTable.authorArticleStatsBoxView).apply {
            // Index 0 of the styleable holds the title
            val title = getString(0)

            recycle()

            binding.title.text = title
        }
    }

    fun setText(text: String) {
        binding.count.text = text
    }

    fun setTitle(title: Int) {
        binding.title.text = context.getString(title)
    }
}
