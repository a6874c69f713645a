/*
 * Hosts one chat room fragment under a toolbar that bindToolbar fills. Each factory method puts
 * only one extra, either a subscription id or a target id. The whole extras bundle is handed to
 * ChatRoomFragment.newInstance, so telling the two apart happens in the fragment. As a
 * SubscriptionDeleteListener, the activity closes itself when told that the subscription is gone.
 */
package com.meltatra.longtunman.feature.chat.chatRoom.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.auth6.ChatRoomFragment
import chatsubscription.SubscriptionDeletion.SubscriptionDeleteListener
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.chat.chatRoom.view.ChatRoomToolbarView
import java.util.Calendar
import app.schema.PageOfficialAccountTypeEnum
import dao.bindData
import app.binding.ActivityChatRoomBinding

class ChatRoomActivity : ChatRoomActivityBase(), SubscriptionDeleteListener {
    companion object {
        private const val CHAT_ROOM_SUBSCRIPTION_ID = "CHAT_ROOM_SUBSCRIPTION_ID"
        private const val CHAT_ROOM_TARGET_ID = "CHAT_ROOM_TARGET_ID"

        fun createSubscriptionIntent(context: Context, subscriptionId: String): Intent {
            return Intent(context, ChatRoomActivity::class.java)
                .putExtra(CHAT_ROOM_SUBSCRIPTION_ID, subscriptionId)
        }

        fun createTargetIntent(context: Context, targetId: String): Intent {
            return Intent(context, ChatRoomActivity::class.java)
                .putExtra(CHAT_ROOM_TARGET_ID, targetId)
        }
    }

    override val screenName: String? = null


    private lateinit var binding: ActivityChatRoomBinding

    override fun getContentRootView(): View {
        return binding.fragmentContainer
    }

    /**
     * Resolved fresh on each access, so after recreation it returns the fragment the fragment
     * manager restored. It is null if the container does not hold a ChatRoomFragment.
     */
    private val room: ChatRoomFragment?
        get() {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            return fragment as? ChatRoomFragment
        }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityChatRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Only add the fragment if this is the first time the screen is created. If not, the restored fragment is found via findFragmentById()
        if (savedInstanceState == null) {
            addRoomFragment()
        }
    }

    private fun addRoomFragment() {
        val transaction = supportFragmentManager.beginTransaction()

        // intent.extras is passed as it is and can be null for an intent built outside the two
        // factories.
        transaction.replace(R.id.fragmentContainer, ChatRoomFragment.newInstance(intent.extras))

        transaction.commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.vChatRoomToolbar.getToolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSubscriptionDeleted() {
        // Chat was deleted.. so just leaving the screen
        finish()
    }

    /**
     * Must run after setupContent, because binding is lateinit and is only assigned there.
     */
    fun bindToolbar(
        id: String,
        type: AuthorType,
        pageOfficialAccount: PageOfficialAccountTypeEnum?,
        accountVerifiedTime: Calendar?,
        name: String,
        profileS: PhotoInfo?
    ) {
        // Shows the options control and hides send, the reverse of ChatCreateActivity's toolbar.
        val toolbarData = ChatRoomToolbarView.Data(
            id,
            type,
            pageOfficialAccount,
            accountVerifiedTime,
            name,
            profileS,
            viewUIData = ChatRoomToolbarView.ViewUIData(showOption = true, showSend = false),
            "::NoStatTarget::"
        )
        // Toolbar clicks are wired to the chat presenter only if the fragment and its presenter
        // exist at this moment. The data is bound either way.
        room?.chatPresenter?.let {
            binding.vChatRoomToolbar.setupViewListener(it)
        }
        binding.vChatRoomToolbar.bindData("", toolbarData)
    }
}
