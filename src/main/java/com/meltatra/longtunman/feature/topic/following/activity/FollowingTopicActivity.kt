/*
 * Hosts the followed-topics screen. setupContent inflates the layout and installs the toolbar as
 * the action bar, with an up button and the your-community title. On a first launch only, it
 * places a TopicFollowingFragment into the fragment container. createIntent builds the plain
 * launch intent, which carries no extras.
 */
package com.meltatra.longtunman.feature.topic.following.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.YourCommunityBinding
import com.meltatra.longtunman.R
import topic.following.TopicFollowingFragment

class FollowingTopicActivity : FollowingTopicBaseActivity() {

    /**
     * Assigned in setupContent before setupToolbar reads it, so it is set before any other use.
     */
    private lateinit var binding: YourCommunityBinding

    override val screenName: String? = null

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = YourCommunityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // After recreation the fragment manager restores the existing fragment, and replacing it
        // again would discard that fragment and its saved state.
        if(savedInstanceState==null) {
            addFragment()
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar.bditToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.community__your_community)
        }
    }

    private fun addFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                TopicFollowingFragment.newInstance()
            )
            .commit()
    }

    companion object Companion {
        fun createIntent(context: Context): Intent {
            return Intent(context, FollowingTopicActivity::class.java)
        }
    }

}
