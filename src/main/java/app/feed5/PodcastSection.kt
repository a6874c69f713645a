/*
 * Builds the recent-podcaster block of the feed from one fragment: a localized section header
 * followed by a single item that carries the list of podcaster accounts. createItems maps each
 * account entry to a list model for the podcaster adapter. It then emits the header and the list
 * item in that order, both tagged with this section's itemId. Nothing is loaded afterwards, so the
 * output depends only on the fragment given at construction.
 */
package app.feed5

import android.net.Uri
import context.ContextProvider
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.feed.view.podcast.PodcastItemView
import com.meltatra.longtunman.common.feed.view.podcast.RecentPodcasterAdapter
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable
import pm.ListItemModel as ComposerItem
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed.view.RecentPodcastView
import app.feed12.FeedItemRecentPodcasterFragment
import app.feed12.PageOnAccount

class PodcastSection(
    private val fragment: FeedItemRecentPodcasterFragment,
    private val contextProvider: ContextProvider
) : FeedItemSection() {
    override val itemId: String get() = fragment.id
    override val targetId: String get() = fragment.stat_target

    override val isHighlighted: Boolean get() = false

    override val isGrouped: Boolean get() = true

    override val hasSeparator: Boolean get() = false

    override fun loadSubItems(): List<Disposable> = listOf()

    override fun createItems(): MutableList<FeedItem> {
        val items = mutableListOf<FeedItem>()
        // Entries that are null or resolve to no page are dropped by mapNotNull, so the list can
        // be shorter than the fragment's data.
        val recentPodcaster = fragment.recentPodcaster.accounts.range.data
            .mapNotNull {
                // A regular page is preferred; the sponsored page is consulted only when the
                // regular one is absent.
                val page: PageOnAccount? = it?.searchItemAccountFragment?.asOnSearchItemPage()?.page?.pageOnAccountFragment
                    ?: it?.searchItemAccountFragment?.asOnSearchItemPageSponsor()?.page?.pageOnAccountFragment
                page?.let { item ->
                    ComposerItem(
                        type = RecentPodcasterAdapter.ViewType.RECENT_PODCAST,
                        id = item.id,
                        data = PodcastItemView.Data(
                            accountId = item.id,
                            _accountName = item.name ?: "",
                            _accountPhoto = item.profile?.photo?.let { photo ->
                                val source = photo.sizeM.photoFragment
                                // The medium photo size is used. A missing profile or photo leaves
                                // the account photo null, and a missing name becomes an empty
                                // string.
                                PhotoInfo(
                                    photo.id,
                                    Uri.parse(source.src),
                                    photo.pixelate,
                                    source.width,
                                    source.height
                                )
                            },
                            statTarget = item.stat_target
                        )
                    )
                }
            }

        // The header goes first, with no action button and the placeholder stat target rather than
        // the fragment's.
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
        // The list item passes on the range's before value along with the accounts. Its id differs
        // from the header's only by item type.
        items.add(
            FeedSingleDao(
                id = "${itemId}||${FeedItemType.RECENT_PODCASTER}",
                type = FeedItemType.RECENT_PODCASTER,
                data = RecentPodcastView.Data(
                    recentPodcastList = recentPodcaster.toList(),
                    before = fragment.recentPodcaster.accounts.range.before,
                    statTarget = fragment.stat_target
                ),
                feedId = itemId
            )
        )
        return items
    }

    private val feedId = fragment.id
}
