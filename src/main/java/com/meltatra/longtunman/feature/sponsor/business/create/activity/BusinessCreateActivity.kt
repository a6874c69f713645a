/*
 * Collects a business display name and an optional cropped profile photo, then runs a chain of
 * repository calls that creates the business and returns its id to the caller. Edits to the name
 * field arrive through validateValue, which stores the text in displayName and toggles the create
 * button. The picker callback stores the crop URI and previews it, and both values are saved and
 * restored across recreation. Tapping create runs token lookup, business id lookup, optional photo
 * upload, name update and role fetch in order, and the result is reported as RESULT_OK with the id
 * or as RESULT_CANCELED with an error flag. CreateBusinessContract turns those results back into
 * Success, Error or Cancel.
 */
package com.meltatra.longtunman.feature.sponsor.business.create.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContract
import app.binding.BusinessCreateBinding
import app.business.data.BusinessRepository
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import com.meltatra.longtunman.util.photoSelect.PhotoSingleSelectHelper
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.feed.util.ParcelableCompat
import app.config5.RemoteConfigRepository
import app.error.ErrorMapper
import app.coroutine.context.Optional2
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import app.schema.BusinessProfileInput
import io.reactivex.rxjava3.schedulers.Schedulers
import app.analytics5.setDebouncedClickListener
import validation.FieldError

class BusinessCreateActivity : BusinessCreateBaseActivity(), FormTextField.FieldListener {

    @Inject
    lateinit var businessUtil: BusinessRepository

    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository

    /**
     * URI of the cropped photo the user picked; null means nothing is uploaded and the default
     * image stays shown.
     */
    private var profileUri: Uri? = null
    private lateinit var binding: BusinessCreateBinding

    private val appConfig get() = appConfigProvider.config
    /**
     * Read from remote config once, on first use, and then fixed for this instance; it bounds both
     * the field's maxChar and the button check in updateCreateButton.
     */
    private val maxNameLength by lazy { appConfig.mediumText }
    /**
     * Latest text of the name field, kept current by validateValue and saved in
     * onSaveInstanceState.
     */
    private var displayName = ""

    override val screenName: String = "business_create:name"

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = BusinessCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Restoring happens before the field is bound and the photo is shown, so both pick up the
        // saved values.
        savedInstanceState?.apply {
            ParcelableCompat.getParcelableCompat(this, SAVE_PROFILE_URI, Uri::class.java)?.let {
                profileUri = it
            }
            getString(SAVE_DISPLAY_NAME)?.let { displayName = it }
        }

        // The button starts disabled and is enabled only after validateValue sees a valid name.
        binding.btnCreate.isEnabled = false

        setupToolbar()
        bindDisplayNameField()
        // The default image is drawn first and then replaced if a restored URI exists.
        showDefaultPhoto()
        profileUri?.let { uri ->
            binding.profilePhoto.showAccount(PhotoInfo(null, uri, null, 0, 0), null, null)
        }
        setupClicks()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(SAVE_PROFILE_URI, profileUri)
        outState.putString(SAVE_DISPLAY_NAME, displayName)
        super.onSaveInstanceState(outState)
    }

    /**
     * Each later step maps back to businessId, so the final emission is the id even though the
     * update and role calls return other values. An error in any step skips the remaining steps
     * and goes to the error handler.
     */
    private fun createBusiness(displayName: String) {
        businessUtil.fetchBusinessIdentity().run {
            flatMap { token -> businessUtil.fetchBusinessIdByToken(token!!) }
        }.run {
            flatMap { businessId -> uploadPhotoIfNeeded(businessId!!) }
        }.run {
            flatMap { businessId ->
                businessUtil.updateDisplayName(businessId, displayName).map { businessId }
            }
        }.run {
            flatMap { businessId ->
                businessUtil.fetchRoles().map { businessId }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ businessId ->
            Intent().apply {
                putExtra(BusinessCreateActivity.RESULT_BUSINESS_LIST_IN_EX_BUSINESS_ID, businessId)
            }.also { intent ->
                setResult(RESULT_OK, intent)
            }
            finish()
        }, { error ->
            Intent().apply {
                putExtra(BusinessCreateActivity.RESULT_BUSINESS_CREATE_IN_EX_IS_ERROR, true)
            }.also { intent ->
                setResult(RESULT_CANCELED, intent)
            }
            // Shows the error, but the activity stays open so the user can retry.
            bditErrorDialog.handleError(this, ErrorMapper.toErrorInfo(error))
            // Re-enables the button only if the name is still valid, since the click handler
            // disabled it.
            updateCreateButton(displayName)
        }).let { disposable ->
            getStopDisposable().add(disposable)
        }
    }

    /**
     * With no photo this emits businessId at once; otherwise it uploads the photo, sets it on the
     * profile, and then emits the same businessId.
     */
    private fun uploadPhotoIfNeeded(businessId: String): Single<String> = profileUri?.run {
        photoSelector.uploadPhoto(this).run {
            flatMap { photoId ->
                updateBusinessProfilePhoto(businessId, photoId)
            }
        }
    } ?: Single.just(businessId)

    /**
     * The profile input sets only the photo; the call's own result is dropped in favour of
     * businessId.
     */
    private fun updateBusinessProfilePhoto(businessId: String, photoId: String) =
        businessUtil.fetchBusinessProfile(
            businessId, BusinessProfileInput(
                photo = Optional2.of(photoId)
            )
        ).map { businessId }

    private val photoCropLauncher: PhotoSingleSelectHelper = PhotoSingleSelectHelper(this, ::onPhotoSelected)

    /**
     * A null result or a null cropUri leaves the current photo and profileUri unchanged.
     */
    private fun onPhotoSelected(result: PhotoSingleSelectHelper.Result?) {
        result?.cropUri?.let { uri ->
            profileUri = uri
            binding.profilePhoto.let { v ->
                v.showAccount(PhotoInfo(null, uri, null, 0, 0), null, null)
            }
        }
    }

    private fun showDefaultPhoto() {
        binding.profilePhoto.let { v ->
            v.showResource(2131231523)
        }
    }

    private fun bindDisplayNameField() {
        binding.displayNameField.apply {
            // Registers this activity as the listener, so validateValue receives the field's
            // edits.
            setupViewListener(this@BusinessCreateActivity)
            requestFocus()
            setConfig(
                FormTextField.Config(
                    imeOptions = EditorInfo.IME_ACTION_DONE,
                )
            )
            bindData(
                id = "",
                data = FormTextField.Data(
                    tag = TAG_DISPLAY_NAME,
                    label = getString(R.string.business_create__title_name),
                    value = displayName,
                    hint = getString(R.string.business_create__title_name_hint),
                    maxChar = maxNameLength,
                    statTarget = "::NoStatTarget::"
                )
            )
        }
    }

    private fun setupClicks() {
        // Disabling before the request prevents a second submission while the chain runs; only the
        // error path turns the button back on.
        binding.btnCreate.setDebouncedClickListener({ null }) {
            binding.btnCreate.isEnabled = false
            createBusiness(displayName)
        }

        binding.btnEditProfilePhoto.setDebouncedClickListener({ null }) {
            photoCropLauncher.launchPicker(PhotoSpec.Profile())
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarHeader.toolbarView)
        supportActionBar?.let { ab ->
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
            ab.setTitle(getString(R.string.business_create__title))
        }
    }

    /**
     * Null or empty text gives false; for example, with maxNameLength 30 a 30-character name
     * enables the button and a 31-character name disables it.
     */
    private fun updateCreateButton(s: CharSequence?) {
        val isEnabled = s?.let {
            s.isNotEmpty() && s.length <= maxNameLength
        } ?: false
        binding.btnCreate.isEnabled = isEnabled
    }

    // FormTextField.FieldListener
    override fun validateValue(tag: String, value: String): FieldError? {
        // Only the display-name tag is handled, and null is always returned, so the field never
        // shows an error; validity shows only through the button.
        when (tag) {
            TAG_DISPLAY_NAME -> {
                displayName = value
                updateCreateButton(value)
            }
        }
        return null
    }

    override fun validateOnFocusLost(tag: String, value: String): FieldError? = null
    override fun onTextChanged2(tag: String, text: String) {}

    companion object {
        private const val SAVE_PROFILE_URI = "SAVE_PROFILE_URI"
        private const val SAVE_DISPLAY_NAME = "SAVE_DISPLAY_NAME"
        private const val TAG_DISPLAY_NAME = "TAG_DISPLAY_NAME"
        private const val RESULT_BUSINESS_LIST_IN_EX_BUSINESS_ID = "RESULT_BUSINESS_LIST_IN_EX_BUSINESS_ID"
        private const val RESULT_BUSINESS_CREATE_IN_EX_IS_ERROR = "RESULT_BUSINESS_CREATE_IN_EX_IS_ERROR"

        fun createIntent(context: Context) = Intent(context, BusinessCreateActivity::class.java)
    }

    /**
     * Launches the given intent unchanged, normally the one from createIntent.
     */
    class CreateBusinessContract : ActivityResultContract<Intent, Result>() {
        override fun createIntent(context: Context, input: Intent): Intent = input

        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            return when (resultCode) {
                RESULT_OK -> {
                    // If the extra is absent, the id falls back to an empty string.
                    val businessId = intent?.getStringExtra(RESULT_BUSINESS_LIST_IN_EX_BUSINESS_ID) ?: ""
                    Result.Success(businessId)
                }

                RESULT_CANCELED -> {
                    val isError = intent?.getBooleanExtra(RESULT_BUSINESS_CREATE_IN_EX_IS_ERROR, false) ?: false
                    // A cancel without the error flag, such as leaving with no result set, maps to
                    // Cancel.
                    if (isError) Result.Error else Result.Cancel
                }

                else -> Result.Cancel
            }
        }
    }

    sealed class Result {
        data class Success(val businessId: String) : Result()
        data object Cancel : Result()
        data object Error : Result()
    }
}
