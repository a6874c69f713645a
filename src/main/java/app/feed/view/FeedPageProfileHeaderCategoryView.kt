/*
 * Shows a page's profile header with star-post, post and follower counts and its categories, all
 * filled from HeaderData in updateData. Clicks on the category and star areas go to the Listener
 * with the account id. A click on the follower area starts an activity itself. Every click handler
 * returns early while data is null, so data must be set first. On each window visibility change
 * the view is handed to its watcher. The watcher's subscribe fetches the page, copies the mapped
 * fields into the same HeaderData object and then runs the update callback.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.PageProfileCategoryHeaderBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.accountList.followerAccount.activity.BrinoTixActivity
import dao.DaoDataHolder
import format.formatCount
import app.feed12.PageFragment
import app.feed12.PageCategoryFragment
import app.injection2.ApplicationHolder
import app.profile.mapping.ProfileMapper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class FeedPageProfileHeaderCategoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), DaoDataHolder<FeedPageProfileHeaderCategoryView.HeaderData, FeedPageProfileHeaderCategoryView.Listener>, DataView {
    /**
     * Passing true for attachToParent makes the inflated layout's views children of this view.
     */
    private val binding = PageProfileCategoryHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The click setup gets getter functions rather than strings, so each getter reads this
     * property at the moment it is called.
     */
    var viewTag = ViewTag()
    override var listener : Listener? = null
    override var data : HeaderData? = null
    /**
     * Each instance gets its own watcher, which reloads the page and fills in the loaded fields of
     * HeaderData.
     */
    override var brareNix: DataWatcher? = DefaultBrareNix()
    override var daoId: String = ""


    /**
     * Only category and star clicks are delegated; the follower click is handled inside the view.
     */
    interface Listener {
        fun onCategoryClicked(accountId: String, categories: List<String>)
        fun onStarClicked(accountId: String)
    }

    /**
     * This block runs after binding is initialised because it is declared later; moving it above
     * binding would reach an uninitialised binding.
     */
    init {
        setupClicks()
    }

    private fun setupClicks() {
        binding.layoutCategory.setDebouncedClickListener(viewTag = ::categoryText, listener = ::onCategoryClick)
        binding.layoutStar.setDebouncedClickListener(viewTag = ::starText, listener = ::onStarClick)
        binding.layoutFollower.setDebouncedClickListener(viewTag = ::followerText, listener = ::onFollowerClick)
    }

    private fun categoryText() = viewTag.category
    private fun starText() = viewTag.star
    private fun followerText() = viewTag.follower
    private fun onCategoryClick(of : View) {
        val data = this.data ?: return
        // A null category list is passed on as an empty list.
        listener?.onCategoryClicked(data.id, data._categoriesList ?: emptyList())
    }
    private fun onStarClick(of : View) {
        val data = this.data ?: return
        listener?.onStarClicked(data.id)
    }
    private fun onFollowerClick(of : View) {
        val data = this.data ?: return
        // The follower screen is opened from this view's context, with no listener involved.
        context.startActivity(BrinoTixActivity.pageIntent(context, data.id))
    }

    /**
     * Nothing is held per item, so there is nothing to release.
     */
    override fun onViewRecycled() {}

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Every visibility value is forwarded, including hidden ones; the watcher decides what to
        // do with it.
        brareNix?.attachView(this, visibility)
    }

    /**
     * Each default is the prefix plus a suffix, for example category is
     * "default_FeedPageProfileHeaderCategoryView:category_add". This view reads only category,
     * star and follower.
     */
    data class ViewTag(
        val follow: String = "${TAG_PREFIX}:follow",
        val unFollow: String = "${TAG_PREFIX}:unfollow",
        val category: String = "${TAG_PREFIX}:category_add",
        val star : String = "${TAG_PREFIX}:star",
        val follower: String = "${TAG_PREFIX}:follower",
        val inbox: String = "${TAG_PREFIX}:inbox",
        val share: String = "${TAG_PREFIX}:share"
    ) {
        companion object {
            private const val TAG_PREFIX = "default_FeedPageProfileHeaderCategoryView"
        }
    }

    /**
     * The fields are mutable because the watcher overwrites them in place. Equality and hash code
     * use the current values, so they change after a load.
     */
    data class HeaderData(
            val id: String,
            var _canEdit: Boolean,
            var _canAnalyze: Boolean,
            var _isSponsoring: Boolean,
            var _categoriesList: List<String>?,
            var _postCount : Int?,
            var _starPostCount : Int?,
            var _follower: Int,
            override val statTarget: String
    ) : ViewData {
        // Copies the loaded values; id, follower count and stat target stay as they are
        fun updateFrom(data: HeaderData) {
            _canEdit = data._canEdit
            _canAnalyze = data._canAnalyze
            _categoriesList = data._categoriesList
            _isSponsoring = data._isSponsoring
            _postCount = data._postCount
            _starPostCount = data._starPostCount
        }
    }

    override fun updateData(id: String, data: HeaderData) {
        // A null count is shown as "0".
        binding.starCount.text = data._starPostCount?.formatCount() ?: "0"
        binding.postCount.text = data._postCount?.formatCount() ?: "0"
        // The singular label is used only for exactly 1; null, 0 or any other count takes the
        // plural.
        binding.postLabel.text = if (data._postCount == 1) context.getString(R.string.feed__user_profile_post) else context.getString(R.string.feed__user_profile_posts)
        binding.followerCount.text = data._follower.formatCount()
        binding.followerLabel.text = if (data._follower == 1) context.getString(R.string.feed__user_profile_follower) else context.getString(R.string.feed__user_profile_followers)
        // update follow
        binding.layoutFollower.isEnabled = data._canAnalyze
        // With a null list the category views keep whatever the previous bind set.
        val categoryList = data._categoriesList ?: return
        // With no categories, only an editor sees the add button and can click the area.
        if (categoryList.isEmpty()) {
            binding.addCategory.visibility = if (data._canEdit) View.VISIBLE else View.GONE
            binding.categoryView.visibility = View.GONE
            binding.layoutCategory.isEnabled = data._canEdit

        } else {
            binding.addCategory.visibility = View.GONE
            binding.categoryView.visibility = View.VISIBLE
            binding.categoryView.setCategories(categoryList.map { PageCategoryFragment(it, 0, it) })
            // Once categories are shown, the area is disabled, so onCategoryClick cannot fire from
            // it.
            binding.layoutCategory.isEnabled = false

        }
    }

    class DefaultBrareNix : DataWatcher() {
        // True unless both are HeaderData of the same account
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // A value that is not HeaderData counts as equal, so nothing is reloaded.
            val newH = newData as? HeaderData ?: return true
            // For example, new id "a" with old id "a" gives false, while a null or non-HeaderData
            // old value gives true.
            return newH.id != (oldData as? HeaderData)?.id
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Only HeaderData can be loaded; any other value gets no subscription.
            val h = viewData as? HeaderData ?: return null
            // No observeOn is applied, so applyLoadedData and the callback run on whatever thread
            // the page source emits on.
            return ApplicationHolder.application.userManager.getPage(h.id, false).subscribeOn(Schedulers.io()).subscribe({
                applyLoadedData(h, updateCallback, it)
            }, this::ignoreError)
        }

        private fun applyLoadedData(h: HeaderData, onFinish : () -> Unit, data: PageFragment) {
            // HeaderData is changed in place, so the view sees it only after the callback runs.
            h.updateFrom(ProfileMapper.toSummaryItem(data, h.statTarget))
            onFinish()
        }

        /**
         * A failed load leaves HeaderData as it was and the callback is not invoked.
         */
        private fun ignoreError(error: Throwable) {
        }
    }
}
