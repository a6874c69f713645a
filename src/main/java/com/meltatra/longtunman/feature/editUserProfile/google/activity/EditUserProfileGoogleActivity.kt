/*
 * Hosts the Google account-link screen: it inflates its layout, sets up an up-enabled toolbar and
 * adds GoogleLinkFragment only on first creation. As that fragment's GoogleLinkListener, it turns
 * each link-state callback into showing or hiding the layout's progress bar. A back-press check
 * clears loading and cancels the injected AuthFlow, then returns whatever the base class decides.
 */
package com.meltatra.longtunman.feature.editUserProfile.google.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.binding.EditUserGoogleBinding2
import com.branotix.core.authentication.flow.AuthFlow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.editUserProfile.google.activity.GoogleEditUserProfileBaseActivity
import app.auth3.GoogleLinkFragment
import javax.inject.Inject

class EditUserProfileGoogleActivity : GoogleEditUserProfileBaseActivity(),
    GoogleLinkFragment.GoogleLinkListener {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, EditUserProfileGoogleActivity::class.java)
        }
    }

    override val screenName: String? = null

    @Inject
    internal lateinit var authFlow: AuthFlow

    private lateinit var binding: EditUserGoogleBinding2

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = EditUserGoogleBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would discard that instance and its state.
        if (savedInstanceState == null) {
            addFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)

        val supportActionBar = supportActionBar ?: return

        title = getString(R.string.edit_user__google)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeButtonEnabled(true)
    }

    private fun addFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, GoogleLinkFragment.newInstance())
            commit()
        }
    }

    /**
     * If isShow is true the bar becomes visible. If it is false, the bar is set to GONE.
     */
    override fun onLinkStateChanged(isShow: Boolean) {
        binding.progressBar.appProgressBar.isVisible = isShow
    }

    /**
     * The cancellation comes before super's verdict, so it happens even when the press ends up
     * blocked.
     */
    override fun isBackPressBlocked(): Boolean {
        setLoading(false)
        authFlow.cancelAuth()
        return super.isBackPressBlocked()
    }
}
