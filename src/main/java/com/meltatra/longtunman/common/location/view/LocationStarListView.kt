/*
 * Shows a row of five star icons that fill to a location's mean rating in half-star steps, and
 * reports taps as a score from 1 to 5. The stars are built once in init from styled attributes.
 * Each bind then goes through updateData or updateRating into bindStars, which gives every star
 * its own fill fraction. The click listener is looked up at tap time, so it can be set after
 * construction.
 */
package com.meltatra.longtunman.common.location.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import androidx.core.content.ContextCompat
import app.stat2.StatTracker
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import kotlin.math.roundToInt

class LocationStarListView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<LocationStarListView.Data, LocationStarListView.OnStarClickListener> {

    interface OnStarClickListener {
        fun onStarClick(score: Int)
    }

    data class Data(val locationRatingMean: Double, override val statTarget: String = "::NoStatTarget::") : ViewData

    override var daoId: String = ""
    override var data: Data? = null
    private val stars = mutableListOf<StarIconView>()
    private var starClickListener: OnStarClickListener? = null
    private var iconResId: Int? = null
    private var starColor: Int = ContextCompat.getColor(context, R.color.iconStarGauge)
    private var emptyStarColor: Int = ContextCompat.getColor(context, R.color.containerBlue)
    var showEmptyStar: Boolean = true

    /**
     * The icon and colors must be read before addStars runs, because createStar copies them into
     * each star only when it is created. Indices 0, 1 and 2 of the styleable array are the full
     * color, the empty color and the icon.
     */
    init {
        val types = context.obtainStyledAttributes(attrs, R.styleable.LocationStarListView)
        try {
            iconResId = types.getResourceId(2, -1)
            starColor = types.getColor(0, starColor)
            emptyStarColor = types.getColor(1, emptyStarColor)
        } finally {
            types.recycle()
        }
        addStars()
    }

    private fun addStars() {
        removeAllViews()
        for (index in 1..5) {
            val star = createStar(index)
            stars.add(star)
            addView(star)
        }
    }

    /**
     * The captured index is 1-based, so the leftmost star reports score 1 and the rightmost
     * reports 5. The listener is read on each tap, so taps do nothing while it is null.
     */
    private fun createStar(index: Int) = StarIconView(context).apply {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ClickTracker.setDebouncedClickListener(this, {
            null
        }) {
            starClickListener?.onStarClick(index)
        }
        iconResId?.let {
            setIcon(it, emptyStarColor, starColor)
        }
    }

    private fun bindStars(id: String, data: Data) {
        // Star Rating calculation can be fractional (0.5) scale.
        val pctForCalc = (data.locationRatingMean * 2).roundToInt() / 2.0
        stars.forEachIndexed { index, star ->
            var pct = pctForCalc - index
            if (pct < 0) pct = 0.0
            else if (pct > 1.0) pct = 1.0

            // With showEmptyStar off, fully empty stars are removed from the layout, so a rating
            // of 3.5 shows only four stars. The flag is read on every bind, so a change applies at
            // the next bind.
            if (!showEmptyStar && pct == 0.0) {
                star.visibility = View.GONE
            } else {
                star.visibility = View.VISIBLE
                star.bindData(id, StarIconView.Data(pct))
            }
        }
    }

    override fun bindData(id: String, data: ViewData) {
        bindData(this, id, data)
    }

    fun updateRating(id: String, data: Data) {
        bindStars(id, data)
    }

    override fun setupViewListener(listener: OnStarClickListener) {
        bindListener(this, listener)
    }

    override var listener: OnStarClickListener?
        get() = starClickListener
        set(value) {
            starClickListener = value
        }

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, data: Data) {
        updateRating(id, data)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }
}
