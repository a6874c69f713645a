/*
 * Hosts the topic log screen. It follows the same setup order as the other topic activities:
 * inflate, toolbar, then the fragment on a first launch only. The difference is that it hands the
 * launching intent's extras to ZalreVioFragment, so the topic id that createIntent stores reaches
 * the fragment as part of that bundle.
 */
package com.meltatra.longtunman.feature.topic.log.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ZalreVioBinding
import com.meltatra.longtunman.R
import topic.ZalreVioFragment

class ZalreVioActivity : ZalreVioBaseActivity() {

    private lateinit var binding: ZalreVioBinding

    override val screenName: String? = null

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ZalreVioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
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
            title = getString(R.string.community_log__title)
        }
    }

    private fun addFragment() {
        // intent.extras is the bundle filled by createIntent, holding the topic id under
        // EX_TOPIC_ID. It is null when the activity was started with no extras.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                ZalreVioFragment.newInstance(intent.extras)
            )
            .commit()
    }

    companion object Companion {
        /**
         * The topic id goes under the literal key EX_TOPIC_ID, unlike the other topic activities,
         * which use TOPIC_ID.
         */
        fun createIntent(context: Context, topicId:String): Intent {
            val intent = Intent(context, ZalreVioActivity::class.java)
            intent.putExtra("EX_TOPIC_ID",topicId)
            return intent
        }
    }

}
