/*
 * Shows one agency author row whose only bound content is a profile-photo child view, fed through
 * bindAndNotify with the author part of AgencyViewData. An AgencyBrareNix watcher attached to that
 * photo view queries the account's current name and badge-sized photo. It writes them back into
 * the same data object and then calls the update callback. Clicks anywhere on the row report the
 * author id from the data property, which renderData does not assign.
 */
package com.meltatra.longtunman.feature.sponsor.boost.manager.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import app.analytics5.ClickTracker
import app.binding.ViewBusinessAgencyItemBinding
import app.graphql3.PageAccountShortWithProfilePhotoQuery
import graphqlclient.queryFlow
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.commentBar.view.IdentityCacheView
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class AgencyAuthorView : RelativeLayout, DaoDataHolder<AgencyAuthorView.AgencyViewData, AgencyAuthorView.AgencyViewListener> {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * RelativeLayout; declared above init so it already exists when init reads vProfilePhoto.
     */
    private val binding: ViewBusinessAgencyItemBinding =
        ViewBusinessAgencyItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupClickListeners()
        // The watcher belongs to the photo view, not to this row, so refreshing is decided per
        // photo binding.
        binding.vProfilePhoto.brareNix = AgencyBrareNix()
    }

    override var listener: AgencyViewListener? = null

    private fun setupClickListeners() {
        // The row itself is the click target, and the tag supplier always yields null.
        ClickTracker.setDebouncedClickListener(this, this::profileTag, this::handleAuthorClick)
    }

    private fun profileTag(): String? = null

    private fun handleAuthorClick(v: View) {
        // A click before data is set does nothing.
        data?.also {
            listener?.onAuthorClick(it.accountData.author.id)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override var daoId: String = ""
    override var data: AgencyViewData? = null

    fun renderData(id: String, data: AgencyViewData) {
        // Only accountData reaches the photo view; agencyId and statTarget are not used for
        // rendering here.
        binding.vProfilePhoto.bindAndNotify(id, data.accountData)
    }

    override fun updateData(id: String, data: AgencyAuthorView.AgencyViewData) {
        renderData(id, data)
    }

    override fun onViewRecycled() {
        // Forwards recycling to the photo view; the row keeps no other per-item state.
        binding.vProfilePhoto.onViewRecycled()
    }

    // Child views never get touch events; the whole item handles the click.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    data class AgencyViewData(
        val agencyId: String,
        val accountData: IdentityCacheView.Data,

        override val statTarget: String
    ) : ViewData

    class AgencyBrareNix : DataWatcher() {
        // True when the author changed and the photo view has to be refreshed.
        override fun areDataEqual(newData: ViewData, data2: ViewData?): Boolean {
            val authorData = newData as? IdentityCacheView.Data
            val oldAuthorData = data2 as? IdentityCacheView.Data
            // Non-IdentityCacheView input yields true; with old id "a" and new id "a" it yields
            // false, and with no old data it yields true because null differs from any id.
            return authorData == null || authorData.author.id != oldAuthorData?.author?.id
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val currentData = viewData as? IdentityCacheView.Data
            if (currentData != null) {
                // The requested photo size is the application's badge size.
                val query = PageAccountShortWithProfilePhotoQuery(currentData.author.id, ApplicationHolder.getApplication().photoSizeUtil.badgeSize)
                // Results are delivered on the main thread because the callback leads to a view
                // update.
                return GraphqlClient.observeQuery(ApplicationHolder.getApplication().graphqlClient, query)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response ->
                                    val freshData = response?.c?.page?.pageOnAccountShortWithProfilePhotoFragment
                                    // Responses without the account fragment leave the data
                                    // untouched and skip the callback.
                                    if (freshData != null) {
                                        val authorData = currentData.author
                                        // A missing name is stored as an empty string.
                                        val name = freshData.pageOnAccountShortFragment.name ?: ""
                                        val photoFragment = freshData.profile?.photo
                                        // A profile without a photo clears profilePhotoS instead
                                        // of keeping the old photo.
                                        val photo = if (photoFragment == null) {
                                            null
                                        } else {
                                            val id = photoFragment.id
                                            val alt = photoFragment.pixelate
                                            val sizeS = photoFragment.sizeS
                                            // Only the sizeS variant is used; its src becomes the
                                            // Uri, with its own width and height.
                                            val photoUri = Uri.parse(sizeS.photoFragment.src)
                                            PhotoInfo(id, photoUri, alt, sizeS.photoFragment.width, sizeS.photoFragment.height)
                                        }

                                        // The author is copied with only name and photo replaced,
                                        // then stored through updateData on the current data
                                        // object before the callback asks for a redraw.
                                        currentData.updateData(currentData.copy(_author = authorData.copy(name = name, profilePhotoS = photo)))
                                        updateCallback()
                                    }
                                },
                                { }
                        )
            }
            // Reached only when the view data is not IdentityCacheView.Data, so nothing is
            // observed.
            return null
        }
    }

    interface AgencyViewListener {
        fun onAuthorClick(authorId: String)
    }
}
