/*
 * Wraps an author view in a LinearLayout so that it can be driven as a DaoDataHolder. updateData
 * and bindAuthor both pass the id and view data straight to the inner author view,
 * setupViewListener registers the listener with both the holder base and the inner view, and
 * recycling is forwarded to the inner view.
 */
package com.meltatra.longtunman.feature.series.seriesDetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.SeriesDetailAuthorBinding
import com.meltatra.longtunman.view.user.AccountCacheView
import dao.DaoDataHolder

class SeriesDetailAuthorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<AccountCacheView.Data, SeriesDetailAuthorView.Listener> {

    interface Listener : AccountCacheView.ActionListener

    private val binding = SeriesDetailAuthorBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: AccountCacheView.Data? = null
    override var listener: Listener? = null

    override var daoId: String = ""

    fun bindAuthor(authorId: String, viewData: AccountCacheView.Data) {
        binding.author.bindData(authorId, viewData)
    }

    override fun updateData(daoId: String, viewData: AccountCacheView.Data) {
        this.bindAuthor(daoId, viewData)
    }

    override fun setupViewListener(listener: Listener) {
        // The listener is kept by the holder base and also set on the inner author view, which
        // raises the actual author actions.
        super.setupViewListener(listener)
        binding.author.setupViewListener(listener)
    }

    override fun onViewRecycled() {
        binding.author.onViewRecycled()
    }
}
