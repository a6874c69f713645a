package app.events2

import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.graphql3.PageAccountWithInboxSubscriptionDataWatcherQuery
import app.graphql3.UserAccountWithInboxSubscriptionDataWatcherQuery
import app.profile.mapping.ImageLoading
import app.share.options.ArticleMapper
import app.injection2.ApplicationHolder
import app.analytics5.setDebouncedClickListener
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import app.binding.ChatRoomAccountBinding
import dao.DaoDataHolder
import ii0.b_2

class ComposerAccountRowView : RelativeLayout,
    DaoDataHolder<ComposerAccountRowView.Data, ComposerAccountRowView.AccountRowListener>, DataView {

    private val binding: ChatRoomAccountBinding
    override var data: Data? = null
    override var listener: AccountRowListener? = null
    /**
     * Attached once in the constructor; setBrareNix later only swaps the reference used for
     * visibility changes.
     */
    override var brareNix: DataWatcher? = AccountRowUpdater()
    override var daoId: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Must run before bindClickListeners, which reaches into binding.account.
        binding = ChatRoomAccountBinding.inflate(LayoutInflater.from(context), this, true)
        brareNix?.let { attachWatcher(it) }
        bindClickListeners()
    }

    /**
     * Reads the stored Data, not what is on screen; does nothing until setData has run or while no
     * listener is set.
     */
    private fun notifyAccountSelected() {
        data?.apply {
            val id = accountData.itemData.account.id
            listener?.onAccountSelected(id, accountType)
        }
    }

    private fun bindClickListeners() {
        // The account layout and the display name both report the same selection.
        binding.account.getBinding().vAccountItem.getBinding().vAccountLayout.setDebouncedClickListener(
            viewTag = { null },
            listener = ::onAccountLayoutClick
        )
        binding.account.getBinding().tvDisplayName.setDebouncedClickListener(
            viewTag = { null },
            listener = ::onDisplayNameClick
        )
    }

    private fun onAccountLayoutClick(view: View) {
        notifyAccountSelected()
    }

    private fun onDisplayNameClick(view: View) {
        notifyAccountSelected()
    }

    override fun updateData(i: String, d: Data) {
        binding.account.bindData(i, d.accountData)
    }

    override fun onViewRecycled() {
        binding.account.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    override fun setupViewListener(l: AccountRowListener) {
        // Runs the interface default first, then passes the same listener to the inner account
        // view so its LocationListener callbacks reach it.
        super<DaoDataHolder>.setupViewListener(l)
        binding.account.setupViewListener(l)
    }

    data class Data(
        val accountData: ComposerAccountView.ViewData,
        val accountType: AuthorType,
        override val statTarget: String
    ) : ViewData {

        /**
         * This Data instance stays the same and takes the other's itemData through updateFrom, so
         * whoever holds this instance sees the new name and photo.
         */
        fun updateAccount(data: Data) {
            accountData.itemData.updateFrom(data.accountData.itemData)
        }
    }

    class AccountRowUpdater : DataWatcher() {
        // Returns true when the new account id is missing or differs from the old one.
        override fun areDataEqual(
            newData: ViewData,
            oldData: ViewData?
        ): Boolean {
            // A value that is not Data, or has no id, counts as changed. Example: old id "a", new
            // id "b" gives true; both "a" gives false.
            val newAccount = newData as? Data
            val oldAccount = oldData as? Data
            newAccount?.accountData?.itemData?.account?.id ?: return true
            val newAccountId = newAccount.accountData.itemData.account.id
            oldAccount?.accountData?.itemData?.account?.id ?: return true
            val oldAccountId = oldAccount.accountData.itemData.account.id
            return newAccountId != oldAccountId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): b_2? {
            // View data of any other type gets no subscription.
            val accountRowData = viewData as? Data ?: return null
            val accountId = accountRowData.accountData.itemData.account.id

            // Only PAGE uses the page query; every other AuthorType uses the user query.
            val query = if (accountRowData.accountType == AuthorType.PAGE) {
                PageAccountWithInboxSubscriptionDataWatcherQuery(
                    accountId,
                    ApplicationHolder.getApplication().getQueryConfig().getPrimaryValue(),
                    ApplicationHolder.getApplication().getQueryConfig().getSecondaryValue()
                )
            } else {
                UserAccountWithInboxSubscriptionDataWatcherQuery(
                    accountId,
                    ApplicationHolder.getApplication().getQueryConfig().getPrimaryValue(),
                    ApplicationHolder.getApplication().getQueryConfig().getSecondaryValue()
                )
            }

            // Errors are dropped, so the row keeps the name and photo it already shows.
            return ApplicationHolder.getApplication().getGraphqlClient().queryFlow(query = query).observeOn(hi0.a_2.a()).subscribe({
                applyAccountInfo(accountRowData, updateCallback, it)
            }, {
                ignoreError(it)
            })

        }

        private fun applyAccountInfo(
            accountRowData: Data,
            updateCallback: () -> Unit,
            q: n4.e_2<*>
        ) {
            val data = q.c
            val initData: Data? = when (data) {

                is PageAccountWithInboxSubscriptionDataWatcherQuery.Data -> {
                    // A missing name becomes "" and a missing node gives a null photo, so such a
                    // response blanks both fields.
                    val name = data.page?.pageInboxSubscriptionFragment?.pageOnAccount?.name ?: ""
                    val photo =
                        data.page?.pageInboxSubscriptionFragment?.pageOnAccount?.let { ImageLoading.toPhotoInfo(it) }
                    accountRowData.copy(
                        accountData = accountRowData.accountData.copy(
                            itemData = accountRowData.accountData.itemData.copy(
                                account = accountRowData.accountData.itemData.account
                                    .copy(
                                        name = name,
                                        photo = photo
                                    )
                            )
                        )
                    )
                }

                is UserAccountWithInboxSubscriptionDataWatcherQuery.Data -> {
                    val name = data.user?.userInboxSubscriptionFragment?.userOnAccountFragment?.name ?: ""
                    val photo =
                        data.user?.userInboxSubscriptionFragment?.userOnAccountFragment
                            ?.let { ArticleMapper.toPhotoInfo(it) }
                    accountRowData.copy(
                        accountData = accountRowData.accountData.copy(
                            itemData = accountRowData.accountData.itemData.copy(
                                account = accountRowData.accountData.itemData.account
                                    .copy(
                                        name = name,
                                        photo = photo
                                    )
                            )
                        )
                    )
                }

                else -> {
                    // An unrecognised payload changes nothing and does not call updateCallback.
                    null
                }
            }
            // updateCallback runs only after the account is updated, so the redraw sees the new
            // values.
            initData?.let { accountRowData.updateAccount(it); updateCallback() }
        }

        private fun ignoreError(t: Throwable) {
            // Ignored
        }
    }

    interface AccountRowListener : ComposerAccountView.LocationListener {
        fun onAccountSelected(accountId: String, authorType: AuthorType)
    }
}
