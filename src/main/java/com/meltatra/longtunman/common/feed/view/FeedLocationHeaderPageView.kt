/*
 * A LinearLayout header shows the page linked to a feed location, with follow, message and
 * visit-page buttons. The host gives it a LocationHeaderData through the data property, and the
 * LocationHeaderLoader watcher starts a GraphQL LocationQuery for that data's locationId. On the
 * main thread, the loader writes the result into the same data object with update and then calls
 * the callback it was given. renderHeader turns the data into visibility, button labels and follow
 * state. Click handlers read headerData when clicked, record a stat, and forward to
 * locationListener, whose methods only receive a non-null pageId.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.FeedLocationHeaderPageBinding
import app.graphql3.LocationQuery
import graphqlclient.queryFlow
import app.injection2.ApplicationHolder
import app.schema.FollowAction
import app.stat.StatViews
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import dao.bindData as bindDaoData
import dao.bindListener
import dao.getStatInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The feed location page header view
 */
class FeedLocationHeaderPageView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributes, defStyleAttr), DaoDataHolder<FeedLocationHeaderPageView.LocationHeaderData, FeedLocationHeaderPageView.LocationHeaderListener>,
    DataView {

    /**
     * Nothing in this class assigns it, so it stays empty unless outside code sets it.
     */
    override var daoId: String = ""

    /**
     * Each view gets its own loader instance, which receives visibility changes in
     * onWindowVisibilityChanged.
     */
    override var brareNix: DataWatcher? = LocationHeaderLoader()

    /**
     * Inflating with attachToParent true adds the layout's views as children of this LinearLayout.
     * Because property initializers run before init, the buttons already exist when setupButtons
     * runs.
     */
    private val binding: FeedLocationHeaderPageBinding =
        FeedLocationHeaderPageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The loader mutates this same object in place, so click handlers that read it later see
     * loaded values without a new assignment.
     */
    private var headerData: LocationHeaderData? = null
    private var locationListener: LocationHeaderListener? = null

    /**
     * Listeners are attached once here; later data changes need no rebinding because the handlers
     * look up headerData on each click.
     */
    init {
        setupButtons()
    }

    /**
     * The location header view data
     */
    @Suppress("MemberVisibilityCanBePrivate")
    class LocationHeaderData(val locationId: String,
                             private var _pageId: String?,
                             private var _pageName: String?,
                             private var _canInboxRead: Boolean?,
                             private var _canFollow: Boolean?,
                             private var _followAction: FollowAction?,
                             override val statTarget: String): ViewData {

        /**
         * Mutates the existing instance rather than making a copy. Because equals and hashCode
         * read these fields, an instance's hash changes after update.
         */
        fun update(pageId: String?,
                   pageName: String?,
                   canInboxRead: Boolean?,
                   canFollow: Boolean?,
                   followAction: FollowAction?) {
            _pageId = pageId
            _pageName = pageName
            _canInboxRead = canInboxRead
            _canFollow = canFollow
            _followAction = followAction
        }

        val pageId: String? get()  = _pageId
        val pageName: String? get() = _pageName
        val canInboxRead: Boolean? get() = _canInboxRead
        val canFollow: Boolean? get() = _canFollow
        val followAction: FollowAction? get() = _followAction

        /**
         * Compares all seven values, reading the private backing fields directly rather than
         * through the getters.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is LocationHeaderData) { return false }
            if (locationId != other.locationId) { return false}
            if (_pageId != other._pageId) { return false }
            if (_pageName != other._pageName) { return false }
            if (_canInboxRead != other._canInboxRead) { return false }
            if (_canFollow != other._canFollow) { return false }
            if (_followAction != other._followAction) { return false }
            if (statTarget != other.statTarget) { return false }
            return true
        }

        /**
         * Combines fields with the usual multiplier 31, so each null field contributes 0.
         */
        override fun hashCode(): Int {
            var result = locationId.hashCode()
            result = 31 * result + (_pageId?.hashCode() ?: 0)
            result = 31 * result + (_pageName?.hashCode() ?: 0)
            result = 31 * result + (_canInboxRead?.hashCode() ?: 0)
            result = 31 * result + (_canFollow?.hashCode() ?: 0)
            result = 31 * result + (_followAction?.hashCode() ?: 0)
            result = 31 * result + statTarget.hashCode()
            return result
        }

        /**
         * Labels the output "Data" and prints the underscored backing-field names.
         */
        override fun toString(): String =
            "Data(locationId=" + locationId + ", _pageId=" + _pageId + ", _pageName=" + _pageName +
                ", _canInboxRead=" + _canInboxRead + ", _canFollow=" + _canFollow +
                ", _followAction=" + _followAction + ", statTarget=" + statTarget + ")"
    }

    /**
     * The host implements this. Handlers in setupButtons call it only after confirming pageId is
     * non-null.
     */
    interface LocationHeaderListener {
        /**
         * Called when the follow button is toggled
         */
        fun onFollowToggled(pageId: String,
                            pageName: String,
                            followAction: FollowAction?,
                            statTarget: String)
        /**
         * Called when the inbox button is clicked
         */
        fun openInbox(pageId: String, isCreator: Boolean)
        /**
         * Called when the visit page button is clicked
         */
        fun openProfile(pageId: String)
    }

    /**
     * A watcher for FeedLocationHeaderPageView
     */
    class LocationHeaderLoader: DataWatcher() {

        /**
         * Returns null without querying when viewData is not a LocationHeaderData. Otherwise the
         * query also sends the app's badge size, and the returned Disposable lets the caller
         * cancel it.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val pageData = viewData as? LocationHeaderData ?: return null
            val locationId = pageData.locationId
            return queryFlow(
                ApplicationHolder.application.graphqlClient(),
                LocationQuery(locationId, ApplicationHolder.application.photoSizeUtil.badgeSize))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response without a location fragment is dropped, and the callback is not
                    // called. The error lambda is empty, so a failed query leaves the data
                    // unchanged.
                    val locationFrag = (it.data as LocationQuery.Data?)?.location?.locationFragment ?: return@subscribe
                    val page = locationFrag.page
                    // When page or auth is missing, the two permission flags become false, so
                    // after a load they are never null. pageId can still be null, which hides the
                    // header.
                    pageData.update(
                        page?.id,
                        page?.name,
                        page?.auth?.can_inbox_read ?: false,
                        page?.auth?.can_follow ?: false,
                        page?.follow?.action)
                    updateCallback()
                }, { })
        }

        // True when the new data is not a location header or points to another location
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // Worked example: old locationId "L1" with new "L1" gives false, while new "L2" gives
            // true. A null or non-header oldData gives true for any header.
            val newHeader = newData as? LocationHeaderData ?: return true
            return newHeader.locationId != (oldData as? LocationHeaderData)?.locationId
        }
    }


    /**
     * Renders the view with data
     */
    fun renderHeader(id: String, data: LocationHeaderData) {
        // A null pageId means no linked page, so the whole root is hidden and no button state is
        // touched.
        if (data.pageId != null) {
            binding.vRoot.visibility = View.VISIBLE
            // Only an explicit true selects the inbox label; false or null shows the message
            // label.
            binding.btnMessage.text = if (data.canInboxRead == true) {
                context.getString(R.string.location_page__inbox)
            } else {
                context.getString(R.string.location_page__message)
            }
            // Selection and label both come from followAction == follow. The button is disabled
            // when canFollow is null or false.
            binding.btnFollow.isSelected = data.followAction == FollowAction.follow
            binding.btnFollow.isEnabled = data.canFollow ?: false
            if (data.followAction == FollowAction.follow) {
                binding.btnFollow.text = context.getString(R.string.feed__user_profile_following)
            } else {
                binding.btnFollow.text = context.getString(R.string.feed__user_profile_follow)
            }
        } else {
            binding.vRoot.visibility = View.GONE
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Every window visibility change is forwarded with this view. If brareNix is null, nothing
        // is forwarded.
        brareNix?.attachView(this, visibility)
    }

    override fun updateData(id: String, data: LocationHeaderData) {
        // This is the DaoDataHolder entry point; it renders by passing id and data straight to
        // renderHeader.
        renderHeader(id, data as LocationHeaderData)
    }

    override fun setupViewListener(listener: LocationHeaderListener) {
        // Hands the listener to the dao bindListener helper, which is not defined in this file.
        bindListener(this, listener)
    }

    override fun onViewRecycled() {}

    /**
     * Both accessors use locationListener, the same field the click handlers call.
     */
    override var listener: LocationHeaderListener?
        get() = locationListener
        set(value) {
            locationListener = value as LocationHeaderListener?
        }

    override var data: LocationHeaderData?
        get() = headerData
        set(value) {
            headerData = value as LocationHeaderData?
        }

    private fun setupButtons() {
        // Follow
        ClickTracker.setDebouncedClickListener(binding.btnFollow, {
            // The first lambda gives the tracking label for the click, chosen from the current
            // follow state; with no data it returns null.
            val data = headerData ?: return@setDebouncedClickListener null
            if (data.followAction == FollowAction.follow) {
                "location:header:unfollow"
            } else {
                "location:header:follow"
            }
        }, { _ ->
            val data = headerData ?: return@setDebouncedClickListener
            val pageId = data.pageId ?: return@setDebouncedClickListener
            // The listener receives the target state, not the current one. Following gives none
            // plus an ACTION_OTHERS stat; any other state, including null, gives follow plus
            // ACTION_FOLLOW.
            var action = FollowAction.follow
            if (data.followAction == FollowAction.follow) {
                StatViews.recordStat(this@FeedLocationHeaderPageView, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                action = FollowAction.none
            } else {
                StatViews.recordStat(this@FeedLocationHeaderPageView, data.statTarget, StatActionDto.ActionType.ACTION_FOLLOW)
            }
            // A missing page name is sent as "".
            locationListener?.onFollowToggled(pageId, data.pageName ?: "", action, data.statTarget)
        })

        // Message
        ClickTracker.setDebouncedClickListener(binding.btnMessage, {
            "location:header:inbox"
        }, { _ ->
            val data = headerData ?: return@setDebouncedClickListener
            val pageId = data.pageId ?: return@setDebouncedClickListener
            // canInboxRead is passed as isCreator. If it is null, the click does nothing: no stat
            // and no callback.
            val canInbox = data.canInboxRead ?: return@setDebouncedClickListener
            StatViews.recordStat(this@FeedLocationHeaderPageView, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            locationListener?.openInbox(pageId, canInbox)
        })

        // Visit page
        ClickTracker.setDebouncedClickListener(binding.btnVisitPage, {
            "location:header:profile"
        }, { _ ->
            val data = headerData ?: return@setDebouncedClickListener
            val pageId = data.pageId ?: return@setDebouncedClickListener
            // The stat is recorded before navigating, and only when a pageId exists.
            StatViews.recordStat(this@FeedLocationHeaderPageView, data.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
            locationListener?.openProfile(pageId)
        })
    }
}
