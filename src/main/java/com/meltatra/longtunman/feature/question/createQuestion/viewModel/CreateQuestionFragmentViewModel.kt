/*
 * Drives a question composer as a feed-style list of four items (topics, header, description and
 * photos), built in createContentStream from the shared createQuestionFlowViewModel data. Editing
 * methods change the matching list item through updateItem, replaceItem or direct assignment into
 * itemList. Photo and location edits also write the flow data, and photo edits save a draft
 * through composerAutoSaveUtil. Uploads run on the io scheduler and report back on the main
 * thread, where results are matched to list entries by uploadReferenceId.
 * createQuestionFlowViewModel must be assigned before any method that reads it, and the list must
 * be loaded before edits can find their items.
 */
package com.meltatra.longtunman.feature.question.createQuestion.viewModel

import android.net.Uri
import ak.locationIdOf
import ak.locationNameOf
import app.schema.TopicStatusEnum as TopicStatus
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.question.createQuestion.model.CreateQuestionFlowData
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotoUploadService
import com.meltatra.longtunman.manager.PhotosUploader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import jr.TopicListData
import app.config5.RemoteConfigRepository as ConfigProvider
import app.feed.dao.FeedItem
import om.FeedItemGroup
import om.findItemByType
import p00.QuestionComposerItem
import p3.toErrorState
import pm.ListItemModel
import qr.ComposerAutoSaveUtil
import t00.QuestionDescriptionItem
import t00.QuestionHeaderItem
import t00.QuestionPhotosItem
import u00.CreateQuestionFlowViewModel
import app.stat2.SinkManager
import u5.ImageUtil
import app.auth.flow.UploadStatus
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider
import ym.LocationManager

class CreateQuestionFragmentViewModel(
    private val configProvider: ConfigProvider,
    private val photosUploader: PhotoUploadService,
    private val contextProvider: ContextProvider,
    private val composerAutoSaveUtil: ComposerAutoSaveUtil,
    private val locationManager: LocationManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : FeedBaseViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * Must be set before saveDraft, createContentStream or any editing method runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var createQuestionFlowViewModel: CreateQuestionFlowViewModel

    override val viewMode: Int = 0

    /**
     * Stores a snapshot of the current flow data, so callers update the flow data first and then
     * call this.
     */
    fun saveDraft() {
        composerAutoSaveUtil.save(createQuestionFlowViewModel.getData())
    }

    /**
     * Puts one photo back to LOADING and sends it to the uploader again. If the list has no photos
     * item, it returns before touching the flow data or the draft.
     */
    fun markPhotoUploading(photoUploadData: PhotosUploader.PhotoUploadData) {
        val photoItem = findPhotosItem() ?: return

        // toMutableList gives a new list, so the photos item's own list is not edited in place.
        val photos = (photoItem.data as QuestionPhotosItem.Data).imageList.toMutableList()
        val updatedPhoto =
            photoUploadData.copy(uploadStatus = UploadStatus.LOADING)

        // indexOfFirst returns -1 when no entry has the same uploadReferenceId, and takeIf turns
        // that into null.
        val uploadIndex = photos
            .indexOfFirst { it.uploadReferenceId == photoUploadData.uploadReferenceId }
            .takeIf { it >= 0 }

        if (uploadIndex != null) {
            photos[uploadIndex] = updatedPhoto
            val updatedData = (photoItem.data as QuestionPhotosItem.Data).copy(imageList = photos)
            updateItem(photoItem.copy(data = updatedData), false)
            currentViewState(isLoading = false)

            // Only the matched photo is uploaded, carrying the LOADING status set above.
            uploadPhotos(listOf(updatedPhoto))
        }

        // Runs whether or not a match was found, so the flow data takes the list item's photos
        // either way.
        createQuestionFlowViewModel.updateData(
            createQuestionFlowViewModel.getData().copy(
                question = createQuestionFlowViewModel.getData().question.copy(photosList = photos)
            )
        )
        saveDraft()
    }

    /**
     * Builds the four items in a fixed order (TOPIC, HEADER, DESCRIPTION, PHOTOS) from the single
     * value of getDataSingle. contentList is created once per call of this method.
     */
    override fun createContentStream(): Single<FeedBaseViewModel.ContentData> {
        val contentList = ArrayList<FeedItem>()
        return createQuestionFlowViewModel.getDataSingle().map { flowData: CreateQuestionFlowData ->
            contentList.add(
                ListItemModel(
                    id = "TOPIC",
                    type = QuestionComposerItem.ItemType.TOPIC,
                    data = TopicListData.TopicListItem(
                        menuList = flowData.question.topicSelectedList.map {

                            // A removed topic keeps its id but shows the localized deleted label
                            // instead of its name. isAvailable is true only for published topics,
                            // so removed topics and any other status give an unavailable entry.
                            BaseMenuData.RemovableMenuData(
                                defaultMenuData = MenuViewData.NotSupportLocalizationData(
                                    id = it.getTopicId(),
                                    title = if (it.getTopicStatusEnum() == TopicStatus.removed) {
                                        contextProvider.localizedContext.getString(R.string.community__deleted)
                                    } else {
                                        it.getTopicName()
                                    },
                                    null,
                                    isAvailable = it.getTopicStatusEnum() == TopicStatus.published
                                )
                            )
                        },
                        maxSelection = configProvider.config.maxTopicSelection
                    )
                )
            )

            contentList.add(
                ListItemModel(
                    id = "HEADER",
                    type = QuestionComposerItem.ItemType.HEADER,
                    data = QuestionHeaderItem.Data(
                        title = flowData.question.title,
                        authorId = flowData.account.getId(),
                        authorType = flowData.account.getType(),
                        authorName = flowData.account.getName(),
                        authorPic = flowData.account.getProfilePhotoS(),
                        publishedDate = flowData.question.publishedDate,
                        maxTitleCharacters = configProvider.config.maxQuestionTitleLength,
                        location = flowData.question.locationId?.let { locationId ->
                            flowData.question.locationName?.let { locationName ->
                                QuestionHeaderItem.LocationData(
                                    locationId = locationId,
                                    locationName = locationName
                                )
                            }
                        },
                        targetId = "::NoStatTarget::"
                    )
                )
            )

            contentList.add(
                ListItemModel(
                    id = "DESCRIPTION",
                    type = QuestionComposerItem.ItemType.DESCRIPTION,
                    data = QuestionDescriptionItem.Data(
                        description = flowData.question.description,
                        targetId = "::NoStatTarget::"
                    )
                )
            )

            contentList.add(
                ListItemModel(
                    id = "PHOTOS",
                    type = QuestionComposerItem.ItemType.PHOTOS,
                    data = QuestionPhotosItem.Data(
                        imageList = flowData.question.photosList
                            ?: ArrayList(),
                        targetId = "::NoStatTarget::"
                    )
                )
            )

            FeedBaseViewModel.ContentData(
                items = contentList.toTypedArray(),
                isLastPage = false
            )
        }
    }

    /**
     * Each photo gets a reference id from generatePhotoRefId, always called with null. By default
     * that is the current time in milliseconds as a string, raised by one when needed to stay unique.
     */
    fun addPhotos(
        photos: List<Uri>,
        generatePhotoRefId: (Int?) -> String = { timestampId() }
    ) {
        // Each Uri becomes one upload entry. The image size is read through ImageUtil using the
        // plain context.
        val photosUploadData = photos.map { photo ->
            val imageSize = ImageUtil.getImageSize(contextProvider.context, photo)

            // photos whose size cannot be read are marked as failed right away
            if (imageSize != null) {
                PhotosUploader.PhotoUploadData(
                    PhotoInfo(null, photo, null, imageSize.height, imageSize.width),
                    UploadStatus.LOADING,
                    generatePhotoRefId(null)
                )
            } else {
                PhotosUploader.PhotoUploadData(
                    PhotoInfo(null, photo, null, 0, 0),
                    UploadStatus.ERROR_FATAL,
                    generatePhotoRefId(null)
                )
            }
        }

        // If the list has no photos item, the list, the flow data and the draft stay unchanged,
        // but the upload below still starts.
        findPhotosItem()?.let { photoItem ->
            val photos = (photoItem.data as QuestionPhotosItem.Data).imageList.toMutableList()

            photos.addAll(photosUploadData)

            val updatedPhotoItem =
                photoItem.copy(data = (photoItem.data as QuestionPhotosItem.Data).copy(imageList = photos))
            createQuestionFlowViewModel.updateData(
                createQuestionFlowViewModel.getData().copy(
                    question = createQuestionFlowViewModel.getData().question.copy(photosList = photos)
                )
            )
            // The flow data and draft are written before the list item is replaced and the view
            // state refreshed.
            saveDraft()
            updateItem(updatedPhotoItem, false)
            currentViewState(isLoading = false)
        }

        // The whole batch goes to the uploader with one new upload id, including entries already
        // marked ERROR_FATAL.
        uploadPhotos(photosUploadData)
    }

    /**
     * A location is looked up only when both arguments are non-null. If either is null, the
     * location is cleared in the flow data and in the header.
     */
    fun selectLocation(locationId: String?, isLocationLocal: Boolean?) {
        if (locationId != null && isLocationLocal != null) {
            compositeDisposable().add(
                locationManager.getLocation(locationId, isLocationLocal)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Flow data and header are updated on the main thread with the id and name
                        // taken from the looked-up location.
                        createQuestionFlowViewModel.updateData(
                            createQuestionFlowViewModel.getData().copy(
                                question = createQuestionFlowViewModel.getData().question.copy(
                                    locationId = locationIdOf(it), locationName = locationNameOf(it)
                                )
                            )
                        )
                        updateLocationHeader(locationIdOf(it), locationNameOf(it))
                    }, {
                        // lookup errors are ignored
                    })
            )
        } else {
            createQuestionFlowViewModel.updateData(
                createQuestionFlowViewModel.getData().copy(
                    question = createQuestionFlowViewModel.getData().question.copy(
                        locationId = null, locationName = null
                    )
                )
            )
            updateLocationHeader(null, null)
        }
    }

    /**
     * Rebuilds the topic menu from the given topics and replaces the TOPIC item. It changes only
     * the list item; the flow data's topicSelectedList is left as it is.
     */
    fun setTopics(topicData: List<TopicData>) {
        val topicItem =
            itemList().firstOrNull { it.type == QuestionComposerItem.ItemType.TOPIC } ?: return

        // The TOPIC item may be a plain ListItemModel or a FeedItemGroup. For a group, the first
        // child ListItemModel holding TopicListItem data is used.
        val listItemModel = when (topicItem) {
            is ListItemModel -> topicItem
            is FeedItemGroup -> {
                topicItem
                    .items
                    .firstOrNull {
                        it is ListItemModel && it.data is TopicListData.TopicListItem
                    }
                    ?.let { it as? ListItemModel }
            }
            else -> null
        } ?: return

        // takeIf skips a plain ListItemModel whose data is not TopicListItem. Inside run, copy is
        // the TopicListItem's own copy, so maxSelection and other fields are kept.
        listItemModel
            .takeIf { it.data is TopicListData.TopicListItem }
            ?.let { it.data as TopicListData.TopicListItem }
            ?.run {
                // Uses the same label and availability rules as createContentStream, so both paths
                // show a topic the same way.
                val menuList = topicData
                    .map {

                        BaseMenuData.RemovableMenuData(
                            defaultMenuData = MenuViewData.NotSupportLocalizationData(
                                id = it.getTopicId(),
                                title = if (it.getTopicStatusEnum() == TopicStatus.removed) {
                                    contextProvider.localizedContext.getString(R.string.community__deleted)
                                } else {
                                    it.getTopicName()
                                },
                                null,
                                isAvailable = it.getTopicStatusEnum() == TopicStatus.published
                            )
                        )
                    }

                replaceItem(
                    listItemModel.copy(
                        data = copy(
                            menuList = menuList
                        )
                    )
                )
            }
    }

    /**
     * Returns the first error message found, or null if there is none. The title is checked first,
     * then the photos. If there is no header item, the title check is skipped.
     */
    fun getValidationError(): String? {
        itemList()
            .firstOrNull { it.type == QuestionComposerItem.ItemType.HEADER }
            ?.run { this as? ListItemModel }
            ?.run {
                val headerData = data as QuestionHeaderItem.Data
                val titleLength = headerData.title?.length ?: 0
                val maxTitleLength = headerData.maxTitleCharacters

                // A null title counts as length 0. For example, with maxTitleCharacters 100, an
                // empty title gives the empty error, 101 characters give the length error, and 100
                // characters pass.
                when {
                    titleLength <= 0 -> this@CreateQuestionFragmentViewModel.contextProvider.localizedContext.getString(R.string.question_create__error_title_empty)
                    titleLength > maxTitleLength -> this@CreateQuestionFragmentViewModel.contextProvider.localizedContext.getString(R.string.question_create__error_title_length)
                    else -> null
                }
            }
            ?.run {
                // Non-local return from getValidationError. A null title result skips this block
                // and falls through to the photo check.
                return this
            }

        // Any photo whose status is not COMPLETE counts, including LOADING and ERROR_FATAL. A
        // missing photos item or an empty list gives null or false.
        findPhotosItem()
            ?.let { (it.data as QuestionPhotosItem.Data).imageList }
            ?.any { it.uploadStatus != UploadStatus.COMPLETE }
            .run {
                // The value here is a nullable Boolean, and only true produces the uploading
                // message.
                return if (this == true) {
                    contextProvider.localizedContext.getString(R.string.question_create__error_photo_uploading)
                } else {
                    null
                }
            }
    }

    override fun onCleared() {
    }

    /**
     * The last reference id handed out, kept so that ids only ever increase within this view
     * model.
     */
    private var lastPhotoRefId = 0L

    private fun timestampId(): String {
        // Two calls in the same millisecond, say 1000, give "1000" and then max(1001, 1000) =
        // "1001". A clock that moves backwards still yields the next number up.
        lastPhotoRefId = maxOf(lastPhotoRefId + 1, Calendar.getInstance().timeInMillis)
        return lastPhotoRefId.toString()
    }

    /**
     * Only the first PHOTOS item counts, and only if it is a ListItemModel; a PHOTOS item of
     * another class gives null.
     */
    private fun findPhotosItem(): ListItemModel? = itemList()
        .firstOrNull { it.type == QuestionComposerItem.ItemType.PHOTOS }
        .takeIf { it is ListItemModel }
        ?.let { it as? ListItemModel }

    /**
     * Writes the header copy straight into itemList at the index of the first HEADER item, then
     * refreshes the view state. The location is set only when both values are non-null; otherwise
     * it is cleared.
     */
    private fun updateLocationHeader(locationId: String?, locationName: String?) {
        val headerItemIndex = itemList()
            .indexOfFirst { it.type == QuestionComposerItem.ItemType.HEADER }
            .takeIf { it != -1 }
            ?: return

        findItemByType(itemList(), QuestionComposerItem.ItemType.HEADER)
            ?.run { this as? ListItemModel }
            ?.run {
                itemList()[headerItemIndex] = copy(
                    data = (data as QuestionHeaderItem.Data).copy(
                        location = if (locationId != null && locationName != null) QuestionHeaderItem.LocationData(
                            locationId, locationName
                        ) else null
                    )
                )
            }

        currentViewState()
    }

    /**
     * Each emission from the uploader applies only its first photo, matched by uploadReferenceId.
     * An error becomes an error view state, and completion refreshes the view.
     */
    private fun uploadPhotos(list: List<PhotosUploader.PhotoUploadData>) {
        compositeDisposable().add(
            photosUploader.upload(list, photosUploader.createUploadId(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uploadedPhotos ->
                    uploadedPhotos.firstOrNull()?.let { uploadedPhoto ->

                        findPhotosItem()?.let { photoItem ->
                            val photos = (photoItem.data as QuestionPhotosItem.Data).imageList.toMutableList()

                            val uploadIndex = photos
                                .indexOfFirst { it.uploadReferenceId == uploadedPhoto.uploadReferenceId }
                                .takeIf { it >= 0 }

                            if (uploadIndex != null) {
                                // The returned upload data replaces the entry, carrying whatever
                                // status the uploader reported.
                                photos[uploadIndex] = uploadedPhoto

                                updateItem(
                                    photoItem.copy(data = (photoItem.data as QuestionPhotosItem.Data).copy(imageList = photos)),
                                    false
                                )
                                currentViewState(isLoading = false)
                            }

                            // Runs even when no entry matched, so the flow data and draft follow
                            // the list item's current photos.
                            createQuestionFlowViewModel.updateData(
                                createQuestionFlowViewModel.getData().copy(
                                    question = createQuestionFlowViewModel.getData().question.copy(
                                        photosList = photos
                                    )
                                )
                            )
                            saveDraft()
                        }
                    }
                }, {
                    currentViewState(
                        errorState = toErrorState(
                            it
                        )
                    )
                }, {
                    currentViewState()
                })
        )
    }
}
