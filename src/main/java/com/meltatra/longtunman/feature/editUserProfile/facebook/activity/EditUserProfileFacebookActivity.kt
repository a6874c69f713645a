/*
 * Hosts the Facebook account-link screen: it inflates its layout, sets up the toolbar and adds
 * FacebookLinkFragment once. It also acts as that fragment's LinkStateListener, so each link-state
 * report shows or hides the layout's progress bar. On a back-press check, loading is cleared and
 * the injected AuthFlow is cancelled before the base class's answer is returned.
 */
package com.meltatra.longtunman.feature.editUserProfile.facebook.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.binding.EditUserFacebookBinding2
import com.branotix.core.authentication.flow.AuthFlow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.editUserProfile.facebook.activity.FacebookEditUserProfileBaseActivity
import app.auth.FacebookLinkFragment
import javax.inject.Inject

class EditUserProfileFacebookActivity : FacebookEditUserProfileBaseActivity(),
    FacebookLinkFragment.LinkStateListener {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, EditUserProfileFacebookActivity::class.java)
        }
    }

    override val screenName: String? = null

    @Inject
    internal lateinit var authFlow: AuthFlow

    private lateinit var binding: EditUserFacebookBinding2

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = EditUserFacebookBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // Skipping this on recreation stops a second replace from swapping out the fragment the
        // fragment manager has already restored.
        if (savedInstanceState == null) {
            addFragment()
        }
    }

    /**
     * When isShow is true the progress bar is shown. When it is false, isVisible sets the bar to
     * GONE, so it takes no layout space.
     */
    override fun onLinkChanged(isShow: Boolean) {
        binding.progressBar.appProgressBar.isVisible = isShow
    }

    override fun isBackPressBlocked(): Boolean {
        return handleBackPress()
    }

    /**
     * Both side effects run before super decides, so the auth is cancelled whether or not the
     * press is then blocked.
     */
    private fun handleBackPress(): Boolean {
        setLoading(false)
        authFlow.cancelAuth()
        return super.isBackPressBlocked()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)

        val supportActionBar = supportActionBar ?: return

        title = getString(R.string.edit_user__facebook)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeButtonEnabled(true)
    }

    private fun addFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, FacebookLinkFragment.newInstance())
            commit()
        }
    }
}
