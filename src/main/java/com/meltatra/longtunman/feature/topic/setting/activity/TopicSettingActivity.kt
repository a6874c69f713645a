/*
 * Shows the settings menu for one topic, identified by the id in the launch intent. Two rows open
 * the info editor and the log screen for that same id. Each onResume fetches the topic summary
 * again and shows the info row only when the current user has topic access and TopicInfo.canManage
 * accepts the topic. Fetch errors go to bditErrorDialog, and the subscription is handed to
 * getStopDisposable().
 */
package com.meltatra.longtunman.feature.topic.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.TopicSettingBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.topic.log.activity.ZalreVioActivity
import com.meltatra.longtunman.feature.topic.settingInfo.activity.TopicSettingInfoActivity
import app.error.toErrorInfo
import app.feed12.TopicFullFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.repository.TopicManager
import app.screen.startActivityWithAnimations
import topicinfo.TopicInfo
import app.analytics5.setDebouncedClickListener
import userinfo.UserInfo

class TopicSettingActivity : TopicSettingActivityBase() {

    override val screenName: String = "topic_setting:overview"

    @Inject
    lateinit var topicManager: TopicManager

    private lateinit var binding: TopicSettingBinding

    /**
     * Read from the extras on every access and never cached. Launching without ARGS_TOPIC_ID, as
     * createIntent sets it, makes the first access throw a NullPointerException.
     */
    private val topicId: String get() = intent.extras?.getString(ARGS_TOPIC_ID)!!

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = TopicSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupClickListeners()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarLayout.bditToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.community_setting__title)
        }
    }

    private fun communityInfoScreenName(): String? {
        return null
    }

    private fun communityLogScreenName(): String? {
        return null
    }

    private fun setupClickListeners() {
        // The first lambda supplies the screen name given to the debounced listener. The trailing
        // lambda runs on click and opens the info editor for this topic.
        binding.vCommunityInfo.setDebouncedClickListener({ communityInfoScreenName() }) {
            startActivityWithAnimations(TopicSettingInfoActivity.createIntent(this, topicId))
        }
        binding.vCommunityLog.setDebouncedClickListener({ communityLogScreenName() }) {
            startActivityWithAnimations(ZalreVioActivity.createIntent(this, topicId))
        }
    }

    private fun updateCommunityInfoVisibility(topic: TopicFullFragment) {
        // Both checks must hold. With no current user, the ?.let yields null, null == true is
        // false, and the row becomes GONE.
        binding.vCommunityInfo.visibility =
            if (currentUserProvider.getCurrentUser()?.let { UserInfo.hasTopicAccess(it) } == true
                && TopicInfo.canManage(topic.topicFragment)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun observeTopic() {
        topicManager.fetchTopicSummary(topicId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { topic -> topic?.let { updateCommunityInfoVisibility(it) } },
                { error -> bditErrorDialog.handleError(this, error.toErrorInfo()) }
            ).also(getStopDisposable()::add)
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, not once, so returning from the info editor re-evaluates
        // the row. Each resume adds a new subscription.
        observeTopic()
    }

    companion object Companion {
        /**
         * Shared by createIntent and the topicId getter, so both must use this same key.
         */
        private const val ARGS_TOPIC_ID: String = "TOPIC_ID"

        fun createIntent(context: Context, topicId:String): Intent {
            val intent = Intent(context, TopicSettingActivity::class.java)
            intent.putExtra(ARGS_TOPIC_ID, topicId)
            return intent
        }
    }

}
