/*
 * Coordinates a multi-step question composer around one `CreateQuestionFlowData` instance that is
 * filled from saved state, an autosave draft, an existing question or the signed-in user, and is
 * mutated only through `updateData`. The caller sets the text, id and submitting flag, then calls
 * `loadInitialData`. As fragments change, `onFragmentChanged` chooses the next screen, and
 * reaching the option fragment triggers a GraphQL create or edit mutation. The result goes to
 * `saveSuccessData` on the main thread, and failures go to `ErrorDispatcher`. Every Rx
 * subscription is held in a `CompositeDisposable` that `onDestroy` disposes.
 */
package app.question.create

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.draft.DraftRepository
import app.graphql3.QuestionSaveCreateMutation
import app.graphql3.QuestionSaveEditMutation
import app.schema.QuestionInput
import app.composer.autosave.ComposerQuestionAutoSavedData
import app.business.data.ImageSizes
import app.graphql4.GraphqlClient
import app.coroutine.context.ApolloResponse
import app.community.summary.CommunitySummaryFragment
import app.ui.sheet.BaseBottomSheetDialogFragment
import app.composer.options.CategoryMenuContainerFragment
import app.createquestion.CreateQuestionFragment
import app.createquestion.CreateQuestionOptionFragment
import app.feed.question.asTeaserQuestion
import app.error.toErrorInfo
import app.article.mapper.SubscriptionMappers
import app.question.QuestionDataSource
import app.question.QuestionDefaults
import app.analytics2.LocationRepository
import app.auth.flow.ErrorDispatcher
import app.auth.flow.UploadStatus
import app.feed12.LocationFragment
import app.feed12.QuestionFragment
import app.feed12.TopicShortFragment
import app.feed12.UserPersonalInfoFragment
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment
import com.meltatra.longtunman.feature.question.createQuestion.activity.CreateQuestionActivity
import com.meltatra.longtunman.feature.question.createQuestion.model.CreateQuestionFlowData
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import sheet.InfoSheetFragment
import java.util.Optional

/**
 * Implements `CreateQuestionContract` with injected collaborators. The only state that survives
 * process death is what `saveState` writes under `SAVED_DATA`; the plain fields are lost unless
 * the caller sets them again.
 */
class CreateQuestionViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val apolloClient: GraphqlClient,
    private val errorDialog: ErrorDispatcher,
    private val photoSizeUtil: ImageSizes,
    private val composerAutoSaveUtil: DraftRepository,
    private val currentUserProvider: AuthRepository,
    private val questionManager: QuestionDataSource,
    private val externalAnalyticsUtil: AnalyticsLogger,
    private val locationManager: LocationRepository
) : ViewModel(), CreateQuestionContract {

    /**
     * `SAVED_DATA` is the `SavedStateHandle` key shared by `init` and `saveState`. The tags
     * identify fragments added to the activity, so `findFragmentByTag` can check whether one is
     * already present.
     */
    companion object {
        private const val SAVED_DATA = "SAVED_DATA"
        private const val OPTION_FRAGMENT_TAG = "OPTION_FRAGMENT_TAG"
        private const val TOPIC_SUMMARY_FRAGMENT_TAG = "TOPIC_SUMMARY_FRAGMENT_TAG"
        private const val TOPIC_SHEET_TAG = "TAG_TOPIC_FRAGMENT_TAG"
        private const val CATEGORY_FRAGMENT_TAG = "CATEGORY_FRAGMENT_TAG"
    }

    /**
     * When true, `loadInitialData` restores from the autosave draft and ignores `questionId`.
     */
    private var submitting: Boolean = false
    /**
     * A non-blank value makes `loadInitialData` fetch that question for editing.
     */
    private var questionId: String? = null
    /**
     * Used only as the title when a fresh question is built in `updateAccountFromUser`.
     */
    private var questionText: String? = null
    /**
     * A `var` so that `getDisposables` can swap in a new container after `onDestroy` has disposed
     * this one.
     */
    private var disposables = CompositeDisposable()

    /**
     * Placeholder with an empty account id and name, `AuthorType.USER`, a null question id, an
     * empty title and an empty topic list. Because it is a `val`, later data is merged into this
     * same instance by `updateData`, so the reference returned by `getData` never changes.
     */
    private val flowData = CreateQuestionFlowData(
        account = CreateQuestionFlowData.Account(
            "",
            AuthorType.USER,
            "",
            null
        ),
        question = CreateQuestionFlowData.Question(
            null,
            "",
            null,
            null,
            null,
            null,
            null,
            listOf(),
            null,
            null
        )
    )
    /**
     * Receives one `SaveQuestionSuccessData` for each successful save.
     */
    private val saveSuccessData = MutableLiveData<SaveQuestionSuccessData>()

    init {
        // Restores the composer after process recreation; when nothing was saved the placeholder
        // stays as it is.
        savedStateHandle.get<CreateQuestionFlowData>(SAVED_DATA)?.let {
            flowData.updateData(it)
        }
    }

    //--------------------------------------------------------------------------------------------//
    // Public Method
    //--------------------------------------------------------------------------------------------//

    fun setQuestionText(questionText: String?) {
        this.questionText = questionText
    }

    fun setQuestionId(questionId: String?) {
        this.questionId = questionId
    }

    /**
     * These setters only store values, so they must run before `loadInitialData`, which reads
     * them.
     */
    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
    }

    //--------------------------------------------------------------------------------------------//
    // override
    //--------------------------------------------------------------------------------------------//

    override fun getData(): CreateQuestionFlowData = flowData

    override fun getQuestionId(): String? = questionId

    override fun updateData(data: CreateQuestionFlowData) = flowData.updateData(data)

    /**
     * Picks one of three sources. If submitting, it uses the draft and falls back to the user.
     * Otherwise a non-blank id loads an existing question. Otherwise it builds a new question from
     * the user. For example, `submitting=false` with id `"  "` takes the last path.
     */
    override fun loadInitialData(): Single<CreateQuestionFlowData> {
        // Every path needs a signed-in business user; without one the `Single` fails at once and
        // no data is touched.
        val currentUserOrError = currentUserProvider.currentBusiness
            ?: return Single.error(Throwable("You are not logged in"))

        if (isSubmitting()) {
            return fetchLocation()
                .map { handleAccountCheck(currentUserOrError, it) }
        }

        // `takeUnless { isBlank }` treats `""` and whitespace-only ids like null.
        return questionId?.takeUnless { id -> id.isBlank() }
            ?.let { id ->
                QuestionDefaults.getQuestion(questionManager, id, true, null, 4, null)
                    .map { applyQuestionResult(it) }
            }
            ?: run {
                // `updateAccountFromUser` runs synchronously here, before `Single.just`, so the
                // emitted `flowData` already holds the user account.
                updateAccountFromUser(currentUserOrError)
                Single.just(flowData)
            }
    }

    /**
     * Routes navigation by the fragment type the activity reports. Each of the three handled types
     * leads to one action, and any other fragment is ignored.
     */
    override fun onFragmentChanged(activity: CreateQuestionActivity, currentFragment: Fragment) {
        when (currentFragment) {
            is CreateQuestionFragment -> {
                // A question with no id is new. It goes to the category menu first unless a
                // category is already set, for example one restored from saved state.
                if (flowData.question.id == null) {
                    val isMatch = flowData.question.categoryId == null
                    if (isMatch) {
                        showCategoryMenu(activity)
                    } else {
                        showOptionFragment(activity)
                    }
                } else {
                    showOptionFragment(activity)
                }
            }
            is CategoryMenuContainerFragment -> {
                // Leaves the category menu, then adds the option fragment only when none is
                // attached, so returning here twice does not stack two copies.
                activity.navigateBack()
                if (activity.findFragmentByTag(OPTION_FRAGMENT_TAG) == null) {
                    showOptionFragment(activity)
                }
            }
            is CreateQuestionOptionFragment -> {
                // Reaching the option fragment is the trigger to submit.
                submitQuestion(activity)
            }
        }
    }

    override fun onDestroy() {
        // Goes through `getDisposables` rather than the field, so a later submit gets a fresh
        // container instead of one that disposes new work immediately.
        getDisposables().dispose()
    }

    override fun showTopicSummary(activity: CreateQuestionActivity) {
        val fragment: CommunitySummaryFragment = CommunitySummaryFragment.newInstance()
        activity.addFragment(fragment, TOPIC_SUMMARY_FRAGMENT_TAG)
    }

    override fun showTopicSheet(activity: CreateQuestionActivity) {
        // Shown as a dialog through the fragment manager rather than added with `addFragment`.
        val topicFragment: BaseBottomSheetDialogFragment = InfoSheetFragment.newInstance()
        topicFragment.show(activity.supportFragmentManager, TOPIC_SHEET_TAG)
    }

    override fun showCategoryMenu(activity: CreateQuestionActivity) {
        // Passes the current `categoryId`, which is null for a new question without a category.
        val mode = CategoryMenuListFragment.Mode.COMPOSER_QUESTION
        activity.addFragment(
            CategoryMenuContainerFragment.newInstance(flowData.question.categoryId, mode, false),
            CATEGORY_FRAGMENT_TAG
        )
    }

    /**
     * Writes the whole flow object, which the `init` block reads back on recreation.
     */
    override fun saveState() {
        savedStateHandle.set(SAVED_DATA, flowData)
    }

    //--------------------------------------------------------------------------------------------//
    // internal Method
    //--------------------------------------------------------------------------------------------//

    internal fun getQuestionText(): String? = questionText

    internal fun isSubmitting(): Boolean = submitting

    /**
     * Exposes the mutable LiveData so an observer can flip `isHandle` on the emitted value.
     */
    internal fun getSaveSuccessData(): MutableLiveData<SaveQuestionSuccessData> {
        return saveSuccessData
    }

    //--------------------------------------------------------------------------------------------//
    // private Method
    //--------------------------------------------------------------------------------------------//

    private fun getDisposables(): CompositeDisposable {
        // An RxJava `CompositeDisposable` disposes anything added after it is disposed, so it is
        // replaced here.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    private fun showOptionFragment(activity: CreateQuestionActivity) {
        val fragment: CreateQuestionOptionFragment = CreateQuestionOptionFragment.create()
        activity.addFragment(fragment, OPTION_FRAGMENT_TAG)
    }

    /**
     * Sets the account to the current user and resets the question to a new one. It keeps the
     * category and topics and takes the title from `questionText`, while the id, description,
     * photos, date and location become null.
     */
    private fun updateAccountFromUser(currentUser: UserPersonalInfoFragment) {
        val profile: CreateQuestionFlowData.Account = CreateQuestionFlowData.Account(
            SubscriptionMappers.getOwnerId(currentUser),
            AuthorType.USER,
            SubscriptionMappers.getOwnerName(currentUser).orEmpty(),
            SubscriptionMappers.getOwnerPhoto(currentUser)
        )
        val question: CreateQuestionFlowData.Question = CreateQuestionFlowData.Question(
            null,
            getQuestionText().orEmpty(),
            null,
            flowData.question.categoryId,
            flowData.question.categoryName,
            null,
            null,
            flowData.question.topicSelectedList,
            null,
            null
        )
        updateData(
            flowData.copy(
                account = profile,
                question = question
            )
        )
    }

    /**
     * A non-null `flowData.question.id` sends an edit mutation, otherwise a create mutation. Only
     * creates are reported to analytics, before the result is mapped.
     */
    private fun submitQuestion(activity: CreateQuestionActivity) {
        val questionValue: QuestionInput = flowData.question.toQuestionInput()
        val id = flowData.question.id
        val request: Single<QuestionFragment?> = if (id != null) {

            apolloClient.executeMutation(
                QuestionSaveEditMutation(
                    id,
                    questionValue,
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize
                )
            ).map { extractUpdateResult(it) }
        } else {

            apolloClient.executeMutation(
                QuestionSaveCreateMutation(
                    questionValue,
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize
                )
            ).doOnSuccess { trackCreateEvent(it) }
                .map { extractCreateResult(it) }
        }
        // Loading is cleared here only by `onSubmitError`; on success the observer of
        // `saveSuccessData` has to deal with the UI.
        activity.setLoading(true)
        // Runs the network call on the io scheduler and delivers on the main thread, where
        // `onQuestionSaved` can assign `LiveData.value` directly.
        val disposable: Disposable = request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onQuestionSaved(it) }, { onSubmitError(activity, it) }
            )
        // Adding to the container lets `onDestroy` cancel an in-flight submit.
        getDisposables().add(disposable)
    }

    private fun extractUpdateResult(
        response: ApolloResponse<*>
    ): QuestionFragment? {
        // A safe cast because the response is star-typed; any other data type, or a missing
        // `question_save`, yields null.
        return (response.data as? QuestionSaveEditMutation.Data)?.let { questionEdit: QuestionSaveEditMutation.Data ->
            questionEdit.question_save?.let { mutation: QuestionSaveEditMutation.Question_save ->
                mutation.questionFragment
            }
        }
    }

    /**
     * Logs `content_create` with the number of topics on the saved question and a fixed
     * `series_count` of 0. Nothing is logged when `questionSave` is null.
     */
    private fun trackCreateEvent(response: ApolloResponse<QuestionSaveCreateMutation.QuestionSaveCreateData>) {
        val topics: QuestionSaveCreateMutation.QuestionSaveCreateQuestionSave? =
            response.data?.questionSave
        topics?.let { data: QuestionSaveCreateMutation.QuestionSaveCreateQuestionSave ->
            val bundle: Bundle = Bundle()
                .apply {
                    putString("type", "question")
                    putInt("topic_count", data.topics.count)
                    putInt("series_count", 0)
                }
            externalAnalyticsUtil.logEvent("content_create", bundle)
        }
    }

    private fun extractCreateResult(
        response: ApolloResponse<QuestionSaveCreateMutation.QuestionSaveCreateData>
    ): QuestionFragment? {
        // Returns null when either `data` or `questionSave` is missing, and that null still
        // reaches `onQuestionSaved`.
        return response.data?.let { questionCreate ->
            questionCreate.questionSave?.let { mutation: QuestionSaveCreateMutation.QuestionSaveCreateQuestionSave ->
                mutation.questionFragment
            }
        }
    }

    /**
     * The draft is cleared even for a null result. In that case `questionId` becomes an empty
     * string, so observers must handle `""`.
     */
    private fun onQuestionSaved(question: QuestionFragment?) {
        composerAutoSaveUtil.clearQuestionAutoSaveData()
        val teaser = question?.asTeaserQuestion()
        saveSuccessData.value = SaveQuestionSuccessData(
            isHandle = false,
            questionId = teaser?.id.orEmpty()
        )
    }

    /**
     * Undoes the submit-time UI state so that the user can retry, then shows the mapped error.
     */
    private fun onSubmitError(activity: CreateQuestionActivity, throwable: Throwable) {
        activity.setLoading(false)
        activity.getNextMenuItemValue()?.let {
            it.isEnabled = true
        }
        val errorInfo = throwable.toErrorInfo()
        errorDialog.handleError(activity, errorInfo)
    }

    private fun applyQuestionResult(result: QuestionDataSource.QuestionResult): CreateQuestionFlowData {
        // A missing topic list becomes empty, so the question keeps no topics.
        populateFromQuestion(result.questionFragment, result.topicSelectedList.orEmpty())
        return flowData
    }

    /**
     * `result` is true only when a draft was applied in `fetchLocation`. When it is false, the
     * account and a fresh question come from the current user instead.
     */
    private fun handleAccountCheck(
        currentUser: UserPersonalInfoFragment,
        result: Boolean
    ): CreateQuestionFlowData {
        if (!result) {
            updateAccountFromUser(currentUser)
        }
        return flowData
    }

    /**
     * Converts a fetched question into flow data for editing. The account is the question's
     * creator rather than the current user.
     */
    private fun populateFromQuestion(
        question: QuestionFragment,
        topicSelectedList: List<TopicShortFragment>
    ) {
        val teaser = question.asTeaserQuestion()
        // Only the first category is kept, and it is null when the question has none.
        val firstCategory = teaser.article_categories.range.data.firstOrNull()?.articleCategoryFragment
        val creator = question.creator
        val creatorName = creator.name.orEmpty()
        val creatorProfile = creator.profile?.photo?.let { photo ->
            val photoS = photo.sizeS.photoFragment
            PhotoInfo(
                photo.id,
                Uri.parse(photoS.src),
                photo.pixelate,
                photoS.width,
                photoS.height
            )
        }
        // Photos already on the server are marked `COMPLETE`, so they are treated as uploaded. A
        // null photo range gives a null list, not an empty one.
        val uploadPhotoList = teaser.photos?.range?.data?.filterNotNull()?.map { photo ->
            val photoM = photo.sizeM.photoFragment
            val photoInfo = PhotoInfo(
                photo.id,
                Uri.parse(photoM.src),
                photo.pixelate,
                photoM.width,
                photoM.height
            )
            PhotosUploader.PhotoUploadData(photoInfo, UploadStatus.COMPLETE)
        }?.toMutableList()
        val account = CreateQuestionFlowData.Account(
            creator.id,
            AuthorType.USER,
            creatorName,
            creatorProfile
        )
        val mappedTopics = topicSelectedList.map { topic ->
            TopicData(topic.id, topic.name, topic.status)
        }
        val questionEditDTO = CreateQuestionFlowData.Question(
            teaser.id,
            teaser.title,
            question.description,
            firstCategory?.id,
            firstCategory?.name,
            uploadPhotoList,
            teaser.created_time,
            mappedTopics,
            question.location?.id,
            question.location?.name
        )
        updateData(
            flowData.copy(
                account = account,
                question = questionEditDTO
            )
        )
    }

    /**
     * Emits false when there is no draft. Otherwise it resolves the draft's location, if it has
     * one, and emits the result of `applyLocation`, which is always true.
     */
    private fun fetchLocation(): Single<Boolean> {
        val autoSaveData: ComposerQuestionAutoSavedData? =
            composerAutoSaveUtil.getQuestionAutoSaveData()

        return autoSaveData?.let { savedData ->
            val locationRequest: Single<Optional<LocationFragment>> = if (savedData.locationId != null) {
                locationManager.loadLocationDetails(savedData.locationId).map { Optional.of(it) }
            } else {
                // RxJava cannot emit null, so a missing location is wrapped as an empty
                // `Optional`.
                Single.just(Optional.ofNullable(null))
            }
            // `observeOn` comes before `map`, so `applyLocation` and its `updateData` run on the
            // main thread. A failed location lookup fails the whole `loadInitialData`.
            locationRequest
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { location -> applyLocation(savedData, location) }
        } ?: Single.just(false)
    }

    //Currently use Optional because RxJava not accept null
    private fun applyLocation(
        savedData: ComposerQuestionAutoSavedData,
        locationHolder: Optional<LocationFragment>
    ): Boolean {
        val locationDetail: LocationFragment? = if (locationHolder.isPresent) {
            locationHolder.get()
        } else {
            null
        }

        // The account comes from the draft, so it may differ from the signed-in user.
        val account = CreateQuestionFlowData.Account(
            savedData.accountId,
            savedData.accountType,
            savedData.accountName,
            savedData.accountProfilePhoto
        )

        // Topics are reset to an empty list. The location id and name come from the fetched
        // details rather than the draft, so both stay null when the draft had no location.
        val questionDetail = CreateQuestionFlowData.Question(
            savedData.questionId,
            savedData.questionTitle,
            savedData.questionDescription,
            savedData.questionCategoryId,
            savedData.questionCategoryName,
            savedData.questionPhotosList?.toMutableList(),
            savedData.questionPublishedDate,
            listOf(),
            locationDetail?.locationShortFragment?.id,
            locationDetail?.locationShortFragment?.name
        )

        updateData(
            flowData.copy(
                account = account,
                question = questionDetail
            )
        )

        return true
    }

    /**
     * `isHandle` is mutable so that an observer can mark the value as handled and not react to it
     * again, for example on re-observe.
     */
    data class SaveQuestionSuccessData(
        var isHandle: Boolean = false,
        val questionId: String
    )

}
