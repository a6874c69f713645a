/*
 * Builds and maintains the sections of a question composer screen: a topic picker, a header with
 * title, account and location, a description block and a photo grid. createObservable asks the
 * flow contract for its initial data and turns it into four list items in a fixed order. Later
 * edits find a section by its view type, copy it with new data and put it back into the base
 * model's items. Photo and location changes are also written into
 * createQuestionFlowViewModel.data, and photo changes are followed by a draft save. Photo uploads
 * run on the io scheduler and report back on the main thread, where each result is matched to its
 * grid entry by upload reference id.
 */
package app.question.create

import android.net.Uri
import app.analytics.EventTracker
import app.analytics2.LocationRepository
import app.auth.flow.UploadStatus
import app.base.BaseListViewModel
import app.base.ErrorDialog.LoadNextResult
import app.config5.RemoteConfigRepository
import app.draft.DraftRepository
import app.error.ErrorMapper
import app.feed.dao.DaoTreeUtils
import app.feed.dao.FeedItem
import app.feed.dao.GroupDao
import app.feed12.LocationFragment
import app.photo.PhotoInfoUtils
import app.photo.insert.PhotoInsertView
import app.photo.insert.QuestionFormView
import app.photo.insert.QuestionTitleView
import app.schema.TopicStatusEnum
import app.stat2.SinkManager
import app.topic.menu2.TopicMenuView
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.question.createQuestion.model.CreateQuestionFlowData
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.UploadManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import io.reactivex.rxjava3.core.Single
import context.ContextProvider
import question.create.QuestionDetailAdapter.ViewType
import java.util.Calendar

/**
 * sinkManager and externalAnalyticsUtil are only handed to the base list model; the other
 * dependencies supply config limits, strings, uploads, draft saving and location lookups.
 */
class CreateQuestionPresenter(
  private val configProvider: RemoteConfigRepository,
  private val photosUploader: UploadManager,
  private val contextProvider: ContextProvider,
  private val composerAutoSaveUtil: DraftRepository,
  private val locationManager: LocationRepository,
  sinkManager: SinkManager,
  externalAnalyticsUtil: EventTracker,
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

  /**
   * This is both the source of the initial data and the store that photo and location edits write
   * into. It must be assigned before createObservable, any photo or location method, or
   * autoSaveDraft runs, or Kotlin throws UninitializedPropertyAccessException.
   */
  lateinit var createQuestionFlowViewModel: CreateQuestionContract

  override fun getInitialCount(): Int = 0

  override fun cancelRequests() {
  }

  /**
   * The list is created on each call and filled inside map, so every load starts from empty
   * sections.
   */
  override fun createObservable(): Single<LoadNextResult> {
    val sections = ArrayList<FeedItem>()

    return createQuestionFlowViewModel.loadInitialData()
      .map { createQuestionFlowData ->
        buildFlowSections(sections, createQuestionFlowData)
      }
  }

  /**
   * Section ids and view types are fixed strings, and the order is topic, header, description,
   * photos. Later lookups rely on these view types.
   */
  private fun buildFlowSections(sections: ArrayList<FeedItem>, createQuestionFlowData: CreateQuestionFlowData): LoadNextResult {
    // Add topic section
    sections.add(
      ComposerItem(
        "TOPIC",
        ViewType.TOPIC,
        TopicMenuView.Data(
          topics = createQuestionFlowData.question.topicSelectedList.map { model: TopicData ->
            BaseMenuData.RemovableMenuData(
              MenuViewData.NotSupportLocalizationData(
                id = model.topicId,
                title = if (model.topicStatusEnum == TopicStatusEnum.removed) {
                  // A removed topic shows the generic deleted label instead of its name.
                  // isAvailable is true only for published, so removed topics and any other status
                  // count as unavailable.
                  contextProvider.getAppContext().getString(R.string.community__deleted)
                } else {
                  model.topicName
                },
                null,
                isAvailable = model.topicStatusEnum == TopicStatusEnum.published,
              ),
            )
          },
          maxTopic = configProvider.getConfig().maxTopicPerContent,
        ),
      ),
    )

    // Header AKA user profile & title
    sections.add(
      ComposerItem(
        "HEADER",
        ViewType.HEADER,
        QuestionFormView.Data(
          questionTitle = createQuestionFlowData.question.title,
          accountId = createQuestionFlowData.account.id,
          accountType = createQuestionFlowData.account.type,
          accountName = createQuestionFlowData.account.name,
          accountProfilePhotoS = createQuestionFlowData.account.profilePhotoS,
          publishedDate = createQuestionFlowData.question.publishedDate,
          maxTitleLength = configProvider.getConfig().configValidationMaxTextArticleTitle,
          locationInfo = createQuestionFlowData.question.locationId?.let { locationId ->
            createQuestionFlowData.question.locationName?.let { locationName ->
              QuestionFormView.LocationInfo(locationId, locationName)
            }
          },
          statTarget = "::NoStatTarget::",
        ),
      ),
    )

    // Body AKA description
    sections.add(
      ComposerItem(
        "DESCRIPTION",
        ViewType.DESCRIPTION,
        QuestionTitleView.Data(
          questionDescription = createQuestionFlowData.question.description,
          statTarget = "::NoStatTarget::",
        ),
      ),
    )
    // Photos
    sections.add(
      ComposerItem(
        "PHOTOS",
        ViewType.PHOTOS,
        PhotoInsertView.Data(
          photosList = createQuestionFlowData.question.photosList?.toMutableList() ?: ArrayList(),
          statTarget = "::NoStatTarget::",
        ),
      ),
    )
    // hasMore is false, so the whole form is a single page.
    return LoadNextResult(sections.toTypedArray(), hasMore = false)
  }

  /**
   * Only the shown topic menu is replaced. This method does not write the topics into
   * createQuestionFlowViewModel.data and does not save a draft.
   */
  fun updateTopics(topicData: List<TopicData>) {
    // The topic section is either the item itself or a child of a group item
    val topicItem = items.firstOrNull { it.itemTypeEnum == ViewType.TOPIC }
    // The topic menu is found directly or as the first matching child of a GroupDao. A missing
    // item, an item holding other data, or any other item type leaves the list unchanged.
    val topicSection = when (topicItem) {
      null -> null
      is ComposerItem -> topicItem.takeIf { it.data is TopicMenuView.Data }
      is GroupDao -> topicItem.items.firstOrNull {
        (it as? ComposerItem)?.data is TopicMenuView.Data
      } as? ComposerItem
      else -> null
    }

    topicSection?.let { section ->
      val topicMenuData = section.data as TopicMenuView.Data
      val newData = topicMenuData.copy(
        topics = topicData.map { model: TopicData ->
          BaseMenuData.RemovableMenuData(
            MenuViewData.NotSupportLocalizationData(
              id = model.topicId,
              title = if (model.topicStatusEnum == TopicStatusEnum.removed) {
                contextProvider.getAppContext().getString(R.string.community__deleted)
              } else {
                model.topicName
              },
              null,
              isAvailable = model.topicStatusEnum == TopicStatusEnum.published,
            ),
          )
        },
      )

      updateItem(section.copy(data = newData))
    }
  }

  /**
   * Returns the message for the first failing check, or null when the form can be sent. The header
   * is only looked for among top-level items.
   */
  fun getValidationError(): String? {
    (items.firstOrNull { it.itemTypeEnum == ViewType.HEADER } as? ComposerItem)?.let {
      (it.data as QuestionFormView.Data).let { headerData ->
        val titleLength = headerData.questionTitle?.length ?: 0
        val maxTitleLength = headerData.maxTitleLength
        val error = when {
          titleLength <= 0 -> R.string.question_create__error_title_empty
          // The limit is inclusive: with maxTitleLength 100, 100 characters pass and 101 give the
          // length error.
          titleLength > maxTitleLength -> R.string.question_create__error_title_length
          else -> null
        }
        if (error != null) {
          return contextProvider.getAppContext().getString(error)
        }
      }
    }

    val photoSection = getPhotoSection()
    if (photoSection != null) {
      // Any status other than COMPLETE blocks sending, so a photo marked ERROR_FATAL blocks it
      // just as one still loading does.
      val uploadingIndex = (photoSection.data as PhotoInsertView.Data).photosList.indexOfFirst {
        it.uploadStatus != UploadStatus.COMPLETE
      }
      if (uploadingIndex != -1) {
        return contextProvider.getAppContext().getString(R.string.question_create__error_photo_uploading)
      }
    }

    return null
  }

  /**
   * Each new photo gets its own generated reference id, always called with null. That id is how
   * later upload results find their entry in the grid.
   */
  fun addPhotos(
    photos: List<Uri>,
    generatePhotoRefId: (position: Int?) -> String = { currentTimeMillisString() },
  ) {
    val uploadPhotosList = photos.map {
      val photoSize = PhotoInfoUtils.readImageSize(contextProvider.getContext(), it)
      if (photoSize != null) {
        PhotosUploader.PhotoUploadData(
          PhotoInfo(null, it, null, photoW = photoSize.width, photoH = photoSize.height),
          uploadStatus = UploadStatus.LOADING,
          uploadReferenceId = generatePhotoRefId(null),
        )
      } else {
        // A photo whose size cannot be read is kept as a 0×0 ERROR_FATAL entry rather than
        // dropped, so it still appears in the grid.
        PhotosUploader.PhotoUploadData(
          PhotoInfo(null, it, null, photoH = 0, photoW = 0),
          uploadStatus = UploadStatus.ERROR_FATAL,
          uploadReferenceId = generatePhotoRefId(null),
        )
      }
    }

    // If there is no photo section, nothing is shown or saved, but the upload at the end still
    // starts.
    getPhotoSection()?.let { photoSection ->
      val oldData = photoSection.data as PhotoInsertView.Data
      val newData = oldData.photosList.toMutableList().apply {
        addAll(uploadPhotosList)
      }

      val newPhotoSection = photoSection.copy(data = oldData.copy(photosList = newData))
      // The flow data is updated before autoSaveDraft, because the draft saves
      // createQuestionFlowViewModel.data.
      createQuestionFlowViewModel.updateData(
        createQuestionFlowViewModel.data.copy(
          question = createQuestionFlowViewModel.data.question.copy(_photosList = newData),
        ),
      )
      autoSaveDraft()
      updateItem(newPhotoSection, false)
      postValueInternal()
    }

    // Every new entry is passed on here, including those already marked ERROR_FATAL.
    uploadPhotos(uploadPhotosList)
  }

  private fun getPhotoSection(): ComposerItem? = items.firstOrNull {
    it.itemTypeEnum == ViewType.PHOTOS
  } as? ComposerItem

  /**
   * Resets one photo, found by its reference id, to LOADING and uploads only that photo again.
   */
  fun markPhotoLoading(photoUploadData: PhotosUploader.PhotoUploadData) {
    getPhotoSection()?.let { photoSection ->
      val photoData = photoSection.data as PhotoInsertView.Data
      val updatedPhotoData = photoData.photosList.toMutableList()

      photoData.photosList.indexOfFirst {
        it.uploadReferenceId == photoUploadData.uploadReferenceId
      }.takeIf { it >= 0 }?.let { index ->
        val updatedPhoto = photoUploadData.copy(uploadStatus = UploadStatus.LOADING)

        val insertPosition = index
        updatedPhotoData[insertPosition] = updatedPhoto

        updateItem(
          photoSection.copy(
            data = (photoSection.data as PhotoInsertView.Data).copy(
              photosList = updatedPhotoData,
            ),
          ),
          false,
        )

        postValueInternal()

        uploadPhotos(listOf(updatedPhoto))
      }
      // This runs even when no entry matched. In that case the unchanged list copy is stored and a
      // draft is still saved.
      createQuestionFlowViewModel.updateData(
        createQuestionFlowViewModel.data.copy(
          question = createQuestionFlowViewModel.data.question.copy(
            _photosList = updatedPhotoData,
          ),
        ),
      )
      autoSaveDraft()
    }
  }

  /**
   * Both arguments must be non-null to load a location. For example, an id with a null
   * isLocationLocal clears the location.
   */
  fun onLocationSelected(locationId: String?, isLocationLocal: Boolean?) {
    if (locationId != null && isLocationLocal != null) {
      val disposable = locationManager.loadLocation(locationId, isLocationLocal)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { applyLocation(it) },
          { ignoreError(it) },
        )
      disposables.add(disposable)
    } else {
      createQuestionFlowViewModel.updateData(
        createQuestionFlowViewModel.data.copy(
          question = createQuestionFlowViewModel.data.question.copy(
            _locationId = null,
            _locationName = null,
          ),
        ),
      )
      updateHeaderLocation(null, null)
    }
  }

  @Suppress("UNUSED_PARAMETER")
  private fun ignoreError(it: Throwable) {
  }

  /**
   * The same id and name go into the flow data and into the header, keeping the draft and the
   * screen in step.
   */
  private fun applyLocation(auto: LocationFragment) {
    createQuestionFlowViewModel.updateData(
      createQuestionFlowViewModel.data.copy(
        question = createQuestionFlowViewModel.data.question.copy(
          _locationId = auto.locationShortFragment.id,
          _locationName = auto.locationShortFragment.name,
        ),
      ),
    )
    updateHeaderLocation(auto.locationShortFragment.id, auto.locationShortFragment.name)
  }

  /**
   * The index comes from top-level items, but the section itself comes from
   * DaoTreeUtils.findDaoByType, and it is written back at that index.
   */
  private fun updateHeaderLocation(locationId: String?, locationName: String?) {
    items.indexOfFirst {
      it.itemTypeEnum == ViewType.HEADER
    }.takeIf { it != -1 }?.let {
      val headerSection = DaoTreeUtils.findDaoByType(items, ViewType.HEADER) as? ComposerItem
      headerSection?.let { section ->
        val headerData = section.data as QuestionFormView.Data
        val headerDataNew = headerData.copy(
          locationInfo = if (locationId != null && locationName != null) {
            QuestionFormView.LocationInfo(locationId, locationName)
          } else {
            null
          },
        )
        items[it] = section.copy(data = headerDataNew)
      }
      // Runs once a top-level header exists, even if it is not a ComposerItem.
      postValueInternal()
    }
  }

  private fun uploadPhotos(uploadPhotosList: List<PhotosUploader.PhotoUploadData>) {
    // The uploader's result is cast to an Observable of arrays. Each emission goes to
    // onPhotoUploaded, an error goes to onUploadError, and completion posts the state once more.
    val disposable = (photosUploader.upload(uploadPhotosList, photosUploader.getProviderName(), null) as io.reactivex.rxjava3.core.Observable<Array<PhotosUploader.PhotoUploadData>>)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        ::onPhotoUploaded,
        ::onUploadError,
        ::onUploadFinished,
      )
    // Adding the disposable to disposables ties the upload subscription to this model's
    // disposables.
    disposables.add(disposable)
  }

  private fun onUploadFinished() {
    postValueInternal()
  }

  /**
   * Only the first element of each emitted array is applied. Its reference id picks the grid entry
   * it replaces.
   */
  private fun onPhotoUploaded(uploadPhotosList: Array<PhotosUploader.PhotoUploadData>) {
    uploadPhotosList.firstOrNull()?.let { uploaded ->
      getPhotoSection()?.let { photoSection ->
        val updatedPhotoList = (photoSection.data as PhotoInsertView.Data).photosList.toMutableList()
        val insertPosition = updatedPhotoList.indexOfFirst {
          it.uploadReferenceId == uploaded.uploadReferenceId
        }

        if (insertPosition >= 0) {
          updatedPhotoList[insertPosition] = uploaded

          updateItem(
            photoSection.copy(
              data = (photoSection.data as PhotoInsertView.Data).copy(
                photosList = updatedPhotoList,
              ),
            ),
            false,
          )

          postValueInternal()
        }
        // The flow data and draft are written even when no entry matched, storing an unchanged
        // copy of the list.
        createQuestionFlowViewModel.updateData(
          createQuestionFlowViewModel.data.copy(
            question = createQuestionFlowViewModel.data.question.copy(
              _photosList = updatedPhotoList,
            ),
          ),
        )
        autoSaveDraft()
      }
    }
  }

  private fun onUploadError(it: Throwable) {
    // A failed upload stream is mapped to error info and posted with the current state. No photo
    // status is changed here.
    postValueInternal(error = ErrorMapper.toErrorInfo(it))
  }

  fun autoSaveDraft() {
    // Saves whatever the flow data holds right now, so callers update that data first.
    composerAutoSaveUtil.saveQuestionAutoSaveFlow(createQuestionFlowViewModel.data)
  }

  /**
   * The current time in milliseconds, as a decimal string, serves as the default upload reference
   * id.
   */
  private fun currentTimeMillisString() = "${Calendar.getInstance().timeInMillis}"
}
