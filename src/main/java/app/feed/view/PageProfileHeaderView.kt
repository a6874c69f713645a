/*
 * Renders a page's profile header (name, alias, verified badge, official-account label, cover and
 * profile photo) from a PageProfileData and turns taps into PageProfileListener calls built from
 * that data. The data and listener are stored through the DaoDataHolder defaults, and updateData
 * redraws the views through showPageData. Each window-visibility change toggles the pinch-zoom
 * popups on both photos and hands the view to PageProfileDataUpdater. That updater subscribes to
 * the page lookup for the bound pageId, copies the returned values into the same PageProfileData
 * object, then fires its update callback.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.binding.FeedPageProfileHeaderCoverBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.officialAccount.OfficialAccountView
import dao.DaoDataHolder
import app.feed12.PageFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.injection2.application
import app.profile.mapping.ProfileMapper
import app.feed.util.PopupHelper
import app.schema.PageOfficialAccountTypeEnum
import app.stat2.StatTracker
import app.listener.findActivity
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import java.util.Calendar

class PageProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), DaoDataHolder<PageProfileHeaderView.PageProfileData, PageProfileHeaderView.PageProfileListener>, DataView {

    /**
     * A watcher is created for each view instance, and onWindowVisibilityChanged passes this view
     * and the new visibility to it.
     */
    override var brareNix: DataWatcher? = PageProfileDataUpdater()
    override var listener: PageProfileListener? = null
    override var data: PageProfileData? = null
    override var daoId: String = ""
    /**
     * The click listeners read these tags through lambdas when a click happens, so replacing
     * viewTag after construction changes the tags used on later clicks.
     */
    var viewTag = PageProfileViewTag()

    /**
     * Inflating with attachToParent set to true adds the layout's children directly under this
     * RelativeLayout.
     */
    private val binding = FeedPageProfileHeaderCoverBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupClickListeners()
    }

    /**
     * Every handler reads data and listener when the tap happens, so a tap before binding does
     * nothing. A null fullscreen photo or official account also makes the tap do nothing, while
     * the verified tap passes accountVerifiedTime even when it is null.
     */
    private fun setupClickListeners() {
        binding.coverView.setDebouncedClickListener({ viewTag.cover }) { view ->
            data?.coverSizeFullscreen?.let { listener?.onCoverPhotoClicked(it, view) }
        }
        binding.btnEditCoverPhoto.setDebouncedClickListener({ viewTag.coverEdit }) {
            data?.let { listener?.onCoverEditClicked(it.isSponsoring) }
        }
        binding.profilePhoto.setDebouncedClickListener({ viewTag.photo }) { view ->
            data?.photoSizeFullscreen?.let { listener?.onProfilePhotoClicked(it, view) }
        }
        binding.btnEditProfilePhoto.setDebouncedClickListener({ viewTag.photoEdit }) {
            data?.let { listener?.onProfilePhotoEditClicked(it.isSponsoring) }
        }
        binding.tvPageFinancialInstitution.setDebouncedClickListener({ viewTag.official }) {
            data?.pageOfficialAccount?.let { listener?.onOfficialAccountClicked(it) }
        }
        binding.vVerified.setDebouncedClickListener({ viewTag.verified }) {
            data?.let { listener?.onVerifiedClicked(it.accountVerifiedTime) }
        }
    }

    /**
     * When findActivity returns null, no popup is set up for either photo. Otherwise each popup
     * click calls callOnClick on its photo view, which runs that view's own click listener.
     */
    private fun setupPinchZoomViewListener(isViewShow: Boolean) {
        listOf<View>(binding.coverView, binding.profilePhoto).forEach {
            findActivity()?.let { activity ->
                PopupHelper.showPopup(
                    activity,
                    it,
                    isViewShow,
                    onClick = { view ->
                    view.callOnClick()
                })
            }
        }
    }

    /**
     * pageId, pageOfficialAccount, accountVerifiedTime and statTarget are fixed at construction,
     * and the var fields are overwritten by updateFrom. equals and hashCode also cover those vars,
     * so an instance's equality and hash change after an update.
     */
    class PageProfileData(
        val pageId: String,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        var name: String,
        var alias: String?,
        var canEdit: Boolean,
        var isSponsoring: Boolean,
        var photoSizeM: PhotoInfo?,
        var photoSizeFullscreen: PhotoInfo?,
        var coverSizeM: PhotoInfo?,
        var coverSizeFullscreen: PhotoInfo?,
        override val statTarget: String
    ) : ViewData {
        /**
         * Two instances are equal only when all twelve constructor fields match; identity is
         * checked first as a shortcut.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageProfileData) return false

            if (pageId != other.pageId) return false
            if (pageOfficialAccount != other.pageOfficialAccount) return false
            if (accountVerifiedTime != other.accountVerifiedTime) return false
            if (name != other.name) return false
            if (alias != other.alias) return false
            if (canEdit != other.canEdit) return false
            if (isSponsoring != other.isSponsoring) return false
            if (photoSizeM != other.photoSizeM) return false
            if (photoSizeFullscreen != other.photoSizeFullscreen) return false
            if (coverSizeM != other.coverSizeM) return false
            if (coverSizeFullscreen != other.coverSizeFullscreen) return false
            if (statTarget != other.statTarget) return false

            return true
        }

        override fun hashCode(): Int {
            // Each field is folded in with the usual multiply-by-31 step, and a null nullable
            // field adds 0.
            var result = pageId.hashCode()
            result = 31 * result + (pageOfficialAccount?.hashCode() ?: 0)
            result = 31 * result + (accountVerifiedTime?.hashCode() ?: 0)
            result = 31 * result + name.hashCode()
            result = 31 * result + (alias?.hashCode() ?: 0)
            result = 31 * result + canEdit.hashCode()
            result = 31 * result + isSponsoring.hashCode()
            result = 31 * result + (photoSizeM?.hashCode() ?: 0)
            result = 31 * result + (photoSizeFullscreen?.hashCode() ?: 0)
            result = 31 * result + (coverSizeM?.hashCode() ?: 0)
            result = 31 * result + (coverSizeFullscreen?.hashCode() ?: 0)
            result = 31 * result + statTarget.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(id=$pageId, pageOfficialAccount=$pageOfficialAccount, accountVerifiedTime=$accountVerifiedTime, _name=$name" +
                ", _alias=$alias, _canEdit=$canEdit, _isSponsoring=$isSponsoring, _photoSizeM=$photoSizeM" +
                ", _photoSizeFullscreen=$photoSizeFullscreen, _coverSizeM=$coverSizeM, _coverSizeFullscreen=$coverSizeFullscreen" +
                ", statTarget=$statTarget)"
        }

        /**
         * only copy dynamic fields
         */
        fun updateFrom(data: PageProfileData) {
            // The four fields set at construction (pageId, official account, verified time,
            // statTarget) are not copied and keep their first bound values.
            name = data.name
            alias = data.alias
            coverSizeM = data.coverSizeM
            coverSizeFullscreen = data.coverSizeFullscreen

            canEdit = data.canEdit
            isSponsoring = data.isSponsoring

            photoSizeM = data.photoSizeM
            photoSizeFullscreen = data.photoSizeFullscreen
        }
    }

    class PageProfileDataUpdater: DataWatcher() {
        /**
         * Returns true when the new item is not a PageProfileData or its pageId differs from the
         * old one's, including when there is no old item. For example, old pageId "a" and new
         * pageId "b" gives true, while both "a" gives false even if names differ.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newItem = newData as? PageProfileData
            val oldItem = oldData as? PageProfileData
            // Consider changed when current item is not valid
            return newItem == null || newItem.pageId != oldItem?.pageId
        }

        override fun subscribe(
            viewData: ViewData,
            updateCallback: () -> Unit
        ): Disposable? {
            // Any other ViewData type gets no subscription and returns null.
            val data = viewData as? PageProfileData ?: return null

            // Results are observed on the main thread, so applyResponse and the callback can touch
            // views. Errors go to an empty handler and are dropped.
            return application.userManager.getPage(
                data.pageId, false
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyResponse(data, updateCallback, it!!) },
                    {}
                )
        }

        private fun applyResponse(
            data: PageProfileData,
            updateCallback: () -> Unit,
            page: PageFragment
        ) {
            // The page is mapped to a fresh PageProfileData with the same statTarget, and only its
            // dynamic fields are copied into the existing object. That object is the one passed to
            // subscribe, so the change is visible to whoever holds it before the callback runs.
            data.updateFrom(ProfileMapper.toCardItem(page, data.statTarget))
            updateCallback.invoke()
        }
    }

    override fun bindData(id: String, data: ViewData) {
        // super<DaoDataHolder> selects the DaoDataHolder default implementation for this call.
        super<DaoDataHolder>.bindData(id, data)
    }

    override fun setupViewListener(listener: PageProfileListener) {
        super<DaoDataHolder>.setupViewListener(listener)
    }

    override fun updateData(id: String, viewData: PageProfileData) {
        // Updates from the holder redraw the views through the same path as a direct showPageData
        // call.
        showPageData(id, viewData as PageProfileData)
    }

    override fun onViewRecycled() {
        // Both photo views are told the row was recycled so they can drop their current image
        // state.
        binding.coverView.onViewRecycled()
        binding.profilePhoto.onViewRecycled()
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return super<DaoDataHolder>.statCollectStatTarget()
    }

    /**
     * A null coverSizeM leaves the cover view untouched. The two edit buttons are shown only when
     * canEdit is true.
     */
    fun showPageData(id: String, data: PageProfileData) {
        binding.run {
            displayName.text = data.name
            vVerified.isVisible = data.accountVerifiedTime != null

            // A blank alias such as "  " is treated as missing, which hides the alias view and
            // keeps its old text.
            val alias = data.alias?.takeIf { it.isNotBlank() }
            pageAlias.isVisible = alias != null
            alias?.let { pageAlias.text = alias }

            tvPageFinancialInstitution.bindData(
                id = id,
                data = OfficialAccountView.Data(
                    pageOfficialAccount = data.pageOfficialAccount
                )
            )

            data.coverSizeM?.let { coverView.setPhotoInfo(it) }
            btnEditCoverPhoto.isVisible = data.canEdit
            profilePhoto.showAccount(
                data.photoSizeM,
                data.name,
                userId = data.pageId
            )
            btnEditProfilePhoto.isVisible = data.canEdit
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only VISIBLE shows the popups, and every other visibility value hides them. The watcher
        // then receives the same visibility value.
        setupPinchZoomViewListener(visibility == VISIBLE)
        brareNix?.attachView(this, visibility)
    }

    /**
     * These are the default stat tags passed to each debounced click listener, one per clickable
     * view.
     */
    data class PageProfileViewTag(
        val cover: String = "default_FeedPageProfileHeaderCoverView:cover",
        val coverEdit: String = "default_FeedPageProfileHeaderCoverView:cover_change",
        val photo: String = "default_FeedPageProfileHeaderCoverView:photo",
        val photoEdit: String = "default_FeedPageProfileHeaderCoverView:photo_change",
        val official: String = "default_FeedPageProfileHeaderCoverView:official",
        val verified: String = "default_FeedUserProfileHeaderView:verified"
    ) {
        override fun toString(): String {
            return "ViewTag(cover=$cover, coverEdit=$coverEdit, photo=$photo, photoEdit=$photoEdit, official=$official" +
                ", verified=$verified)"
        }
    }

    /**
     * Callers receive the value needed for each action: photo taps get the fullscreen PhotoInfo
     * and the tapped view, edit taps get isSponsoring, and the official-account tap gets the
     * account type.
     */
    interface PageProfileListener {
        fun onCoverPhotoClicked(cover: PhotoInfo, view: View)
        fun onCoverEditClicked(isSponsoring: Boolean)
        fun onProfilePhotoClicked(photo: PhotoInfo, view: View)
        fun onProfilePhotoEditClicked(isSponsoring: Boolean)
        fun onOfficialAccountClicked(officialAccount: PageOfficialAccountTypeEnum)
        fun onVerifiedClicked(verifiedTime: Calendar?)
    }
}
