/*
 * Drives a multi-step question composer around a single mutable CreateQuestionFlowData, restored
 * from SavedStateHandle at construction and written back by saveFlowState. submitFlow seeds that
 * data from an auto-saved draft, from an existing question loaded by questionId, or from the
 * current user. onFragmentChanged then advances the screens from question to category to options,
 * and completing the options step sends a create or edit GraphQL mutation. Success is posted to
 * saveResult; failure restores the activity's controls and shows an error dialog. Subscriptions
 * are held in a composite disposable that is recreated on demand after onDestroy disposes it.
 */
package com.meltatra.longtunman.feature.question.createQuestion.viewModel

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import c3.CreateQuestionMutation
import c3.EditQuestionMutation
import com.branotix.core.authentication.CurrentUserProvider2
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment
import com.meltatra.longtunman.feature.question.createQuestion.activity.CreateQuestionActivity
import com.meltatra.longtunman.feature.question.createQuestion.model.CreateQuestionFlowData
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import e4.PhotoSizeUtil
import f3.GraphQlClient
import category.CategoryFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import ak.toLocationAddress
import ak.toLocationName
import ce0.TopicSummaryFragment
import mn.QuestionManager
import mr.TopicDialogs
import p3.toMessage
import q00.OptionFragment
import app.feed12.QuestionFragment
import qr.ComposerAutoSaveUtil
import r3.LocationData
import r3.QuestionData
import com.meltatra.longtunman.feature.feed.screen.Topic
import r3.User
import sk.UserUtil
import u00.CreateQuestionFlowNavigator
import app.base.ErrorDialog
import app.auth.flow.UploadStatus
import app.analytics.ExternalAnalyticsUtil
import ym.LocationManager
import ik.QuestionMapper

class CreateQuestionFlowViewModelImpl(
        private val savedStateHandle: SavedStateHandle,
        private val apolloClient: GraphQlClient,
        private val errorDialog: ErrorDialog,
        private val photoSizeUtil: PhotoSizeUtil,
        private val composerAutoSaveUtil: ComposerAutoSaveUtil,
        private val currentUserProvider: CurrentUserProvider2,
        private val questionManager: QuestionManager,
        private val externalAnalyticsUtil: ExternalAnalyticsUtil,
        private val locationManager: LocationManager
) : ViewModel(), CreateQuestionFlowNavigator {

    companion object

    /**
     * Carries a finished save to observers of saveResult; questionId is an empty string when the
     * mutation returned no question, and isHandle starts false and is never changed by this class.
     */
    data class SaveQuestionSuccessData(
            var isHandle: Boolean = false,
            val questionId: String
    )

    /**
     * Placeholder state with an empty account, no question id, empty text and no topics; the field
     * itself is never reassigned, so updates merge into this one instance and the data getter
     * always returns it.
     */
    private val flowData = CreateQuestionFlowData(CreateQuestionFlowData.Account("", AuthorType.USER, "", null),
            CreateQuestionFlowData.Question(null, "", null, null, null, null, null, listOf(), null, null))
    /**
     * Selects the draft-restore branch of submitFlow and takes precedence over questionId.
     */
    var locationRequested = false
    override val data: CreateQuestionFlowData get() = flowData
    override var questionId: String? = null
    val saveResult = MutableLiveData<SaveQuestionSuccessData>()
    /**
     * Used only when starting a new question, to prefill its text; null becomes an empty string.
     */
    var questionText: String? = null

    private var disposablesField = CompositeDisposable()
    /**
     * Adding to a disposed CompositeDisposable disposes the new subscription at once, so after
     * onDestroy this getter swaps in a fresh container instead.
     */
    private val disposables get() = if (disposablesField.isDisposed) CompositeDisposable().also { disposablesField = it } else disposablesField

    init {
        // The key must match the one used in saveFlowState; with nothing stored, the placeholder
        // state is kept.
        val question = savedStateHandle.get<CreateQuestionFlowData>("SAVED_DATA")
        if (question != null) {
            flowData.updateData(question)
        }
    }

    override fun updateFlowData(data: CreateQuestionFlowData) {
        flowData.updateData(data)
    }

    override fun showTopicFragment(activity: CreateQuestionActivity) {
        val topicDialogs = TopicDialogs.newInstance()
        topicDialogs.show(activity.supportFragmentManager, "TAG_TOPIC_FRAGMENT_TAG")
    }

    override fun showTopicSummary(activity: CreateQuestionActivity) {
        activity.showFragment(TopicSummaryFragment.newInstance(), "TOPIC_SUMMARY_FRAGMENT_TAG")
    }

    override fun showCategoryFragment(activity: CreateQuestionActivity) {
        activity.showFragment(CategoryFragment.newInstance(flowData.question.categoryId, CategoryMenuListFragment.Mode.COMPOSER_QUESTION, false), "CATEGORY_FRAGMENT_TAG")
    }

    override fun saveFlowState() {
        // Stores the live flowData instance; the host must call this before state is saved for the
        // init block to restore it.
        savedStateHandle.set("SAVED_DATA", flowData)
    }

    override fun onFragmentChanged(activity: CreateQuestionActivity, currentFragment: Fragment) {
        // A new question without a category goes to category selection, otherwise to options, and
        // an edited question always skips categories; leaving categories adds the options screen
        // only if it is not already present; finishing options submits; any other fragment is
        // ignored.
        when (currentFragment) {
            is QuestionFragment -> if (flowData.question.id == null) {
                if (flowData.question.categoryId == null) {
                    showCategoryFragment(activity)
                } else {
                    showOptionFragment(activity)
                }
            } else {
                showOptionFragment(activity)
            }
            is CategoryFragment -> {
                activity.clearFocus()
                if (activity.findFragment("OPTION_FRAGMENT_TAG") == null) {
                    showOptionFragment(activity)
                }
            }
            is OptionFragment -> submitQuestion(activity)
        }
    }

    private fun showOptionFragment(activity: CreateQuestionActivity) {
        activity.showFragment(OptionFragment.newInstance(), "OPTION_FRAGMENT_TAG")
    }

    override fun submitFlow(): Single<CreateQuestionFlowData> {
        // Without a logged-in user the flow fails immediately and flowData is left untouched.
        val user = currentUserProvider.currentUser ?: return Single.error(Throwable("You are not logged in"))
        // Restore an auto-saved draft, load an existing question for editing, or start a new one.
        return when {
            // When no draft exists loadLocation emits false, and the flow falls back to the same
            // setup as a new question.
            locationRequested -> loadLocation().map {
                if (!it) updateAccount(user)
                flowData
            }
            // A blank or null id falls through to the new-question branch; a null topics list is
            // treated as empty.
            questionId?.isNotBlank() == true -> questionManager.loadQuestion(questionId!!, true).map {
                applyQuestionResponse(it.question, it.topics ?: emptyList())
                flowData
            }
            else -> {
                updateAccount(user)
                Single.just(flowData)
            }
        }
    }

    /**
     * Starts a fresh question for this user, keeping the chosen category and topics but clearing
     * id, description, photos, date and location.
     */
    private fun updateAccount(user: User) {
        val account = CreateQuestionFlowData.Account(
                UserUtil.id(user),
                AuthorType.USER,
                UserUtil.name(user) ?: "",
                UserUtil.photo(user)
        )
        val question = CreateQuestionFlowData.Question(
                null,
                questionText ?: "",
                null,
                flowData.question.categoryId,
                flowData.question.categoryName,
                null,
                null,
                flowData.question.topicSelectedList,
                null,
                null)
        // Builds a copy with the new account and question, then merges it into the shared
        // flowData.
        updateFlowData(data.copy(account, question))
    }

    private fun submitQuestion(activity: CreateQuestionActivity) {
        // A non-null question id means the question already exists and is edited; otherwise it is
        // created.
        val input = flowData.question.toQuestionInput()
        val single: Single<QuestionData?> = if (flowData.question.id != null) {
            apolloClient.mutate(EditQuestionMutation(flowData.question.id!!, input, photoSizeUtil.getWidth(), photoSizeUtil.getHeight(), photoSizeUtil.getQuality()))
                    .map { it.data?.editQuestion?.question }
        } else {
            apolloClient.mutate(CreateQuestionMutation(input, photoSizeUtil.getWidth(), photoSizeUtil.getHeight(), photoSizeUtil.getQuality()))
                    .doOnSuccess {
                        it.data?.createQuestion?.run {
                            // Analytics fire only for creation and only when the response contains
                            // createQuestion; series_count is sent as a constant zero.
                            externalAnalyticsUtil.trackEvent("content_create", Bundle().apply {
                                putString("type", "question")
                                putInt("topic_count", topics.count)
                                putInt("series_count", 0)
                            })
                        }
                    }
                    .map { it.data?.createQuestion?.question }
        }
        activity.setLoading(true)
        disposables.add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ question ->
                    composerAutoSaveUtil.clear()
                    // The auto-saved draft is cleared only after a successful save; the id is
                    // taken from the mapped question fields.
                    saveResult.value = SaveQuestionSuccessData(questionId = question?.run { QuestionMapper.toFields(this).id }
                            ?: "")
                }, {
                    // On failure the loading state is turned off and the done menu item, if
                    // present, is enabled again so the user can retry.
                    activity.setLoading(false)
                    activity.getDoneMenuItem()?.also { actionBtn -> actionBtn.isEnabled = true }
                    errorDialog.show(activity, it.toMessage())
                }))
    }

    // Restores the auto-saved question, resolving its saved location first; emits false when nothing was saved.
    private fun loadLocation(): Single<Boolean> = composerAutoSaveUtil.getAutoSavedQuestion()?.let { autoSavedQuestion ->
        (autoSavedQuestion.location?.let {
            // The location is wrapped in Optional because an RxJava 2 Single cannot emit null, so
            // "no saved location" needs a value of its own.
            locationManager.getLocation(it).map { Optional.of(it) }
        } ?: Single.just(Optional.ofNullable<LocationData>(null)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { optionalLocation ->
                    val location = if (optionalLocation.isPresent) optionalLocation.get() else null
                    val account = CreateQuestionFlowData.Account(
                            autoSavedQuestion.accountId,
                            autoSavedQuestion.accountType,
                            autoSavedQuestion.accountName,
                            autoSavedQuestion.accountPhoto)
                    // The draft's topic selection is reset to an empty list; location name and
                    // address come from the resolved location, or stay null when there is none.
                    val question = CreateQuestionFlowData.Question(
                            autoSavedQuestion.questionId,
                            autoSavedQuestion.questionText,
                            autoSavedQuestion.description,
                            autoSavedQuestion.categoryId,
                            autoSavedQuestion.categoryName,
                            autoSavedQuestion.photoList?.toMutableList(),
                            autoSavedQuestion.date,
                            listOf(),
                            location?.toLocationName(),
                            location?.toLocationAddress())
                    updateFlowData(data.copy(account, question))
                    // True tells submitFlow the draft was applied, so it must not overwrite the
                    // account with the current user.
                    true
                }
    } ?: Single.just(false)

    private fun applyQuestionResponse(question: QuestionData, topics: List<Topic>) {
        val fields = QuestionMapper.toFields(question)
        // Only the first category edge is used; with no edges the category id and name stay null.
        val category = fields.categories.connection.edges.firstOrNull()?.node

        // The author type is fixed to USER; the author photo, when present, is turned into a
        // PhotoInfo with its URL parsed to a Uri.
        val account = CreateQuestionFlowData.Account(
                question.author.id,
                AuthorType.USER,
                question.author.name ?: "",
                question.author.photo?.node?.let { node ->
                    node.media.photo.run { PhotoInfo(node.id, Uri.parse(url), node.caption, width, height) }
                })
        // Each existing photo is wrapped with UploadStatus.COMPLETE; topics are copied into
        // TopicData by id, name and status.
        val questionData = CreateQuestionFlowData.Question(
                fields.id,
                fields.text,
                question.description,
                category?.id,
                category?.name,
                fields.photoConnection?.connection?.photos?.map { connection ->
                    PhotosUploader.PhotoUploadData(
                            connection.media.photo.run { PhotoInfo(connection.id, Uri.parse(url), connection.caption, width, height) },
                            UploadStatus.COMPLETE
                    )
                }?.toMutableList(),
                fields.createdAt,
                topics.map { TopicData(it.id, it.name, it.status) },
                question.location?.name,
                question.location?.address)
        updateFlowData(data.copy(account, questionData))
    }

    override fun onDestroy() {
        // Cancels any pending mutation or draft lookup; later use of disposables gets a new
        // container through the getter.
        disposables.dispose()
    }
}
