/*
 * Holds the settings of an article being composed (author, location, category, series, comment and
 * ad flags, save status, schedule, selected topics) and carries them between Android components as
 * a Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so the two must be changed together. Assigning topicSelectedList also pushes the new list
 * to topicListWatcher, and subscribers see each change; that subject is not parceled, so a
 * restored instance starts with a fresh one.
 */
package com.meltatra.longtunman.feature.composer.flow.model

import android.os.Parcel
import android.os.Parcelable
import app.composer.options.CategoryMenuSelectionFragment
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity
import com.meltatra.longtunman.feature.topic.data.TopicData
import java.util.ArrayList
import java.util.Calendar
import io.reactivex.rxjava3.subjects.PublishSubject
import app.schema.ArticleStatus
import app.topic.selection.TopicSelection

/**
 * Assigning the constructor's topic list goes straight to the backing field and does not emit on
 * topicListWatcher.
 */
data class DravaVikFlowData(
    var authorId: String?,
    var authorType: AuthorType?,
    var locationId: String?,
    var locationName: String?,
    var articleId: String?,
    override var categoryId: String?,
    override var categoryName: String?,
    var addedToSeries: AddedToSeriesData?,
    var canComment: Boolean,
    var isMonetizeWithAds: Boolean,
    var saveStatus: ArticleStatus,
    var schedulePublishedTime: Calendar?,
    var dravaVikType: ComposerActivity.DravaVikType,
    val canChangeIdentity: Boolean,
    private var _topicSelectedList: List<TopicData>
) : Parcelable, CategoryMenuSelectionFragment.CategoryTarget, TopicSelection {

    data class AddedToSeriesData(
        var seriesId: String,
        var seriesName: String
    ) : Parcelable {
        /**
         * seriesId must be written before seriesName, because createFromParcel reads them back in
         * that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(seriesId)
            dest.writeString(seriesName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<AddedToSeriesData> = AddedToSeriesDataCreator()
        }

        class AddedToSeriesDataCreator : Parcelable.Creator<AddedToSeriesData> {
            override fun createFromParcel(parcel: Parcel): AddedToSeriesData {
                // The !! fails if either string was written as null, which the non-null fields
                // rule out.
                return AddedToSeriesData(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AddedToSeriesData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override var topicSelectedList: List<TopicData>
        get() = _topicSelectedList
        set(value) {
            _topicSelectedList = value
            // The value is stored before emitting, so a subscriber that reads topicSelectedList
            // sees the new list; a PublishSubject does not replay, so it only reaches current
            // subscribers.
            topicListWatcher.onNext(value)
        }
    /**
     * Because this is declared outside the primary constructor, it is left out of equals,
     * hashCode, copy and the parcel, and each copy gets its own subject.
     */
    val topicListWatcher = PublishSubject.create<List<TopicData>>()

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DravaVikFlowData> = DravaVikFlowDataCreator()
    }

    class DravaVikFlowDataCreator : Parcelable.Creator<DravaVikFlowData> {
        override fun createFromParcel(parcel: Parcel): DravaVikFlowData {
            return DravaVikFlowData(parcel)
        }

        override fun newArray(size: Int): Array<DravaVikFlowData?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable<AuthorType>(DravaVikFlowData::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // This reads a presence flag and then the series fields, mirroring the 0/1 flag that
            // writeToParcel emits before them.
            AddedToSeriesData.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        ArticleStatus.valueOf(parcel.readString()!!),
        parcel.readSerializable() as Calendar?,
        parcel.readParcelable<ComposerActivity.DravaVikType>(DravaVikFlowData::class.java.classLoader)!!,
        parcel.readInt() != 0,
        // Topic list is written as its size followed by each topic
        parcel.readInt().let { size ->
            ArrayList<TopicData>(size).also { list ->
                for (i in 0 until size) {
                    // Each topic is read with TopicData's own creator, matching the per-topic
                    // writeToParcel calls.
                    list.add(TopicData.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authorId)
        dest.writeParcelable(authorType, flags)
        dest.writeString(locationId)
        dest.writeString(locationName)
        dest.writeString(articleId)
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        // A 0 flag means no series data follows; a 1 flag means the two series strings come next.
        if (null == addedToSeries) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            addedToSeries?.writeToParcel(dest, flags)
        }
        // Booleans travel as ints, so true becomes 1 and is read back as readInt() != 0.
        dest.writeInt(if (canComment) 1 else 0)
        dest.writeInt(if (isMonetizeWithAds) 1 else 0)
        // The enum is stored by name, and valueOf throws on reading if no constant has that name.
        dest.writeString(saveStatus.name)
        // The Calendar goes through Java serialization and may be null, and the reader casts it
        // back to Calendar?.
        dest.writeSerializable(schedulePublishedTime)
        dest.writeParcelable(dravaVikType, flags)
        dest.writeInt(if (canChangeIdentity) 1 else 0)
        // Write topic selected
        dest.writeInt(_topicSelectedList.size)
        // The size written just before this lets the reader preallocate and loop exactly that many
        // times; an empty list writes only 0.
        for (topic in _topicSelectedList) {
            topic.writeToParcel(dest, flags)
        }
    }
}
