/*
 * Hosts a FeedFragment for one topic, picked by an id from an Intent or a Uri, and mirrors the
 * loaded topic in the toolbar and the create button. setupContent builds the views and adds the
 * fragment once. onStart registers this screen with the fragment's FeedTopicFeedViewModelImpl,
 * which reports each loaded topic to onTopicChanged. onTopicChanged rebuilds the toolbar, caches
 * the topic as TopicData for the create menu, and shows or hides the button. Pin and unpin clicks
 * in the toolbar come back through setTitle2, which sends them to the fragment's pinTopic.
 */
package com.meltatra.longtunman.feature.topic.detail.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.binding.ActivityTopicDetailBinding
import com.branotix.util.dialog.PersistentFooterView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedTopicFeedViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedTopicFeedViewModelImpl.FeedTopicMode
import com.meltatra.longtunman.feature.topic.data.TopicData
import app.feed.util.ParcelableCompat
import app.ui.sheet.DialogListener
import app.feed6.FeedFragment
import app.feed12.TopicFragment
import app.schema.FollowAction
import app.schema.PinAction
import app.schema.TopicStatusEnum
import topicext.followAction
import topicext.hasShortFragment
import topicext.shortFragment
import topicext.statTarget
import topicext.title
import app.analytics5.setDebouncedClickListener

class TopicDetailActivity :
    TopicDetailBaseActivity(),
    FeedTopicFeedViewModelImpl.TopicChangeListener,
    DialogListener,
    ToolbarListener {
    companion object {
        /**
         * These are the Intent extra keys; createIntent writes them and addTopicFragment reads
         * them.
         */
        private const val EXTRA_TOPIC_ID = "TOPIC_DETAIL_TOPIC_ID"
        private const val EXTRA_TOPIC_MODE = "TOPIC_DETAIL_TOPIC_MODE"

        private fun createContentEventName(): String {
            return "create_content"
        }

        /**
         * Passes the cached topic as a one-element array, or an empty array before any topic has
         * loaded; nothing happens if the container holds no FeedFragment.
         */
        private fun onCreateClicked(activity: TopicDetailActivity, clickedView: View) {
            activity.findTopicFragment()
                ?.showCreateMenu(clickedView, activity.topicData?.let { arrayOf(it) } ?: emptyArray())
        }

        fun createIntent(
            context: Context,
            topicId: String,
            topicMode: FeedTopicMode? = null,
        ): Intent {
            return Intent(context, TopicDetailActivity::class.java).apply {
                putExtra(EXTRA_TOPIC_ID, topicId)
                // The cast selects the Parcelable overload of putExtra; a null mode is stored as a
                // null extra, which addTopicFragment reads back as null.
                putExtra(EXTRA_TOPIC_MODE, topicMode as Parcelable?)
            }
        }

        fun createIntentFromUri(context: Context, uri: Uri): Intent {
            // Segment 1 is the topic id and segment 2 is a FeedTopicMode id; for the path /t/abc/x
            // the id is "abc" and the mode is the entry whose id equals "x", or null if none does.
            // A missing segment 1 gives an empty id, not null.
            val topicData = uri.pathSegments.getOrNull(1).orEmpty()
            val id = uri.pathSegments.getOrNull(2)
            val mode = id?.let { FeedTopicMode.entries.firstOrNull { it.id == id } }
            return createIntent(context, topicData, mode)
        }
    }

    private lateinit var binding: ActivityTopicDetailBinding
    override var screenName: String? = null
    /**
     * Set by onTopicChanged, and null until the presenter reports a topic.
     */
    private var topicData: TopicData? = null
    override val footerItems = listOf(
        PersistentFooterView.FooterKey.INTERNET,
        PersistentFooterView.FooterKey.TEXT_TO_SPEECH,
        PersistentFooterView.FooterKey.PODCAST,
        PersistentFooterView.FooterKey.DEBUG,
        PersistentFooterView.FooterKey.DEBUG_VIEW_CLICK,
        PersistentFooterView.FooterKey.DEBUG_SCREEN_NAME,
        PersistentFooterView.FooterKey.DEBUG_GOOGLE_ANALYTIC,
    )

    override fun onTopicChanged(topicFragment: TopicFragment) {
        bindToolbar(topicFragment)
        topicData = TopicData(
            topicFragment.id,
            topicFragment.title(),
            topicFragment.status,
        )
        // This is non-null only when there is a current user id and the topic is not removed; in
        // every other case the create button is hidden.
        val shouldShow = currentUserProvider.getCurrentUserId()
            ?.takeIf { topicFragment.status != TopicStatusEnum.removed }
        if (shouldShow == null) {
            binding.fabCreate.visibility = View.GONE
        } else {
            binding.fabCreate.visibility = View.VISIBLE
            // The animation is cleared when it ends so the button is left with no animation
            // attached.
            AnimationUtils.loadAnimation(this, R.anim.fab_scale_init).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) = Unit
                    override fun onAnimationEnd(p0: Animation?) {
                        binding.fabCreate.clearAnimation()
                    }
                    override fun onAnimationRepeat(p0: Animation?) = Unit
                })
                binding.fabCreate.startAnimation(this)
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityTopicDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // The button starts hidden and is shown only after onTopicChanged finds a topic that
        // allows creating.
        hideCreateButton()
        setupCreateButton()
        // The fragment is added only on first creation; on recreation the restored fragment is
        // kept instead of being replaced by a new instance.
        if (savedInstanceState == null) {
            addTopicFragment()
        }
    }

    /** The topic feed's presenter tells this screen each topic it loads (the toolbar's title and pin). */
    override fun onStart() {
        // The safe casts leave the listener unset if the container holds no FeedFragment or its
        // presenter is another type.
        super.onStart()
        (findTopicFragment()?.presenter as? FeedTopicFeedViewModelImpl)?.setTopicChangeListener(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(this.binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Routes toolbar item events to this activity as its ToolbarListener.
        this.binding.toolbarLayout.toolbar.setupViewListener(listener = this)
    }

    /**
     * Forwards a menu id to the topic presenter, and does nothing when no such presenter is found.
     */
    fun onMenuSelected(menuId: String) {
        (findTopicFragment()?.presenter as? FeedTopicFeedViewModelImpl)?.selectMenu(
            activity = this,
            menuId = menuId,
        )
    }

    private fun hideCreateButton() {
        binding.fabCreate.visibility = View.GONE
    }

    private fun bindToolbar(topic: TopicFragment) {
        val rightActions = mutableListOf<ToolbarInnerView.Data.StandardIconButtonItem>().apply {
            // A pin or unpin icon is added only when followAction() is follow and the topic has a
            // short fragment; otherwise endGroup stays empty.
            if (topic.followAction() == FollowAction.follow && topic.hasShortFragment()) {
                // A pinned topic gets the unpin id, and any other pin action gets the pin id;
                // setTitle2 matches these same id strings, so both places must change together.
                val isPinned = topic.shortFragment().pin?.action == PinAction.pin
                if (isPinned) {
                    add(
                        ToolbarInnerView.Data.StandardIconButtonItem(
                            id = "TOOL_BAR_UNPIN_TOPIC_ID", action = null,
                            viewTag = "topic:detail:unpin",
                            src = R.drawable.ic_community_unpin_24px,
                        ),
                    )
                } else {
                    add(
                        ToolbarInnerView.Data.StandardIconButtonItem(
                            id = "TOOL_BAR_PIN_TOPIC_ID", action = null,
                            viewTag = "topic:detail:pin",
                            src = R.drawable.ic_deprecated_feed_24px,
                        ),
                    )
                }
            }
        }
        binding.toolbarLayout.toolbar.bindData(
            id = "",
            data = BditToolbarData(
                titleGroup = listOf(
                    ToolbarInnerView.Data.StandardTextItem(
                        id = "TOOL_BAR_TITLE_ID", action = null,
                        text = topic.title(),
                    ),
                ),
                endGroup = rightActions,
            ),
        )
    }

    /**
     * Returns null before the fragment is attached or when the container holds another fragment
     * type.
     */
    private fun findTopicFragment(): FeedFragment? {
        return supportFragmentManager
            .findFragmentById(binding.fragmentContainer.id) as? FeedFragment
    }

    private fun addTopicFragment() {
        // The topic id extra must be present; createIntent always sets it, possibly as an empty
        // string coming from createIntentFromUri.
        val topicId = intent.getStringExtra(EXTRA_TOPIC_ID)!!
        val mode = ParcelableCompat.getParcelableExtraCompat(intent, EXTRA_TOPIC_MODE, FeedTopicMode::class.java)
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, FeedFragment.newInstance(topicId, mode))
            .commit()
    }

    private fun setupCreateButton() {
        binding.fabCreate.setDebouncedClickListener(
            viewTag = { createContentEventName() },
        ) {
            onCreateClicked(
                activity = this@TopicDetailActivity,
                clickedView = it,
            )
        }
    }

    /**
     * The fragment container, not the binding root, is reported as the content root.
     */
    override fun getContentRootView(): View {
        return binding.fragmentContainer
    }

    /**
     * Maps the toolbar ids set in bindToolbar to pin requests: the pin id sends PinAction.pin, the
     * unpin id sends PinAction.none, and any other id does nothing. When no topic is loaded, the
     * status falls back to UNKNOWN__ and the stat target to a fixed placeholder string.
     */
    override fun setTitle2(id: String) {
        val presenter = findTopicFragment()?.presenter as? FeedTopicFeedViewModelImpl
        if (presenter != null) {
            if (id == "TOOL_BAR_PIN_TOPIC_ID") {
                findTopicFragment()?.pinTopic(
                    topicId = presenter.topicId,
                    interest = PinAction.pin,
                    status = presenter.topic?.status ?: TopicStatusEnum.UNKNOWN__,
                    statTarget = presenter.topic?.statTarget() ?: "::NoStatTarget::",
                )
            } else if (id == "TOOL_BAR_UNPIN_TOPIC_ID") {
                findTopicFragment()?.pinTopic(
                    topicId = presenter.topicId,
                    interest = PinAction.none,
                    status = presenter.topic?.status ?: TopicStatusEnum.UNKNOWN__,
                    statTarget = presenter.topic?.statTarget() ?: "::NoStatTarget::",
                )
            }
        }
    }
}
