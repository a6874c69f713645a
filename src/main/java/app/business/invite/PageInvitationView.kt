/*
 * Shows an invitation for the user to take a role on a page, with photo, name, alias, verified
 * badge, role description and accept/decline buttons, and reports clicks to a listener by page id.
 * Rendering reads the bound PageInvitationData. PageDataUpdater is the view's watcher: it runs a
 * GraphQL query for that page, delivers results on the main thread, copies the fetched name,
 * alias, role, status and photo into the same data object through updateFrom, and then invokes the
 * update callback. Click handlers are registered once in init and read data at click time, so they
 * act on whatever data was assigned last.
 */
package app.business.invite

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.AdminRoleInvitationViewBinding
import app.analytics5.setDebouncedClickListener
import app.feed12.PageRoleInvitationFragment
import app.graphql3.PageRoleInvitationWatcherQuery
import app.injection2.ApplicationHolder
import graphqlclient.queryFlow
import app.schema.PageAdminStatus
import app.schema.PageOfficialAccountTypeEnum
import app.schema.PageRoleEnum
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import dao.DaoDataHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Calendar

class PageInvitationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<PageInvitationView.PageInvitationData, PageInvitationView.PageInvitationListener>,
    DataView {

    /**
     * Each view gets its own watcher, which implements areDataEqual and subscribe below. The view
     * passes itself to it on every window visibility change.
     */
    override var brareNix: DataWatcher? = PageDataUpdater()
    private val binding = AdminRoleInvitationViewBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: PageInvitationListener? = null
    override var data: PageInvitationData? = null
    override var daoId: String = ""

    interface PageInvitationListener {
        fun onProfileClicked(pageId: String)
        fun onAcceptInvitation(pageId: String)
        fun onDeclineInvitation(pageId: String)
    }

    /**
     * pageId, official account type, verified time and statTarget are fixed at construction. The
     * other five fields can change only through updateFrom, so a fetched result can be merged into
     * the instance already bound to the view. equals and hashCode cover every field, including the
     * mutable ones, so both can change after updateFrom.
     */
    class PageInvitationData(
        val pageId: String,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        _pageName: String?,
        _pageAlias: String?,
        _pageRole: PageRoleEnum,
        _pageAdminStatus: PageAdminStatus,
        _pagePhoto: PhotoInfo?,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData {

        var pageName : String? = _pageName
            private set
        var pageAlias : String? = _pageAlias
            private set
        var pageRole : PageRoleEnum = _pageRole
            private set
        var adminStatus : PageAdminStatus = _pageAdminStatus
            private set
        var photo: PhotoInfo? = _pagePhoto
            private set


        /**
         * Copies only the five mutable fields. This instance keeps its own pageId, account type,
         * verified time and statTarget even when the argument's values differ.
         */
        fun updateFrom(data: PageInvitationData) {
            pageName = data.pageName
            pageAlias = data.pageAlias
            pageRole = data.pageRole
            adminStatus = data.adminStatus
            photo = data.photo
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInvitationData) return false

            if (pageId != other.pageId) return false
            if (pageOfficialAccount != other.pageOfficialAccount) return false
            if (accountVerifiedTime != other.accountVerifiedTime) return false
            if (pageName != other.pageName) return false
            if (pageAlias != other.pageAlias) return false
            if (pageRole != other.pageRole) return false
            if (adminStatus != other.adminStatus) return false
            if (photo != other.photo) return false
            if (statTarget != other.statTarget) return false

            return true
        }

        override fun hashCode(): Int {
            var result = pageId.hashCode()
            result = 31 * result + (pageOfficialAccount?.hashCode() ?: 0)
            result = 31 * result + (accountVerifiedTime?.hashCode() ?: 0)
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (pageAlias?.hashCode() ?: 0)
            result = 31 * result + pageRole.hashCode()
            result = 31 * result + adminStatus.hashCode()
            result = 31 * result + (photo?.hashCode() ?: 0)
            result = 31 * result + statTarget.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints the class as Data and labels the mutable fields with their constructor
            // parameter names.
            return "Data(pageId=$pageId, pageOfficialAccount=$pageOfficialAccount, accountVerifiedTime=$accountVerifiedTime, _pageName=$pageName, _pageAlias=$pageAlias, _pageRole=$pageRole, _pageAdminStatus=$adminStatus, _pagePhoto=$photo, statTarget=$statTarget)"
        }

    }

    /**
     * Does nothing when no data is bound yet or no listener is set; otherwise it reports the bound
     * page id.
     */
    private fun notifyProfileClicked() {
        val data : PageInvitationData? = this.data
        if (data != null) {
            listener?.onProfileClicked(data.pageId)
        }
    }

    /**
     * Photo, name, official-account badge and verified badge all share the profile handler. All
     * six clicks go through setDebouncedClickListener, each passing { null } as its first
     * argument.
     */
    private fun setupClickHandlers() {
        binding.vProfilePhoto.setDebouncedClickListener({ null }) {
            notifyProfileClicked()
        }

        binding.tvDisplayName.setDebouncedClickListener({ null }) {
            notifyProfileClicked()
        }

        binding.ivFinancialInstitution.setDebouncedClickListener({ null }) {
            notifyProfileClicked()
        }

        binding.vVerified.setDebouncedClickListener({ null }) {
            notifyProfileClicked()
        }

        // Decline and accept read data when clicked, so they report the page rendered last.
        // renderData disables both buttons unless the invitation is pending with a real role.
        binding.btnDecline.setDebouncedClickListener({ null }) {
            val data : PageInvitationData? = this.data
            if (data != null) {
                listener?.onDeclineInvitation(data.pageId)
            }
        }

        binding.btnAccept.setDebouncedClickListener({ null }) {
            val data : PageInvitationData? = this.data
            if (data != null) {
                listener?.onAcceptInvitation(data.pageId)
            }
        }
    }

    /**
     * Runs after binding is set, because Kotlin runs property initializers and init blocks in
     * declaration order.
     */
    init {
        setupClickHandlers()
    }

    override fun updateData(id: String, data: PageInvitationData) {
        renderData(id, data)
    }

    fun renderData(id: String, data: PageInvitationData) {
        binding.ivFinancialInstitution.bindData(id, OfficialAccountShortView.Data(data.pageOfficialAccount))

        // A null name hides the view with GONE and leaves its old text in place. An empty name is
        // still shown.
        if (data.pageName != null) {
            binding.tvDisplayName.setVisibility(View.VISIBLE)
            binding.tvDisplayName.setText(data.pageName)
        } else {
            binding.tvDisplayName.setVisibility(View.GONE)
        }

        // Only whether a verified time exists matters here, not its value.
        binding.vVerified.setVisibility(if (data.accountVerifiedTime == null) View.GONE else View.VISIBLE)

        if (data.pageAlias != null) {
            binding.tvAlias.setVisibility(View.VISIBLE)
            binding.tvAlias.setText(data.pageAlias)
        } else {
            binding.tvAlias.setVisibility(View.GONE)
        }

        // Owner is shown with the admin label. none and any other role give an empty string, so
        // the description is still formatted, with an empty role.
        val pageRoleText : String = when(data.pageRole) {
            PageRoleEnum.owner -> getContext().getString(R.string.edit_page__role_admin)
            PageRoleEnum.editor -> getContext().getString(R.string.edit_page__role_editor)
            PageRoleEnum.analyst -> getContext().getString(R.string.edit_page__role_analyst)
            else -> ""
        }

        binding.descriptionText.setText(getContext().getString(R.string.page_role_invitation__role, pageRoleText))

        // Only a pending invitation with a real role can be accepted or declined.
        val isAdmin : Boolean = data.pageRole != PageRoleEnum.none && (data.adminStatus == PageAdminStatus.invited)

        // Example: role editor with status invited gives isAdmin true, which hides vDisable and
        // enables both buttons. Role owner with any status other than invited, or role none, shows
        // vDisable and disables both buttons.
        binding.vDisable.visibility = if (isAdmin) View.GONE else View.VISIBLE
        binding.btnDecline.isEnabled = isAdmin
        binding.btnAccept.isEnabled = isAdmin

        // The name and page id go along with the photo, which may be null.
        binding.vProfilePhoto.showAccount(data.photo, data.pageName, data.pageId)
    }

    override fun onViewRecycled() {
        binding.vProfilePhoto.onViewRecycled()
    }

    /**
     * Every window visibility change reaches the watcher, after the framework's own handling.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    class PageDataUpdater() : DataWatcher() {
        // True when there is no page data to compare or the page changed.
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newPageData = newData as? PageInvitationData
            val oldPageData = oldData as? PageInvitationData
            // Example: old and new both with pageId p1 give false. New p2 after old p1 gives true.
            // New p1 with no old data, or new data that is not an invitation, also gives true.
            return (newPageData == null) || (newPageData.pageId != oldPageData?.pageId)
        }

        /**
         * Returns null, so nothing is subscribed, when the view data is not an invitation.
         * Otherwise it queries the page by id with the badge and poster photo sizes and delivers
         * each response on the main thread. Each response is merged into the same pageData object.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val pageData : PageInvitationData? =  viewData as? PageInvitationData
            if (pageData != null) {
                return ApplicationHolder.application.apolloClient
                    .queryFlow(PageRoleInvitationWatcherQuery(
                        pageData.pageId,
                        ApplicationHolder.application.photoSizeUtil.badgeSize,
                        ApplicationHolder.application.photoSizeUtil.posterSize
                    ))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> loadPageInfo(pageData, updateCallback, response.data as PageRoleInvitationWatcherQuery.Data?) }, ::ignoreFailure)
            } else {
                return null
            }
        }

        /**
         * If the response data, page or fragment is null, both the merge and the callback are
         * skipped. Role and status fall back to the current values when admin or its field is
         * null, but name, alias and photo are replaced even with null. The photo is built from the
         * sizeM variant. The temporary object only feeds updateFrom, so its copied pageId, account
         * type and verified time are not used.
         */
        private fun loadPageInfo(pageData: PageInvitationData, updateCallback: () -> Unit, responseData: PageRoleInvitationWatcherQuery.Data?) {
            if (responseData != null) {
                val pageInfo : PageRoleInvitationWatcherQuery.Page? = responseData.page
                if (pageInfo != null) {
                    val fragmentData : PageRoleInvitationFragment? = pageInfo.pageRoleInvitationFragment
                    if (fragmentData != null) {
                        pageData.updateFrom(
                            PageInvitationData(
                                pageData.pageId,
                                pageData.pageOfficialAccount,
                                pageData.accountVerifiedTime,
                                fragmentData.pageOnAccountFragment.name,
                                fragmentData.pageOnAccountFragment.alias,
                                fragmentData.admin?.role ?: pageData.pageRole,
                                fragmentData.admin?.status ?: pageData.adminStatus,
                                fragmentData.pageOnAccountFragment.profile?.photo?.let { photoFragment ->
                                    PhotoInfo(photoFragment.id, Uri.parse(photoFragment.sizeM.photoFragment.src), photoFragment.pixelate, photoFragment.sizeM.photoFragment.width, photoFragment.sizeM.photoFragment.height)
                                }
                            )
                        )

                        // Runs only after the merge, so whatever it triggers sees the new field
                        // values.
                        updateCallback.invoke()
                    }
                }
            }
        }

        private fun ignoreFailure(throwable: Throwable) {
            // Failures leave the current data unchanged.
        }
    }
}
