/*
 * Hosts the Apple account-link screen: it inflates its layout, sets up an up-enabled toolbar, and
 * places AppleLinkFragment in the fragment container on first creation only. Each back-press check
 * clears loading and cancels the injected AuthFlow, and the base class then decides whether the
 * press is blocked.
 */
package com.meltatra.longtunman.feature.editUserProfile.apple.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.settings.account.AppleLinkFragment
import app.binding.EditUserAppleBinding2
import com.branotix.core.authentication.flow.AuthFlow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.editUserProfile.apple.activity.AppleEditUserProfileBaseActivity
import javax.inject.Inject

class EditUserProfileAppleActivity : AppleEditUserProfileBaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, EditUserProfileAppleActivity::class.java)
        }
    }

    override val screenName: String? = null

    @Inject
    internal lateinit var authFlow: AuthFlow

    private lateinit var binding: EditUserAppleBinding2

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = EditUserAppleBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // A non-null bundle means the activity is being recreated, so the fragment manager
        // restores the fragment by itself. Replacing it again would throw away the restored
        // instance and its state.
        if (savedInstanceState == null) {
            addFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)

        val supportActionBar = supportActionBar ?: return

        title = getString(R.string.edit_user__apple)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeButtonEnabled(true)
    }

    private fun addFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, AppleLinkFragment.create())
            commit()
        }
    }

    /**
     * Clearing loading and cancelling the auth run before super is asked, so both happen even when
     * super returns true and the press stays blocked.
     */
    override fun isBackPressBlocked(): Boolean {
        setLoading(false)
        authFlow.cancelAuth()
        return super.isBackPressBlocked()
    }
}
