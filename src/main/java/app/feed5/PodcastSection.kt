package app.feed5

import android.net.Uri
import context.ContextProvider
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.feed.view.podcast.PodcastItemView
import com.meltatra.longtunman.common.feed.view.podcast.RecentPodcasterAdapter
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import pm.ListItemModel as ComposerItem
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed.view.RecentPodcastView
import app.feed12.FeedItemRecentPodcasterFragment
import app.feed12.PageOnAccount

/**
 * Section with a header row followed by a single row listing recent podcasters.
 */
class PodcastSection(
    private val fragment: FeedItemRecentPodcasterFragment,
    private val contextProvider: ContextProvider
) : FeedItemSection() {
    override val itemId: String get() = fragment.id
    override val targetId: String get() = fragment.stat_target

    override val isHighlighted: Boolean get() = false

    override val isGrouped: Boolean get() = true

    override val hasSeparator: Boolean get() = false

    override fun loadSubItems(): List<ii0.b_2> = listOf()

    override fun createItems(): MutableList<FeedItem> {
        val items = mutableListOf<FeedItem>()
        // Nodes that are neither a page nor a sponsored page are dropped. The page form is checked
        // before the sponsor form.
        val recentPodcaster = fragment.recentPodcaster.data.content.items
            .mapNotNull {
                val page: PageOnAccount? = it.node.asOnSearchItemPage?.page?.pageOnAccount
                    ?: it.node.asOnSearchItemPageSponsor?.page?.pageOnAccount
                page?.let { item ->
                    ComposerItem(
                        type = RecentPodcasterAdapter.ViewType.RECENT_PODCAST,
                        id = item.id,
                        data = PodcastItemView.PodcastData(
                            id = item.id,
                            name = item.name ?: "",
                            photo = item.profile?.photo?.let { photo ->
                                val source = photo.image.source
                                PhotoInfo(
                                    photo.photoId,
                                    Uri.parse(source.url),
                                    photo.pixelate,
                                    source.width,
                                    source.height
                                )
                            },
                            createdAt = item.createdAt
                        )
                    )
                }
            }

        // The header is always added, even when no podcasters remain after filtering. It uses a
        // fixed stat target string instead of the fragment's.
        items.add(
            FeedSingleDao(
                id = "${itemId}||${FeedItemType.SECTION_HEADER}",
                type = FeedItemType.SECTION_HEADER,
                data = SectionHeaderView.Data(
                    title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                        text = contextProvider.context.getString(R.string.feed__podcast_home_podcaster_title),
                        icon = R.drawable.ic_feed_podcast_1_24
                    ),
                    actionButton = null,
                    statTarget = "::NoStatTarget::"
                ),
                feedId = itemId
            )
        )
        items.add(
            FeedSingleDao(
                id = "${itemId}||${FeedItemType.RECENT_PODCASTER}",
                type = FeedItemType.RECENT_PODCASTER,
                data = RecentPodcastView.RecentPodcastData(
                    data = recentPodcaster.toList(),
                    feedId = fragment.recentPodcaster.data.content.feedId,
                    targetId = fragment.stat_target
                ),
                feedId = itemId
            )
        )
        return items
    }

    /**
     * This is set from fragment.id at construction, so getItemId is valid before the first
     * createItems.
     */
    private val feedId = fragment.id
}
