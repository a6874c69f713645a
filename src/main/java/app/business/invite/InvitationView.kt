/*
 * Shows an invitation to take a role in a business, with accept and decline buttons that pass the
 * business id to a listener. Content arrives through updateData, which hands it to bindInvitation.
 * The nested watcher gets this view on each window visibility change. It queries the business by
 * id on an IO thread, writes the result into the same Data object in place, and then invokes the
 * update callback. The buttons read the view's data property at click time and are enabled only
 * for a pending invitation.
 */
package app.business.invite

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics5.setDebouncedClickListener
import graphqlclient.queryFlow
import app.binding.AdminRoleInvitationViewBinding
import app.graphql3.BusinessAdminWatcherQuery
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.schema.BusinessAdminStatus
import app.schema.BusinessRole
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class InvitationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataView,
    DaoDataHolder<InvitationView.Data, InvitationView.InvitationListener> {
    /**
     * As a data class, its equals and hashCode come from these mutable constructor fields, so they
     * change after updateFrom.
     */
    data class Data(
        private var _businessId: String,
        private var _businessName: String?,
        private var _businessRole: BusinessRole,
        private var _businessAdminStatus: BusinessAdminStatus,
        private var _businessPhoto: PhotoInfo?,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData {
        val businessAdminStatus: BusinessAdminStatus get() = _businessAdminStatus
        val businessId: String get() = _businessId
        val businessName: String? get() = _businessName
        val businessPhoto: PhotoInfo? get() = _businessPhoto
        val businessRole: BusinessRole get() = _businessRole

        /**
         * Copies every field except statTarget from data into this instance, so holders of this
         * object see the new values without getting a new reference.
         */
        fun updateFrom(data: Data) {
            _businessId = data.businessId
            _businessName = data.businessName
            _businessRole = data.businessRole
            _businessAdminStatus = data.businessAdminStatus
            _businessPhoto = data.businessPhoto
        }
    }

    class InvitationWatcher : DataWatcher() {
        /**
         * Returns true when newData is not a Data, or when its businessId differs from the old
         * one. A null or non-Data oldData makes old?.businessId null, so the ids differ. Example:
         * old "a", new "b" gives true; "a" and "a" gives false.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val new = newData as? Data
            val old = oldData as? Data

            return new == null || new.businessId != old?.businessId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Any ViewData that is not a Data gets no subscription.
            val data = viewData as? Data ?: return null

            val query = BusinessAdminWatcherQuery(data.businessId, ApplicationHolder.application.photoSizeUtil.posterSize)
            // Only subscribeOn is applied, with no observeOn, so the response lambda and
            // updateCallback run on the thread that emits.
            return ApplicationHolder.application.apolloClient().queryFlow(query).subscribeOn(Schedulers.io()).subscribe(
                { response ->
                    val bookmark = (response.data as? BusinessAdminWatcherQuery.Data)?.business?.businessAdminFragment
                    // A response without the business admin fragment is ignored: data is left
                    // unchanged and the callback is not invoked.
                    if (bookmark != null) {
                        data.updateFrom(
                            Data(
                                data.businessId,
                                bookmark.name,
                                bookmark.admin.role,
                                bookmark.admin.status,
                                bookmark.profile?.photo?.let {
                                    // The photo is built from the sizeM variant; a missing profile
                                    // or photo leaves businessPhoto null.
                                    PhotoInfo(
                                        it.id,
                                        Uri.parse(it.sizeM.photoFragment.src),
                                        it.pixelate,
                                        it.sizeM.photoFragment.width,
                                        it.sizeM.photoFragment.height
                                    )
                                }
                            )
                        )
                        // Invoked only after updateFrom, so anything the callback reads from data
                        // already holds the queried values.
                        updateCallback()
                    }
                },
                {
                }
            )
        }
    }

    /**
     * Both callbacks receive the businessId of the currently bound data.
     */
    interface InvitationListener {
        fun onDecline(businessId: String)
        fun onAccept(businessId: String)
    }

    private val binding: AdminRoleInvitationViewBinding

    init {
        // Inflated with attachToParent true, so the layout becomes this FrameLayout's child; it
        // must exist before setupButtons reads the buttons.
        binding =
            AdminRoleInvitationViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupButtons()
    }

    // region Buttons

    override var listener: InvitationListener? = null

    private fun setupButtons() {
        // The handlers read data and listener when a click happens, so values set after
        // construction still apply.
        binding.btnDecline.setDebouncedClickListener({ null }, listener = { onDeclineClicked(it) })
        binding.btnAccept.setDebouncedClickListener({ null }, listener = { onAcceptClicked(it) })
    }

    /**
     * Does nothing when data or listener is null.
     */
    private fun onDeclineClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        data?.let {
            listener?.onDecline(it.businessId)
        }
    }

    private fun onAcceptClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        data?.let {
            listener?.onAccept(it.businessId)
        }
    }
    // endregion

    // region Data
    override var data: Data? = null

    fun bindInvitation(id: String, data: Data) {
        // The institution, verified and alias views are always hidden here; the name is shown only
        // when businessName is non-null.
        binding.ivFinancialInstitution.visibility = View.GONE
        if (data.businessName != null) {
            binding.tvDisplayName.visibility = View.VISIBLE
            binding.tvDisplayName.text = data.businessName
        } else {
            binding.tvDisplayName.visibility = View.GONE
        }
        binding.vVerified.visibility = View.GONE
        binding.tvAlias.visibility = View.GONE
        binding.descriptionText.text =
            context.getString(
                R.string.business_role_invitation__role, when (data.businessRole) {
                    BusinessRole.owner -> context.getString(R.string.business_edit__role_owner)
                    BusinessRole.member -> context.getString(R.string.business_edit__role_member)
                    else -> ""
                }
            )
        // Example: member with status invited enables both buttons and hides vDisable; role none,
        // or any status other than invited, disables them and shows the overlay.
        val isInvitation = (data.businessRole != BusinessRole.none) && (data.businessAdminStatus == BusinessAdminStatus.invited)
        binding.vDisable.visibility = if (isInvitation) View.GONE else View.VISIBLE
        binding.btnDecline.isEnabled = isInvitation
        binding.btnAccept.isEnabled = isInvitation
        binding.vProfilePhoto.showAccount(data.businessPhoto, data.businessName, data.businessId)
    }

    override fun updateData(_daoId: String, _data: Data) {
        bindInvitation(_daoId, _data as Data)
    }
    // endregion

    // region Ui Recycle
    override fun onViewRecycled() {
        binding.vProfilePhoto.onViewRecycled()
    }
    // endregion

    // region View Watcher
    override var brareNix: DataWatcher? = InvitationWatcher()

    /**
     * Each visibility change is passed with this view to the watcher; when brareNix is null
     * nothing happens.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }
    // endregion

    // region DaoViewHolder
    override var daoId: String = ""
    // endregion
}
