/*
 * Holds a topic's id, name and status, converts it to SaveTopicData for JSON storage, and
 * implements Parcelable so it can be passed in Intents and Bundles.
 */
package com.meltatra.longtunman.feature.topic.data

import android.os.Parcel
import android.os.Parcelable
import app.schema.TopicStatusEnum

data class TopicData(
    val topicId: String,
    val topicName: String,
    val topicStatusEnum: TopicStatusEnum,
) : Parcelable {

    fun toSaveTopicData(): SaveTopicData {
        return SaveTopicData(
            topicId,
            topicName,
            topicStatusEnum.ordinal,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(topicId)
        dest.writeString(topicName)
        // The status is written by name, not by ordinal; createFromParcel reads the fields back in
        // this same order, and valueOf throws on a name the enum lacks.
        dest.writeString(topicStatusEnum.name)
    }

    companion object CREATOR : Parcelable.Creator<TopicData> {
        override fun createFromParcel(parcel: Parcel): TopicData {
            return TopicData(
                parcel.readString()!!,
                parcel.readString()!!,
                TopicStatusEnum.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<TopicData?> {
            return arrayOfNulls(size)
        }
    }
}
