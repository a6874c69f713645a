/*
 * Shows a follow panel for one invest security, set up by a Parcelable Data that newInstance
 * stores under "EX_DATA". The follow button and the notification switch both call followSecurity
 * through updateFollow, which runs the call on the io scheduler and delivers the result on the
 * main thread. Only the button's success reaches a parent fragment that implements Listener. Each
 * onResume rereads the app and channel notification state to show or hide the hint, and the hint's
 * text opens the system notification settings.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSheetInvestSecurityFollow.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.InjectedFragment
import app.binding.InvestSecurityFollowBinding
import app.analytics5.setDebouncedClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import util.getParcelableCompat
import javax.inject.Inject
import app.notifications.NotificationChannels
import app.repository.InvestSecurityBinding
import app.schema.FollowAction
import app.brarenix.ViewData

class InvestSecurityFollowFragment : InjectedFragment() {

    /**
     * writeToParcel and CREATOR must handle the three fields in the same order; the boolean
     * travels as an int, 1 for true, and any non-zero value reads back as true.
     */
    data class Data(
        val investSecurityId: String,
        val investSecurityNotification: Boolean,
        override val statTarget: String
    ) : ViewData, Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(investSecurityId)
            dest.writeInt(if (investSecurityNotification) 1 else 0)
            dest.writeString(statTarget)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    interface Listener {
        fun onFollowSettled()
    }

    @Inject
    lateinit var notificationsManager: NotificationChannels

    @Inject
    lateinit var investSecurityManager: InvestSecurityBinding

    companion object {

        fun newInstance(data: Data): InvestSecurityFollowFragment {
            return InvestSecurityFollowFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EX_DATA", data)
                }
            }
        }
    }

    private var listener: Listener? = null

    private var binding: InvestSecurityFollowBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    @Suppress("NullableExtendsPlatformType")
    private val _binding: InvestSecurityFollowBinding
        get() = binding!!

    private val data: Data?
        get() = arguments?.getParcelableCompat("EX_DATA", Data::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment can receive onFollowSettled; if it doesn't implement Listener,
        // listener stays null and the button's success does nothing.
        listener = parentFragment as? Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InvestSecurityFollowBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume so that returning from the settings screen updates the hint;
        // with app notifications on but channel "01_post_v1" off, the hint stays VISIBLE.
        val isPushEnabled: Boolean = notificationsManager.areNotificationsEnabled(safeContext())
        val isSubChannelEnabled: Boolean = notificationsManager.isChannelEnabled(
            safeContext(), "01_post_v1"
        )

        // the notification hint is only shown while notifications are still off
        _binding.vNotification.visibility = if (isPushEnabled && isSubChannelEnabled) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()

        applyInitialState()
    }

    private fun bindListeners() {
        _binding.btnFollow.setDebouncedClickListener(viewTag = { null }) {
            data?.let {
                // Sends FollowAction.none with a null notification preference; this is the only
                // call whose success is reported to the listener.
                updateFollow(it.investSecurityId, FollowAction.none, null) {
                    listener?.onFollowSettled()
                }
            }
        }

        _binding.swNotificationChannel.setOnCheckedChangeListener { _, isChecked ->
            data?.let {
                // Sends FollowAction.follow with the switch's new checked state; its success is
                // not reported.
                updateFollow(it.investSecurityId, FollowAction.follow, isChecked) {
                }
            }
        }

        _binding.tvNotification.setDebouncedClickListener(viewTag = { "invest:favorite:notification:toggle" }) {
            openNotificationSettings(safeContext())
        }
    }

    private fun applyInitialState() {
        // The button starts checked whatever the arguments say, while the switch mirrors the
        // stored preference and falls back to off when there is no Data.
        _binding.btnFollow.isChecked = true
        _binding.swNotificationChannel.isChecked = data?.investSecurityNotification ?: false
    }

    private fun updateFollow(
        investSecurityId: String,
        investSecurityFollow: FollowAction,
        investSecurityNotification: Boolean?,
        callback: () -> Unit,
    ) {
        // Results are observed on the main thread, so callback may touch views; failures go to the
        // empty error handler, so callback runs only on success.
        investSecurityManager.followSecurity(investSecurityId, investSecurityFollow, investSecurityNotification)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback()
            }, {
                // errors are ignored
            }).apply {
                disposables().add(this)
            }
    }

    private fun openNotificationSettings(context: Context) {

        // NEW_TASK is added in case the context is not an activity; both the app_package/app_uid
        // extras and the provider package extra are set, so settings screens that read either form
        // find this app.
        Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            putExtra("app_package", context.packageName)
            putExtra("app_uid", context.applicationInfo.uid)

            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)

        }.also {
            context.startActivity(it)
        }
    }
}
