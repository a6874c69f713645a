/*
 * A predicate object that matches a TopicData only when its topicId string equals the id given at
 * construction.
 */
package com.meltatra.longtunman.feature.composer.post.vm

import com.meltatra.longtunman.feature.topic.data.TopicData

internal class TopicIdFilter(private val topicId: String) :
    Function1<TopicData, Boolean> {
    override fun invoke(it: TopicData): Boolean = it.topicId == topicId
}
