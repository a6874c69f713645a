/*
 * Hosts a location tag fragment under a toolbar and returns the user's choice to the caller. A
 * recenter button forwards a location request to the fragment. The fragment calls back through
 * Listener to set the toolbar title, to report a chosen location, or to confirm untagging. The
 * last two finish the activity with RESULT_OK, and SelectLocationContract reads that result back.
 */
package com.meltatra.longtunman.feature.locationTag.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.meltatra.longtunman.R
import locationtag.LocationTagFragment
import app.binding.LocationTagBinding
import app.analytics5.setDebouncedClickListener

class LocationTagActivity : LocationTagBaseActivity(), LocationTagFragment.Listener {

    private lateinit var binding: LocationTagBinding

    override val screenName: String? = null

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = LocationTagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupRecenterButton()

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            addLocationFragment()
        }
    }

    private fun addLocationFragment() {
        val fragment = LocationTagFragment.newInstance(intent.extras)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    private fun setupRecenterButton() {
        // If the container is empty or holds another fragment, the lookup returns null and the
        // click does nothing.
        binding.btnRecenter.setDebouncedClickListener({ "location:request_location" }) {
            findLocationFragment()?.onRequestLocation()
        }
    }

    private fun findLocationFragment(): LocationTagFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // The safe cast gives null instead of throwing when the fragment is missing or of another
        // type.
        return fragment as? LocationTagFragment
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarInclude.toolbarView)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * The two extras set here are the same keys SelectLocationContract reads.
     */
    override fun onLocationSet(locationId: String, isLocationLocal: Boolean) {
        val intent = Intent().apply {
            putExtra("IN_EX_LOCATION_ID", locationId)
            putExtra("IN_EX_LOCATION_IS_LOCAL", isLocationLocal)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Untagging returns RESULT_OK with no extras, so the contract yields Success(null, false). The
     * id is null, and the flag falls back to its default of false.
     */
    override fun onUntagConfirmed() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    sealed class SelectLocationResult {
        /**
         * Both fields are nullable because they come from safe calls on a nullable intent. With
         * RESULT_OK and no intent, the result is Success(null, null).
         */
        data class Success(val locationId: String?, val isLocationLocal: Boolean?) : SelectLocationResult()
        data object Cancel : SelectLocationResult()
    }

    class SelectLocationContract : ActivityResultContract<Intent, SelectLocationResult>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): SelectLocationResult =
            if (resultCode == Activity.RESULT_OK) SelectLocationResult.Success(
                intent?.getStringExtra("IN_EX_LOCATION_ID"),
                intent?.getBooleanExtra("IN_EX_LOCATION_IS_LOCAL", false)
            )
            else SelectLocationResult.Cancel
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LocationTagActivity::class.java)
        }
    }
}
