/*
 * Shows a tile with a page's photo and a "visit page" label. Tapping it records a profile stat and
 * reports the page id. The debounced click handler is installed once at construction and reads
 * data, viewTag and listener at click time, so later changes to them take effect. updateData fills
 * only the photo and label. Recycling is forwarded to the photo view.
 */
package com.meltatra.longtunman.common.feed.view.invest

import app.analytics5.ClickTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.FeedStockPageArticlePreviewSeeMoreBinding
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder as DaoViewHolder
import app.stat.recordStat
import app.brarenix.ViewData

class FeedStockPageArticleSeeMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    DaoViewHolder<FeedStockPageArticleSeeMoreView.Data, FeedStockPageArticleSeeMoreView.Listener> {

    // region Constructor Setup
    private val binding = FeedStockPageArticlePreviewSeeMoreBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setupClickListener()
    }
    // endregion

    // region Properties
    override var daoId: String = ""

    override var listener: Listener? = null

    override var data: Data? = null

    var viewTag: ViewTag = ViewTag()
    // endregion

    // region Functions
    /**
     * On click, records a profile stat and opens the page
     */
    private fun setupClickListener() {
        // The tag is given as a lambda, so the profile value in effect at click time is used.
        ClickTracker.setDebouncedClickListener(this, { viewTag.profile }) {
            // While data is null, a click does nothing at all.
            data?.let { data ->
                recordStat(data.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
                // The stat is recorded even when no listener is set.
                listener?.onPageClick(data.pageId)
            }
        }
    }

    override fun updateData(id: String, data: Data) {
        // This method fills the views but does not assign the data property. Clicks act on
        // whatever that property holds.
        binding.vPagePhoto.showAccount(
            data.pagePhoto,
            data.pageName,
            data.pageId
        )
        // pageName is inserted into the formatted visit-page string.
        binding.tvPage.text = resources.getString(
            R.string.invest__investor_relations_visit_page,
            data.pageName
        )
    }

    override fun onViewRecycled() {
        binding.vPagePhoto.onViewRecycled()
    }
    // endregion

    // region Inner data, listeners, and viewTag
    data class Data(
        val pageId: String,
        val pageName: String,
        val pagePhoto: PhotoInfo?,
        override val statTarget: String
    ) : ViewData

    /**
     * This default profile string is used for click tracking until another tag is assigned.
     */
    data class ViewTag(val profile: String = "default_FeedStockPageArticlePreviewSeeMoreView:profile")

    interface Listener {
        fun onPageClick(pageId: String)
    }
    // endregion
}
