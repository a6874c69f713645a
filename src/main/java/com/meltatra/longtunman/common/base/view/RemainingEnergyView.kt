/*
 * Shows the signed-in user's remaining energy, or a VIP badge in its place, depending on their
 * energy subscription status. EnergyDataLoader watches a GraphQL query on the main thread, writes
 * each result into the bound Data instance and calls the update callback. updateData then renders
 * that Data. Window-visibility changes are handed, together with this view, to the loader. Data is
 * Parcelable, and the status enum is written by name behind a presence flag.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.branotix.libcommonui.view.ParcelableViewData
import com.meltatra.longtunman.R
import androidx.core.content.ContextCompat
import dao.DaoDataHolder
import app.binding.RemainingEnergyBinding
import io.reactivex.rxjava3.disposables.Disposable
import format.formatNumber
import app.graphql3.CurrentUserRemainingEnergyQuery
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.schema.InvestEnergySubscriptionStatus
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class RemainingEnergyView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
  DaoDataHolder<RemainingEnergyView.Data, RemainingEnergyView.ClickListener>, DataView {

  /**
   * Carries the analytics tag string that the debounced click listener reads.
   */
  data class ViewTag(
    val remainingEnergy: String = "default_RemainingEnergyView:invest_energy"
  )

  var viewTag = ViewTag()

  private val binding = RemainingEnergyBinding.inflate(LayoutInflater.from(context), this, true)

  override var data: Data? = null

  override var listener: ClickListener? = null

  interface ClickListener {
    fun onClick()
  }

  init {
    setupClickListener()
  }

  private fun setupClickListener() {
    // The tag lambda is evaluated at click time, so replacing viewTag later still affects the
    // reported tag.
    binding.vEnergyLayout.setDebouncedClickListener({ viewTag.remainingEnergy }) {
      listener?.onClick()
    }
  }

  override var daoId: String = ""

  /**
   * Each view creates its own loader instance, so no watcher state is shared between views.
   */
  override var brareNix: DataWatcher? = EnergyDataLoader()

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    // Every window-visibility change, along with this view, is passed to the watcher.
    brareNix?.attachView(this, visibility)
  }

  override fun onViewRecycled() = Unit

  override fun updateData(id: String, data: Data) {
    // The statuses fall into two looks. Active, renewing and cancelled show an orange-tinted VIP
    // badge and hide the count. Inactive, failed, unknown and null show an iconPrimary-tinted
    // flash icon and show the count. For example, status null with remainingEnergy 1200 shows the
    // flash icon and 1200 run through formatNumber.
    when (data.status) {
      InvestEnergySubscriptionStatus.active -> {
        binding.energyImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange)))
        binding.energyImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_vip_badge))
        binding.tvEnergy.visibility = View.GONE
      }
      InvestEnergySubscriptionStatus.inactive, InvestEnergySubscriptionStatus.failed,
      InvestEnergySubscriptionStatus.UNKNOWN__, null -> {
        binding.energyImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.iconPrimary)))
        binding.energyImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_flash))
        binding.tvEnergy.visibility = View.VISIBLE
        binding.tvEnergy.text = data.remainingEnergy.formatNumber()
      }
      InvestEnergySubscriptionStatus.renewing, InvestEnergySubscriptionStatus.cancelled -> {
        binding.energyImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange)))
        binding.energyImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_vip_badge))
        binding.tvEnergy.visibility = View.GONE
      }
    }
  }

  class EnergyDataLoader : DataWatcher() {
    override fun subscribe(data: ViewData, updateCallback: () -> Unit): Disposable? {
      (data as? RemainingEnergyView.Data)?.let { d ->
        val remainingEnergyQuery = CurrentUserRemainingEnergyQuery()
        // Results are observed on the Android main thread, so both the Data mutation and
        // updateCallback run on the UI thread.
        return ApplicationHolder.getApplication().graphqlClient.watchObservable(remainingEnergyQuery)
          .observeOn(AndroidSchedulers.mainThread())
          ?.subscribe({ response ->
            (response.data as? CurrentUserRemainingEnergyQuery.Data)?.let { energyData ->
              energyData.currentuser?.let { user ->
                val energy = user.remaining_energy ?: 0
                val status = user.energy_subscription?.status
                // Mutates the same Data object the view holds, so the callback can re-render
                // without a new instance.
                d.update(energy, status)
                updateCallback()
              }
            }
          }, { _->
          })
      }
      // Reached only when the passed data is not a RemainingEnergyView.Data. No subscription is
      // made in that case.
      return null
    }

    // true when the new data is missing or belongs to another user
    override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
      // Any non-Data new value short-circuits to true.
      val d = (newData as? Data) ?: return true
      return d.userId != (oldData as? Data)?.userId
    }
  }

  /**
   * Energy and status are private vars exposed read-only. Only update changes them after
   * construction.
   */
  data class Data(
    val userId: String,
    private var _remainingEnergy: Int,
    private var _status: InvestEnergySubscriptionStatus?,
    override val statTarget: String
  ) : ParcelableViewData {

    val remainingEnergy: Int
      get() = _remainingEnergy

    val status: InvestEnergySubscriptionStatus?
      get() = _status

    /**
     * The defaults keep the current values, so a caller can change one field alone.
     */
    fun update(
      remainingEnergy: Int = _remainingEnergy,
      status: InvestEnergySubscriptionStatus? = _status
    ) {
      _remainingEnergy = remainingEnergy
      _status = status
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
        override fun createFromParcel(input: Parcel): Data {
          // Fields are read in exactly the order writeToParcel writes them: userId, energy, status
          // flag, optional status name, statTarget.
          return Data(
            userId = input.readString()!!,
            _remainingEnergy = input.readInt(),
            _status = if (input.readInt() == 0) {
              null
            } else {
              InvestEnergySubscriptionStatus.valueOf(input.readString()!!)
            },
            statTarget = input.readString()!!
          )
        }

        override fun newArray(size: Int): Array<Data?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(userId)
      out.writeInt(_remainingEnergy)
      val status = _status
      // Writes a 0/1 presence flag before the optional status name, matching what createFromParcel
      // expects.
      if (status == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeString(status.name)
      }
      out.writeString(statTarget)
    }
  }
}
