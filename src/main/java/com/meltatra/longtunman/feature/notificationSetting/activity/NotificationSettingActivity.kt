/*
 * Notification settings screen whose controls write straight to a TopicSubscriber. setupContent
 * builds the action bar and wires the listeners. It then fills a two-row audience list and sets
 * the two toggles from the current user's profile. Picking a row calls setAudience, and each
 * toggle enables or disables one topic group. Each onResume checks whether the system allows this
 * app's notifications and shows the turn-on banner only when it does not. The banner's button
 * opens the system notification settings.
 */
package com.meltatra.longtunman.feature.notificationSetting.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.core.app.NotificationManagerCompat
import app.choice.ChoiceAdapter
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager
import com.meltatra.longtunman.R
import app.binding.NotificationSettingBinding
import app.analytics5.setDebouncedClickListener
import kotlinx.parcelize.Parcelize
import app.identity.TextItem
import app.screen.startActivityWithAnimations
import notification.topics.TopicSubscriber

class NotificationSettingActivity : NotificationSettingBaseActivity() {

    override val screenName: String
        get() = defaultScreenName

    private val defaultScreenName = "setting:notification"

    private lateinit var binding: NotificationSettingBinding

    /**
     * A lateinit property that no shown code assigns, so it must be set before setupContent runs.
     * setupRadioList reads it there, and reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationSettingManager: TopicSubscriber

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = NotificationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        setupListeners()
        setupRadioList()
        bindToggles()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar.toolbarInnerView)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.title = getString(R.string.more__notification)
        }
    }

    private fun setupListeners() {
        binding.btnTurnOnNotification.setDebouncedClickListener({
            null
        }) {
            // Passes this activity and the clicked view. The companion function builds the system
            // settings intent from the activity's package name.
            openNotificationSettings(this, it)
        }
        binding.vDealOffering.setOnCheckedChangeListener { button, checked ->
            onAllToggleChanged(button, checked)
        }
        binding.vQuestion.setOnCheckedChangeListener { button, checked ->
            onFollowingToggleChanged(button, checked)
        }
    }

    private fun setupRadioList() {
        binding.lvNotification.apply {
            layoutManager = CenterItemLayoutManager(context)
            adapter = ChoiceAdapter(
                    datas = notificationOptions,
                    onItemSelected = this@NotificationSettingActivity::handleItemSelected
            ).apply {
                // Preselects the row whose type matches the stored audience; for example,
                // FOLLOWING_ONLY selects the second row. If no row matches, the first row, ALL, is
                // used.
                val selectedIem = notificationSettingManager.audience
                val dataSelected: NotificationData? = notificationOptions.find  {
                    it.type == selectedIem
                }
                setSelectedItem(dataSelected ?: notificationOptions.first())
            }
        }
    }

    private fun handleItemSelected(data: NotificationData) {
        // Saved at once on selection, with no confirm step.
        notificationSettingManager.setAudience(data.type)
    }

    /**
     * Wired to vDealOffering. Checked enables voucher notifications and unchecked disables them.
     */
    private fun onAllToggleChanged(button: CompoundButton, checked: Boolean) {
        if (checked) {
            notificationSettingManager.enableVoucherNotifications()
        } else {
            notificationSettingManager.disableVoucherNotifications()
        }
    }

    /**
     * Wired to vQuestion. Checked enables question notifications and unchecked disables them.
     */
    private fun onFollowingToggleChanged(button: CompoundButton, checked: Boolean) {
        if (checked) {
            notificationSettingManager.enableQuestionNotifications()
        } else {
            notificationSettingManager.disableQuestionNotifications()
        }
    }

    override fun onResume() {
        super.onResume()
        // Running this in onResume refreshes the banner when the user comes back from the system
        // settings screen.
        updateTurnOnLayoutVisibility()
    }

    private fun updateTurnOnLayoutVisibility() {
        // Returns false when the user has blocked notifications for this app at the system level.
        val areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.vTurnOnNotificationLayout.visibility = if (areNotificationsEnabled) View.GONE else View.VISIBLE
    }

    private fun bindToggles() {
        // The initial toggle state comes from currentUserProvider.profile, not from
        // notificationSettingManager.
        binding.vDealOffering.setToggle(currentUserProvider.profile.getTopicRecommendedVoucher())
        binding.vQuestion.setToggle(currentUserProvider.profile.getTopicRecommendedQuestion())
    }

    /**
     * The item's id and raw text are the enum constant name, for example FOLLOWING_ONLY; the row
     * shows descText, a string resource.
     */
    @Parcelize
    data class NotificationData(val type: TopicSubscriber.Audience, val descText: Int) : TextItem(
        id = type.name,
        text = descText,
        rawText = type.name
    ), Parcelable

    companion object {
        /**
         * Row order matters: the first entry is the fallback selection in setupRadioList.
         */
        private val notificationOptions = arrayOf(
                NotificationData(
                        type = TopicSubscriber.Audience.ALL,
                        descText = R.string.more__notification_recommend_all
                ),
                NotificationData(
                        type = TopicSubscriber.Audience.FOLLOWING_ONLY,
                        descText = R.string.more__notification_recommend_following
                )
        )

        private fun openNotificationSettings(activity: NotificationSettingActivity, view: View) {

            val intent = Intent()
            // Greater than N_MR1 means API 26 and up, which pass the package through
            // EXTRA_APP_PACKAGE.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                //for Android 8.0 and above
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    activity.packageName
                )
            } else {
                // On API 25 and below the same action is used, but the package and uid go in the
                // plain "app_package" and "app_uid" extras.
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS

                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo?.uid)
            }

            activity.startActivityWithAnimations(intent)

        }

        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationSettingActivity::class.java)
        }
    }

}
