/*
 * Binds one account row from AccountItem and reports a tap on the row's container to the list's
 * ItemDiffCallback. updateData only sets views: the photo, the name, the verified and
 * official-account badges, the unread count and the selection tick, each taken from the item's
 * fields. The tap handler reads the held data at tap time and passes the whole account
 * description, so the receiver needs no lookup by id. With no data held, the tap does nothing.
 */
package app.ui.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics5.setDebouncedClickListener
import app.binding.AccountSelectorItemBinding
import app.brarenix.ViewData
import app.schema.PageOfficialAccountTypeEnum
import app.userlist.callback.ItemDiffCallback
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import dao.DaoDataHolder
import java.util.Calendar

/**
 * An account row of the account-select list (UserListAdapter's ACCOUNT): the account's photo, name,
 * badges and, when asked for, its unread inbox count; a tick when it is the selected account. A tap
 * picks the account through the list's ItemDiffCallback.
 */
class AccountSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<AccountSelectView.AccountItem, ItemDiffCallback> {

    data class AccountItem(
        val accountId: String,
        val accountType: AuthorType,
        val accountName: String,
        val accountPhotoS: PhotoInfo?,
        val accountVerifiedTime: Calendar?,
        val isSelected: Boolean,
        val isShowInboxSubscriptionUnreadCount: Boolean,
        val inboxSubscriptionUnreadCount: Int?,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var daoId: String = ""
    override var data: AccountItem? = null
    override var listener: ItemDiffCallback? = null

    private val binding = AccountSelectorItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.container.setDebouncedClickListener({ null }) {
            data?.let { listener?.onAccountSelected(it.accountId, it.accountType, it.accountName, it.accountPhotoS, it.pageOfficialAccount, it.accountVerifiedTime) }
        }
    }

    override fun updateData(id: String, data: AccountItem) {
        binding.profilePhoto.showAccount(data.accountPhotoS, data.accountName, data.accountId)
        binding.tvDisplayName.text = data.accountName
        // Any non-null verified time shows the badge, whatever its value; only null hides it.
        binding.vVerified.visibility = if (data.accountVerifiedTime != null) View.VISIBLE else View.GONE
        binding.ivFinancialInstitution.updateData(id, OfficialAccountShortView.Data(data.pageOfficialAccount))
        // A null count is treated as zero. With isShowInboxSubscriptionUnreadCount true, a count
        // of 3 shows "3", while null or 0 hides the label.
        val unread = data.inboxSubscriptionUnreadCount ?: 0
        binding.tvInboxStatus.visibility = if (data.isShowInboxSubscriptionUnreadCount && unread > 0) View.VISIBLE else View.GONE
        // The text is set even when the label is hidden, so a later bind that shows it never keeps
        // a number from the row's previous item.
        binding.tvInboxStatus.text = unread.toString()
        binding.ivSelected.visibility = if (data.isSelected) View.VISIBLE else View.GONE
    }

    /**
     * There is nothing to release, since every view is overwritten on the next updateData.
     */
    override fun onViewRecycled() {}
}
