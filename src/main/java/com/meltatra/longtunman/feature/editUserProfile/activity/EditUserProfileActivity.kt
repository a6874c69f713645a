/*
 * Shows the signed-in user's profile fields (photo, display name, user name, private information,
 * birth date, gender and profile URL) and lets the user edit them. setupContent inflates the
 * layout and wires debounced click handlers. Each onStart subscribes to the current user and fills
 * the rows on the main thread. Name and private-information edits open other activities. Gender
 * and birth date are picked in dialogs on this screen, and a new photo comes back through
 * onPhotoSelected; all three are sent through presenter.uploadAccountPhoto. The gender and
 * birthDate fields are written both by bindUser and by the pickers, and birthDate seeds where the
 * date picker opens.
 */
package com.meltatra.longtunman.feature.editUserProfile.activity

import app.profile.presenter.AccountActionContract
import app.profile.presenter.AccountActionPresenter
import app.ui.alert.AlertFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics5.setDebouncedClickListener
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.authentication.BditAuthUtil
import com.branotix.core.model.AuthorType
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.editUserProfile.name.EditUserProfileNameActivity
import com.meltatra.longtunman.feature.editUserProfile.privateInformation.EditUserProfilePrivateInformationActivity
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.util.photoSelect.PhotoSingleSelectHelper
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.binding.EditUserProfileBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import menu.MenuDialogFragment
import app.error.ErrorMapper
import app.feed12.UserPersonalInfoFragment
import java.util.Calendar
import app.lifecycle.LifecycleChecks
import app.article.mapper.ArticleMappers
import app.article.mapper.avatarPhoto
import app.article.mapper.tagline
import app.article.mapper.SubscriptionMappers
import app.schema.Gender
import timeformat.formatDate
import app.feed.util.DateFormatHelper
import app.feed.util.GenderOptions
import app.authen.validation.BirthDateValidator

class EditUserProfileActivity : EditUserProfileActivityBase() {
    lateinit var bditAuthUtil: BditAuthUtil
    lateinit var audioService: AudioService2
    override val screenName: String = "user_setting:profile"
    private lateinit var binding: EditUserProfileBinding
    /**
     * Holds the last known gender. A user whose profile has no gender leaves this unchanged.
     */
    private var gender: Gender? = null
    /**
     * Holds the last known birth date. It is set from the profile, from a stored non-estimated
     * date, or from any date picked, and showBirthDatePicker reads it to choose the starting date.
     */
    private var birthDate: Calendar? = null
    /**
     * Lazy, so the base-class dependencies passed in createPresenter are read on first use rather
     * than at construction.
     */
    private val presenter: AccountActionPresenter by lazy { createPresenter() }
    /**
     * Copies text to the clipboard through a context that becomes null once the activity is
     * destroyed.
     */
    private val tracker: TextConsumer by lazy { createTracker() }
    // photo
    private val photoSelectHelper = PhotoSingleSelectHelper(this, ::onPhotoSelected)
    // event names
    private val photoEventName: String? = null
    /**
     * Each event name is passed as a lambda to setDebouncedClickListener together with its click
     * handler.
     */
    private val displayNameEventName = "user_setting:name"
    private val userNameEventName = "user_setting:username"
    private val genderEventName = "user_setting:gender"
    private val privateInfoEventName = "user_setting:profile_info"
    private val birthDateEventName = "user_setting:birth_date"
    private val shareCopyEventName = "user_setting:share_copy"

    override fun onStart() {
        super.onStart()
        // Runs on every start, so user data is fetched again whenever the screen returns to the
        // foreground.
        observeUser()
    }

    override fun setupContent(bundle: Bundle?) {
        binding = EditUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        setupClickListeners()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar.toolbar)
        // The title and up navigation are set only when a support action bar exists.
        getSupportActionBar()?.let {
            title = getString(R.string.feed__edit_profile)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupClickListeners() {
        binding.btnEditProfilePhoto.setDebouncedClickListener({ photoEventName }) {
            onPhotoClick(it)
        }

        binding.vDisplayName.setDebouncedClickListener({ displayNameEventName }) {
            onDisplayNameClick(it)
        }

        binding.vUserName.setDebouncedClickListener({ userNameEventName }) {
            onUserNameClick(it)
        }

        binding.vPrivateInformation.setDebouncedClickListener({ privateInfoEventName }) {
            onPrivateInfoClick(it)
        }

        binding.vDateOfBirth.setDebouncedClickListener({ birthDateEventName }) {
            onBirthDateClick(it)
        }

        binding.vGender.setDebouncedClickListener({ genderEventName }) {
            onGenderClick(it)
        }

        binding.btnCopyProfileUrl.setDebouncedClickListener({ shareCopyEventName }) {
            onCopyProfileUrlClick(it)
        }
    }

    private fun onPhotoClick(view: View) {
        photoSelectHelper.launchPicker(PhotoSpec.Profile())
    }

    private fun onDisplayNameClick(view: View) {
        startActivity(EditUserProfileNameActivity.createIntent(this, EditUserProfileNameActivity.NameType.DISPLAY_NAME))
    }

    private fun onUserNameClick(view: View) {
        startActivity(EditUserProfileNameActivity.createIntent(this, EditUserProfileNameActivity.NameType.USER_NAME))
    }

    private fun onPrivateInfoClick(view: View) {
        startActivity(EditUserProfilePrivateInformationActivity.createIntent(this))
    }

    private fun onBirthDateClick(view: View) {
        showBirthDatePicker()
    }

    private fun onGenderClick(view: View) {
        showGenderPicker()
    }

    private fun onCopyProfileUrlClick(view: View) {
        // Hands the profile URL text currently shown to the clipboard tracker.
        tracker.accept(binding.urlText.text)
    }

    private fun observeUser() {
        // The subscription is added to the disposable returned by getStopDisposable. A null user
        // is ignored, and errors go to onUserLoadError.
        getStopDisposable().add(
            currentUserProvider.fetchUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user -> user?.let { bindUser(it) } }, { onUserLoadError(it) })
        )
    }

    private fun bindUser(user: UserPersonalInfoFragment) {
        val photoData = user.userFragment.avatarPhoto
        val displayName = SubscriptionMappers.getDisplayName(user)
        val username = SubscriptionMappers.getUsername(user)
        binding.profilePhoto.showAccount(photoData, displayName, username)
        // Fills the display-name row. The user-name row is filled from getPlanTitle, not
        // getUsername.
        binding.vDisplayName.setUserInfo(SubscriptionMappers.getDisplayName(user))
        binding.vUserName.setUserInfo(SubscriptionMappers.getPlanTitle(user))
        binding.vPrivateInformation.setUserInfo("")
        binding.urlText.text = user.userFragment.tagline
        val profile = user.profile
        // Nothing below runs when the user has no profile, so the birth-date and gender rows keep
        // what they showed before.
        profile?.let { part ->
            // The birth date is shown only when it is set and not estimated
            when {
                // The date row is cleared when birthTimeEstimated is true, and also when it is null.
                // A stored date is kept and shown only when the date is present and the flag is
                // exactly false.
                part.birthTimeEstimated?.takeIf { it } == true -> binding.vDateOfBirth.setUserInfo(null)
                part.birthTime != null  && part.birthTimeEstimated == false -> {
                    birthDate = part.birthTime
                    birthDate?.let {
                        binding.vDateOfBirth.setUserInfo(it.formatDate())
                    }
                }
                else -> binding.vDateOfBirth.setUserInfo(null)
            }

            when {
                // Applies the same rule as the block above with nested checks: a present date is
                // shown only when the flag is false; a null flag or a missing date clears the row;
                // a true flag leaves the row as the first block set it.
                part.birthTime != null -> {
                    when {
                        part.birthTimeEstimated?.takeIf { !it } == true -> {
                            part.birthTime?.let {
                                birthDate = it
                                binding.vDateOfBirth.setUserInfo(it.formatDate())
                            }
                        }
                        part.birthTimeEstimated == null -> binding.vDateOfBirth.setUserInfo(null)
                        else -> Unit
                    }
                }
                else -> binding.vDateOfBirth.setUserInfo(null)
            }
            // A null gender clears the row but keeps the stored gender field. Otherwise the value
            // is stored and shown by its label.
            when (val genderValues = part.gender) {
                null -> binding.vGender.setUserInfo(null)
                else -> {
                    gender = genderValues
                    val genderText = GenderOptions.getInstance().getGenderLabel(genderValues)
                    binding.vGender.setUserInfo(genderText)
                }
            }
        }
    }

    private fun showGenderPicker() {
        MenuDialogFragment.newInstance(
            getString(R.string.edit_user__gender),
            true,
            GenderOptions.getInstance().getGenderLabelsValue(),
            object : MenuDialogFragment.MenuItemListener {
                override fun onSelect(index: Int) {
                    // The index is used in both the label list and the value list, so the two
                    // lists must be in the same order. The row and the field change even when
                    // there is no current user id.
                    binding.vGender.setUserInfo(GenderOptions.getInstance().getGenderLabelsValue()[index])
                    gender = GenderOptions.getInstance().getGendersValue()[index]
                    // The upload is sent only when a user id is available. The ProfileInfo carries
                    // only the gender, and the photo arguments are null.
                    currentUserProvider.getCurrentUserId()?.let { userId ->
                        presenter.uploadAccountPhoto(
                            userId,
                            AuthorType.USER,
                            null,
                            null,
                            AuthRepository.ProfileInfo(gender = GenderOptions.getInstance().getGendersValue()[index]),
                            null
                        )
                    }
                }
            }
        ).show(supportFragmentManager, "photo_source_menu_dialog")
    }

    private fun showBirthDatePicker() {
        // The latest date that can be picked is this moment minus 13 years. For example, if the
        // current year is 13 years after year Y, the cutoff is the same day and time in year Y.
        val minimumAge = 13
        val maxAgeMinute = Calendar.getInstance()
        maxAgeMinute.set(Calendar.YEAR, maxAgeMinute.get(Calendar.YEAR) - minimumAge)

        // This local value shadows the field. A stored date at or after the cutoff is replaced by
        // the cutoff, and a null date stays null.
        val birthDate = when {
            this.birthDate != null && this.birthDate?.before(maxAgeMinute) == false -> maxAgeMinute
            else -> this.birthDate
        }

        // The validator allows only days before the cutoff, and the range ends there. The picker
        // opens on and preselects the adjusted birth date, or the cutoff when no date is stored.
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.AppTheme_Calendar).setInputMode(0)
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointBackward.before(maxAgeMinute.timeInMillis))
                    .setEnd(maxAgeMinute.timeInMillis)
                    .setOpenAt(birthDate?.timeInMillis ?: maxAgeMinute.timeInMillis)
                    .build()
            ).setSelection(birthDate?.timeInMillis ?: maxAgeMinute.timeInMillis).build()
        picker.addOnPositiveButtonClickListener(dateSetListener)
        picker.show(supportFragmentManager, MaterialDatePicker::class.java.simpleName)
    }

    /**
     * time is the selected day in milliseconds.
     */
    private val dateSetListener = MaterialPickerOnPositiveButtonClickListener<Long> { time ->
        birthDate = Calendar.getInstance().apply { timeInMillis = time }
        when {
            // When the date is valid, the row shows it and the upload carries only the birth date,
            // formatted by DateFormatHelper. When it is not valid, an age error snackbar is shown
            // and nothing is uploaded.
            BirthDateValidator().validateAndShow(birthDate).isValid -> {
                val cal = birthDate
                cal?.let {
                    binding.vDateOfBirth.setUserInfo(it.formatDate())
                    currentUserProvider.getCurrentUserId()?.let { userId ->
                        presenter.uploadAccountPhoto(
                            userId,
                            AuthorType.USER,
                            null,
                            null,
                            AuthRepository.ProfileInfo(birthdate = DateFormatHelper.instance.formatDate(it)),
                            null
                        )
                    }
                }
            }
            else -> showErrorMessage(getString(R.string.authen_age__error))
        }
    }

    private fun showErrorMessage(message: String?) {
        // A null message shows nothing.
        message?.let {
            bditAlertDialog.snackBar(this, getContentRootView(), it, AlertFactory.ButtonColor.RED)
        }
    }

    private fun onUserLoadError(throwable: Throwable) {
        // Converts the load failure into error info and passes it to the shared error dialog.
        val errorInfo = ErrorMapper.toErrorInfo(throwable)
        bditErrorDialog.handleError(this, errorInfo)
    }

    private fun createPresenter(): AccountActionPresenter {
        // The activity and disposable arguments are passed as functions, so the presenter reads
        // them when it needs them instead of holding them.
        return AccountActionPresenter(
            pageUtil,
            userManager,
            bditAlertDialog,
            bditErrorDialog,
            bditUrlPaths,
            bditInAppLink,
            modalDisplayUtil,
            currentUserProvider,
            photoSelector,
            ::getActivityIfAlive,
            { null },
            { getStopDisposable() }
        )
    }

    private fun createTracker(): ClipboardCopier {
        return ClipboardCopier { getContextIfAlive() }
    }

    private fun getContextIfAlive(): Context? {
        // Returns null after the activity is destroyed, so the clipboard copier gets no context
        // from a dead activity.
        return if (LifecycleChecks.isActivityDestroyed(this)) {
            null
        } else {
            this
        }
    }

    /**
     * Called by photoSelectHelper when picking ends. Nothing happens if there is no result, no
     * cropped URI, or no current user id.
     */
    fun onPhotoSelected(result: PhotoSingleSelectHelper.Result?) {
        result?.cropUri?.let { uri ->
            currentUserProvider.getCurrentUserId()?.let { userId ->
                presenter.uploadAccountPhoto(
                    userId,
                    AuthorType.USER,
                    uri,
                    AccountActionContract.PhotoType.Profile,
                    AuthRepository.ProfileInfo(),
                    null
                )
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            // Takes no extras; the screen loads everything from the current user provider.
            return Intent(context, EditUserProfileActivity::class.java)
        }
    }

}
