/*
 * Renders a location card whose header shows either an account photo or an anonymous placeholder,
 * above a star list always bound with a 0.0 rating and set to draw empty stars. The host binds it
 * through updateData and assigns listener and data. A debounced tap on the root records a stat for
 * the bound statTarget and hands the location id and name to the listener.
 */
package location.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.LocationCurrentUserPlaceholderBinding
import app.analytics5.setDebouncedClickListener
import app.stat.recordStat
import app.brarenix.ViewData
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.location.view.LocationStarListView
import dao.DaoDataHolder

class ProfileStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ProfileStarView.ProfileStarData, ProfileStarView.ProfileListener> {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     */
    private val binding = LocationCurrentUserPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)

    //region Data
    data class ProfileStarData(
        val locationId: String,
        val locationName: String,
        val accountId: String?,
        val accountType: AuthorType?,
        val accountName: String?,
        val accountPhoto: PhotoInfo?,
        override val statTarget: String
    ) : ViewData
    //endregion

    //region Dao
    override var listener: ProfileListener? = null
    override var data: ProfileStarData? = null
    override var daoId: String = ""

    override fun onViewRecycled() {
        // Forwards recycling to the profile photo view; the other children get no recycle call
        // here.
        binding.vProfilePhoto.onViewRecycled()
    }
    //endregion

    //region Init
    init {
        binding.locationStarList.showEmptyStar = true
        setupClicks()
    }

    private fun setupClicks() {
        binding.vRoot.setDebouncedClickListener({ null }) { v -> onCardClick(v) }
    }

    private fun onCardClick(v: View) {
        // Reads the data property, which updateData does not set; while data is null a tap does
        // nothing.
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            listener?.onLocationClick(it.locationId, it.locationName)
        }
    }
    //endregion

    //region Bind
    override fun updateData(id: String, data: ProfileStarData) {
        val accountId = data.accountId
        if (accountId != null) {
            // INVISIBLE rather than GONE keeps the hidden view's space, so the card keeps its size
            // when it switches between account and anonymous.
            binding.vProfilePhoto.visibility = View.VISIBLE
            binding.anonymousView.visibility = View.INVISIBLE
            binding.vProfilePhoto.showAccount(data.accountPhoto, data.accountName, accountId)
        } else {
            binding.vProfilePhoto.visibility = View.INVISIBLE
            binding.anonymousView.visibility = View.VISIBLE
        }

        binding.locationStarList.bindData(
            id,
            LocationStarListView.Data(0.0)
        )
    }
    //endregion

    //region Listener
    interface ProfileListener {
        fun onLocationClick(locationId: String, locationName: String)
    }
    //endregion

}
