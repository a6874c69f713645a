/*
 * Lets the signed-in user edit their bio, work, education and location, and saves the result
 * through the account presenter. setupContent inflates the layout, sets up the toolbar and fills
 * the three text fields and the location row from the current user's stored profile. Edits then
 * flow into one shared profileInfo object: typing reaches onTextChanged2, while the location
 * picker and the clear button set or null its locationId. validateValue enables or disables the
 * save menu item by comparing the bio length with a remote-config limit. Saving hands profileInfo
 * to the presenter and finishes the screen from its completion callback.
 */
package com.meltatra.longtunman.feature.editUserProfile.privateInformation

import android.app.Activity
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import app.base2.BaseActivity
import app.binding.EditUserProfilePrivateInformationBinding
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import app.config5.RemoteConfigRepository
import javax.inject.Inject
import app.lifecycle.LifecycleChecks
import app.series.locationpicker.LocationPickerFragment
import app.profile.presenter.AccountActionContract
import app.profile.presenter.AccountActionPresenter
import app.analytics5.setDebouncedClickListener
import validation.FieldError

class EditUserProfilePrivateInformationActivity : PrivateInformationEditUserProfileBaseActivity(), FormTextField.FieldListener, LocationPickerFragment.Listener {

    /**
     * Read only through configValues, so it must be injected before maxLength is first used.
     */
    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository

    private val screenNameValue: String = "user_setting:profile:info"

    /**
     * Built on first use, which is the first save. The first lambda hands the presenter this
     * activity only while it is neither destroyed nor finishing, and null otherwise.
     */
    private val presenter: AccountActionContract by lazy {
        AccountActionPresenter(
                pageUtil,
                userManager,
                bditAlertDialog,
                bditErrorDialog,
                bditUrlPaths,
                bditInAppLink,
                modalDisplayUtil,
                currentUserProvider,
                photoSelector,
                { if (!LifecycleChecks.isDestroyedOrFinishing(this)) this else null },
                { null },
                { getStopDisposable() },
                null)
    }

    private lateinit var binding: EditUserProfilePrivateInformationBinding
    private var optionsMenu: Menu? = null
    /**
     * Starts with its default values. Each property is written only when its field reports a text
     * change or the location changes, so values the user never touches are never set here.
     */
    private val profileInfo = AuthRepository.ProfileInfo()
    /**
     * Read from remote config once, on first access, and then reused. Later config changes do not
     * reach this screen.
     */
    private val maxLength: Int by lazy {
        configValues.longText
    }
    private val configValues: RemoteConfigRepository.Config
        get() = appConfigProvider.config

    companion object ActivityLauncher {
        /**
         * Adds no extras, because the screen reads everything it shows from the current user.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, EditUserProfilePrivateInformationActivity::class.java)
            return intent
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = EditUserProfilePrivateInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Fields are set up on every start. After recreation the views restore their saved text
        // afterwards, so it replaces the stored profile values.
        setupFields()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            this@EditUserProfilePrivateInformationActivity.title = getString(R.string.edit_user__profile_information)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        // Returns true only for the save item. Any other id, including a null item, returns false.
        optionsItemHandlerChain.addHandler {
            return@addHandler when (it?.itemId) {
                R.id.action_save -> {
                    saveProfile()
                    return@addHandler true
                }
                else -> false
            }
        }
    }

    private fun saveProfile() {
        // The upload only starts when a user id is available. finish runs from the presenter's
        // callback, not right after this call.
        setLoading(true)
        val userId = currentUserProvider.getCurrentUserId()
        if (userId != null) {
            presenter.uploadAccountPhoto(userId, AuthorType.USER, null, null, profileInfo, null) {
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Kept so validateValue can toggle the save item later, after the menu exists.
        optionsMenu = menu
        menuInflater.inflate(R.menu.menu_save, menu)

        val item = menu.findItem(R.id.action_save)
        // The item is enabled when the menu is created only if the edited bio fits maxLength.
        if (item != null) {
            // With no bio edit yet, about is null and is treated as "", which has length 0 and
            // fits any non-negative maxLength.
            item.isEnabled = isBioLengthValid(profileInfo.about ?: "")
            item.isVisible = true
        }
        return true
    }

    /** The signed-in user's own profile (bio, work, education, location), as the session last read it. */
    private fun userProfile() = currentUserProvider.getCurrentUser()?.userFragment?.profile?.userProfileFragment

    private fun setupFields() {
        with(binding) {
            bioField.setupViewListener(this@EditUserProfilePrivateInformationActivity)
            // The bio field is the only one given a character limit (maxChar = maxLength). Work
            // and education pass null.
            bioField.setConfig(FormTextField.Config(
                    inputStyle = FormTextField.InputStyle.NORMAL,
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                    showClearButton = false,
                    maxLine = 3
            ))
            bioField.bindData(
                    "",
                    FormTextField.Data(
                            tag = "bio",
                            label = getString(R.string.edit_user__bio),
                            value = userProfile()?.about ?: "",
                            hint = getString(R.string.edit_user__bio_hint),
                            maxChar = maxLength,
                            statTarget = "::NoStatTarget::"
                    )
            )
            workField.setupViewListener(this@EditUserProfilePrivateInformationActivity)
            workField.setConfig(FormTextField.Config(
                    inputStyle = FormTextField.InputStyle.NORMAL,
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                    showClearButton = false,
                    maxLine = 3
            ))
            workField.bindData(
                    "",
                    FormTextField.Data(
                            tag = "work",
                            label = getString(R.string.edit_user__work),
                            value = userProfile()?.work ?: "",
                            hint = getString(R.string.edit_user__work_hint),
                            maxChar = null,
                            statTarget = "::NoStatTarget::"
                    )
            )
            educationField.setupViewListener(this@EditUserProfilePrivateInformationActivity)
            educationField.setConfig(FormTextField.Config(
                    inputStyle = FormTextField.InputStyle.NORMAL,
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                    showClearButton = false,
                    maxLine = 3
            ))
            educationField.bindData(
                    "",
                    FormTextField.Data(
                            tag = "education",
                            label = getString(R.string.edit_user__education),
                            value = userProfile()?.education ?: "",
                            hint = getString(R.string.edit_user__education_hint),
                            maxChar = null,
                            statTarget = "::NoStatTarget::"
                    )
            )
            // Opens the picker dialog. Its result comes back through onLocationSelected.
            btnLocation.setDebouncedClickListener({ null }, {
                val dialog = LocationPickerFragment.create()
                dialog.show(supportFragmentManager, LocationPickerFragment::class.java.simpleName)
            })
            val location = userProfile()?.location
            val locationText = location?.let {
                // listOfNotNull drops a missing part. A location with a null state and country "X"
                // shows just "X", and one with both null shows an empty string.
                listOfNotNull(it.state, it.country).joinToString(getString(R.string.all__comma))
            }
            btnLocation.setText(locationText)

            btnClose.setDebouncedClickListener({ null }, {
                onCloseClicked()
            })
            // The clear button appears only when a stored location exists. onLocationSelected and
            // onCloseClicked toggle it afterwards.
            btnClose.isVisible = userProfile()?.location != null
        }
    }

    override fun onLocationSelected(locationId: String, state: String, country: String) {
        // Only the id is stored for saving. state and country are used just for the label.
        profileInfo.locationId = locationId
        val locationText = listOfNotNull(state, country).joinToString(getString(R.string.all__comma))
        binding.btnLocation.setText(locationText)
        binding.btnClose.isVisible = true
    }

    private fun onCloseClicked() {
        binding.btnClose.isVisible = false
        binding.btnLocation.setText(null)
        // Clearing the location sets locationId back to null, just as it is before any location is
        // picked.
        profileInfo.locationId = null
    }

    override fun validateOnFocusLost(
        fieldName: String,
        value: String
    ): FieldError? {
        // No field is checked when it loses focus.
        return null
    }

    override fun validateValue(
        fieldName: String,
        value: String
    ): FieldError? {
        // Only the bio affects the save item. getItem(0) relies on save being the first item in
        // menu_save. For example, with maxLength 150, a 151-character bio disables save, and
        // deleting one character enables it again. Null is returned in every case, so no field
        // error is reported from here.
        when(fieldName){
            "bio" -> {
                val validBio = isBioLengthValid(value)
                optionsMenu?.getItem(0)?.isEnabled = validBio
            }
        }
        return null
    }

    private fun isBioLengthValid(
        value: String
    ): Boolean {
        // The limit is inclusive: a bio of exactly maxLength characters is valid.
        return value.length <= maxLength
    }

    private fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus
        // The safe cast and the null check skip hiding when no view has focus or the service is
        // unavailable.
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (view != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onTextChanged2(fieldName: String, value: String) {
        // Matches the tags passed to bindData. A field name with no branch here is ignored.
        when (fieldName) {
            "bio" -> {
                profileInfo.about = value
            }
            "work" -> {
                profileInfo.work = value
            }
            "education" -> {
                profileInfo.education = value
            }
        }
    }

    override fun finish() {
        // The keyboard is hidden while the window still exists, before super.finish starts tearing
        // the screen down.
        hideKeyboard(this)
        super.finish()
    }

    override val screenName: String get() {
        // A fixed screen name, the same on every call.
        return screenNameValue
    }

}
