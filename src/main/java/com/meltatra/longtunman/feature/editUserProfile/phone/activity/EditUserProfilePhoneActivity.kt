/*
 * Runs the phone-number editing flow on one screen by swapping a settings fragment, a new-phone
 * fragment and an OTP fragment into a single container. All step logic is left to a view model.
 * The fragments report input and events through their Host callbacks. Those callbacks either write
 * into the view model's data or ask it to change step, send a code or confirm one, usually passing
 * the activity itself. Back, up and the Next toolbar item are all routed through this activity.
 */
package com.meltatra.longtunman.feature.editUserProfile.phone.activity

import app.ui.alert.AlertFactory
import app.ui.alert.DialogDefaults
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.branotix.core.authentication.flow.AuthFlow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.editUserProfile.phone.vm.EditUserProfileCyviRenVM
import app.binding.EditUserPhoneActivityBinding
import app.settings.phone.NewPhoneFragment
import editphone.OtpFragment
import app.settings.phone.PhoneSettingFragment
import app.error.ErrorInfo
import javax.inject.Inject
import app.input.Checkable
import app.screen.BaseActivity
import app.authen.validation.OtpValidator

class EditUserProfilePhoneActivity :
    PhoneEditUserProfileBaseActivity(),
    PhoneSettingFragment.Host,
    NewPhoneFragment.Host,
    OtpFragment.Host {

    private lateinit var binding: EditUserPhoneActivityBinding
    /**
     * Resolved on first access through the viewModels delegate, so the instance is scoped to this
     * activity and kept across configuration changes.
     */
    private val viewModel: EditUserProfileCyviRenVM by lazy { viewModels<EditUserProfileCyviRenVM>().value }
    /**
     * Null until onCreateOptionsMenu runs; the update methods use safe calls, so calls made before
     * the menu exists are silently ignored.
     */
    private var nextMenuItem: MenuItem? = null

    @Inject
    override lateinit var authFlow: AuthFlow

    override val screenName: String? = null

    companion object {

        fun newIntent(context: Context): Intent {
            val intent = Intent(context, EditUserProfilePhoneActivity::class.java)
            return intent
        }
    }

    /**
     * Calling this routes every back press through onBackRequested, which cancels auth
     * and notifies the view model; it is always true.
     */
    override fun isBackPressBlocked(): Boolean {
            return onBackRequested()
        }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = EditUserPhoneActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        setupToolbar()

        // Runs only on a fresh start, so the view model is initialized once per flow and not again
        // after recreation.
        if (savedInstanceState == null) {
            viewModel.initialize(this)
        }
    }

    fun showFragment(fragment: Fragment, title: String) {
        supportActionBar?.title = title
        // No back stack entry is added, so system back never pops fragments and always goes
        // through onBackRequested.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_container, fragment)
            commit()
        }
    }

    fun refreshFragment() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Only the OTP fragment reacts; any other fragment in the container is left untouched.
        if (fragment is OtpFragment) {
            fragment.refresh()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onCountrySelected(region: String) {
        viewModel.data.regionInput = region
    }

    override fun onInputChanged(phone: String) {
        viewModel.data.newPhone = phone
    }

    override fun setSearchMode(enable: Boolean) {
        viewModel.updateNextButton(this, enable)
    }

    override fun onWaiting() {
        viewModel.changeState(this, EditUserProfileCyviRenVM.Step.EDIT)
    }

    override fun onFinished() {
        authFlow.cancelAuth()
        finish()
    }

    override fun setEnabledState(show: Boolean) {
        setLoading(show)
    }

    fun updateNextMenuItem(menuTitle: String, menuVisible: Boolean) {
        nextMenuItem?.title = menuTitle
        nextMenuItem?.isVisible = menuVisible
    }

    fun setNextMenuEnabled(menuEnabled: Boolean) {
        nextMenuItem?.isEnabled = menuEnabled
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        nextMenuItem = menu.findItem(R.id.action_next)
        // The Next item's state is derived from the current fragment's readiness at the moment the
        // menu is built.
        viewModel.updateToolbar(this, isReady())
        return true
    }

    /**
     * Consumes only the Next item and returns false for every other item, including a null item.
     */
    private fun handleNextMenuItem(activity: EditUserProfilePhoneActivity, item: MenuItem?) = when {
        item?.itemId == R.id.action_next -> {
            activity.setLoading(true)
            activity.viewModel.onSubmitEdit(activity)
            true
        }
        else -> false
    }

    /**
     * Yields false when the container is empty or holds a fragment that is not Checkable.
     */
    private fun isReady() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as? Checkable)?.isReady()
        ?: false

    override fun registerOptionsHandler(optionsItemHandlerChain: BaseActivity.OptionsItemHandler) {
        optionsItemHandlerChain.addHandler { item ->
            handleNextMenuItem(this, item as MenuItem?)
        }
    }

    fun onBackRequested(): Boolean {
        setLoading(false)
        authFlow.cancelAuth()
        // Loading is cleared and auth cancelled before the view model reacts; returning true marks
        // back as always handled.
        viewModel.onBackPressed(this)
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model's state is saved before the framework saves its own.
        viewModel.saveState()
        super.onSaveInstanceState(outState)
    }

    override fun onChangeRequested() {
        viewModel.changeState(this, EditUserProfileCyviRenVM.Step.OTP)
    }

    override fun onResendOtp() {
        viewModel.sendOtpCode(this)
    }

    override fun onOtpEntered(newOTP: String) {
        viewModel.data.otp = newOTP
        // Only a valid code shows loading and is sent for confirmation; an invalid code is still
        // stored in the data.
        val error = OtpValidator().validate(newOTP)
        if (error.isValid) {
            setLoading(true)
            viewModel.confirmOtp(this)
        }
    }

    override fun setOnEventListener(error: ErrorInfo?) {
        viewModel.handleAuthError(this, error)
    }

    fun showErrorMessage(message: String?) {
        // A null message shows nothing.
        if (message != null) bditAlertDialog.snackBar(
            this,
            getContentRootView(),
            message,
            AlertFactory.ButtonColor.RED
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation takes the same path as back.
        return onBackRequested()
    }

    /**
     * The safe cast makes this a no-op if the input method service is not an InputMethodManager.
     */
    override fun showKeyBoard(view: View?) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}
