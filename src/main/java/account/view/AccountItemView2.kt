/*
 * Shows one account row with photo, official-account badge, name, verified mark, alias, an option
 * button and a follow button, and passes clicks to an AccountListener together with the row's id
 * and type. renderAccount fills every view from an AccountData, and updateData forwards to it. The
 * default AccountDataHandler watcher, handed the view on each window-visibility change, subscribes
 * to a GraphQL user or page query by account type. Each response mutates the shared AccountData in
 * place and then fires the update callback. The view and the watcher therefore hold the same
 * instance, which the handler changes only on the main thread.
 */
package account.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.analytics5.setDebouncedClickListener
import app.binding.ViewAccountListBinding
import app.graphql3.PageAccountWatcherQuery
import app.graphql3.UserAccountWatcherQuery
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.schema.FollowAction
import app.schema.PageOfficialAccountTypeEnum
import app.stat.StatViews
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView

import dao.DaoDataHolder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.disposables.Disposable

import java.util.Calendar

/**
 * Acts both as a DataView driven by a DataWatcher and as a DaoDataHolder keyed by daoId, so it can
 * be filled by direct renderAccount calls or through updateData.
 */
class AccountItemView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataView, DaoDataHolder<AccountItemView2.AccountData, AccountItemView2.AccountListener> {

    override var daoId: String = ""
    override var listener: AccountListener? = null
    override var data: AccountData? = null
    /**
     * Watches by default; setBrareNix(null) turns watching off.
     */
    override var brareNix: DataWatcher? = AccountDataHandler()
    /**
     * Inflates with attachToParent set to true, so the row layout becomes this FrameLayout's child
     * and the binding's views exist before init wires their clicks.
     */
    private val binding = ViewAccountListBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Each handler reads data at click time, so a click before any data is set does nothing; a
        // profile click records ACTION_PROFILE before notifying the listener.
        binding.vAccountItemLayout.setDebouncedClickListener({
            null
        }, {
            data?.let {
                StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
                listener?.onProfileClick(it.id, it.type)
            }
        })
        // The option button notifies the listener without recording a stat.
        binding.btnAction.setDebouncedClickListener({
            null
        }, {
            data?.let {
                listener?.onActionClick(it.id, it.type)
            }
        })
        // Records ACTION_FOLLOW, then always reports FollowAction.follow, whatever
        // data.followAction currently holds.
        binding.btnFollow.setDebouncedClickListener({
            null
        }, {
            data?.let {
                StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_FOLLOW)
                listener?.onFollowClick(
                    it.id,
                    it.type,
                    it.name,
                    FollowAction.follow,
                    it.statTarget
                )
            }
        })
    }

    /**
     * Every view is assigned on both branches of each condition, so rendering new data over a
     * reused row leaves nothing from the earlier account.
     */
    fun renderAccount(daoId: String, data: AccountData) {
        binding.vProfilePhoto.showAccount(data.photo, data.name, data.id)
        binding.ivInvestInstitution.bindData(
            daoId,
            OfficialAccountShortView.Data(data.pageOfficialAccount)
        )

        binding.tvName.text = data.name
        // Only the presence of accountVerifiedTime matters; its value is never read.
        binding.vVerified.visibility = if (data.accountVerifiedTime != null) View.VISIBLE else View.GONE

        // A null alias hides the alias text, while an empty string still shows it as visible but
        // blank.
        data.alias?.let {
            binding.tvAlias.visibility = View.VISIBLE
            binding.tvAlias.text = it
        } ?: run {
            binding.tvAlias.visibility = View.GONE
        }

        binding.btnAction.text = data.optionText
        binding.btnAction.visibility = if (data.showOptionUI) View.VISIBLE else View.GONE

        // Follow controls are never shown for the signed-in user's own account
        if (!data.showFollowUI || ApplicationHolder.getApplication().currentUserProvider.getCurrentUserId() == data.id) {
            binding.tvDot.visibility = View.GONE
            binding.btnFollow.visibility = View.GONE
        } else {
            // The follow controls show only when followAction is not follow. For example,
            // followAction == follow hides both the dot and the button, and any other action shows
            // them.
            val isFollow = data.followAction != FollowAction.follow
            binding.tvDot.visibility = if (isFollow) View.VISIBLE else View.GONE
            binding.btnFollow.visibility = if (isFollow) View.VISIBLE else View.GONE
            // Enabled only when shown and canFollow is true, so a visible button can still be
            // disabled.
            binding.btnFollow.isEnabled = isFollow && data.canFollow
        }
    }

    override fun onViewRecycled() {}

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // With the watcher set to null nothing is forwarded, and the row gets no live updates.
        brareNix?.attachView(this, visibility)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return null
    }

    override fun updateData(daoId: String, data: AccountItemView2.AccountData) {
        this.renderAccount(daoId, data)
    }

    /**
     * Identity and display flags are immutable, while name, alias, photo and follow action sit in
     * private vars that only updateFrom changes. Because they are constructor parameters, they
     * still count in equals, hashCode and copy.
     */
    data class AccountData(
        val id: String,
        val type: AuthorType,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        val optionText: String,
        val showOptionUI: Boolean,
        val showFollowUI: Boolean,
        val canFollow: Boolean,
        private var _followAction: FollowAction,
        private var _name: String,
        private var _alias: String?,
        private var _photoS: PhotoInfo?,
        override val statTarget: String
    ) : ViewData {
        val followAction: FollowAction
            get() = _followAction

        val name: String
            get() = _name

        val alias: String?
            get() = _alias

        val photo: PhotoInfo?
            get() = _photoS

        /**
         * Copies only the four mutable fields. The id, type, flags and statTarget of this instance
         * stay as they were, even if the source differs.
         */
        fun updateFrom(data: AccountData) {
            _name = data.name
            _alias = data.alias
            _photoS = data.photo
            _followAction = data.followAction
        }
    }

    interface AccountListener {
        fun onProfileClick(id: String, type: AuthorType)
        fun onActionClick(id: String, type: AuthorType)
        fun onFollowClick(
            id: String,
            type: AuthorType,
            name: String,
            followAction: FollowAction,
            statTarget: String
        )
    }

    class AccountDataHandler : DataWatcher() {
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newAccount = newData as? AccountData
            val oldAccount = oldData as? AccountData
            // Returns true when the new value is not an AccountData or when the ids differ. A null
            // or foreign old value has a null id, so it also gives true. For example, ids "a" and
            // "a" give false, and "a" and "b" give true.
            return newAccount == null || newAccount.id != oldAccount?.id
        }

        /**
         * Returns null when the value is not an AccountData or its type is neither USER nor PAGE.
         * Otherwise it returns the query subscription, which the caller must dispose.
         */
        override fun subscribe(
            viewData: ViewData,
            updateCallback: () -> Unit
        ): Disposable? {
            (viewData as? AccountData)?.also { accountData ->
                when (accountData.type) {
                    AuthorType.USER -> {
                        // Moves results to the main thread so the in-place mutation and the
                        // callback run where the views are touched.
                        return GraphqlClient.observeQuery(
                            ApplicationHolder.getApplication().apolloClient(),
                            UserAccountWatcherQuery(
                                accountData.id,
                                ApplicationHolder.getApplication().photoSizeUtil.badgeSize,
                                ApplicationHolder.getApplication().photoSizeUtil.posterSize
                            )
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { resp ->
                                    resp.data?.user?.also {
                                        // Builds a copy carrying the server's values, then writes
                                        // them into the original instance the view already holds.
                                        // Name and follow action fall back to current values when
                                        // the server sends null. Alias and photo are taken as
                                        // sent, so a null clears them.
                                        accountData.updateFrom(
                                            accountData.copy(
                                                id = accountData.id,
                                                type = accountData.type,
                                                _followAction = it.userOnAccountFragment.follow?.action
                                                    ?: accountData.followAction,
                                                _name = it.userOnAccountFragment.name
                                                    ?: accountData.name,
                                                _alias = it.userOnAccountFragment.alias,
                                                _photoS = it.userOnAccountFragment.profile?.photo?.let {
                                                    // Uses only the sizeS variant's source, width and
                                                    // height for the row photo.
                                                    PhotoInfo(
                                                        it.id, Uri.parse(it.sizeS.photoFragment.src),
                                                        it.pixelate,
                                                        it.sizeS.photoFragment.width,
                                                        it.sizeS.photoFragment.height
                                                    )
                                                }
                                            )
                                        )

                                        // Runs after the mutation so anything re-rendering from
                                        // the shared data sees the new values. A response without
                                        // a user skips both the update and the callback.
                                        updateCallback()
                                    }
                                },
                                { error ->
                                    // ignore error
                                }
                            )
                    }
                    // Same flow as USER, reading the page fragment instead.
                    AuthorType.PAGE -> {
                        return GraphqlClient.observeQuery(
                            ApplicationHolder.getApplication().apolloClient(),
                            PageAccountWatcherQuery(
                                accountData.id,
                                ApplicationHolder.getApplication().photoSizeUtil.badgeSize,
                                ApplicationHolder.getApplication().photoSizeUtil.posterSize
                            )
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { resp ->
                                    resp.data?.page?.also {
                                        accountData.updateFrom(
                                            accountData.copy(
                                                id = accountData.id,
                                                type = accountData.type,
                                                _followAction = it.pageOnAccountFragment.follow?.action
                                                    ?: accountData.followAction,
                                                _name = it.pageOnAccountFragment.name
                                                    ?: accountData.name,
                                                _alias = it.pageOnAccountFragment.alias,
                                                _photoS = it.pageOnAccountFragment.profile?.photo?.let {
                                                    PhotoInfo(
                                                        it.id, Uri.parse(it.sizeS.photoFragment.src),
                                                        it.pixelate,
                                                        it.sizeS.photoFragment.width,
                                                        it.sizeS.photoFragment.height
                                                    )
                                                }
                                            )
                                        )

                                        updateCallback()
                                    }
                                },
                                { error ->
                                    // ignore error
                                }
                            )
                    }
                    else -> {
                        // not support
                    }
                }
            }

            // Reached only when no query was started.
            return null
        }
    }
}
