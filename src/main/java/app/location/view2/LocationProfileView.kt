/*
 * Shows a location's photo, name and optional address with an optional cancel button, and keeps
 * them current through a GraphQL watch. updateData pushes a Data into the widgets through
 * bindProfile. Taps on the root record a stat and ask the listener to open the location, and taps
 * on cancel call onCancel. Window visibility changes go to brareNix, whose ProfileBinder
 * subscribes to a location query for the current Data, rewrites that same Data in place on each
 * result and then invokes the update callback so the view can redraw.
 */
package app.location.view2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.binding.LocationTagBinding2
import app.feed12.LocationFragment
import app.graphql3.LocationWatcherQuery
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.location.LocationMapper
import app.stat.StatViews
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.branotix.sink.models.StatActionDto.ActionType
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class LocationProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<LocationProfileView.Data, LocationProfileView.ProfileListener>, DataView {

    private val binding = LocationTagBinding2.inflate(LayoutInflater.from(context), this, true)

    override var listener: ProfileListener? = null

    /**
     * Defaults to a ProfileBinder; setBrareNix can replace it or pass null to stop watching.
     */
    override var brareNix: DataWatcher? = ProfileBinder()

    override var data: Data? = null

    override var daoId: String = ""

    init {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.vRoot.setDebouncedClickListener({ getProfileClickName() }, { handleProfileClick(this, it) })
        binding.btnCancel.setDebouncedClickListener({ getCancelClickName() }, { handleCancelClick(this, it) })
    }

    fun bindProfile(id: String, data: Data) {
        // Each step reads only data, so rebinding the same instance after updateLocation shows its
        // new values.
        setupDisplayName(data)
        setupDisplayPhoto(data)
        setupAddress(data)
        setupClose(data)
    }

    private fun setupAddress(data: Data) {
        val locationAddress = data.locationAddress()
        // A null address hides the line, but an empty string still shows it with no text.
        if (locationAddress != null) {
            binding.tvAddress.isVisible = true
            binding.tvAddress.text = locationAddress
        } else {
            binding.tvAddress.isVisible = false
        }
    }

    private fun setupClose(data: Data) {
        // canClose decides only visibility, and the cancel handler itself does not check it.
        binding.btnCancel.isVisible = data.canClose
    }

    private fun setupDisplayName(data: Data) {
        binding.displayNameText.text = data.locationName
    }

    private fun setupDisplayPhoto(data: Data) {
        binding.profilePhoto.setPhoto(data.locationPhoto)
    }

    override fun updateData(id: String, data: LocationProfileView.Data) {
        bindProfile(id, data)
    }

    override fun onViewRecycled() {
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // With brareNix set to null, visibility changes are not passed on at all.
        brareNix?.attachView(this, visibility)
    }

    companion object {
        private fun getProfileClickName(): String {
            return "location:location_view:profile"
        }

        /**
         * A null name is passed for the cancel button, unlike the fixed names of the other click
         * handlers.
         */
        private fun getCancelClickName(): String? {
            return null
        }

        private fun handleProfileClick(view: LocationProfileView, it: View) {
            // Nothing happens, not even the stat, when data has not been assigned yet.
            val data = view.data ?: return
            StatViews.recordStat(view, data.statTarget, ActionType.ACTION_OTHERS)
            view.listener?.onOpenLocation(data.locationId, data.isLocationLocal)
        }

        private fun handleCancelClick(view: LocationProfileView, it: View) {
            view.listener?.onCancel()
        }
    }

    open class ProfileBinder : DataWatcher() {

        // True when the new data is not profile data or belongs to another location
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newLocationData = newData as? Data
            return newLocationData == null || newLocationData.locationId != (oldData as? Data)?.locationId
        }

        override fun subscribe(
            viewData: ViewData,
            updateCallback: () -> Unit
        ): Disposable? {
            // Non-profile data gets no subscription and a null Disposable.
            val locationData = viewData as? Data ?: return null
            // The query is keyed by locationId and asks for the profile photo at the application's
            // badge size.
            val query = LocationWatcherQuery(
                locationId = locationData.locationId,
                sizeProfilePhotoS = ApplicationHolder.getApplication().photoSizeUtil.badgeSize
            )
            val flow = GraphqlClient.observeQuery(ApplicationHolder.getApplication().graphqlClient(), query)
            // Results are delivered on the Android main thread before they change Data and run the
            // callback, and errors go to ignoreError and are dropped.
            return flow.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> ProfileBinder.applyProfileResult(locationData, updateCallback, response) },
                    { _ -> ProfileBinder.ignoreError() }
                )
        }

        companion object {
            private fun applyProfileResult(
                locationData: Data,
                updateCallback: () -> Unit,
                response: n4.e_2<LocationWatcherQuery.Data>
            ) {
                // Data is rewritten and the callback invoked only when the response's c field, its
                // location and the location fragment are all non-null; otherwise the result is
                // skipped silently.
                response.c?.location?.locationFragment?.let { fragment: LocationFragment ->
                    locationData.updateLocation(
                        LocationMapper.locationPhoto(fragment),
                        LocationMapper.locationName(fragment),
                        fragment.address
                    )
                    updateCallback.invoke()
                }
            }

            private fun ignoreError() {
            }
        }
    }

    /**
     * Because the mutable photo, name and address are constructor properties, equals and hashCode
     * include them, so updateLocation changes how an instance compares and hashes.
     */
    data class Data(
        val locationId: String,
        val isLocationLocal: Boolean,
        val canClose: Boolean,
        private var _locationPhoto: PhotoInfo?,
        private var _locationName: String,
        private var _locationAddress: String?,
        override val statTarget: String,
    ) : ViewData {

        val locationPhoto: PhotoInfo?
            get() = _locationPhoto

        val locationName: String
            get() = _locationName

        fun locationAddress(): String? = _locationAddress

        /**
         * All three fields are replaced at once, so a null photo or address overwrites an earlier
         * value rather than keeping it.
         */
        fun updateLocation(newLocationPhoto: PhotoInfo?, locationName: String, newLocationAddress: String?) {
            _locationPhoto = newLocationPhoto
            _locationName = locationName
            _locationAddress = newLocationAddress
        }
    }

    interface ProfileListener {
        fun onCancel()
        fun onOpenLocation(locationId: String, isLocationLocal: Boolean)
    }
}
