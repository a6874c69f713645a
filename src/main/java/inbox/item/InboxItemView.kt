/*
 * Renders one inbox conversation row and keeps it current through a live GraphQL watch.
 * InboxItemBinder subscribes with the row's subscription id, turns each response into a fresh
 * Data, copies it into the bound Data through updateFrom and then calls the update callback.
 * updateData redraws the row from those fields. Taps go through a debounced listener to
 * InboxItemListener with the subscription id, and the view forwards its window visibility changes
 * to the binder.
 */
package inbox.item

import app.account.toAccountDataSecondary
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.InboxChatBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import dao.DaoDataHolder
import app.feed12.InboxMessageFragment
import app.feed12.InboxSubscriptionFragment
import app.graphql3.InboxSubscriptionWatcherQuery
import graphqlclient.query
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.injection2.ApplicationHolder
import app.coroutine.context.e_2
import app.schema.InboxSubscriptionStatus
import app.schema.PageOfficialAccountTypeEnum
import timeformat.formatRelativeDayWithTime
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import java.util.Calendar

class InboxItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), DataView, DaoDataHolder<InboxItemView.Data, InboxItemView.InboxItemListener> {

    override var listener: InboxItemListener? = null
    /**
     * Inflated with attach-to-parent set to true, so the row layout becomes this FrameLayout's
     * child during construction.
     */
    private val binding: InboxChatBinding = InboxChatBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null

    init {
        attachClickTracking()
    }

    private fun attachClickTracking() {
        setDebouncedClickListener({ null }) {
            onItemClicked(it)
        }
    }

    private fun onItemClicked(v: View) {
        // Taps that arrive before any data is bound are ignored.
        val data = this.data ?: return
        listener?.onInboxItemSelected(data.subscriptionId)
    }

    override var daoId = ""

    /**
     * Each view creates its own InboxItemBinder instance.
     */
    override var brareNix: DataWatcher? = InboxItemBinder()

    /**
     * An inactive status hides the whole row and returns before any other field is set, so the
     * hidden views keep their previous text until an active update arrives.
     */
    override fun updateData(id: String, data: Data) {
        val status = data.status

        if (status == InboxSubscriptionStatus.inactive) {
            binding.vInboxLayout.isVisible = false
            return
        } else {
            binding.vInboxLayout.isVisible = true
        }

        binding.vProfilePhoto.showAccount(data.photo, data.accountName, data.accountId)
        binding.ivFinancialInstitution.bindData(id, OfficialAccountShortView.Data(data.pageOfficialAccount))
        binding.tvDisplayName.text = data.accountName

        // The verified badge depends only on whether a verification time is present, not on its
        // value.
        binding.vVerified.isVisible = data.accountVerifiedTime != null

        // A null message is shown as a photo message. For example, isOwn true with a null message
        // shows the self-sent photo string, and isOwn false shows the photo string formatted with
        // the sender's account name.
        data.message?.let {
            binding.tvMessage.text = if (data.isOwn) {
                context.getString(R.string.inbox__message_self_sent, it)
            } else {
                context.getString(R.string.inbox__message_sent, data.accountName, it)
            }
        } ?: run {
            binding.tvMessage.text = if (data.isOwn) {
                context.getString(R.string.inbox__message_photo_self_sent)
            } else {
                context.getString(R.string.inbox__message_photo_sent, data.accountName)
            }
        }

        // With no date the label is GONE, so it takes up no space in the layout.
        data.date?.let {
            binding.tvDate.visibility = View.VISIBLE
            binding.tvDate.text = it.formatRelativeDayWithTime(context)
        } ?: run {
            binding.tvDate.visibility = View.GONE
        }

        binding.vUnreadIcon.isVisible = data.unreadCount > 0
        // The dimming overlay shows while the status held for the screen differs from the latest
        // fetched status. applyResponse carries statusInScreen over from the existing data, so a
        // status change from the server turns the overlay on.
        binding.vAlpha.isVisible = data.statusInScreen != data.status
    }

    override fun onViewRecycled() {

    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Each window visibility change is passed to the watcher together with this view.
        brareNix?.attachView(this, visibility)
    }

    /**
     * Mutable fields sit behind read-only getters so that updateFrom can refresh the same instance
     * the view holds. Because they are constructor properties, the data-class equals and hashCode
     * results change after updateFrom.
     */
    data class Data(
        private var _subscriptionId: String,
        val accountId: String,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        private var _photo: PhotoInfo?,
        private var _accountName: String,
        private var _message: String?,
        private var _date: Calendar?,
        private var _status: InboxSubscriptionStatus,
        private var _unreadCount: Int,
        private var _statusInScreen: InboxSubscriptionStatus,
        private var _isOwn: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData {
        val subscriptionId: String get() = _subscriptionId
        val photo: PhotoInfo? get() = _photo
        val accountName: String get() = _accountName
        val message: String? get() = _message
        val date: Calendar? get() = _date
        val status: InboxSubscriptionStatus get() = _status
        val unreadCount: Int get() = _unreadCount
        val statusInScreen: InboxSubscriptionStatus get() = _statusInScreen
        val isOwn: Boolean get() = _isOwn

        /**
         * Copies only the display fields. subscriptionId, accountId, pageOfficialAccount,
         * accountVerifiedTime, statusInScreen and statTarget keep their current values.
         */
        fun updateFrom(data: Data) {
            _photo = data.photo
            _accountName = data.accountName
            _message = data.message
            _date = data.date
            _status = data.status
            _unreadCount = data.unreadCount
            _isOwn = data.isOwn
        }
    }

    interface InboxItemListener {
        fun onInboxItemSelected(subscriptionId: String)
    }

    class InboxItemBinder : DataWatcher() {
        // true when the new data is not an inbox item or points at another account
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newItem = newData as? Data
            val oldItem = oldData as? Data
            // A missing old item never matches, because its accountId is then null while a new
            // item's accountId is a non-null String.
            return newItem == null || newItem.accountId != oldItem?.accountId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // View data that is not an inbox item gets no subscription, and null is returned.
            val data = viewData as? Data ?: return null

            // Requests the subscription by id, using the app's badge, poster and full-bleed photo
            // sizes.
            val query = InboxSubscriptionWatcherQuery(
                data.subscriptionId,
                ApplicationHolder.get().photoSizeUtil.badgeSize,
                ApplicationHolder.get().photoSizeUtil.posterSize,
                ApplicationHolder.get().photoSizeUtil.fullBleedSize
            )
            // Results are delivered on the main thread, so the update callback fired from
            // applyResponse runs there.
            return ApplicationHolder.get().graphqlClient().query(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    applyResponse(data, updateCallback, it as e_2<InboxSubscriptionWatcherQuery.Data>)
                }, {
                    ignoreError(it)
                })
        }

        private fun applyResponse(viewData: Data, updateCallback: () -> Unit, response: e_2<InboxSubscriptionWatcherQuery.Data>) {
            val data = response.c
            // A response without a subscription ends here without calling updateCallback, leaving
            // the row as it was.
            val subscription = data?.inboxSubscription?.inboxSubscriptionFragment ?: return

            val accountData = subscription.toAccountDataSecondary()
            // A missing account yields an empty id and an empty name instead of null.
            val accountId = accountData?.id ?: ""
            val accountName = accountData?.name ?: ""

            val pageOfficialAccount = accountData?.pageOfficialAccount
            val verifiedTime = accountData?.accountVerifiedTime
            val photo = accountData?.profileS
            val message = subscription.last_message?.inboxMessageFragment?.content
            val date = subscription.last_message?.inboxMessageFragment?.created_time
            val status = subscription.status
            val unreadCount = subscription.unread_count
            // statusInScreen is taken from the current data, not from the response.
            val statusInScreen = viewData.statusInScreen


            val originType = subscription.last_message?.inboxMessageFragment?.inbox_subscription?.origin
            // Identifies the sender of the last message: the account id behind a user or page
            // origin, or otherwise null.
            val originId = when(originType) {
                is InboxMessageFragment.UserOrigin -> originType.onUser.userInboxSubscriptionFragment.userOnAccountFragment.id
                is InboxMessageFragment.PageOrigin -> originType.onPage.pageInboxSubscriptionFragment.pageOnAccountFragment.id
                else -> null
            }

            // The message is own when its sender id equals the subscription's own origin id, and
            // the trailing null check makes two null ids count as not own. For example, sender
            // "42" with origin "42" gives true, and sender null with origin null gives false.
            val isOwn = originId == when(val originType = subscription.origin) {
                is InboxSubscriptionFragment.UserOrigin -> originType.onUser.userInboxSubscriptionFragment.userOnAccountFragment.id
                is InboxSubscriptionFragment.PageOrigin -> originType.onPage.pageInboxSubscriptionFragment.pageOnAccountFragment.id
                else -> null
            } && originId != null

            // The new Data exists only to feed updateFrom. The instance the view holds is updated
            // in place.
            viewData.updateFrom(Data(
                subscription.id,
                accountId,
                pageOfficialAccount,
                verifiedTime,
                photo,
                accountName,
                message,
                date,
                status,
                unreadCount,
                statusInScreen,
                isOwn
            ))
            // Runs only after all fields are copied, so any redraw it triggers sees the new
            // values.
            updateCallback()
        }

        private fun ignoreError(throwable: Throwable) {

        }
    }
}
