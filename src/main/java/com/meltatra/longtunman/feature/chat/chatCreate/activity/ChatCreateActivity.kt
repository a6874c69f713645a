/*
 * Hosts a chat-creation screen made of one ChatCreateFragment in the fragment container, a
 * toolbar, and a send item in the options menu. The subscription id goes from createIntent into an
 * intent extra, and from there into the fragment. Choosing the send item calls the fragment's
 * submit(). setNextEnabled and bindToolbar let callers update the send item and the toolbar.
 */
package com.meltatra.longtunman.feature.chat.chatCreate.activity

import android.content.Context
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.chatcreate.ChatCreateFragment
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.chat.chatRoom.view.ChatRoomToolbarView
import java.util.Calendar
import app.schema.PageOfficialAccountTypeEnum
import dao.bindData
import app.binding.ActivityChatCreateBinding

class ChatCreateActivity : ChatCreateActivityBase() {
    companion object {
        private const val CHAT_CREATE_SUBSCRIPTION_ID = "CHAT_CREATE_SUBSCRIPTION_ID"

        /**
         * The id is required, because addCreateFragment reads it back with !! and fails if it is
         * absent.
         */
        fun createIntent(context: Context, subscriptionId: String): Intent {
            return Intent(context, ChatCreateActivity::class.java)
                .putExtra(CHAT_CREATE_SUBSCRIPTION_ID, subscriptionId)
        }
    }

    override val screenName: String? = null


    private lateinit var binding: ActivityChatCreateBinding

    /**
     * Null until onCreateOptionsMenu runs, so setNextEnabled calls made before then have no
     * effect.
     */
    private var nextMenuItem: MenuItem? = null

    /**
     * Looked up on each access rather than cached, so it also finds a fragment the fragment
     * manager restored after recreation. It is null if the container holds anything else.
     */
    private val createFragment: ChatCreateFragment?
        get() {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            return fragment as? ChatCreateFragment
        }

    fun setNextEnabled(isEnable: Boolean) {
        nextMenuItem?.isEnabled = isEnable
    }

    override fun getContentRootView(): View {
        return binding.fragmentContainer
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityChatCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // Only add the fragment if this is the first time the screen is created. If not, the restored fragment is found via findFragmentById()
        if (savedInstanceState == null) {
            addCreateFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        nextMenuItem = menu.findItem(R.id.action_next)
        nextMenuItem?.title = getString(R.string.all__send)
        // Set on every menu creation, so an earlier setNextEnabled(false) is not carried over to a
        // re-created menu.
        nextMenuItem?.isEnabled = true
        return true
    }

    /**
     * onNextSelected returns true only for the send item and false for any other item.
     */
    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler {
            onNextSelected(it)
        }
    }

    private fun addCreateFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // Throws a NullPointerException when the intent lacks this extra, for example when the
        // activity was not started through createIntent.
        val subscriptionId = intent?.getStringExtra(CHAT_CREATE_SUBSCRIPTION_ID)!!
        // replace swaps out whatever is already in the container, so the container holds exactly
        // one fragment.
        transaction.replace(R.id.fragmentContainer, ChatCreateFragment.newInstance(subscriptionId))
        transaction.commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.vChatRoomToolbar.getToolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun onNextSelected(menuItem: MenuItem?): Boolean {
        if (menuItem?.itemId == R.id.action_next) {
            createFragment?.submit()
            return true
        }
        return false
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
        // Has the same shape as the data in ChatRoomActivity.bindToolbar, but with the showOption
        // and showSend flags inverted.
        val toolbarData = ChatRoomToolbarView.Data(
            id,
            type,
            pageOfficialAccount,
            accountVerifiedTime,
            name,
            profileS,
            viewUIData = ChatRoomToolbarView.ViewUIData(showOption = false, showSend = true),
            "::NoStatTarget::"
        )
        // When the fragment or its presenter is not yet available, no toolbar listener is set, but
        // the data below is still bound.
        createFragment?.presenter?.let {
            binding.vChatRoomToolbar.setupViewListener(it)
        }
        binding.vChatRoomToolbar.bindData("", toolbarData)
    }
}
