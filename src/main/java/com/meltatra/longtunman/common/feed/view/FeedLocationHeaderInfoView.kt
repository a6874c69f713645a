/*
 * A LinearLayout that shows a location's address, phone and website rows, hiding each row whose
 * value is null. Data holds these three values in mutable fields. The nested LocationWatcher runs
 * a GraphQL location query, writes each result into Data through update, and then calls the
 * callback it was given. The watcher is attached through the window visibility hook. A tap on the
 * phone number records a stat and passes the number to the listener. Website link clicks reach the
 * same listener, because setupViewListener also hands it to the website text view.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import dao.DaoDataHolder
import app.binding.FeedLocationHeaderInfoBinding
import app.graphql3.LocationQuery
import app.injection2.ApplicationHolder
import app.feed.util.LinkifyTransformationMethod
import graphqlclient.queryFlow
import app.reading.ReadingState
import app.stat.recordStat
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class FeedLocationHeaderInfoView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataView, DaoDataHolder<FeedLocationHeaderInfoView.Data, FeedLocationHeaderInfoView.LocationListener> {
    interface LocationListener :
        SpannableTextView.LinkClickListener {
        fun onTelClick(tel: String)
    }

    // The three values are private vars exposed by read-only getters, so update is the only way to
    // change them. It sets all three at once, so a later response that lacks a field clears that
    // field.
    data class Data(
        val locationId: String,
        private var _locationAddress: String?,
        private var _locationTel: String?,
        private var _locationWebSite: SpannableTextView.Data?,
        override val statTarget: String
    ) : ViewData {
        val address: String?
            get() = _locationAddress

        val tel: String?
            get() = _locationTel

        val website: SpannableTextView.Data?
            get() = _locationWebSite

        fun update(address: String?, tel: String?, website: SpannableTextView.Data?) {
            _locationAddress = address
            _locationTel = tel
            _locationWebSite = website
        }
    }


    override var daoId: String = ""
    // Each view creates its own watcher, so query subscriptions are not shared between views.
    override var brareNix: DataWatcher? = LocationWatcher()
    override var data: Data? = null
    override var listener: LocationListener? = null
    private val binding = FeedLocationHeaderInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initTelClick()
    }

    private fun initTelClick() {
        // Data is read when the tap happens, so a tap before any data is set does nothing. The
        // stat is recorded whenever data exists, but the listener is called only if tel is
        // non-null.
        binding.tvTel.setDebouncedClickListener({ null }) {
            data?.let { data ->
                recordStat(data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                data.tel?.let { listener?.onTelClick(it) }
            }
        }
    }

    // Rows depend only on the fields of the passed Data. For example, address "X" with tel null
    // shows the address row and hides the phone row; the id is used only for the website binding.
    override fun updateData(id: String, data: Data) {
        data.address?.let {
            binding.vAboutLayout.visibility = View.VISIBLE
            binding.addressText.text = it
        } ?: let {
            binding.vAboutLayout.visibility = View.GONE
        }
        data.tel?.let {
            binding.vTelLayout.visibility = View.VISIBLE
            binding.tvTel.text = it
        } ?: let {
            binding.vTelLayout.visibility = View.GONE
        }
        data.website?.let {
            binding.vWebLayout.visibility = View.VISIBLE
            binding.webText.bindData(id, it)
        } ?: let {
            binding.vWebLayout.visibility = View.GONE
        }
    }

    override fun onViewRecycled() {

    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Every window visibility change, including a change to hidden, is passed to the watcher
        // together with this view.
        brareNix?.attachView(this, visibility)
    }

    override fun setupViewListener(listener: LocationListener) {
        super.setupViewListener(listener)
        // Passing the listener to the website text view lets its link clicks reach this same
        // LocationListener.
        binding.webText.setupViewListener(listener)
    }


    class LocationWatcher : DataWatcher() {
        // True when there is no location to compare or the location id differs
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newLocationData = newData as? Data
            // For example, old id "a" and new id "b" give true, two ids of "a" give false, and new
            // data that is not Data gives true.
            return newLocationData == null || newLocationData.locationId != (oldData as? Data)?.locationId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Returns null, so nothing is subscribed, when viewData is not Data; the query is
            // keyed by locationId and the badge size.
            return (viewData as? Data)?.let { locationData ->
                ApplicationHolder.application.graphqlClient().observeQuery(
                    LocationQuery(locationData.locationId, ApplicationHolder.application.photoSizeUtil.badgeSize)
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ apolloResponse ->
                        (apolloResponse.data as LocationQuery.Data?)
                            ?.location
                            ?.locationFragment
                            ?.let { mapper ->
                                locationData.update(
                                    mapper.address,
                                    mapper.tel,
                                    mapper.website?.let { SpannableTextView.Data(it, ReadingState.NONE, LinkifyTransformationMethod.Data(it), statTarget = locationData.statTarget) }
                                )
                                // Reached only when the response has a locationFragment; otherwise
                                // Data keeps its values and no callback is made.
                                updateCallback.invoke()
                            }
                    }, this::ignoreError)
            }
        }

        /**
         * Query errors end here with no effect, so the rows keep whatever they last showed.
         */
        private fun ignoreError(error: Throwable) {

        }
    }
}
