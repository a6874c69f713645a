/*
 * Draws one star as an empty icon with a tinted copy laid over it. The copy is clipped
 * horizontally from the start edge to show a partial fill. setIcon must run first to install the
 * clip drawable. After that, updateData only moves the clip level to match the bound percent.
 */
package com.meltatra.longtunman.common.location.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ClipDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.binding.LocationStarBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import kotlin.math.min

class StarIconView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<StarIconView.Data, Any> {

  data class Data(val percent: Double, override val statTarget: String = "::NoStatTarget::") : ViewData

  override var listener: Any? = null
  override var data: Data? = null
  override var daoId: String = ""
  private val binding = LocationStarBinding.inflate(LayoutInflater.from(context), this, true)

  private fun bindPercent(id: String, data: Data) {
    // Percent maps onto the ClipDrawable level range 0..10000, capped at 10000: 0.5 gives 5000 and
    // shows the left half. A percent of zero or below hides the overlay instead. A drawable must
    // be present here or the !! throws, and a drawable that is not a ClipDrawable keeps its level
    // unchanged.
    if (data.percent > 0) {
      binding.ivStarFull.visibility = View.VISIBLE
      (binding.ivStarFull.drawable!! as? ClipDrawable)?.setLevel(min((10000 * data.percent).toInt(), 10000))
    } else {
      binding.ivStarFull.visibility = View.GONE
    }
  }

  override fun bindData(id: String, data: ViewData) {
    bindData(this, id, data)
  }

  fun setIcon(@DrawableRes iconRes: Int, @ColorInt emptyColor: Int, @ColorInt fullColor: Int) {
    binding.ivStarEmpty.imageTintList = ColorStateList.valueOf(emptyColor)
    binding.ivStarEmpty.setImageResource(iconRes)

    val full =  ClipDrawable(ContextCompat.getDrawable(context, iconRes), Gravity.START,
      ClipDrawable.HORIZONTAL)
    // Starting at level 10000 keeps the overlay fully drawn until a percent is bound.
    full.level = 10000 // full

    binding.ivStarFull.imageTintList = ColorStateList.valueOf(fullColor)
    binding.ivStarFull.setImageDrawable(full)
  }

  override fun updateData(id: String, data: Data) {
    bindPercent(id, data)
  }

  override fun setupViewListener(listener: Any) {
    bindListener(this, listener)
  }

  override fun statCollectStatTarget(): StatTracker.StatTarget {
    return getStatInfo(this)
  }

  override fun onViewRecycled() {
  }
}
