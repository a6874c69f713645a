/*
 * Holds a question draft being composed, made of an author account and the question itself, both
 * changed in place and parcelable so the draft can be passed between Android components. The outer
 * class writes the account and then the question into one parcel, and its creator reads them back
 * in that same order. autoSavedData takes a snapshot of the current values as a
 * ComposerQuestionAutoSavedData, shouldSave decides whether anything has been entered, and
 * toQuestionInput turns the question into a QuestionInput. Each assignment to the topic list,
 * whether direct or through updateData, is pushed to topicListWatcher subscribers.
 */
package com.meltatra.longtunman.feature.question.createQuestion.model

import android.os.Parcel
import android.os.Parcelable
import app.composer.autosave.ComposerQuestionAutoSavedData
import app.composer.options.CategoryMenuSelectionFragment
import app.coroutine.context.Optional2
import kotlinx.parcelize.parcelableCreator
import app.schema.QuestionInput
import io.reactivex.rxjava3.subjects.PublishSubject
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import app.topic.selection.TopicSelection
import java.util.Calendar

data class CreateQuestionFlowData(
    val account: Account,
    val question: Question
) : Parcelable {

    /**
     * Built again on every read from the current account and question, so it reflects any
     * updateData or setter calls made since. The topic list and location name are not copied into
     * it.
     */
    val autoSavedData: ComposerQuestionAutoSavedData
        get() = ComposerQuestionAutoSavedData(
            dummyId = "DummyIdForComposerQuestionAutoSave",
            appVersionName = "43.0.5",
            accountId = account.id,
            accountType = account.type,
            accountName = account.name,
            accountProfilePhoto = account.profilePhotoS,
            questionId = question.id,
            questionTitle = question.title,
            questionDescription = question.description,
            questionCategoryId = question.categoryId,
            questionCategoryName = question.categoryName,
            questionPhotosList = question.photosList,
            questionPublishedDate = question.publishedDate,
            locationId = question.locationId
        )

    fun shouldSave(): Boolean {
        // The draft counts as empty only when all four checks hold. For example, a blank title, a
        // null description, an empty photo list and a location id of "x" give false here because
        // of the location, so shouldSave returns true.
        val isEmptyDescription = question.title.isBlank()
            && (question.description.isNullOrBlank())
            && (question.photosList?.size ?: 0) <= 0
            && question.locationId == null

        return !isEmptyDescription
    }

    fun updateData(data: CreateQuestionFlowData) {
        // Copies values into the existing nested objects instead of replacing them, so code
        // holding references to this account or question sees the new values.
        account.updateData(data.account)
        question.updateData(data.question)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is fixed: CreateQuestionFlowDataCreator reads the account first and then the
        // question from the same parcel.
        account.writeToParcel(dest, flags)
        question.writeToParcel(dest, flags)
    }

    /**
     * Its fields are private vars exposed read-only, and they change only through updateData.
     */
    data class Account(
        private var _id: String,
        private var _type: AuthorType,
        private var _name: String,
        private var _profilePhotoS: PhotoInfo?
    ) : Parcelable {

        val id: String
            get() = _id
        val type: AuthorType
            get() = _type
        val name: String
            get() = _name
        val profilePhotoS: PhotoInfo?
            get() = _profilePhotoS

        fun updateData(account: Account) {
            _id = account.id
            _name = account.name
            _type = account.type
            _profilePhotoS = account.profilePhotoS
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // These four writes must match AccountCreator's reads one to one. A missing or null
            // profile photo is allowed, but the other three values are read back with !!.
            dest.writeString(id)
            dest.writeParcelable(_type, flags)
            dest.writeString(name)
            dest.writeParcelable(_profilePhotoS, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Account> = AccountCreator()
        }

        class AccountCreator : Parcelable.Creator<Account> {

            override fun createFromParcel(parcel: Parcel): Account {
                // Reads in the same order as writeToParcel. A parcel without an id, type or name
                // throws at the !! instead of producing a partial Account.
                return Account(
                    parcel.readString()!!,
                    parcel.readParcelable<AuthorType>(Account::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readParcelable<PhotoInfo>(Account::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls<Account>(size)
            }
        }
    }

    /**
     * Implements CategoryTarget and TopicSelection, so category and topic pickers can write into
     * it through the overridden vars.
     */
    data class Question(
        private var _id: String?,
        private var _title: String,
        private var _description: String?,
        private var _categoryId: String?,
        private var _categoryName: String?,
        private var _photosList: List<PhotosUploader.PhotoUploadData>?,
        private var _publishedDate: Calendar?,
        private var _topicSelectedList: List<TopicData>,
        private var _locationId: String?,
        private var _locationName: String?
    ) : Parcelable, CategoryMenuSelectionFragment.CategoryTarget, TopicSelection {

        val id: String?
            get() = _id
        val title: String
            get() = _title
        val description: String?
            get() = _description
        override var categoryId: String?
            get() = _categoryId
            set(value) {
                _categoryId = value
            }
        override var categoryName: String?
            get() = _categoryName
            set(value) {
                _categoryName = value
            }
        val photosList: List<PhotosUploader.PhotoUploadData>?
            get() = _photosList
        val publishedDate: Calendar?
            get() = _publishedDate
        override var topicSelectedList: List<TopicData>
            get() = _topicSelectedList
            set(value) {
                // Only this setter emits. Assigning _topicSelectedList directly skips the
                // notification, and a PublishSubject delivers only to observers already
                // subscribed.
                _topicSelectedList = value
                //Notify Observer
                topicListWatcher.onNext(value)
            }
        val locationId: String?
            get() = _locationId

        val locationName: String?
            get() = _locationName

        /**
         * Not a constructor property, so it is not parcelled and is left out of equals and copy. A
         * Question restored from a parcel or made by copy gets a new subject with no subscribers.
         */
        val topicListWatcher: PublishSubject<List<TopicData>> = PublishSubject.create()

        fun toQuestionInput(): QuestionInput {

            // The "CATEGORY_NONE_ID" value means no category, so it is sent as an empty list. For
            // example, "CATEGORY_NONE_ID" and null both give emptyList(), while "abc" gives
            // listOf("abc").
            val categoryId = if (_categoryId == "CATEGORY_NONE_ID") {
                null
            } else {
                _categoryId
            }

            val categoryList = if (categoryId != null) {
                listOf(categoryId)
            } else {
                emptyList()
            }

            // Photos with a null photoId are dropped, so three uploads with one missing id send
            // two ids. If photosList itself is null, null is passed on for photos.
            return QuestionInput(
                title = Optional2.presentIfNotNull(title),
                description = Optional2.presentIfNotNull(description),
                photos = Optional2.presentIfNotNull(
                    photosList?.mapNotNull { it.photo.photoId }
                ),
                articleCategories = Optional2.presentIfNotNull(
                    categoryList
                ),
                topics = Optional2.presentIfNotNull(
                    topicSelectedList.map { it.topicId }
                ),
                locationId = Optional2.presentIfNotNull(
                    locationId
                )
            )
        }

        /**
         * Topics go through the setter, not the backing field, so an update notifies
         * topicListWatcher. Every other field is assigned directly, with no notification.
         */
        fun updateData(question: Question) {
            _id = question.id
            _title = question.title
            _description = question.description
            _categoryId = question.categoryId
            _categoryName = question.categoryName
            _photosList = question.photosList
            _publishedDate = question.publishedDate
            topicSelectedList = question.topicSelectedList
            _locationId = question.locationId
            _locationName = question.locationName
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match QuestionCreator field for field; otherwise later reads
         * pick up the wrong bytes.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(_id)
            dest.writeString(_title)
            dest.writeString(_description)
            dest.writeString(_categoryId)
            dest.writeString(_categoryName)
            val photos = _photosList
            // A presence flag comes before the photo list, so null and empty stay distinct: null
            // writes 0, and an empty list writes 1 followed by 0.
            if (photos == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(photos.size)
                for (photo in photos) {
                    photo.writeToParcel(dest, flags)
                }
            }
            // The Calendar is stored as a Serializable and cast back to Calendar? on read.
            dest.writeSerializable(_publishedDate)
            // The topic list is never null, so only its size comes before the items, with no
            // presence flag.
            val topicsSize = _topicSelectedList.size
            dest.writeInt(topicsSize)
            for (topic in _topicSelectedList) {
                topic.writeToParcel(dest, flags)
            }
            dest.writeString(_locationId)
            dest.writeString(_locationName)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Question> = QuestionCreator()
        }

        class QuestionCreator : Parcelable.Creator<Question> {

            override fun createFromParcel(parcel: Parcel): Question {
                // Rebuilds the fields in the order writeToParcel wrote them. _title is
                // force-unwrapped, so a parcel with a null title throws.
                return Question(
                    _id = parcel.readString(),
                    _title = parcel.readString()!!,
                    _description = parcel.readString(),
                    _categoryId = parcel.readString(),
                    _categoryName = parcel.readString(),
                    _photosList = if (parcel.readInt() != 0) {
                        // Reached only when the presence flag is non-zero; the size that follows
                        // sets how many items are read.
                        mutableListOf<PhotosUploader.PhotoUploadData>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                // Items are written by PhotoUploadData's own writeToParcel and
                                // read through parcelableCreator, so both must use the same
                                // layout.
                                add(parcelableCreator<PhotosUploader.PhotoUploadData>().createFromParcel(parcel))
                            }
                        }
                    } else null,
                    _publishedDate = parcel.readSerializable() as Calendar?,
                    _topicSelectedList = mutableListOf<TopicData>().apply {
                        // Reads exactly the count written before the topics; a size of 0 gives an
                        // empty list.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(TopicData.CREATOR.createFromParcel(parcel))
                        }
                    },
                    _locationId = parcel.readString(),
                    _locationName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls<Question>(size)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CreateQuestionFlowData> = CreateQuestionFlowDataCreator()
    }

    class CreateQuestionFlowDataCreator : Parcelable.Creator<CreateQuestionFlowData> {

        override fun createFromParcel(parcel: Parcel): CreateQuestionFlowData {
            // Both nested creators read from the same parcel one after the other, so the account
            // must come first, as in writeToParcel.
            return CreateQuestionFlowData(
                Account.CREATOR.createFromParcel(parcel),
                Question.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreateQuestionFlowData?> {
            return arrayOfNulls<CreateQuestionFlowData>(size)
        }
    }
}
