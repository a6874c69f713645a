/*
 * Shows a business account's photo, name and id line and keeps them updated. A
 * BusinessAccountUpdater is attached as the data watcher at construction. It subscribes to summary
 * updates for the bound businessId, writes the new name and photo into the same data object and
 * then calls its update listener. updateData redraws the view from that data, and window
 * visibility changes are passed to the watcher.
 */
package com.meltatra.longtunman.feature.sponsor.boost.manager.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.PersonalBusinessAccountBinding
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import io.reactivex.rxjava3.disposables.Disposable
import app.feed12.BusinessShortFragment
import app.injection2.ApplicationHolder
import app.schema.Id
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher

class SyteVanPersonalBusinessAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle),
    DaoDataHolder<SyteVanPersonalBusinessAccountView.BusinessAccountData, Any>, DataView {

    private val binding: PersonalBusinessAccountBinding = PersonalBusinessAccountBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    /**
     * Each view gets its own watcher, which init attaches.
     */
    override var brareNix: DataWatcher? = BusinessAccountUpdater()
    override var listener: Any? = null

    init {
        brareNix?.also { attachWatcher(it) }
    }

    /**
     * Personal accounts show a fixed label instead of the id. All other types show businessId
     * through the all__id format string.
     */
    fun bindBusinessData(c: String, d: BusinessAccountData) {
        binding.profilePhoto.showAccount(d.businessPhotoInfo, d.businessName, d.businessId)
        binding.accountName.text = d.businessName
        binding.accountId.text = if (d.businessType == Id.personal) context.getString(R.string.business__accounts_type_personal) else context.getString(R.string.all__id, d.businessId)
        return Unit
    }

    override fun onViewRecycled() {}

    override var data: BusinessAccountData? = null

    override fun bindData(id: String, data: ViewData) = dao.bindData(this, id, data)

    /**
     * Redraws the photo, name and id line from data.
     */
    override fun updateData(id: String, data: BusinessAccountData) {
        bindBusinessData(id, data)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The watcher receives both this view and the new visibility.
        brareNix?.attachView(this, visibility)
    }


    /**
     * Generated equals and hashCode cover all five properties, including the mutable name and
     * photo, so updateFrom changes an instance's equality and hash.
     */
    data class BusinessAccountData(
        val businessId: String,
        val businessType: Id,
        var businessName: String,
        var businessPhotoInfo: PhotoInfo?,
        override val statTarget: String
    ) : ViewData {
        /**
         * Updates name and photo in place and leaves id, type and statTarget unchanged.
         */
        fun updateFrom(newData: BusinessAccountData) {
            businessName = newData.businessName
            businessPhotoInfo = newData.businessPhotoInfo
        }

        override fun toString(): String {
            return "Data(businessId=$businessId, businessType=$businessType, _businessName=$businessName, _businessPhotoS=$businessPhotoInfo, statTarget=$statTarget)"
        }
    }

    class BusinessAccountUpdater : DataWatcher() {

        /**
         * Returns true when newData is not a BusinessAccountData or when its businessId differs
         * from the old one, including when the old data is null. A matching id returns false; for
         * example, "a" against "a" gives false and "b" against "a" gives true.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val n = newData as? BusinessAccountData?
            val o = oldData as? BusinessAccountData?
            return n == null || n.businessId != o?.businessId
        }

        /**
         * Summary updates arrive on the main thread, so applyResponse can touch data that the view
         * reads.
         */
        override fun subscribe(data: ViewData, updateListener: () -> Unit): Disposable? {
            val d = data as? BusinessAccountData?

            if (d != null) {
                return ApplicationHolder
                    .getApplication()
                    .businessUtil
                    .observeBusinessSummary(d.businessId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { applyResponse(d, updateListener, it) },
                        { ignoreError(it) }
                    )
            }
            // Data of any other type gets no subscription.
            return null
        }

        /**
         * If x is null the name falls back to the current value. The photo has no fallback: a
         * missing fragment, profile or photo sets it to null.
         */
        private fun applyResponse(d: BusinessAccountData, updateListener: () -> Unit, x: BusinessShortFragment?) {
            val name = x?.name ?: d.businessName
            // Builds the PhotoInfo from the sizeS variant, using the photo's id and pixelate flag
            // with the variant's parsed src, width and height.
            val photo = x?.profile?.run { photo }
                ?.run { sizeS.photoFragment.let { PhotoInfo(id, Uri.parse(it.src), pixelate, it.width, it.height) } }

            // The copy is written back into d rather than replacing it, so any holder of d sees
            // the new name and photo before updateListener runs.
            val n = d.copy(businessName = name, businessPhotoInfo = photo)
            d.updateFrom(n)

            updateListener.invoke()
            return Unit
        }
        /**
         * Errors are swallowed. Under RxJava rules an error still ends the stream, so updates stop
         * after one.
         */
        private fun ignoreError(e: Throwable){}
    }
}
