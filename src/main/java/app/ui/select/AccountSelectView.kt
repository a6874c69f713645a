package app.ui.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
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
 * An account row of the account-select list (UserListAdapter): photo, name, verified and official
 * marks, the unread inbox count where the list shows it, and a tick on the selected account. A tap
 * reports the account to the list's ItemDiffCallback.
 */
class AccountSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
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
            data?.let {
                listener?.onAccountSelected(
                    it.accountId,
                    it.accountType,
                    it.accountName,
                    it.accountPhotoS,
                    it.pageOfficialAccount,
                    it.accountVerifiedTime
                )
            }
        }
    }

    override fun updateData(id: String, data: AccountItem) {
        binding.profilePhoto.showAccount(data.accountPhotoS, data.accountName, data.accountId)
        binding.tvDisplayName.text = data.accountName
        binding.vVerified.isVisible = data.accountVerifiedTime != null
        binding.ivFinancialInstitution.bindData(id, OfficialAccountShortView.Data(data.pageOfficialAccount))
        val unread = data.inboxSubscriptionUnreadCount ?: 0
        binding.tvInboxStatus.isVisible = data.isShowInboxSubscriptionUnreadCount && unread > 0
        binding.tvInboxStatus.text = unread.toString()
        binding.ivSelected.isVisible = data.isSelected
    }

    override fun onViewRecycled() {
    }
}
