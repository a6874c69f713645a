/*
 * Shows one account row in the composer and reports taps on either its layout or its display name
 * as an account selection. Row data is bound into a nested account view. A data watcher attached
 * in the constructor subscribes to a GraphQL query chosen by the row's account type. Each result's
 * name and small photo are merged into the row's current data, then the watcher's update callback
 * runs. Window visibility changes are passed on to the watcher.
 */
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import pageprofile.PageMapper
import userprofile.UserMapper
import app.injection2.ApplicationHolder
import app.analytics5.setDebouncedClickListener
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import app.binding.ChatRoomAccountBinding
import dao.DaoDataHolder
import io.reactivex.rxjava3.disposables.Disposable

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
        // Inflated first because bindClickListeners and every later bind read this binding.
        binding = ChatRoomAccountBinding.inflate(LayoutInflater.from(context), this, true)
        brareNix?.let { attachWatcher(it) }
        bindClickListeners()
    }

    /**
     * Does nothing when data or listener is null; the id comes from the nested account inside
     * accountData.
     */
    private fun notifyAccountSelected() {
        data?.apply {
            val id = accountData.accountData._account.id
            listener?.onAccountSelected(id, accountType)
        }
    }

    /**
     * Both targets report the same selection, so tapping the layout or the name behaves
     * identically.
     */
    private fun bindClickListeners() {
        binding.account.binding.selectedAccountView.binding.vAccountLayout.setDebouncedClickListener(
            viewTag = { null },
            listener = ::onAccountLayoutClick
        )
        binding.account.binding.displayNameText.setDebouncedClickListener(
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

    /**
     * Only accountData reaches the nested view; accountType and statTarget are not bound here.
     */
    override fun updateData(i: String, d: Data) {
        binding.account.bindData(i, d.accountData)
    }

    override fun onViewRecycled() {
        binding.account.onViewRecycled()
    }

    /**
     * Gives the current watcher this view and its new visibility; nothing happens when brareNix is
     * null.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    override fun setupViewListener(l: AccountRowListener) {
        // Calls the interface default first, then gives the same listener to the nested account
        // view so its callbacks reach it too.
        super<DaoDataHolder>.setupViewListener(l)
        binding.account.setupViewListener(l)
    }

    data class Data(
        val accountData: ComposerAccountView.Data,
        val accountType: AuthorType,
        override val statTarget: String
    ) : ViewData {

        /**
         * Copies values into the existing nested account data via updateFrom instead of replacing
         * this row's Data; applyAccountInfo relies on this.
         */
        fun updateAccount(data: Data) {
            accountData.accountData.updateFrom(data.accountData.accountData)
        }
    }

    class AccountRowUpdater : DataWatcher() {
        // Returns true when the new account id is missing or differs from the old one.
        override fun areDataEqual(
            newData: ViewData,
            oldData: ViewData?
        ): Boolean {
            // Either id being null returns true. Example: old id "a", new id "b" gives true; both
            // "a" gives false.
            val newAccount = newData as? Data
            val oldAccount = oldData as? Data
            newAccount?.accountData?.accountData?._account?.id ?: return true
            val newAccountId = newAccount.accountData.accountData._account.id
            oldAccount?.accountData?.accountData?._account?.id ?: return true
            val oldAccountId = oldAccount.accountData.accountData._account.id
            return newAccountId != oldAccountId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Any ViewData that is not this row's Data yields null and no subscription.
            val accountRowData = viewData as? Data ?: return null
            val accountId = accountRowData.accountData.accountData._account.id

            // Only AuthorType.PAGE uses the page query; every other type uses the user query. Both
            // also pass the app's badge and poster photo sizes.
            val query = if (accountRowData.accountType == AuthorType.PAGE) {
                PageAccountWithInboxSubscriptionDataWatcherQuery(
                    accountId,
                    ApplicationHolder.getApplication().photoSizeUtil.badgeSize,
                    ApplicationHolder.getApplication().photoSizeUtil.posterSize
                )
            } else {
                UserAccountWithInboxSubscriptionDataWatcherQuery(
                    accountId,
                    ApplicationHolder.getApplication().photoSizeUtil.badgeSize,
                    ApplicationHolder.getApplication().photoSizeUtil.posterSize
                )
            }

            // Results arrive on the main thread and each emission is merged. Under RxJava an error
            // ends the subscription, so ignoreError runs at most once per subscription.
            return ApplicationHolder.getApplication().graphqlClient().queryFlow(query = query).observeOn(AndroidSchedulers.mainThread()).subscribe({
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
            // The payload's runtime type picks the branch; an unknown type yields null, and the
            // row is then left unchanged.
            val initData: Data? = when (data) {

                is PageAccountWithInboxSubscriptionDataWatcherQuery.Data -> {
                    // A missing page or fragment leaves the name blank and the photo null instead
                    // of failing.
                    val name = data.page?.pageInboxSubscriptionFragment?.pageOnAccountFragment?.name ?: ""
                    val photo =
                        data.page?.pageInboxSubscriptionFragment?.pageOnAccountFragment?.let { PageMapper.getPhotoS(it) }
                    // Builds a copy in which only name and profilePhotoSizeS differ; every other
                    // field comes from the current row data.
                    accountRowData.copy(
                        accountData = accountRowData.accountData.copy(
                            accountData = accountRowData.accountData.accountData.copy(
                                _account = accountRowData.accountData.accountData._account
                                    .copy(
                                        name = name,
                                        profilePhotoSizeS = photo
                                    )
                            )
                        )
                    )
                }

                is UserAccountWithInboxSubscriptionDataWatcherQuery.UserData -> {
                    val name = data.user?.userInboxSubscriptionFragment?.userOnAccountFragment?.name ?: ""
                    val photo =
                        data.user?.userInboxSubscriptionFragment?.userOnAccountFragment
                            ?.let { UserMapper.getPhotoS(it) }
                    accountRowData.copy(
                        accountData = accountRowData.accountData.copy(
                            accountData = accountRowData.accountData.accountData.copy(
                                _account = accountRowData.accountData.accountData._account
                                    .copy(
                                        name = name,
                                        profilePhotoSizeS = photo
                                    )
                            )
                        )
                    )
                }

                else -> {
                    null
                }
            }
            // Runs only when a copy was built: its values are merged into the row's data, then the
            // callback tells the watcher to refresh.
            initData?.let { accountRowData.updateAccount(it); updateCallback() }
        }

        /**
         * Query errors are swallowed, so the row keeps whatever it already shows.
         */
        private fun ignoreError(t: Throwable) {
            // Ignored
        }
    }

    /**
     * Redeclares onAccountSelected from LocationListener so this row's listener receives both the
     * account id and its author type.
     */
    interface AccountRowListener : ComposerAccountView.LocationListener {
        override fun onAccountSelected(accountId: String, authorType: AuthorType)
    }
}
