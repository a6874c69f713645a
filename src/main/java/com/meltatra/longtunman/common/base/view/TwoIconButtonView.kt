/*
 * A card-style button with a title, an optional start icon and an optional end icon, all
 * configured from XML attributes. The start icon can also be loaded at runtime through Glide into
 * a single reusable ImageTarget, and cleared again later. Selection state is pushed down to the
 * title and both icons. Enabled state only changes the title colour. The end icon gets its own
 * debounced click listener.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.meltatra.longtunman.R
import androidx.core.content.ContextCompat
import app.binding.TwoIconButtonBinding
import com.bumptech.glide.request.target.CustomTarget
import styleable.Styleables
import app.analytics5.setDebouncedClickListener
import com.bumptech.glide.request.transition.Transition
import app.listener.findActivity

class TwoIconButtonView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding: TwoIconButtonBinding = TwoIconButtonBinding.inflate(
    LayoutInflater.from(context), this, true
  )

  /**
   * Created lazily and reused, so every setIconStart call loads into the same target. Glide then
   * replaces the previous request for that target.
   */
  private val menuCustomTargetResource: ImageTarget by lazy {
    ImageTarget(binding.icStartResource)
  }

  /**
   * Applies loaded drawables through a posted Runnable rather than directly.
   */
  class ImageTarget(private val imageView: ImageView) : CustomTarget<Drawable>() {
    private var pendingRunnable: Runnable? = null

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
      pendingRunnable = Runnable {
        imageView.setImageDrawable(resource)
      }
      imageView.post(pendingRunnable)
    }

    override fun onLoadCleared(drawable: Drawable?) {
      // Cancels a posted but not yet run drawable, so a cleared load cannot overwrite the
      // placeholder afterwards.
      imageView.removeCallbacks(pendingRunnable)

      imageView.setImageDrawable(drawable)
      pendingRunnable = null
    }
  }

  init {
    val attributes = context.obtainStyledAttributes(attrs, Styleables.twoIconButtonView)

    try {
      val text = attributes.getString(2)
      binding.titleText.text = text

      // -1 marks a missing attribute. Index 1 is the start icon, index 0 the end icon and index 2
      // the title. A missing icon is hidden with GONE.
      val iconStart = attributes.getResourceId(1, -1)
      if (iconStart != -1) {
        binding.icStartResource.visibility = View.VISIBLE
        binding.icStartResource.setImageResource(iconStart)
      } else {
        binding.icStartResource.visibility = View.GONE
      }

      val iconEnd = attributes.getResourceId(0, -1)
      if (iconEnd != -1) {
        binding.icEnd.visibility = View.VISIBLE
        binding.icEnd.setImageResource(iconEnd)
      } else {
        binding.icEnd.visibility = View.GONE
      }
    } finally {
      attributes.recycle()
    }
  }

  override fun setEnabled(enabled: Boolean) {
    // When enabled, the title uses a selector colour list, so its colour follows state. When
    // disabled, it is fixed to redDayNight.
    if (enabled) {
      binding.titleText.setTextColor(
        ContextCompat.getColorStateList(context, R.color.selector_button_filter_selection_txt)
      )
    } else {
      binding.titleText.setTextColor(
        ContextCompat.getColor(context, R.color.redDayNight)
      )
    }
  }

  fun setText(text: String) {
    binding.titleText.text = text
  }

  fun setBackground(background: Int) {
    binding.cardView.setCardBackgroundColor(background)
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)
    updateSelectedState()
  }

  /**
   * Copies this view's selected flag to the children, so their own selectors react.
   */
  private fun updateSelectedState() {
    binding.titleText.isSelected = isSelected
    binding.icStartResource.isSelected = isSelected
    binding.icEnd.isSelected = isSelected
  }

  fun setIconStart(iconStartRes: Int) {
    binding.icStartResource.visibility = View.VISIBLE
    Glide.with(context).load(iconStartRes).into(menuCustomTargetResource)
  }

  fun clearIconStart() {
    val activity = findActivity()
    // The clear is skipped when no activity is found or the activity is destroyed, since Glide
    // refuses to work with a destroyed activity.
    if (activity != null && !activity.isDestroyed) {
      Glide.with(context)
          .clear(menuCustomTargetResource)
    }
  }

  /**
   * Only resets the view. Unlike clearIconStart, it does not touch the Glide target.
   */
  fun hideIconStart() {
    binding.icStartResource.visibility = View.GONE
    binding.icStartResource.setImageDrawable(null)
  }

  fun setupOnIconEndButtonClickedListener(viewTag: String?, listener: () -> Unit) {
    // The tag lambda runs at click time, and a null tag is passed through as is.
    binding.icEnd.setDebouncedClickListener({ viewTag }) { listener() }
  }
}
