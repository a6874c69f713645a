/*
 * Acts as a fixed header that inflates its layout into itself at construction. It implements the
 * holder interface with binding and recycling that do nothing, so the data and listener it holds
 * are never read here.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import dao.DaoDataHolder
import app.binding.ArticleSeriesNavigationHeaderBinding
import app.brarenix.ViewData

class ArticleSeriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticleSeriesView.Data, Any> {

    override var data: Data? = null

    /**
     * The listener is typed Any and is never invoked, because the header raises no events.
     */
    override var listener: Any? = null

    override var daoId: String = ""

    /**
     * The data carries only statTarget, which ViewData requires.
     */
    data class Data(override val statTarget: String) : ViewData

    private val binding = ArticleSeriesNavigationHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun updateData(id: String, data: Data) {
        // Nothing in the header depends on the data.
    }

    override fun onViewRecycled() {}
}
