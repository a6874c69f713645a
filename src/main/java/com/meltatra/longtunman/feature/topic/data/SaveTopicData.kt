/*
 * Holds a topic for JSON storage with its status kept as an enum ordinal; toTopicData maps it back
 * by indexing TopicStatusEnum.entries.
 */
package com.meltatra.longtunman.feature.topic.data

import com.squareup.moshi.JsonClass
import app.schema.TopicStatusEnum

@JsonClass(generateAdapter = true)
data class SaveTopicData(
    val topicId: String,
    val topicName: String,
    val topicStatusEnumOrdinal: Int,
) {
    fun toTopicData(): TopicData {
        return TopicData(
            topicId,
            topicName,
            TopicStatusEnum.entries[topicStatusEnumOrdinal],
        )
    }
}
