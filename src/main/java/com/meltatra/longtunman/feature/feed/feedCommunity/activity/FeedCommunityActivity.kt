/*
 * Community feed screen: builds a toolbar with add and search buttons and hosts the feed fragment
 * below it. Toolbar taps arrive in setTitle2 as item ids. The add button goes through an auth
 * check: a user with canTopic opens topic creation through an activity result launcher. Other
 * signed-in users get a dialog that can lead to phone profile editing. A successful creation
 * result opens the new topic's detail screen.
 */
package com.meltatra.longtunman.feature.feed.feedCommunity.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.config5.RemoteConfigRepository
import app.feed6.FeedFragment
import app.screen.ActivityExtras
import app.binding.FeedCommunityBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import com.meltatra.longtunman.feature.editUserProfile.phone.activity.EditUserProfilePhoneActivity
import com.meltatra.longtunman.feature.feed.feedSearchCommunity.SearchCommunityActivity
import com.meltatra.longtunman.feature.topic.create.activity.CommunityCreateActivity
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity

class FeedCommunityActivity : FeedCommunityBaseActivity(), ToolbarListener {

    lateinit var viewModelFactory: RemoteConfigRepository
    override val screenName: String? = null

    private lateinit var binding: FeedCommunityBinding

    /**
     * The launcher is registered as a property initializer because result launchers must be
     * registered before the activity is started; each result is passed to onCreateResult.
     */
    private val createLauncher = registerForActivityResult(CommunityCreateActivity.ResultContract()) { result ->
        onCreateResult(result)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = FeedCommunityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and replacing it again would discard that restored fragment.
        if (savedInstanceState == null) {
            showFeedFragment()
        }

    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.bditToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
        // Registers this activity as the toolbar's listener; the item ids bound below are the same
        // strings that setTitle2 compares against.
        binding.toolbar.bditToolbar.setupViewListener(this)
        binding.toolbar.bditToolbar.bindData("ID_TOOLBAR", BditToolbarData(
                titleGroup = listOf(
                        ToolbarInnerView.Data.StandardTextItem("ID_TOOLBAR_TITLE", null, text = getString(R.string.feed__community))
                ),
                endGroup = listOf(
                        ToolbarInnerView.Data.StandardIconButtonItem("ID_TOOLBAR_ADD", null, viewTag = "nav:create_topic", src = 2131231410),
                        ToolbarInnerView.Data.StandardIconButtonItem("ID_TOOLBAR_SEARCH", null, viewTag = "nav:search_topic", src = 2131231429),
                )
        ))
    }

    private fun showFeedFragment() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, FeedFragment.newInstance())
        transaction.commit()
    }

    /**
     * Success opens the detail screen for the returned topic id; Cancel leaves the user on the
     * feed.
     */
    private fun onCreateResult(result: CommunityCreateActivity.Result) {
        when (result) {
            is CommunityCreateActivity.Result.Success -> {
                startActivity(TopicDetailActivity.createIntent(this, result.topicId))
            }
            CommunityCreateActivity.Result.Cancel -> {
            }
        }
    }

    /**
     * Ids other than the add and search ids fall through both branches and do nothing.
     */
    override fun setTitle2(id: String) {
        if(id == "ID_TOOLBAR_ADD"){
            // If there is no user fragment or it has no auth, the add tap is ignored with no
            // message.
            val currentTopic = currentUserProvider.getUserFragment()?.auth

            if(currentTopic != null) {
                if(currentTopic.canTopic){
                    createLauncher.launch(CommunityCreateActivity.newIntent(this))
                }
                else {
                            // The "add now" label is passed as the cancel-side button, so the
                            // negative callback opens phone profile editing, while the "later"
                            // positive button only closes the dialog.
                            bditAlertDialog.decisionDialog(
                                activity = this,
                                dialogKey = "create_topic_auth_unverified_error",
                                title = getString(R.string.gqlerror__title_auth_unverified_user),
                                message = getString(R.string.gqlerror__description_auth_unverified_user),
                                onClickCancel = getString(R.string.article_option__decision_dialog_add_now),
                                positiveButton = getString(R.string.all__later)
                            )
                            .setNegativeCallback {
                                val intent = EditUserProfilePhoneActivity.newIntent(this)
                                ActivityExtras.startActivityWithAnimations(this, intent)
                            }
                            .setPositiveCallback {
                            }.show()
                    }

            }
        }
        else if (id == "ID_TOOLBAR_SEARCH") {
            // Search opens with the same transition animations as the phone profile screen.
            val intent = SearchCommunityActivity.createIntent(this)
            ActivityExtras.startActivityWithAnimations(this, intent)
        }

    }

    /**
     * Named companion so callers build the launch intent with createIntent instead of constructing
     * it themselves.
     */
    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, FeedCommunityActivity::class.java)
    }
}
