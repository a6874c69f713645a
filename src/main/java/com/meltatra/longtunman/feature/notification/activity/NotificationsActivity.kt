/*
 * Hosts the notification list and keeps the toolbar in step with the tab the list shows. On a
 * fresh start, setupContent inflates the layout, puts a title-only toolbar in place and then adds
 * a NotificationFragment to fragmentContainer. Each onTabSelected callback from that fragment
 * records the tab's screen name and rebuilds the whole toolbar. The option button is added only
 * for the ALL tab. setTitle2 maps that button's id back to the fragment's options dialog.
 */
package com.meltatra.longtunman.feature.notification.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import app.binding.NotificationsActivityBinding
import app.notification.NotificationFragment
import app.flags.NotificationsViewModel

class NotificationsActivity : NotificationBaseActivity(), NotificationFragment.Listener,
    ToolbarListener {

    /**
     * Stays null until the first onTabSelected call, so screenName reports null before any tab is
     * known.
     */
    private var currentScreenName: String? = null

    override val screenName: String?
        get() = currentScreenName

    /**
     * The fragment is looked up in the container on each access rather than cached, so it also
     * finds a fragment the system restored after recreation. It is null when the container is
     * empty or holds another type.
     */
    private val fragment: NotificationFragment?
        get() {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            return fragment as? NotificationFragment
        }

    private lateinit var binding: NotificationsActivityBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = NotificationsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // After recreation the fragment manager has already restored the fragment in the
        // container. Replacing it again would throw away that fragment and its state.
        if (savedInstanceState == null) {
            showNotificationFragment()
        }
    }

    override fun onTabSelected(mode: NotificationsViewModel.NotificationTab) {
        currentScreenName = mode.screenName
        setScreenName(mode.screenName, force = true)

        // The option button is only offered on the "all" tab
        val headerRight = ArrayList<ToolbarInnerView.Data.StandardIconButtonItem>()
        if (mode == NotificationsViewModel.NotificationTab.ALL) {
            val overflowIconButton =
                ToolbarInnerView.Data.StandardIconButtonItem(
                    TOOLBAR_OPTION_ID,
                    null,
                    "",
                    R.drawable.ic_option
                )
            headerRight.add(overflowIconButton)
        }

        // The whole toolbar is rebound, so moving from ALL to another tab removes the option
        // button because headerRight stays empty.
        binding.toolbar.toolbarInnerView.bindData(
            "", BditToolbarData(
                titleGroup = createToolbarItems(),
                endGroup = headerRight
            )
        )
    }

    /**
     * Only TOOLBAR_OPTION_ID is handled and other ids are ignored. If no NotificationFragment is
     * in the container, nothing happens.
     */
    override fun setTitle2(id: String) {
        when (id) {
            TOOLBAR_OPTION_ID -> {
                fragment?.let {
                    it.showOptionsDialog()
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbarInnerView)
        binding.toolbar.toolbarInnerView.setupViewListener(this)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        // Shows just the title with no end items until a tab is reported through onTabSelected.
        binding.toolbar.toolbarInnerView.bindData(
            "", BditToolbarData(
                titleGroup = createToolbarItems(),
                endGroup = emptyList()
            )
        )
    }

    private fun createToolbarItems(): List<ToolbarInnerView.Data.StandardTextItem> {
        val centerTitleItem =
            ToolbarInnerView.Data.StandardTextItem(
                TOOLBAR_TITLE_ID,
                null,
                text = getString(R.string.notifications__title)
            )
        return listOf(centerTitleItem)
    }

    private fun showNotificationFragment() {
        supportFragmentManager.commit {
            replace(
                R.id.fragmentContainer, NotificationFragment.createInstance()
            )
        }
    }

    companion object {
        private const val TOOLBAR_TITLE_ID = "TOOLBAR_TITLE_ID"
        private const val TOOLBAR_OPTION_ID = "TOOLBAR_OPTION_ID"

        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationsActivity::class.java)
        }
    }
}
