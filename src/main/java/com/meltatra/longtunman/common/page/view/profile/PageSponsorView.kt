/*
 * Renders a sponsoring page card (cover, profile photo, official-account badge, name, verified
 * mark, optional username and about text, follow button) from a Data value, and reports taps to a
 * PageSponsorListener after recording a stat. Seven child views get debounced click listeners. Six
 * of them lead to onProfileClicked, while the follow button toggles between follow and none.
 * PageLoader watches a GraphQL query for the page id, rebuilds the Page from each response, writes
 * it into the same Data instance through updateFrom, and then invokes the callback it was given.
 * Window visibility changes attach the view to its watcher and show or hide popups over the two
 * photo views.
 */
package com.meltatra.longtunman.common.page.view.profile

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto.ActionType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import app.listener.ContextUtils
import dao.DaoDataHolder
import app.binding.PageSponsorBinding
import app.analytics5.setDebouncedClickListener
import io.reactivex.rxjava3.disposables.Disposable
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import java.util.Calendar
import app.feed.util.PopupHelper
import app.graphql3.PageAccountWithCoverWatcherQuery
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.schedulers.Schedulers
import app.schema.FollowAction
import app.schema.PageOfficialAccountTypeEnum
import app.stat.StatViews
import app.stat2.StatTracker.StatTarget
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

/**
 * Shows a sponsoring page with its cover, profile and a follow button.
 */
class PageSponsorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<PageSponsorView.Data, PageSponsorView.PageSponsorListener>, DataView {

    /**
     * Page and follow state live in private vars so updateFrom can replace them in place. Callers
     * see only read-only page and followAction, while canFollow and statTarget stay fixed from
     * construction.
     */
    data class Data(
        private var _page: Page,
        private var _followAction: FollowAction,
        val canFollow: Boolean,
        override val statTarget: String
    ) : ViewData {

        val page: Page
            get() = _page

        val followAction: FollowAction
            get() = _followAction

        /**
         * Fields shown by the card. In renderPage a null username or about hides its row, a null
         * cover skips setting the cover photo, and a null verification time hides the verified
         * mark.
         */
        data class Page(
            val id: String,
            val name: String,
            val username: String?,
            val about: String?,
            val coverFullScreen: PhotoInfo?,
            val profilePhotoM: PhotoInfo?,
            val pageOfficialAccount: PageOfficialAccountTypeEnum?,
            val accountVerifiedTime: Calendar?
        )

        /**
         * Overwrites only page and follow action with those of data and keeps canFollow and
         * statTarget, so anyone holding this same Data object sees the refreshed values.
         */
        fun updateFrom(data: Data) {
            this._page = data.page
            this._followAction = data.followAction
        }
    }

    /**
     * The view records a stat before each call, and skips the call when no data is bound or no
     * listener is set.
     */
    interface PageSponsorListener {
        fun onProfileTapped(pageId: String, authorType: AuthorType)
        fun onFollowClicked(pageId: String, pageName: String, action: FollowAction, statTarget: String?)
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding: PageSponsorBinding = PageSponsorBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override var data: Data? = null
    override var listener: PageSponsorListener? = null
    override var daoId = ""
    /**
     * Each view gets its own watcher, and onWindowVisibilityChanged passes it every visibility
     * change.
     */
    override var brareNix: DataWatcher? = PageLoader()

    init {
        // Listeners are set once. Handlers read data at tap time, so binding new data needs no
        // re-registration.
        setupListener()
    }

    private fun setupListener() {
        binding.vCover.setDebouncedClickListener(
            viewTag = this::getCoverKey,
            listener = this::onCoverClicked
        )
        binding.vProfilePhoto.setDebouncedClickListener(
            viewTag = this::getProfilePhotoKey,
            listener = this::onProfilePhotoClicked
        )
        binding.tvDisplayName.setDebouncedClickListener(
            viewTag = this::getDisplayNameKey,
            listener = this::onDisplayNameClicked
        )
        binding.vVerified.setDebouncedClickListener(
            viewTag = this::getVerifiedKey,
            listener = this::onVerifiedClicked
        )
        binding.tvUserName.setDebouncedClickListener(
            viewTag = this::getUserNameKey,
            listener = this::onUserNameClicked
        )
        binding.tvAbout.setDebouncedClickListener(
            viewTag = this::getAboutKey,
            listener = this::onAboutClicked
        )
        binding.btnFollow.setDebouncedClickListener(
            viewTag = this::getFollowKey,
            listener = this::onFollowClicked
        )
    }

    /**
     * For the profile photo and the cover, asks PopupHelper to show or hide a popup anchored to
     * that view, whose click calls the view's own click handler through callOnClick. Nothing
     * happens if no activity is found for this view.
     */
    private fun setupPinchZoomViewListener(isVisible: Boolean) {
        listOf(
            binding.vProfilePhoto,
            binding.vCover
        ).forEach { view ->
            ContextUtils.getActivity(this)?.let {
                PopupHelper.showPopup(
                    activity = it,
                    targetView = view,
                    shouldShow = isVisible,
                    onClick = View::callOnClick
                )
            }
        }
    }

    /**
     * Each key supplier here returns null, so none of the debounced listeners gets a tag.
     */
    private fun getCoverKey(): String? = null

    private fun onCoverClicked(view: View) {
        onProfileClicked()
    }

    private fun getProfilePhotoKey(): String? = null

    private fun onProfilePhotoClicked(view: View) {
        onProfileClicked()
    }

    private fun getDisplayNameKey(): String? = null

    private fun onDisplayNameClicked(view: View) {
        onProfileClicked()
    }

    private fun getVerifiedKey(): String? = null

    private fun onVerifiedClicked(view: View) {
        onProfileClicked()
    }

    private fun getUserNameKey(): String? = null

    private fun onUserNameClicked(view: View) {
        onProfileClicked()
    }

    private fun onAboutClicked(view: View) {
        onProfileClicked()
    }

    private fun getAboutKey(): String? = null

    /**
     * Toggles following. When followAction is follow, it records ACTION_OTHERS and asks for
     * FollowAction.none. For any other value it records ACTION_FOLLOW and asks for follow. The
     * button is not changed here: its new state appears only when renderPage runs with updated
     * data.
     */
    private fun onFollowClicked(view: View) {
        data?.let { data ->
            if (data.followAction == FollowAction.follow) {
                StatViews.recordStat(
                    view = this,
                    statTarget = data.statTarget,
                    statAction = ActionType.ACTION_OTHERS
                )
                listener?.onFollowClicked(
                    pageId = data.page.id,
                    pageName = data.page.name,
                    action = FollowAction.none,
                    statTarget = data.statTarget
                )
            } else {
                StatViews.recordStat(
                    view = this,
                    statTarget = data.statTarget,
                    statAction = ActionType.ACTION_FOLLOW
                )
                listener?.onFollowClicked(
                    pageId = data.page.id,
                    pageName = data.page.name,
                    action = FollowAction.follow,
                    statTarget = data.statTarget
                )
            }
        }
    }

    private fun getFollowKey(): String? = null

    /**
     * Shared by the cover, photo, name, verified, username and about taps. It records
     * ACTION_PROFILE and reports the page id as AuthorType.PAGE.
     */
    private fun onProfileClicked() {
        data?.let { data ->
            StatViews.recordStat(
                view = this,
                statTarget = data.statTarget,
                statAction = ActionType.ACTION_PROFILE
            )
            listener?.onProfileTapped(data.page.id, AuthorType.PAGE)
        }
    }

    /**
     * Passes the recycle signal to the two photo views only.
     */
    override fun onViewRecycled() {
        binding.vCover.onViewRecycled()
        binding.vProfilePhoto.onViewRecycled()
    }

    /**
     * attachView receives the raw visibility value. Popups are shown only for View.VISIBLE, so
     * INVISIBLE and GONE both hide them.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
        setupPinchZoomViewListener(visibility == View.VISIBLE)
    }

    /**
     * Renders directly with the given id and data, without assigning them to the data or daoId
     * properties.
     */
    override fun updateData(daoId: String, data: PageSponsorView.Data) {
        renderPage(daoId, data)
    }

    fun renderPage(daoId: String, data: Data) {
        data.page.coverFullScreen?.let {
            binding.vCover.setPhotoInfo(it)
        }
        // The button is enabled from canFollow. It is selected, labelled following and given a
        // check icon only when followAction is follow. Every other action shows the follow label
        // with no icon.
        binding.btnFollow.isEnabled = data.canFollow
        binding.btnFollow.isSelected = data.followAction == FollowAction.follow
        binding.btnFollow.text =
            if (data.followAction == FollowAction.follow) resources.getString(R.string.feed__user_profile_following)
            else resources.getString(R.string.feed__user_profile_follow)
        binding.btnFollow.icon =
            if (data.followAction == FollowAction.follow) ContextCompat.getDrawable(context, R.drawable.feed__ic_check_medium)
            else null
        binding.vProfilePhoto.showAccount(data.page.profilePhotoM, data.page.name, data.page.id)
        // The badge gets the same daoId and the page's official-account type, which may be null.
        binding.officialAccount.bindData(
            daoId,
            OfficialAccountShortView.Data(data.page.pageOfficialAccount)
        )
        binding.tvDisplayName.text = data.page.name
        // Only whether a verification time exists matters, not its value.
        binding.vVerified.visibility = if (data.page.accountVerifiedTime != null) View.VISIBLE else View.GONE
        // Username and about follow the same rule: visible with text when non-null, GONE when
        // null.
        data.page.username?.let {
            binding.tvUserName.visibility = View.VISIBLE
            binding.tvUserName.text = it
        } ?: run {
            binding.tvUserName.visibility = View.GONE
        }
        data.page.about?.let {
            binding.tvAbout.visibility = View.VISIBLE
            binding.tvAbout.text = it
        } ?: run {
            binding.tvAbout.visibility = View.GONE
        }
    }

    /**
     * Supplies areDataEqual and subscribe for DataView. subscribe watches the page query and
     * refreshes the bound Data.
     */
    class PageLoader : DataWatcher() {

        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val pageReducerData = newData as? Data
            val updatedPageReducerData = oldData as? Data
            pageReducerData?.page?.id?.let { pageReducerId ->
                updatedPageReducerData?.page?.id?.let { newPageId ->
                    return pageReducerId != newPageId
                }
            }
            return true
        }

        /**
         * The query runs on the io scheduler, and each emission that carries page data rebuilds
         * the page. An emission without it leaves the Data untouched and fires no callback. Errors
         * go to ignoreError.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            (viewData as? Data)?.let { data ->
                return GraphqlClient.observeQuery(
                    ApplicationHolder.application.apolloClient(),
                    PageAccountWithCoverWatcherQuery(
                        pageId = data.page.id,
                        sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize,
                        sizeProfilePhotoM = ApplicationHolder.application.photoSizeUtil.posterSize,
                        sizeProfileCoverS = ApplicationHolder.application.photoSizeUtil.landscapeSize,
                        sizeProfileCoverM = ApplicationHolder.application.photoSizeUtil.coverSize
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response: n4.e_2<*> ->
                            (response.data as? PageAccountWithCoverWatcherQuery.Data)?.page?.pageAccountWithCoverFragment?.let { pageAccount ->
                                val name = pageAccount.pageOnAccountFragment.name ?: ""
                                // A null name in the response becomes an empty string just above.
                                // Alias becomes Page.username, so a null alias hides the username
                                // row.
                                val alias = pageAccount.pageOnAccountFragment.alias
                                val about = pageAccount.profile?.about
                                // The cover uses the fullscreen size and the profile photo the M
                                // size. Each PhotoInfo takes its id and pixelate string from the
                                // photo, and its uri, width and height from that size. A missing
                                // profile, cover or photo gives null.
                                val coverFullScreen = pageAccount.profile?.cover?.let { cover ->
                                    cover.sizeFullscreen.photoFragment.let { size ->
                                        PhotoInfo(
                                            photoId = cover.id,
                                            photoUri = Uri.parse(size.src),
                                            photoPixelateString = cover.pixelate,
                                            photoW = size.width,
                                            photoH = size.height
                                        )
                                    }
                                }
                                val profilePhotoM = pageAccount.pageOnAccountFragment.profile?.photo?.let { photo ->
                                    photo.sizeM.photoFragment.let { size ->
                                        PhotoInfo(
                                            photoId = photo.id,
                                            photoUri = Uri.parse(size.src),
                                            photoPixelateString = photo.pixelate,
                                            photoW = size.width,
                                            photoH = size.height
                                        )
                                    }
                                }

                                // copy keeps id, official account and verification time from the
                                // current page and replaces only the fields read from the
                                // response.
                                val page = data.page.copy(
                                    name = name,
                                    username = alias,
                                    about = about,
                                    coverFullScreen = coverFullScreen,
                                    profilePhotoM = profilePhotoM
                                )

                                // A null follow action in the response keeps the current one. For
                                // example, current follow plus response null stays follow, and
                                // current none plus response follow becomes follow.
                                val followResponse = pageAccount.pageOnAccountFragment.follow?.action
                                val followAction = followResponse ?: data.followAction
                                // Mutates the Data passed to subscribe rather than creating a new
                                // one, then calls updateCallback so the owner learns of the
                                // change.
                                data.updateFrom(data.copy(_page = page, _followAction = followAction))
                                updateCallback()
                            }
                        },
                        this::ignoreError
                    )
            }
            // Reached only when viewData is not a Data, in which case no subscription is made.
            return null
        }

        private fun ignoreError(error: Throwable) {}
    }
}
