/*
 * Renders one account entry in the home menu row (name, avatar and a selected state) and forwards
 * taps to a MenuItemListener. The data and listener are assigned from outside, and updateData
 * paints the widgets from a Data item. MenuItemUpdater, held in brareNix, is given this view on
 * each window visibility change. It subscribes to a GraphQL watcher query for a page or a user
 * account. When a result arrives it writes the new name and photo into the same Data instance and
 * runs the update callback.
 */
package com.meltatra.longtunman.common.feed.view.homeMenus.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewHomeMenusItemBinding
import app.analytics5.setDebouncedClickListener
import androidx.core.content.ContextCompat
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import mapper.photo
import app.graphql3.PageAccountWatcherQuery
import app.graphql3.UserAccountWatcherQuery
import selection.SelectableItem
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class FeedHomeMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedHomeMenuItemView.Data, FeedHomeMenuItemView.MenuItemListener>, DataView {

    /**
     * Each view gets its own updater instance; it is nullable, and null turns off the visibility
     * hand-off below.
     */
    override var brareNix: DataWatcher? = MenuItemUpdater()

    private val binding = ViewHomeMenusItemBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: MenuItemListener? = null
    override var data: Data? = null

    override var daoId: String = ""

    /**
     * The click handler reads data and listener only when a tap happens, so both can be set or
     * replaced after construction.
     */
    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        // The click is tracked without a stat target
        binding.layoutRoot.setDebouncedClickListener(
            { null },
            {
                // A tap before any Data is bound does nothing; the id and type come from the bound
                // item, not from the widgets.
                data?.let { item ->
                    listener?.onAccountSelected(item.accountId, item.accountType)
                }
            }
        )
    }

    /**
     * The id argument is not used. Selection drives three things together: the root's selected
     * state, the photo border and the name colour (textBlue when selected, textPrimary otherwise).
     */
    override fun updateData(id: String, data: Data) {
        data.run {
            binding.accountName.text = accountName
            binding.accountPhoto.showAccount(accountPhotoM, accountName, accountId)
            binding.layoutRoot.isSelected = isSelected()
            binding.accountPhotoContainer.haveBorder = isSelected()
            binding.accountName.setTextColor(ContextCompat.getColor(context, if (isSelected()) R.color.textBlue else R.color.textPrimary))
        }
    }

    /**
     * Only the avatar is told about recycling; data and listener stay assigned.
     */
    override fun onViewRecycled() {
        binding.accountPhoto.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Runs on every visibility change, not only on attach or detach, passing the raw
        // visibility value.
        brareNix?.attachView(this, visibility)
    }

    interface MenuItemListener {
        fun onAccountSelected(accountId: String, accountType: AuthorType)
    }

    /**
     * isSelect is fixed at construction, while name and photo are private vars so updateAccount
     * can change this same instance. Because they are constructor properties, equals and hashCode
     * include them, so a loaded name changes equality.
     */
    data class Data(
        val id: String,
        val accountId: String,
        val accountType: AuthorType,
        val isSelect: Boolean,
        private var _accountName: String,
        private var _accountPhotoM: PhotoInfo?,
        override val statTarget: String
    ) : ViewData, SelectableItem {
        val accountName: String
            get() = _accountName

        val accountPhotoM: PhotoInfo?
            get() = _accountPhotoM

        override fun isSelected(): Boolean = isSelect

        /**
         * Takes only name and photo from the argument; id, accountId, accountType, isSelect and
         * statTarget keep their values.
         */
        fun updateAccount(data: Data) {
            _accountName = data.accountName
            _accountPhotoM = data.accountPhotoM
        }
    }

    class MenuItemUpdater : DataWatcher() {

        /**
         * Returns null, subscribing nothing, when viewData is not a Data. PAGE uses the page query
         * and every other AuthorType uses the user query. Both ask for badge and poster sizes and
         * observe on the main thread, so the callbacks may touch views.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            return (viewData as? Data)?.let { menuViewData ->
                if (menuViewData.accountType == AuthorType.PAGE) {
                    val pageAccountQuery = PageAccountWatcherQuery(
                        menuViewData.accountId,
                        ApplicationHolder.application.photoSizeUtil.badgeSize,
                        ApplicationHolder.application.photoSizeUtil.posterSize
                    )
                    GraphqlClient.observeQuery(ApplicationHolder.application.apolloClient, pageAccountQuery).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { e -> onPageLoaded(menuViewData, updateCallback, e) },
                        { e -> onPageLoadError(e) }
                    )
                } else {
                    val userAccountQuery = UserAccountWatcherQuery(
                        menuViewData.accountId,
                        ApplicationHolder.application.photoSizeUtil.badgeSize,
                        ApplicationHolder.application.photoSizeUtil.posterSize
                    )
                    GraphqlClient.observeQuery(ApplicationHolder.application.apolloClient, userAccountQuery).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { e -> onAccountLoaded(menuViewData, updateCallback, e) },
                        { e -> onAccountLoadError(e) }
                    )
                }
            }
        }

        private fun onPageLoaded(
            menuViewData: Data,
            updateCallback: () -> Unit,
            e: n4.e_2<PageAccountWatcherQuery.Data>
        ) {
            // Responses without a page are ignored. The avatar uses the sizeS photo; a missing
            // profile or photo leaves photoM null, and a missing name becomes an empty string.
            e.c?.page?.also { data ->
                data.run {
                    val photoM =
                        pageOnAccountFragment.profile?.photo?.let { photo ->
                            PhotoInfo(photo.id, Uri.parse(photo.sizeS.photoFragment.src), photo.pixelate, photo.sizeS.photoFragment.width, photo.sizeS.photoFragment.height)
                        }
                    // The copy only carries the new values into updateAccount, which writes them
                    // into menuViewData, the object passed to subscribe.
                    val accountItem = menuViewData.copy(_accountName = pageOnAccountFragment.name ?: "", _accountPhotoM = photoM)
                    menuViewData.updateAccount(accountItem)
                    updateCallback()
                }
            }
        }

        private fun onPageLoadError(e: Throwable) {
        }

        private fun onAccountLoaded(menuViewData: Data,
                                    updateCallback: () -> Unit,
                                    e: n4.e_2<UserAccountWatcherQuery.UserAccountWatcherData>
        ) {
            // Same flow as onPageLoaded for users; the avatar is mapped by photo() from the user
            // fragment.
            e.c?.user?.also { data ->
                data.run {
                    val userAccountItem = menuViewData.copy(_accountName = userOnAccountFragment.name ?: "", _accountPhotoM = data.userOnAccountFragment.photo())
                    menuViewData.updateAccount(userAccountItem)
                    updateCallback()
                }
            }
        }

        private fun onAccountLoadError(e: Throwable) {

        }

        /**
         * Gives true when the new value is not a Data, or when its id differs from the existing
         * item's id (including an existing value that is null or not a Data). Only two Data items
         * with the same id give false.
         */
        override fun areDataEqual(newData: ViewData, existingData: ViewData?): Boolean {
            val newItem = newData as? Data
            val existItem = existingData as? Data
            return newItem == null || newItem.id != existItem?.id
        }
    }
}
