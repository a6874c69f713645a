/*
 * Renders one account entry of a menu as a card with photo and name, and refreshes it from the
 * network. The host list drives the view through updateData and onViewRecycled. Window visibility
 * changes are passed to an AccountCardWatcher, whose subscribe queries either a page or a user
 * account. It writes the fetched name and photo back into the same AccountCardData and then calls
 * the supplied callback. Clicks report the account id and type stored in data.
 */
package vm

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.InvestInstitutionAccountItemBinding
import app.analytics5.setDebouncedClickListener
import app.graphql3.PageAccountWatcherQuery
import app.graphql3.UserAccountWatcherQuery
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import userprofile.UserMapper
import menu.MenuItemData
import graphqlclient.queryFlow
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class AccountCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<AccountCardView.AccountCardData, AccountCardView.AccountCardListener>,
    DataView {
    /**
     * Inflated with attachToRoot true, so the item layout becomes a child of this LinearLayout.
     */
    private val binding = InvestInstitutionAccountItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Registered once at construction; the handler reads data at click time, so rebinding
        // needs no new listener.
        bindRootClick()
    }

    private fun bindRootClick() {
        val layoutRoot: View = binding.layoutRoot

        layoutRoot.setDebouncedClickListener({ null }) {
            // Nothing is reported while data is null, so a click before data is assigned is
            // ignored.
            data?.let { data ->
                listener?.onAccountClicked(data.accountId, data.accountType)
            }
        }
    }

    /**
     * id is not read here. The selection flag drives three cues together: the root's selected
     * state, the photo container border, and a blue rather than primary name color.
     */
    fun bindView(id: String, data: AccountCardData) {
        binding.accountNameText.text = data.accountName
        binding.accountPhoto.showAccount(data.photo, data.accountName, data.accountId)

        binding.layoutRoot.isSelected = data.isSelect
        binding.accountPhotoContainer.haveBorder = data.isSelect
        binding.accountNameText.setTextColor(
            ContextCompat.getColor(
                context,
                if (data.isSelect) R.color.textBlue else R.color.textPrimary
            )
        )
    }

    override var data: AccountCardData? = null

    override var listener: AccountCardListener? = null

    override var daoId: String = ""

    override var brareNix: DataWatcher? = AccountCardWatcher()

    override fun updateData(id: String, data: AccountCardData) {
        // This only binds the view; it does not assign data.
        bindView(id, data as AccountCardData)
    }

    override fun onViewRecycled() {
        binding.accountPhoto.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Forwards every visibility change together with this view; if brareNix is set to null,
        // nothing is forwarded.
        brareNix?.attachView(this, visibility)
    }

    /**
     * Name and photo live in private mutable constructor properties so the watcher can refresh
     * them in place. Because they are constructor properties, they also take part in equals,
     * hashCode and copy, so a refresh changes how the instance compares.
     */
    data class AccountCardData(
        val id: String,
        val accountId: String,
        val accountType: AuthorType,
        override val isSelect: Boolean,
        private var _accountName: String,
        private var _accountPhotoM: PhotoInfo?,
        override val statTarget: String,
    ) : ViewData, MenuItemData {

        val accountName: String
            get() = _accountName

        val photo: PhotoInfo?
            get() = _accountPhotoM

        /**
         * Copies only name and photo; id, accountId, accountType, isSelect and statTarget stay
         * unchanged.
         */
        fun updateFrom(data: AccountCardData) {
            _accountName = data.accountName
            _accountPhotoM = data.photo
        }
    }

    class AccountCardWatcher : DataWatcher() {
        // True when the new data is not an account card or refers to a different card than before.
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newAccountData = newData as? AccountCardData
            // For example, old id "a" and new id "a" give false, while old id "a" and new id "b",
            // or a null old value, give true.
            return newAccountData == null || newAccountData.id != (oldData as? AccountCardData)?.id
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Data that is not an account card yields no subscription.
            val accountData = (viewData as? AccountCardData) ?: return null
            // Only AuthorType.PAGE uses the page query; every other author type takes the user
            // query. Both queries request the badge and poster sizes from the application's
            // photoSizeUtil.
            if (accountData.accountType == AuthorType.PAGE) {
                return ApplicationHolder.application.bditApolloClient.queryFlow(PageAccountWatcherQuery(accountData.accountId, ApplicationHolder.application.photoSizeUtil.badgeSize, ApplicationHolder.application.photoSizeUtil.posterSize))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        (response.c as PageAccountWatcherQuery.Data?)?.page?.let { page ->
                            val photoInfo = page.pageOnAccountFragment.profile?.photo?.let {
                                // Built from the sizeM variant's source URI, width and height plus
                                // the pixelate flag; a profile without a photo gives a null photo.
                                PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height)
                            }
                            // A null name becomes the empty string. The copy only carries the new
                            // values into updateFrom, which writes them into accountData itself,
                            // so the object the view holds changes without a new instance.
                            accountData.updateFrom(accountData.copy(_accountName = page.pageOnAccountFragment.name ?: "", _accountPhotoM = photoInfo))
                            // Runs only when the response contains a page, so a missing page
                            // leaves the card untouched; observeOn above puts this on the main
                            // thread.
                            updateCallback()
                        }
                    }, {
                    })
            } else {
                return ApplicationHolder.application.bditApolloClient.queryFlow(UserAccountWatcherQuery(accountData.accountId, ApplicationHolder.application.photoSizeUtil.badgeSize, ApplicationHolder.application.photoSizeUtil.posterSize))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        (response.c as UserAccountWatcherQuery.UserAccountWatcherData?)?.user?.let { data ->
                            val photoInfo = UserMapper.getPhotoM(data.userOnAccountFragment)
                            // Same as the page branch, except the photo comes from
                            // UserMapper.getPhotoM on the user fragment.
                            accountData.updateFrom(accountData.copy(_accountName = data.userOnAccountFragment.name ?: "", _accountPhotoM = photoInfo))
                            updateCallback()
                        }
                    }, {
                    })
            }
        }
    }

    interface AccountCardListener {
        fun onAccountClicked(accountId: String, accountType: AuthorType)
    }
}
