/*
 * Turns a category query result into the rows of the topic suggestion list: one topic card per
 * result item, in result order, then an optional see-more row. The caller passes the ids of topics
 * whose follow request is still running, so each card can show a processing state.
 */
package com.meltatra.longtunman.feature.topic.suggest.vm

import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView
import pm.ListItemModel
import topic.select.adapter.IxdeRexAdapter
import sm.CategorySearch
import rk.description
import rk.followAction
import rk.memberCount
import rk.name
import boost.mapper.photoInfo
import rk.postCount
import rk.statTarget
import vd0.SeeMoreContent
import vd0.TopicCardContent

internal object IxdeRexItemMapper {

    fun mapToItems(topicIds: List<String>, result: CategorySearch.CategoryQueryResult): List<ListItemModel>? {

        // An empty result gives an empty list, so the see-more row never appears without at least
        // one topic.
        if (result.items.isEmpty()) return emptyList()

        val items = mutableListOf<ListItemModel>()

        // isProcess is true when a card's id is in topicIds; for example, with topicIds ["a"] and
        // items a and b, only card a is marked.
        val topicCardContents = result.items.map { topic ->
            ListItemModel(
                id = topic.id,
                type = IxdeRexAdapter.ListItemType.TOPIC_SUGGEST,
                data = TopicCardContent.Item(
                    id = topic.id,
                    photo = TopicPreviewPhotoView.Model(
                        id = topic.id,
                        photoInfo = topic.photoInfo(),
                        status = topic.status,
                        config = TopicPreviewPhotoView.Config(cornerRadius = R.dimen.default_corner_radius_12),
                        topicStatTarget = topic.statTarget()
                    ),
                    followAction = topic.followAction(),
                    postCount = topic.postCount(),
                    memberCount = topic.memberCount(),
                    name = topic.name(),
                    description = topic.description() ?: "",
                    isProcess = topicIds.contains(topic.id),
                    topicStatTarget = topic.statTarget()
                )
            )
        }

        items.addAll(topicCardContents)

        // The see-more row is appended only when hasMore is false, and its fixed id keeps it a
        // single stable row.
        if (!result.hasMore) {
            items.add(
                ListItemModel(
                    id = "TOPIC_SEE_MORE_ID",
                    type = IxdeRexAdapter.ListItemType.SEE_MORE,
                    data = SeeMoreContent.Item()
                )
            )
        }

        return items
    }

}
