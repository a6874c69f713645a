/*
 * A navigation header that shows a different set of controls for each NavData variant (home,
 * discover, question, invest, profile) and fills its badges, title and coin count from a GraphQL
 * watcher query. The shared state is the mutable Data object. ProfileDataLoader subscribes with
 * its accountId, builds a new NavData from each response, stores it through updateData and then
 * invokes the UI callback. renderData hides every optional section and then shows only those that
 * belong to the current variant. Clicks go through debounced, stat-tagged listeners to the
 * NavigationListener, and saved instance state carries the daoId and Data so that restoring can
 * rebind them.
 */
package com.meltatra.longtunman.common.base.view

import app.analytics5.ClickTracker
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.coroutine.context.ApolloResponse
import app.binding.ProfileNavigationBinding
import androidx.core.content.ContextCompat
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import io.reactivex.rxjava3.disposables.Disposable
import format.formatNumber
import app.injection2.ApplicationHolder
import app.graphql3.NavigationHeaderProfileWatcherQuery
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import app.brarenix.bindAndNotify

/**
 * Also acts as the click listener of the embedded RemainingEnergyView, whose onClick is forwarded
 * to the listener as a refresh request.
 */
class ProfileNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ProfileNavigationView.Data, ProfileNavigationView.NavigationListener>,
    DataView,
    RemainingEnergyView.ClickListener {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout itself.
     */
    private val binding = ProfileNavigationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until bound; getSearchNavTag handles the null case, and onSaveInstanceState stores
     * whatever is here.
     */
    override var data: Data? = null
    override var listener: NavigationListener? = null
    /**
     * Empty until bound; it is saved with the instance state, and restore rebinds only when both
     * it and the data come back.
     */
    override var daoId: String = ""
    /**
     * Each view owns its own loader; because it is nullable, the attach in initListeners and the
     * forwarding in onWindowVisibilityChanged are both skipped when it is null.
     */
    override var brareNix: DataWatcher? = ProfileDataLoader()

    /**
     * Lazy, so the badge is created on first use, whether that comes from the posted attach or
     * from setupNotification, and is then reused.
     */
    private val qBadgeNotificationLazy: Lazy<BadgeDrawable> = lazy {
        createNotificationBadge(context)
    }

    private val qBadgeAlertLazy: Lazy<BadgeDrawable> = lazy {
        createAlertBadge(context)
    }

    init {
        initListeners()
        // Posting defers the anchoring until the view's message queue runs it, after the view is
        // attached and its icon anchors have been laid out, rather than doing it during
        // construction.
        post { attachNotificationBadge() }
        post { attachAlertBadge() }
    }

    /**
     * accountId keys the watcher query, and _navData is the only mutable part, replaced through
     * updateData. Because _navData is a constructor property, equals and hashCode change when it
     * is replaced. The parcel order is accountId, navData, statTarget, and the reads use !!, so a
     * null string in the parcel throws.
     */
    data class Data(val accountId: String, private var _navData: NavData, override val statTarget: String) : ViewData, Parcelable {
        val navData: NavData
            get() = _navData

        /**
         * With the default argument, updateData() reassigns the current value, leaving the content
         * the same.
         */
        fun updateData(navData: NavData = _navData) {
            this._navData = navData
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accountId)
            parcel.writeParcelable(_navData, flags)
            parcel.writeString(statTarget)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Reads in the same order as writeToParcel; the Data class loader is passed so
                // that readParcelable can resolve whichever NavData subclass was recorded.
                return Data(parcel.readString()!!, parcel.readParcelable<NavData>(Data::class.java.classLoader)!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Subclasses override only what they carry: only NavHome supplies notificationData, only
     * NavQuestion supplies questionAlertData, and only NavInvestSecurity sets showSearch to true.
     * Each subclass writes just its own fields; the concrete type is recorded by the enclosing
     * writeParcelable call.
     */
    sealed class NavData(val showSearch: Boolean = false, open val questionAlertData: QuestionAlertData? = null, open val notificationData: NotificationData? = null) : Parcelable {
        data class NavHome(override val notificationData: NotificationData) : NavData(showSearch = false) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                notificationData.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<NavHome> {
                override fun createFromParcel(parcel: Parcel): NavHome {
                    return NavHome(NotificationData.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<NavHome?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A singleton with no fields; it writes the int 1, and its creator reads that int and
         * discards it so that reads and writes stay in step.
         */
        data object NavDiscover : NavData(showSearch = false) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            @JvmField
            val CREATOR: Parcelable.Creator<NavDiscover> = object : Parcelable.Creator<NavDiscover> {
                override fun createFromParcel(parcel: Parcel): NavDiscover {
                    parcel.readInt()
                    return NavDiscover
                }

                override fun newArray(size: Int): Array<NavDiscover?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The alert data may be null, so a 0/1 flag comes before the payload; for example, a count
         * of 3 is written as the ints 1 and 3, and null is written as 0 alone.
         */
        data class NavQuestion(override val questionAlertData: QuestionAlertData?) : NavData() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (questionAlertData == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    questionAlertData.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<NavQuestion> {
                override fun createFromParcel(parcel: Parcel): NavQuestion {
                    return NavQuestion(if (parcel.readInt() == 0) null else QuestionAlertData.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<NavQuestion?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Parceling is delegated entirely to RemainingEnergyView.Data and its CREATOR.
         */
        data class NavInvestSecurity(val remainingEnergyViewData: RemainingEnergyView.Data) : NavData(showSearch = true) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                remainingEnergyViewData.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<NavInvestSecurity> {
                override fun createFromParcel(parcel: Parcel): NavInvestSecurity {
                    return NavInvestSecurity(RemainingEnergyView.Data.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<NavInvestSecurity?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Written as the int totalCoin followed by accountName; on read, a null name throws
         * because of the !!.
         */
        data class NavProfile(val totalCoin: Int, val accountName: String) : NavData(showSearch = false) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(totalCoin)
                parcel.writeString(accountName)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<NavProfile> {
                override fun createFromParcel(parcel: Parcel): NavProfile {
                    return NavProfile(parcel.readInt(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<NavProfile?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Parceled as a single int, which createFromParcel reads straight back.
         */
        data class QuestionAlertData(val unacknowledgedAlertCount: Int) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(unacknowledgedAlertCount)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<QuestionAlertData> {
                override fun createFromParcel(parcel: Parcel): QuestionAlertData {
                    return QuestionAlertData(parcel.readInt())
                }

                override fun newArray(size: Int): Array<QuestionAlertData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Parceled as a single int; NavHome's parceling relies on this CREATOR directly, with no
         * null flag.
         */
        data class NotificationData(val unacknowledgedNotificationCount: Int) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(unacknowledgedNotificationCount)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<NotificationData> {
                override fun createFromParcel(parcel: Parcel): NotificationData {
                    return NotificationData(parcel.readInt())
                }

                override fun newArray(size: Int): Array<NotificationData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class ProfileDataLoader : DataWatcher() {
        /**
         * Returns true when the new value is not a Data, or when its navData differs from the old
         * value's; an old value that is null or not a Data counts as having a null navData.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newProfileData = newData as? Data
            return newProfileData == null || newProfileData.navData != (oldData as? Data)?.navData
        }

        /**
         * Returns null, meaning no subscription, when the data is not a Data. Otherwise it watches
         * the query for this accountId with the badge photo size and observes the results on the
         * main thread, so the callback can touch views directly.
         */
        override fun subscribe(data: ViewData, uiCallback: () -> Unit): Disposable? {
            val navData = (data as? Data)?.navData ?: return null
            // This cast always succeeds, because the line above has already returned for anything
            // that is not a Data.
            val profileData = data as Data
            val query = NavigationHeaderProfileWatcherQuery(
                userId = profileData.accountId,
                sizeProfilePhotoS = ApplicationHolder.getApplication().photoSizeUtil.badgeSize
            )

            return ApplicationHolder.getApplication().apolloClient.queryFlow(query)
                .observeOn(AndroidSchedulers.mainThread())?.subscribe(
                    fun(response: ApolloResponse<*>) {
                        applyNavResponse(navData, profileData, uiCallback, response)
                    },
                    fun(throwable: Throwable) {
                        ignoreError(throwable)
                    }
                )
        }

        /**
         * Works from the navData captured when the subscription was made, not from whatever data
         * holds now. A response with null data changes nothing and skips the callback. For
         * example, NavHome with a count of 2 and a response of 5 becomes
         * NavHome(NotificationData(5)), which is stored before the callback fires.
         */
        private fun applyNavResponse(navData: NavData, data: Data, callback: () -> Unit, response: ApolloResponse<*>) {
            (response.data as NavigationHeaderProfileWatcherQuery.Data?)?.let {
                val newNavData = when (navData) {
                    is NavData.NavHome -> {
                        val unAckNotificationCount = it.notifications.count_unacknowledged
                        navData.copy(notificationData = NavData.NotificationData(unAckNotificationCount))
                    }

                    is NavData.NavQuestion -> {
                        // A missing current user gives 0, which leaves the alert badge hidden but
                        // keeps its layout visible.
                        val alertCount = it.currentuser?.question_subscribe_unacknowledged_count ?: 0
                        navData.copy(NavData.QuestionAlertData(alertCount))
                    }

                    is NavData.NavProfile -> {
                        // Uses the total of the first transaction entry, or 0 if there is none;
                        // when the user is null, the account name becomes an empty string.
                        val totalCoin = it.diamond_dead_owner_transactions.range.data.firstOrNull()?.total ?: 0
                        navData.copy(totalCoin = totalCoin, accountName = it.user?.name ?: "")
                    }

                    // Discover and InvestSecurity take nothing from the response; they are still
                    // written back and the callback is still invoked.
                    NavData.NavDiscover -> {
                        navData
                    }

                    is NavData.NavInvestSecurity -> {
                        navData
                    }
                }
                data.updateData(newNavData)
                callback.invoke()
            }
        }

        private fun ignoreError(throwable: Throwable?) {
            // do nothing
        }
    }

    /**
     * Implemented by the host. Every click handler in this view calls it through the nullable
     * listener, so clicks before setupViewListener do nothing.
     */
    interface NavigationListener {
        fun onNotificationClicked()
        fun onMoreClicked()
        fun onAlertClicked()
        fun onSearchClicked()
        fun onIapClicked()
        fun onRefreshRequested()
        fun onCommunityClicked()
    }

    /**
     * Each get…NavTag function supplies the stat tag for one control to ClickTracker, along with
     * the click action.
     */
    private fun getIapNavTag(): String = "nav:iap"

    private fun onIapClicked() {
        listener?.onIapClicked()
    }

    private fun getMoreNavTag(): String = "nav:more"

    private fun onMoreClicked() {
        listener?.onMoreClicked()
    }

    private fun getAlertNavTag(): String = "nav:alert"

    private fun onAlertClicked() {
        listener?.onAlertClicked()
    }

    /**
     * Only NavInvestSecurity, the only variant with showSearch set, gets a search tag; every other
     * variant, and unbound data, give null.
     */
    private fun getSearchNavTag(): String? {
        return when (data?.navData) {
            is NavData.NavHome, NavData.NavDiscover, is NavData.NavQuestion, is NavData.NavProfile -> null
            is NavData.NavInvestSecurity -> "nav:search_invest"
            null -> null
        }
    }

    private fun onSearchLayoutClicked() {
        listener?.onSearchClicked()
    }

    /**
     * The search bar always reports a null tag, even though it shares the onSearchClicked action
     * with the search layout.
     */
    private fun getSearchBarNavTag(): String? = null

    private fun onSearchBarClicked() {
        listener?.onSearchClicked()
    }

    private fun getTopicNavTag(): String = "nav:topic"

    private fun onCommunityClicked() {
        listener?.onCommunityClicked()
    }

    /**
     * The first call to either getter creates its badge through the lazy delegate.
     */
    private fun getQBadgeAlertView() = qBadgeAlertLazy.value
    private fun getQBadgeNotificationView() = qBadgeNotificationLazy.value

    /**
     * Only NavHome carries notificationData, so the layout is visible only for that variant. A
     * count of 12 shows "9+" and a count of 7 shows "7"; a count of 0 keeps the layout visible but
     * hides the badge.
     */
    private fun setupNotification(data: Data) {
        val notificationData = data.navData.notificationData

        if (notificationData != null) {
            binding.vNotificationBadgeLayout.visibility = VISIBLE
            val unacknowledgedNotificationCount = notificationData.unacknowledgedNotificationCount

            getQBadgeNotificationView().setText(
                if (unacknowledgedNotificationCount < 10) unacknowledgedNotificationCount.toString() else "9+"
            )
            getQBadgeNotificationView().setVisible(unacknowledgedNotificationCount > 0)

        } else {
            binding.vNotificationBadgeLayout.visibility = GONE
        }
    }

    private fun setupQuestionAlert(data: Data) {
        val questionAlertData = data.navData.questionAlertData

        // A NavQuestion whose alert data is null hides the whole alert layout, while a count of 0
        // hides only the badge. Counts of 10 or more are shown as "9+".
        if (questionAlertData != null) {
            binding.vAlertBadgeLayout.visibility = VISIBLE
            val alertCount = questionAlertData.unacknowledgedAlertCount

            getQBadgeAlertView().setText(
                if (alertCount < 10) alertCount.toString() else "9+"
            )
            getQBadgeAlertView().setVisible(alertCount > 0)
        } else {
            binding.vAlertBadgeLayout.visibility = GONE
        }
    }

    // Anchors the notification badge to its icon.
    private fun ProfileNavigationView.attachNotificationBadge() {
        BadgeUtils.attachBadgeDrawable(getQBadgeNotificationView(), binding.ivNotificationBadgeLayout)
    }

    // Anchors the alert badge to its icon.
    private fun ProfileNavigationView.attachAlertBadge() {
        BadgeUtils.attachBadgeDrawable(getQBadgeAlertView(), binding.ivAlertBadgeLayout)
    }

    /**
     * Both badge builders set the same color and the same offsets, scaled from 5 and 10 by
     * screenManager. Each badge starts hidden, so it appears only once a setup call finds a
     * positive count.
     */
    private fun ProfileNavigationView.createAlertBadge(context: Context): BadgeDrawable {
        return BadgeDrawable.create(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.iconRejected))
            setHorizontalOffset(ApplicationHolder.getApplication().screenManager.scaleDimension(5f).toInt())
            setVerticalOffset(ApplicationHolder.getApplication().screenManager.scaleDimension(10f).toInt())
            setVisible(false)
        }
    }

    private fun ProfileNavigationView.createNotificationBadge(context: Context): BadgeDrawable {
        return BadgeDrawable.create(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.iconRejected))
            setHorizontalOffset(ApplicationHolder.getApplication().screenManager.scaleDimension(5f).toInt())
            setVerticalOffset(ApplicationHolder.getApplication().screenManager.scaleDimension(10f).toInt())
            setVisible(false)
        }
    }

    /**
     * Runs from init, which comes after binding and brareNix are initialized in declaration
     * order. Moving init above those properties would make both unusable here.
     */
    private fun initListeners() {
        // Each tag is passed as a lambda rather than a value, so getSearchNavTag can reflect the
        // data bound after these listeners are installed.
        ClickTracker.setDebouncedClickListener(
            binding.vNotificationBadgeLayout, { getNotificationNavTag() }, { onNotificationClicked() }
        )

        ClickTracker.setDebouncedClickListener(
            binding.vAlertBadgeLayout, { getAlertNavTag() }, { onAlertClicked() }
        )

        // The search layout and the search bar below both end in
        // NavigationListener.onSearchClicked, under different tags.
        ClickTracker.setDebouncedClickListener(
            binding.vSearchLayout, { this.getSearchNavTag() }, { onSearchLayoutClicked() }
        )

        ClickTracker.setDebouncedClickListener(
            binding.vSearchBarLayout,
            { this.getSearchBarNavTag() },
            { onSearchBarClicked() }
        )

        ClickTracker.setDebouncedClickListener(
            binding.vCommunity, { getTopicNavTag() }, { onCommunityClicked() }
        )

        ClickTracker.setDebouncedClickListener(
            binding.vBDCoin, { getIapNavTag() }, { onIapClicked() }
        )

        ClickTracker.setDebouncedClickListener(
            binding.vMore, { getMoreNavTag() }, { onMoreClicked() }
        )

        // The energy view gets its own stat tag, and this view registers as its listener, so its
        // onClick reaches onRefreshRequested.
        binding.vRemainingEnergy.viewTag = RemainingEnergyView.ViewTag("nav:invest_energy")
        binding.vRemainingEnergy.setupViewListener(this)

        brareNix?.let {
            attachWatcher(it)
        }
    }

    private fun getNotificationNavTag() = "nav:notification"

    private fun onNotificationClicked() {
        listener?.onNotificationClicked()
    }

    /**
     * Every optional section is reset to GONE before the when block, so switching variants leaves
     * no stale controls. For example, going from NavProfile to NavHome hides the coin and more
     * buttons and shows the title, logo and community controls. The title text is not cleared,
     * only hidden.
     */
    fun renderData(id: String, data: Data) {
        setupNotification(data)
        setupQuestionAlert(data)

        binding.vSearchLayout.visibility = if (data.navData.showSearch) VISIBLE else GONE
        binding.vTitleLayout.visibility = GONE
        binding.vNavigationTitle.visibility = GONE
        binding.vSearchBarLayout.visibility = GONE
        binding.imvLogo.visibility = GONE
        binding.vRemainingEnergy.visibility = GONE
        binding.vCommunity.visibility = GONE
        binding.vBDCoin.visibility = GONE
        binding.vMore.visibility = GONE

        when (val navData = data.navData) {
            is NavData.NavHome -> {
                binding.vTitleLayout.visibility = VISIBLE
                binding.imvLogo.visibility = VISIBLE
                binding.vCommunity.visibility = VISIBLE
            }

            NavData.NavDiscover -> {
                binding.vSearchBarLayout.visibility = VISIBLE
            }

            is NavData.NavQuestion -> {
                binding.vTitleLayout.visibility = VISIBLE
                binding.vNavigationTitle.text = context.getString(R.string.feed__question_title)
                binding.vNavigationTitle.visibility = VISIBLE
            }

            is NavData.NavInvestSecurity -> {
                binding.vTitleLayout.visibility = VISIBLE
                binding.vNavigationTitle.text = context.getString(R.string.feed__invest)
                binding.vNavigationTitle.visibility = VISIBLE
                binding.vRemainingEnergy.visibility = VISIBLE

                // The energy view is bound under the same id as this header.
                binding.vRemainingEnergy.bindAndNotify(id = id, data = navData.remainingEnergyViewData)
            }

            is NavData.NavProfile -> {
                binding.vTitleLayout.visibility = VISIBLE
                binding.vNavigationTitle.text = navData.accountName
                binding.vNavigationTitle.visibility = VISIBLE
                binding.vBDCoin.visibility = VISIBLE
                binding.vMore.visibility = VISIBLE
                binding.bdCoinText.text = navData.totalCoin.formatNumber()
            }
        }
    }

    /**
     * Called by RemainingEnergyView and translated into a refresh request for the host.
     */
    override fun onClick() {
        listener?.onRefreshRequested()
    }

    /**
     * Delegates to the dao bindData helper, passing this view as the holder.
     */
    override fun bindData(daoId: String, viewData: ViewData) {
        bindData(this, daoId, viewData)
    }

    /**
     * The wrapped super state from a SaveState is unwrapped and passed to super; if it is null, or
     * the state is some other type, the state is passed as is. Rebinding happens only when both
     * the daoId and the data were saved.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val saveState = (state as? ProfileNavigationView.SaveState)?.let {
            it.getSuperSavedState() ?: state
        } ?: state

        super.onRestoreInstanceState(saveState)

        val restoredData = (state as? ProfileNavigationView.SaveState)?.getData()
        val daoId = (state as? ProfileNavigationView.SaveState)?.getDaoId()
        if (restoredData != null && daoId != null) {
            bindData(daoId, restoredData)
        }
    }

    /**
     * Wraps the parent's state together with the current daoId and data, which may be empty or
     * null before any bind.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return ProfileNavigationView.SaveState(superSavedState = superState, daoId = daoId, data = data)
    }

    override fun onViewRecycled() {
        // do nothing
    }

    /**
     * The new window visibility is forwarded to the watcher as its attach flag, for example
     * VISIBLE or GONE.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(watcherView = this, attachFlag = visibility)
    }

    override fun setupViewListener(listener: NavigationListener) {
        bindListener(this, listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget = getStatInfo(this)
    override fun updateData(daoId: String, viewData: Data) {
        renderData(daoId!!, viewData as Data)
    }

    /**
     * The super state is kept in its own superSavedState field, which is written and read with
     * writeParcelable and readParcelable. The parcel order is super state, daoId, then a 0/1 flag
     * followed by the Data when present, and createFromParcel reads in that same order.
     */
    private class SaveState : View.BaseSavedState, Parcelable {
        private val superSavedState: Parcelable?
        private val daoId: String?
        private val data: Data?

        constructor(superSavedState: Parcelable?, daoId: String?, data: Data?) : super(superSavedState) {
            this.superSavedState = superSavedState
            this.daoId = daoId
            this.data = data
        }

        fun getSuperSavedState(): Parcelable? = superSavedState

        fun getDaoId(): String? = daoId

        fun getData(): Data? = data

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(superSavedState, flags)
            parcel.writeString(daoId)
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ProfileNavigationView.SaveState> {
            override fun createFromParcel(parcel: Parcel): SaveState {
                return SaveState(
                    parcel.readParcelable<Parcelable>(SaveState::class.java.classLoader),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Data.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SaveState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
