/*
 * A card-styled button with a title, a start icon loaded from a URL and an optional end icon set
 * from XML. Glide loads URLs into one ImageTarget built lazily around icStartUrl, and the same
 * target is later passed to clear. Selection is pushed to the title and both icons so that their
 * selectors follow the button.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.binding.ViewTwoIconUrlButtonBinding
import app.analytics5.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.meltatra.longtunman.R
import app.listener.ContextUtils

class TwoIconUrlButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {
    private val binding =
        ViewTwoIconUrlButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created on first use and then reused, so setIconStartUrl and reloadStartIcon hand Glide the
     * same target object.
     */
    private val menuTargetLazy = lazy {
        createMenuCustomTargetUrl(this)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TwoIconUrlButtonView).apply {
            try {
                val titleText = getString(R.styleable.TwoIconUrlButtonView_titleText)
                binding.title.text = titleText
                // A value of -1 marks an absent attribute, and in that case the end icon is
                // hidden.
                val iconEndRes = getResourceId(R.styleable.TwoIconUrlButtonView_iconEnd, -1)
                if (iconEndRes != -1) {
                    binding.icEnd.visibility = View.VISIBLE
                    binding.icEnd.setImageResource(iconEndRes)
                } else {
                    binding.icEnd.visibility = View.GONE
                }
            } finally {
                // Recycled in finally so that the TypedArray is returned even if a read throws.
                recycle()
            }
        }
    }

    private fun createMenuCustomTargetUrl(
        two: TwoIconUrlButtonView
    ) = TwoIconButtonView.ImageTarget(two.binding.icStartUrl)

    private fun getMenuCustomTargetUrl(): TwoIconButtonView.ImageTarget {
        return menuTargetLazy.value
    }

    fun setIconStartUrl(url: String) {
        binding.icStartUrl.visibility = View.VISIBLE
        Glide.with(context).load(url).into(getMenuCustomTargetUrl())
    }

    fun hideStartUrl() {
        binding.icStartUrl.visibility = View.GONE
        binding.icStartUrl.setImageDrawable(null)
    }

    fun reloadStartIcon() {
        ContextUtils.getActivity(this)?.apply {
            // Glide.with refuses a destroyed activity, so clearing is skipped then; when no
            // activity is found, nothing happens.
            if (!isDestroyed) {
                Glide.with(context).clear(getMenuCustomTargetUrl())
            }
        }
    }

    fun setBackground(@ColorInt backgroundColor: Int) {
        binding.cardContainer.setCardBackgroundColor(backgroundColor)
    }

    /**
     * Only the title colour reacts: it gets a selector colour list when enabled and a fixed red
     * when disabled; super is not called.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            binding.title.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.selector_button_filter_selected_txt
                )
            )
        } else {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.redDayNight))
        }
    }

    /**
     * super runs first so that syncSelectedState reads the new isSelected.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        syncSelectedState()
    }

    fun setText(text: String) {
        binding.title.text = text
    }

    /**
     * viewTag is captured and supplied to the debounced listener on demand; the clicked view is
     * dropped and the lambda runs with no arguments.
     */
    fun setupOnIconEndButtonClickedListener(viewTag: String?, listener: () -> Unit) {
        binding.icEnd.setDebouncedClickListener(
            viewTag = { viewTag },
            listener = { listener.invokeClickListener(it) }
        )
    }

    private fun syncSelectedState() {
        binding.title.isSelected = isSelected
        binding.icStartUrl.isSelected = isSelected
        binding.icEnd.isSelected = isSelected
    }

    private fun (() -> Unit).invokeClickListener(view: View) {
        invoke()
    }
}
