/*
 * Builds the row views for a bookmark list on top of DaoListManager, with the containerSecondary
 * color used for spacing. The int viewType is read as an ItemType ordinal. Each branch wraps a
 * header, teaser, location or empty-state view in a FooterViewHolder. Teaser views get fixed tag
 * strings for their read or profile action and their option action.
 */
package app.feed

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.bookmark.ui2.BookmarkCompositeListener
import app.executor2.AppExecutors
import app.location.view.LocationStarView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.bookmark.view.ArticleBookmarkView
import com.meltatra.longtunman.feature.bookmark.view.SeriesBookmarkView

class ContentAdapter(
    appExecutors: AppExecutors,
    viewListener: BookmarkCompositeListener
) : DaoListManager(appExecutors, viewListener, spacing = R.color.containerSecondary) {

    /**
     * The order of the constants matters, because a viewType is the constant's ordinal. Reordering
     * or inserting constants changes which view each type int creates.
     */
    enum class ItemType {
        SECTION_HEADER_GROUP, SECTION_HEADER, ARTICLE_TEASER, SERIES_TEASER, LOCATION_PREVIEW, EMPTY
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // For example, viewType 2 gives ARTICLE_TEASER. A value outside 0..5 throws
        // ArrayIndexOutOfBoundsException. Because the when is an exhaustive expression, every new
        // constant needs its own branch.
        return when (ItemType.values()[viewType]) {
            ItemType.SECTION_HEADER -> FooterViewHolder(
                SectionHeaderView(context)
            )
            // The group header differs from the plain one only by having zero bottom padding.
            ItemType.SECTION_HEADER_GROUP -> FooterViewHolder(
                SectionHeaderView(context)
                    .apply {
                        config = SectionHeaderView.Config(paddingBottomRes = R.dimen.default_spacing_0)
                    }
            )
            ItemType.ARTICLE_TEASER -> FooterViewHolder(
                ArticleBookmarkView(context)
                    .apply {
                        viewTag = ArticleBookmarkView.ViewTag(
                            read = "article:teaser:read",
                            option = "article:teaser:option"
                        )
                    }
            )
            ItemType.SERIES_TEASER -> FooterViewHolder(
                SeriesBookmarkView(context)
                    .apply {
                        viewTag = SeriesBookmarkView.ViewTag(
                            read = "series:teaser:read",
                            option = "series:teaser:option",
                        )
                    }
            )
            // Location rows tag a profile action instead of a read action.
            ItemType.LOCATION_PREVIEW -> FooterViewHolder(
                LocationStarView(context)
                    .apply {
                        viewTag = LocationStarView.ViewTag(
                            profile = "location:teaser:profile",
                            option = "location:teaser:option"
                        )
                    }
            )
            // The empty-state row gets no config or tags.
            ItemType.EMPTY -> FooterViewHolder(
                EmptyUITemplateView(context)
            )
        }
    }
}
