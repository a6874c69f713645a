/*
 * Shows a user's profile photo in a list row, with a selection marker that can be shown or hidden.
 * updateData passes the photo, name and id from UserHomePhotoData to the profile photo widget. The
 * nested binder fetches the photo only when the user id differs from the previous data. It writes
 * the result into that same data object and then fires the update callback. Window visibility
 * changes are forwarded to the binder.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.branotix.util.photo.PhotoInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import l4.StatData
import l4.BrareNix
import l4.WatchableView
import app.binding.UserHomePhotoBinding
import app.article.preview.toPhotoInfo
import v2.UserPhotoQuery
import wm.StatBindable

class UserHomePhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    StatBindable<Any, UserHomePhotoView.UserHomePhotoData>,
    WatchableView {

    override var listener: Any? = null
    override var data: UserHomePhotoData? = null

    override var daoId: String = ""

    private val binding = UserHomePhotoBinding.inflate(LayoutInflater.from(context), this, true)
    override var brareNix: BrareNix? = UserHomePhotoBinder()

    override fun updateData(id: String, data: UserHomePhotoData) {
        binding.vProfilePhoto.bindProfile(data.photoInfo, data.userName, data.userId)
    }

    fun setSelect(status: Boolean) {
        // GONE removes the marker from layout entirely, so the row's size can change when
        // selection toggles.
        binding.vUserHomePhoto.visibility = if (status) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onViewRecycled() {
        binding.vProfilePhoto.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.onVisibilityChanged(this, visibility)
    }

    /**
     * photoInfo is mutable so the binder can fill it in after the fetch completes, without
     * building a new data object.
     */
    data class UserHomePhotoData(
        val userId: String,
        val userName: String,
        var photoInfo: PhotoInfo?,
        override val statTarget: String = "::NoStatTarget::",
    ) : StatData {
        override fun toString(): String =
            "Data(userId=$userId, userName=$userName, _userPhotoInfo=$photoInfo, statTarget=$statTarget)"
    }

    class UserHomePhotoBinder : BrareNix() {
        // Fetch again unless the new data is for the same user as the old one.
        override fun shouldFetch(newData: StatData, oldData: StatData?): Boolean {
            // Example: old userId "a" and new "a" gives false, and new "b" gives true; a null or
            // foreign old data makes the right side null, so any new UserHomePhotoData fetches.
            return newData !is UserHomePhotoData || newData.userId != (oldData as? UserHomePhotoData)?.userId
        }

        // Loads the user's photo and calls back once it has been stored in the data.
        override fun fetch(viewData: StatData, updateCallback: () -> Unit): Disposable? {
            // Data of another type yields null here, so no request is made and null is returned.
            val userHomePhotoData = viewData as? UserHomePhotoData
            return userHomePhotoData?.let {
                // The session's own auth and id go along with the id of the user whose photo is
                // requested.
                val xAuth = kh.AppGraph.instance().session().xAuth()
                val userId = kh.AppGraph.instance().session().userId()

                return@let y2.ApiQueries.query(
                    kh.AppGraph.instance().apiClient(),
                    UserPhotoQuery(it.userId, xAuth, userId),
                ).observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        { response ->
                            response.c?.user?.photo?.let {
                                // If conversion yields null the previous photo is kept, but the
                                // callback still fires.
                                userHomePhotoData.photoInfo = it.toPhotoInfo() ?: userHomePhotoData.photoInfo
                                updateCallback()
                            }
                        },
                        { },
                    )
            }
        }
    }
}
