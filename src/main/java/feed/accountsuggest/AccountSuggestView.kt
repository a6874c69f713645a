/*
 * Shows a suggested-account card with profile photo, name, alias, about text, star and follower
 * counts, cover photo and a follow button, and reports profile and follow taps to an
 * AccountSuggestListener. updateData fills the views from Data and takes the follow state from
 * overrideFollowAction before the page's own followAction. AccountSuggestWatcher, held in
 * brareNix, runs a GraphQL query for Data.pageId on the main thread. It maps the result with
 * toPage, stores it in Data.page and then calls the update callback. Click handlers read data and
 * listener at tap time, so taps do nothing until a listener, data and a page are all set.
 */
package feed.accountsuggest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.stat.recordStat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.binding.ViewAccountSuggestBinding
import app.feed.util.PopupHelper
import app.graphql4.GraphqlClient
import app.coroutine.context.TerminalOutcome
import app.graphql3.PageAccountWithCoverWatcherQuery
import app.injection2.ApplicationHolder
import app.listener.ContextUtils
import androidx.core.content.ContextCompat
import app.schema.FollowAction
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCount

class AccountSuggestView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataView,
    DaoDataHolder<AccountSuggestView.Data, AccountSuggestView.AccountSuggestListener> {

    /**
     * Inflating with attachToParent true adds the layout's children to this LinearLayout, and it
     * must come before init because setupClickListeners uses binding.
     */
    private val binding = ViewAccountSuggestBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The watcher replaces page inside this same Data object, so the views only change when
     * updateData runs again.
     */
    override var data: Data? = null
    override var listener: AccountSuggestListener? = null
    override var daoId = ""
    /**
     * Debounce tags are passed as lambdas that read the current viewTag, not as fixed strings.
     */
    var viewTag = ViewTag()
    override var brareNix: DataWatcher? = AccountSuggestWatcher()

    init {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The profile stat is recorded before the listener is told, and only when listener, data
        // and page are all present.
        binding.vAccountSuggestLayout.setDebouncedClickListener({ viewTag.profile }) {
            val listener = listener ?: return@setDebouncedClickListener
            val data = data ?: return@setDebouncedClickListener
            val page = data.page ?: return@setDebouncedClickListener
            recordStat(data.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
            listener.onProfileClicked(page.id, page.type)
        }
        binding.follow.setDebouncedClickListener({ viewTag.follow }) {
            val listener = listener ?: return@setDebouncedClickListener
            val data = data ?: return@setDebouncedClickListener
            val page = data.page ?: return@setDebouncedClickListener
            // Only follow toggles to none, and any other action becomes follow. The current state
            // is read from overrideFollowAction first, then from page.
            val currentFollowAction = data.overrideFollowAction ?: page.followAction
            val newFollowAction = if (currentFollowAction == FollowAction.follow) FollowAction.none else FollowAction.follow
            // Following records ACTION_FOLLOW and unfollowing records ACTION_OTHERS.
            recordStat(
                data.statTarget,
                if (newFollowAction == FollowAction.follow) StatActionDto.ActionType.ACTION_FOLLOW else StatActionDto.ActionType.ACTION_OTHERS
            )
            // The view does not change its own button here; the new state shows only after
            // updateData gets Data reflecting it, for example through overrideFollowAction.
            listener.onFollowClicked(page.id, page.type, page.name, newFollowAction, data.statTarget)
        }
    }

    private fun setupPinchZoomViewListener(value: Boolean) {
        // Without an Activity found from this view, no popup is set up.
        val activity = ContextUtils.findActivity(this) ?: return
        // A tap on the cover photo behaves like a tap on the whole card
        PopupHelper.showPopup(activity, binding.imvCoverPhoto, value, { binding.vAccountSuggestLayout.callOnClick() })
    }

    /**
     * The id argument is not read. Page fields are written only when page is non-null, so a
     * recycled view with a null page keeps its earlier texts and photos, while the sponsored and
     * follow parts are always set.
     */
    override fun updateData(id: String, data: Data) {
        // first: sponsored label, second: star and follow layout
        val sponsoredUIVisibility = if (data.showSponsorUI) View.VISIBLE to View.INVISIBLE else View.INVISIBLE to View.VISIBLE
        // Falls back from the override to the page's action, then to none when both are missing.
        val followAction = data.overrideFollowAction ?: data.page?.followAction ?: FollowAction.none
        val pageData = data.page
        if (pageData != null) {
            with(binding) {
                profilePhoto.showAccount(pageData.photoSizeS, pageData.name, pageData.id)
                name.text = pageData.name
                userName.text = pageData.alias
                about.text = pageData.about
                starred.text = formatCount(pageData.starPostCount)
                followersCount.text = formatCount(pageData.follower)
                // The singular string is used only for exactly 1; 0 and larger counts use the
                // plural.
                followers.text = context.getString(if (pageData.follower == 1) R.string.feed__user_profile_follower else R.string.feed__user_profile_followers)
                imvCoverPhoto.setPhotoInfo(pageData.coverSizeS)
            }
        }
        with(binding) {
            sponsored.visibility = sponsoredUIVisibility.first
            starAndFollowLayout.visibility = sponsoredUIVisibility.second
            // Only the follow state gets an icon; any other state sets a null icon, which clears
            // one left from an earlier bind.
            val (icon, text) = if (followAction == FollowAction.follow) ContextCompat.getDrawable(context, R.drawable.ds_profile_ic_followed) to R.string.feed__user_profile_following else null to R.string.feed__user_profile_follow
            follow.icon = icon
            follow.text = context.getString(text)
            follow.isSelected = followAction == FollowAction.follow
            // With no page the button is disabled, as it is when canFollow is false.
            follow.isEnabled = pageData?.canFollow == true
        }
    }

    /**
     * Both photo views are told about recycling; the text views are left as they are.
     */
    override fun onViewRecycled() {
        binding.profilePhoto.onViewRecycled()
        binding.imvCoverPhoto.onViewRecycled()
    }

    /**
     * Each window visibility change goes to the watcher and also re-runs the popup setup with a
     * flag that is true only for VISIBLE.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
        setupPinchZoomViewListener(visibility == View.VISIBLE)
    }

    /**
     * page starts null and is filled by the watcher; pageId drives both the query and
     * areDataEqual.
     */
    data class Data(
        val pageId: String,
        var page: Page?,
        val showSponsorUI: Boolean,
        val overrideFollowAction: FollowAction? = null,
        override val statTarget: String
    ) : ViewData {
        /**
         * Because page is a constructor property, this in-place change also changes the result of
         * equals and hashCode for this Data.
         */
        fun updatePage(page: Page) {
            this.page = page
        }

        data class Page(
            val id: String,
            val type: AuthorType,
            val name: String,
            val alias: String?,
            val about: String?,
            val starPostCount: Int,
            val follower: Int,
            val photoSizeS: PhotoInfo?,
            val coverSizeS: PhotoInfo?,
            val followAction: FollowAction,
            val canFollow: Boolean
        )
    }

    /**
     * Each default tag is built from the class's simple name plus a suffix.
     */
    data class ViewTag(
        val profile: String = "default_${AccountSuggestView::class.java.simpleName}:profile",
        val follow: String = "default_${AccountSuggestView::class.java.simpleName}:follow"
    )

    class AccountSuggestWatcher : DataWatcher() {
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Returns null without subscribing when the item is not this view's Data.
            val data = viewData as? Data ?: return null
            return subscribeToPage(data, updateCallback)
        }

        private fun subscribeToPage(data: Data, callback: () -> Unit): Disposable {
            // Photo and cover sizes come from the application's photoSizeUtil at subscription
            // time.
            val query = PageAccountWithCoverWatcherQuery(
                pageId = data.pageId,
                sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize,
                sizeProfilePhotoM = ApplicationHolder.application.photoSizeUtil.posterSize,
                sizeProfileCoverS = ApplicationHolder.application.photoSizeUtil.landscapeSize,
                sizeProfileCoverM = ApplicationHolder.application.photoSizeUtil.coverSize
            )
            // Results are moved to the main thread, so the Data change in loadPage and the
            // callback run there.
            return GraphqlClient.observeQuery(ApplicationHolder.application.graphqlClient, query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> loadPage(data, callback, response) },
                    { error -> ignoreError(error) }
                )
        }

        private fun ignoreError(error: Throwable) {}

        private fun loadPage(
            data: Data,
            callback: () -> Unit,
            response: n4.e_2<TerminalOutcome.TerminalOutcomeKey>
        ) {
            // Responses without the page fragment are dropped, so neither the page nor the
            // callback changes.
            val page = (response.data as? PageAccountWithCoverWatcherQuery.Data)?.page?.pageAccountWithCoverFragment ?: return
            data.updatePage(page.toPage())
            // The callback runs only after the new page is stored, so a rebind sees it.
            callback()
        }

        // Returns true when the page id differs between the two items
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // For example, pageId "a" against "b" gives true, and "a" against "a" gives false. A
            // null or non-Data oldData compares with null, so it gives true for any Data newData.
            return (newData as? Data)?.pageId != (oldData as? Data)?.pageId
        }
    }

    interface AccountSuggestListener {
        fun onProfileClicked(pageId: String, pageType: AuthorType)

        /**
         * statTarget is nullable here, but this view always passes Data.statTarget, which is
         * non-null.
         */
        fun onFollowClicked(pageId: String, pageType: AuthorType, pageName: String, newFollowAction: FollowAction, statTarget: String?)
    }
}
