/*
 * Converts one page of search results into a paged list page that holds at most one grid group of
 * topic rows. Only topic select items become rows, and every other result kind is dropped. The
 * page cursor is passed through unchanged, so paging continues even when no rows are left.
 */
package com.meltatra.longtunman.feature.topic.topicSearch.vm

import com.meltatra.longtunman.feature.topic.topicSearch.view.TopicSelectItemView
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel
import pm.ListItemModel
import r3.ArticleItem
import r3.ChannelItem
import r3.CommunityItem
import r3.EventItem
import app.feed9.GroupItem
import app.post.MediaItem
import app.notification2.PageItem
import r3.PollItem
import r3.TopicSelectItem
import rk.createTopicItemModel
import tm.GridLayout
import app.paging.RangeResult as AccountItem
import vm.PagedListViewModel
import xd0.TopicSearchAdapter

internal object TopicResultItemMapper {

    fun mapToSearchItems(res: AccountItem): PagedListViewModel.ListPage {
        val itemList = arrayListOf<EmptyState>()
        if (res.items.isNotEmpty()) {
            // mapNotNull keeps the result order and drops the null branches; for example, a page
            // with a topic, an article and a topic yields two rows.
            val searchItems = res.items.mapNotNull { it: r3.EmptyState ->
                return@mapNotNull when (it) {
                    is TopicSelectItem -> {
                        // Each row uses the item's own id and position and starts unselected.
                        val topicInfo = it.topic().info().data()
                        ListItemModel(
                            id = (it as r3.EmptyState).id,
                            type = TopicSearchAdapter.SearchItemType.TOPIC_SELECT_ITEM,
                            data = TopicSelectItemView.Content(
                                model = createTopicItemModel(
                                    item = topicInfo,
                                    statTarget = "::NoStatTarget::"
                                ),
                                isSelected = false,
                                position = it.position()
                            )
                        )
                    }
                    is ArticleItem -> {
                        // Articles, media, polls, events, channels, communities, pages and groups
                        // all map to null, so none of them reach the list.
                        null
                    }
                    is MediaItem -> {
                        null
                    }
                    is PollItem -> {
                        null
                    }
                    is EventItem -> {
                        null
                    }
                    is ChannelItem -> {
                        null
                    }
                    is CommunityItem -> {
                        null
                    }
                    is PageItem -> {
                        null
                    }
                    is GroupItem -> {
                        null
                    }
                }
            }
            // The group is added only when at least one topic row exists, so a page with only
            // other kinds gives an empty array.
            if (searchItems.isNotEmpty()) {
                itemList.add(
                    ListGroupModel(
                        id = "GROUP_ID_TOPIC",
                        items = searchItems,
                        groupViewConfig = GridLayout.create()
                    )
                )
            }
        }

        return PagedListViewModel.ListPage(itemList.toTypedArray(), res.cursor)
    }


}
