/*
 * Shows a business profile header with a boost-follow section and a monetization button, whose
 * visibility follows the canBoost and canManage flags of a BusinessData. Button clicks pass the
 * current data's id to the Listener and do nothing while data is null. On every window visibility
 * change the view hands itself to its DataWatcher. The BusinessViewDataBinder watcher reloads the
 * page for the data's id, writes fresh flags into that same BusinessData, then invokes the update
 * callback.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewFeedPageProfileHeaderBusinessBinding
import app.analytics5.setDebouncedClickListener
import app.injection2.ApplicationHolder
import app.profile.mapping.ProfileMapper
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class FeedProfileHeaderBusinessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedProfileHeaderBusinessView.BusinessData, FeedProfileHeaderBusinessView.Listener>, DataView {
    
    /**
     * The click tag lambdas read viewTag when a click happens, so assigning a new ViewTag later
     * also changes the tags used by the listeners already registered in init.
     */
    data class ViewTag(
        val boostFollow: String = "default_FeedPageProfileHeaderBusinessView:boost",
        val monetize: String = "default_FeedPageProfileHeaderBusinessView:monetize"
    )
    
    /**
     * The two flags are constructor properties, so they take part in the generated equals and
     * hashCode, and an object compares differently after updateFrom changes them.
     */
    data class BusinessData(
        val id: String,
        private var _canManage: Boolean,
        private var _canBoost: Boolean,
        override val statTarget: String
    ) : ViewData {
        val canManage get() = _canManage
        val canBoost get() = _canBoost
        
        /**
         * Copies only the two flags; id and statTarget keep the values they were constructed with.
         */
        fun updateFrom(data: BusinessData) {
            _canManage = data.canManage
            _canBoost = data.canBoost
        }
    }
    
    interface Listener {
        fun onBoostFollow(id: String)
        fun onMonetization(id: String)
    }
    
    private val binding = ViewFeedPageProfileHeaderBusinessBinding
        .inflate(LayoutInflater.from(context), this, true)
    
    override var daoId: String = ""
    var viewTag = ViewTag()
    override var listener: Listener? = null
    override var data: BusinessData? = null
    /**
     * Each view gets its own binder; setting this to null stops the hookup in
     * onWindowVisibilityChanged.
     */
    override var brareNix: DataWatcher? = BusinessViewDataBinder()
    
    init {
        setupTracking()
    }
    
    private fun setupTracking() {
        // Both clicks read this.data at click time, so a click before data is assigned is dropped,
        // and so is a click while listener is null.
        binding.btnBoostFollow
            .setDebouncedClickListener({ viewTag.boostFollow }) { _ ->
                this.data?.let { listener?.onBoostFollow(it.id) }
            }
        
        binding.btnMonetization
            .setDebouncedClickListener({ viewTag.monetize }) { _ ->
                this.data?.let { listener?.onMonetization(it.id) }
            }
    }
    
    override fun updateData(id: String, data: BusinessData) {
        // Only the flags are used and id is ignored; for example canBoost=false with
        // canManage=true hides vBoostFollow and shows btnMonetization.
        binding.vBoostFollow.visibility = if (data.canBoost) View.VISIBLE else View.GONE
        binding.btnMonetization.visibility = if (data.canManage) View.VISIBLE else View.GONE
    }
    
    override fun onViewRecycled() {
    }
    
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The watcher gets this view with the raw visibility constant on each change, shown or
        // hidden alike.
        brareNix?.attachView(this, visibility)
    }
    
    class BusinessViewDataBinder : DataWatcher() {
        
        // True when there is no usable data or the page id has changed.
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val data = newData as? BusinessData
            // For example new id "p1" against old id "p1" gives false, while an old value that is
            // null or of another type gives true because its id reads as null.
            return data == null || data.id != (oldData as? BusinessData)?.id
        }
        
        // Reloads the page and refreshes the manage/boost flags of the data.
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Returns null without subscribing when viewData is not a BusinessData; results are
            // observed on the main thread, where Android views may be touched.
            return (viewData as? BusinessData)?.let { newData ->
                ApplicationHolder.application.userManager
                    .getPage(newData.id, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ page ->
                        newData.updateFrom(ProfileMapper.toStatusItem(page, newData.statTarget))
                        // updateFrom has already changed this same BusinessData object in place, so the
                        // new flags are set before the callback runs.
                        updateCallback()
                    }, {
                        // errors are ignored
                    })
            }
        }
    }
}
