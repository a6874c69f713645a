/*
 * Shows or hides a badge for a page depending on whether that page is subscribed. render only
 * reads the showStarTimeSubscriptionBadge flag. The StarBadgeDiffer set as brareNix subscribes to
 * the page through the application's userManager. It writes the subscription result back into that
 * same data object, then calls the update callback it was given. The flag is a var for this
 * reason: the data is changed after binding.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.StarTimeBadgeBinding
import app.injection2.ApplicationHolder
import app.profile.mapping.ProfileMapper
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class StarBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DataView, DaoDataHolder<StarBadgeView.StarBadgeData, Any> {

    //region View watcher
    override var brareNix: DataWatcher? =
        StarBadgeDiffer()
    //endregion

    //region Data
    data class StarBadgeData(
        val pageId: String,
        var showStarTimeSubscriptionBadge: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData {
        override fun toString(): String {
            return "Data(pageId=$pageId, _isShowStarTimeSubscriptionBadge=$showStarTimeSubscriptionBadge, statTarget=$statTarget)"
        }
    }
    override var data: StarBadgeData? = null
    //endregion

    private val binding =
        StarTimeBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var listener: Any? = null

    //======================================================================================
    // region View Data lifecycle
    //======================================================================================

    override fun updateData(feedId: String, data: StarBadgeData) {
        render(id = feedId, data = data)
    }

    override fun onViewRecycled() {
    }

    fun render(id: String, data: StarBadgeData) {
        // GONE removes the badge from layout entirely, so the container takes no space when there
        // is no subscription.
        binding.vContainer.visibility =
            if (data.showStarTimeSubscriptionBadge) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
    //======================================================================================
    // end region View Data lifecycle
    //======================================================================================

    class StarBadgeDiffer : DataWatcher() {
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newStarBadgeData = newData as? StarBadgeData
            val oldStarBadgeData = oldData as? StarBadgeData

            return newStarBadgeData == null || newStarBadgeData.pageId != oldStarBadgeData?.pageId
        }

        /**
         * Any ViewData that is not StarBadgeData yields null, meaning no subscription; otherwise
         * the returned Disposable is the caller's handle to stop the page lookup.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val starBadgeData = viewData as? StarBadgeData
            return starBadgeData?.let {
                // The page result is delivered on the main thread, so the flag write and
                // updateCallback both run there.
                ApplicationHolder.getApplication()
                    .userManager
                    .getPage(starBadgeData.pageId, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ page ->
                        starBadgeData.showStarTimeSubscriptionBadge = ProfileMapper.isSubscribed(page)
                        // Called only after the flag is written, so whatever the callback triggers
                        // reads the new value.
                        updateCallback()
                    }, { err ->
                        // errors are ignored
                    })
            }
        }
    }
}
