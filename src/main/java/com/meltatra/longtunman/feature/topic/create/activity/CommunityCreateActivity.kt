/*
 * Runs a screen where the user names a new community, optionally attaches a cropped photo,
 * confirms, and finishes with the resulting topic id. Typing feeds validateValue, which stores the
 * name, checks it against limits from remote config and enables the create button only for a valid
 * name. Confirming runs one Rx chain on the IO scheduler: a repository call keyed by the name, an
 * optional photo upload and profile update, then a follow; the id comes back on the main thread.
 * The chosen photo and name survive recreation through the saved-state bundle, restored in
 * setupContent before the views are built.
 */
package com.meltatra.longtunman.feature.topic.create.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.alert.ButtonType
import binding.ArticleAdapter
import app.coroutine.context.Optional2 as Optional
import com.branotix.core.error.BditCoreError
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import app.photo4.PhotoCropLauncher
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import util.getParcelableCompat
import app.config5.RemoteConfigRepository
import dagger.hilt.android.AndroidEntryPoint
import app.error.ErrorMapper
import app.feed12.TopicShortFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.repository.TopicRepository
import app.schema.FollowAction
import app.schema.TopicProfileInput
import validation.FieldError
import app.analytics5.setDebouncedClickListener

/**
 * Callers launch it with newIntent and read the outcome through ResultContract, which shares the
 * ACTIVITY_RESULT_TOPIC_ID key with setTopicResultAndFinish.
 */
@AndroidEntryPoint
class CommunityCreateActivity : CommunityCreateBaseActivity(), FormTextField.FieldListener {

    // region SLOTS
    // ================================================================
    // LOCAL STATE SLOTS
    // ================================================================

    private lateinit var binding: ArticleAdapter
    /**
     * Cropped image chosen by the user; null means no upload step in createCommunity and a hidden
     * preview.
     */
    private var photoUri: Uri? = null
    /**
     * Last name passed to validateValue, used for the confirmation text, the create call and saved
     * state.
     */
    private var displayName: String = ""

    // ================================================================
    // ATTRIBUTE SLOTS
    // ================================================================

    @Inject lateinit var appConfigProvider: RemoteConfigRepository
    /**
     * Provides the keyword lookup, profile update and follow calls that createCommunity chains
     * together.
     */
    @Inject
    lateinit var topicManager: TopicRepository

    override val screenName: String? get() = SCREEN_NAME

    // ================================================================
    // LAZY SLOTS
    // ================================================================

    private val maxNameLength by lazy { appConfigProvider.getConfig().configValidationTextTopic.max }

    // ================================================================
    // UI SLOTS
    // ================================================================

    private val photoLauncher = PhotoCropLauncher(this, ::onPhotoSelected)

    private fun onPhotoSelected(crop: PhotoCropLauncher.CropResult?) {
        // A null result or a result without a crop URI leaves the current photo and preview
        // unchanged.
        crop?.cropUri?.let { cropUri ->
            photoUri = cropUri
            showPhotoPreview()
        }
    }

    private fun showPhotoPreview() {
        binding.layoutPhotoPreview.isVisible = true
        Glide.with(this)
            .load(photoUri)
            .apply(RequestOptions().centerCrop())
            .into(binding.ivPhotoPreview)
    }

    /**
     * Uses isInvisible, so the preview keeps its layout space instead of collapsing.
     */
    private fun hidePhotoPreview() {
        binding.layoutPhotoPreview.isInvisible = true
    }

    /**
     * Registers this activity as listener, so edits reach validateValue and validateOnFocusLost.
     */
    private fun setupDisplayNameField() {
        binding.formName.setupViewListener(this)
        binding.formName.requestFocus()
        binding.formName.setConfig(
            FormTextField.Config(
                maxLine = 6,
                haveBorder = true
            )
        )
        // The value is displayName, so a name restored from saved state is shown again after
        // recreation.
        binding.formName.bindData(
            "",
            FormTextField.Data(
                tag = FIELD_TAG_DISPLAY_NAME,
                label = getString(com.meltatra.longtunman.R.string.community_create__name_title),
                value = displayName,
                hint = getString(com.meltatra.longtunman.R.string.community_create__name_hint),
                maxChar = maxNameLength,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    private fun setupButtons() {
        // No stat target is supplied for these clicks
        binding.btnCreate.setDebouncedClickListener({ null }) {
            showCreateConfirmation()
        }
        binding.btnEditProfilePhoto.setDebouncedClickListener({ null }) {
            showPhotoPicker()
        }
    }

    private fun showCreateConfirmation() {
        bditAlertDialog.createActivityAlertWithAction(
            context = this,
            buttonNameTag = "community_create_show_community_create_confirmation",
            title = getString(com.meltatra.longtunman.R.string.community_create__dialog_create_community_alert_header),
            message = getString(com.meltatra.longtunman.R.string.community_create__dialog_create_community_alert_message, displayName),
            positiveButton = getString(com.meltatra.longtunman.R.string.community_create__dialog_create_community_alert_confirm),
            negativeButton = getString(com.meltatra.longtunman.R.string.community_create__dialog_create_community_alert_cancel),
            buttonType = ButtonType.ButtonNegative
        ).setPositiveCallback {
            // Disabled before the request so a second tap cannot start another create; in this
            // file only validateValue turns it back on.
            binding.btnCreate.isEnabled = false
            createCommunity(displayName)
        }.show()
    }

    private fun showPhotoPicker() {
        // The result arrives asynchronously in onPhotoSelected through photoLauncher.
        photoLauncher.launchPicker(PhotoSpec.Profile())
    }

    // endregion


    // region HELPER
    // ================================================================
    // TOOLBAR SLOT SETUP
    // ================================================================

    private fun setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // Title, home and up are applied only when the toolbar was accepted as the action bar.
            setTitle(getString(com.meltatra.longtunman.R.string.community_create__title))
        }
    }

    // ================================================================
    // VALIDATION SLOT SETUP
    // ================================================================

    private fun validateName(name: CharSequence?): ValidationResult {
        // Pattern is rebuilt from remote config on each call; Regex.matches needs the whole name
        // to match, not a substring.
        val pattern = Regex(appConfigProvider.getConfig().configValidationTextTopic.regex.expression)
        // Length is checked separately from the pattern; a null name fails both checks.
        val isValidLength = name != null && name.isNotEmpty() && name.length <= maxNameLength
        val hasAllValidChars = name != null && pattern.matches(name)

        // An inline error appears only when the length is fine but characters are not, e.g. with a
        // limit of 20, "ab!" whose "!" the pattern rejects gives the config's description; an
        // empty or 25-character name is invalid but shows no message.
        val error = if (isValidLength && !hasAllValidChars) {
            TopicFormValidationError(
                this,
                getString(
                    com.meltatra.longtunman.R.string.community_create__name_error_input,
                    appConfigProvider.getConfig().configValidationTextTopic.regex.description
                )
            )
        } else {
            null
        }

        return ValidationResult(isValid = isValidLength && hasAllValidChars, error = error)
    }

    // endregion


    // region DATA
    // ================================================================
    // RESULT SETUP
    // ================================================================
    
    sealed class Result {
        /**
         * Carries the id from the result extra, or an empty string when the extra is absent.
         */
        data class Success(val topicId: String) : Result()
        data object Cancel : Result()
    }

    /**
     * The input intent is passed through unchanged, so callers supply the one built by newIntent.
     */
    class ResultContract : ActivityResultContract<Intent, Result>() {
        override fun createIntent(context: Context, input: Intent): Intent = input

        /**
         * Any result code other than RESULT_OK, including a back press, maps to Cancel.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            return when (resultCode) {
                Activity.RESULT_OK -> {
                    val topicId = intent?.getStringExtra(ACTIVITY_RESULT_TOPIC_ID) ?: ""
                    Result.Success(topicId)
                }
                else -> {
                    Result.Cancel
                }
            }
        }
    }

    /**
     * The only place that sets RESULT_OK; every successful path and the partial-failure path end
     * here.
     */
    private fun setTopicResultAndFinish(topicId: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(ACTIVITY_RESULT_TOPIC_ID, topicId)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    // ================================================================
    // VALIDATION DATA SETUP
    // ================================================================

    data class ValidationResult(val isValid: Boolean, val error: FieldError?)

    /**
     * Used both for pattern errors and for the duplicate-name error from the server.
     */
    data class TopicFormValidationError(private val context: Context, override val message: String) : FieldError

    // ================================================================
    // COMMUNITY CREATION SETUP
    // ================================================================

    private fun uploadPhoto(topic: TopicShortFragment, uuid: String): Single<String> = topicManager
        .setTopicProfile(
            topicId = topic.id,
            profileInput = TopicProfileInput(photo = Optional.presentIfNotNull(uuid))
        )
        .map { it!!.id }

    /**
     * Flow: keyword call, non-null assertion, record the id, optional photo upload and profile
     * update, follow, then finish; any error goes to handleCreateCommunityError.
     */
    private fun createCommunity(displayName: String) {
        var createdTopicId: String? = null

        // Work starts on the IO scheduler; observeOn later moves the result back to the main
        // thread for UI calls.
        val disposable = topicManager.fetchTopicDetailForKeyword(keyword = displayName).map { it!! }
            .subscribeOn(Schedulers.io())
            .flatMap { topic ->
                createdTopicId = topic.id

                // There is a photo wants to upload
                val uri = photoUri
                // Copied into a local so the branch uses one value of the mutable field.
                if (uri != null) {
                    // Single.fromObservable expects exactly one emission from the upload; its uuid
                    // is then set as the topic profile photo.
                    Single.fromObservable(photoSelector.upload(uri))
                        .flatMap { uuid ->
                            uploadPhoto(topic, uuid)
                        }
                } else {
                    // Without a photo the topic id passes straight to the follow step.
                    Single.just(topic.id)
                }
            }
            .flatMap { topicId ->
                topicManager.followTopic(topicId = topicId, followAction = FollowAction.follow)
                    .andThen(Single.just(topicId))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { topicId ->
                    setTopicResultAndFinish(topicId)
                },
                { error ->
                    handleCreateCommunityError(
                        createdTopicId = createdTopicId,
                        error = error
                    )
                }
            )
        // The subscription is registered with getStopDisposable() rather than kept in a field.
        getStopDisposable().add(disposable)
    }

    // Once the topic has been created, a later failure still finishes with its id
    private fun handleCreateCommunityError(createdTopicId: String?, error: Throwable) {
        // Non-null once the keyword step succeeded, so photo or follow failures still return that
        // id as success.
        val topicId = createdTopicId
        if (topicId != null) {
            setTopicResultAndFinish(topicId)
        } else {
            val bditCoreError = error as? BditCoreError
            // A duplicate name is shown on the name field without the verify icon; other errors go
            // through ErrorMapper to the error dialog.
            if (bditCoreError?.errorCode == "topic-duplicated") {
                val errorMessage = getString(com.meltatra.longtunman.R.string.community_create__name_error)
                binding.formName.setupError(TopicFormValidationError(this, errorMessage), isShowVerifyIcon = false)
            } else {
                bditErrorDialog.handleError(this, ErrorMapper.toErrorInfo(error))
            }
         }
    }

    // ================================================================
    // SAVED INSTANCE DATA SETUP
    // ================================================================

    override fun onSaveInstanceState(outState: Bundle) {
        // Both values are read back in setupContent under the same keys.
        outState.putParcelable(KEY_SAVE_PROFILE_URI, photoUri)
        outState.putString(KEY_SAVE_DISPLAY_NAME, displayName)
        super.onSaveInstanceState(outState)
    }

    // ================================================================
    // CONSTANT DATA SETUP
    // ================================================================

    companion object {
        /**
         * Public because the caller's contract and this activity must use the same extra name.
         */
        const val ACTIVITY_RESULT_TOPIC_ID: String = "ACTIVITY_RESULT_TOPIC_ID"
        private const val FIELD_TAG_DISPLAY_NAME = "TAG_DISPLAY_NAME"
        fun newIntent(context: Context): Intent = Intent(context, CommunityCreateActivity::class.java)
    }

    /**
     * These are instance properties, not companion constants, though they are used like constants.
     */
    private val SCREEN_NAME = "topic_create:name"
    private val KEY_SAVE_PROFILE_URI = "SAVE_PROFILE_URI"
    private val KEY_SAVE_DISPLAY_NAME = "SAVE_DISPLAY_NAME"

    // endregion


    // region CALLBACK
    // ================================================================
    // ANDROID SLOT CALLBACKS
    // ================================================================

    override fun setupContent(savedInstanceState: Bundle?) {
        // Must run first, since every setup method below reads the lateinit binding.
        binding = ArticleAdapter.inflate(layoutInflater)
        setContentView(binding.root)

        // Restoring happens before setupDisplayNameField and the preview check so they see the
        // saved values.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelableCompat(KEY_SAVE_PROFILE_URI, Uri::class.java)?.let { uri ->
                photoUri = uri
            }
            savedInstanceState.getString(KEY_SAVE_DISPLAY_NAME)?.let { name ->
                displayName = name
            }
        }

        // Starts disabled; only a valid name passed through validateValue enables it.
        binding.btnCreate.isEnabled = false

        setupToolbar()
        setupDisplayNameField()
        // A restored photo URI brings the preview back through Glide without reopening the picker.
        if (photoUri != null) showPhotoPreview() else hidePhotoPreview()
        setupButtons()
    }

    // ================================================================
    // FORM TEXT FIELD CALLBACKS
    // ================================================================

    override fun validateValue(valueTag: String, value: String): FieldError? = when (valueTag) {
        // Other tags return no error and leave state alone.
        FIELD_TAG_DISPLAY_NAME -> {
            // Stored even when invalid, so displayName always tracks the field's latest value.
            displayName = value
            val validation = validateName(value)
            // Keeps the button state in step with each validation, e.g. typing an invalid
            // character disables it again.
            binding.btnCreate.isEnabled = validation.isValid
            validation.error
        }
        else -> null
    }

    /**
     * No extra check on focus loss; all validation happens in validateValue.
     */
    override fun validateOnFocusLost(valueTag: String, value: String): FieldError? = null

    // endregion
}
