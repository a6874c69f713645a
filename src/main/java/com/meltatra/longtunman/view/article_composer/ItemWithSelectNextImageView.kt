/*
 * Custom LinearLayout row with a title, an optional description, optional value text, optional
 * dividers and a right-side image. All of these come from XML attributes once at construction, and
 * afterwards callers can change the description, the value text and the image visibility.
 * imageStyle is fixed from the styleable and decides which of two image views receives and shows
 * the drawable.
 */
package com.meltatra.longtunman.view.article_composer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.ItemWithSelectNextImageBinding
import app.injection2.AttrIdTable

class ItemWithSelectNextImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set only in setAttributeSet, and it must be read before setRightImage and
     * setRightImageVisibility run, since both branch on it.
     */
    private var imageStyle: ImageStyle = ImageStyle.PRIMARY

    val binding = ItemWithSelectNextImageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setAttributeSet(attrs)
    }

    private fun setAttributeSet(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, AttrIdTable.itemWithSelectNextImageView).apply {
            // Styleable indices: 0 bottom divider, 1 top divider, 2 image style, 3 image,
            // 4 image visibility, 5 title color, 6 description, 7 title, 8 value text
            val title = getString(7)
            val description = getString(6)
            val titleColor = getColor(5, -1)
            val isTopDividerShown = getBoolean(1, false)
            val isBottomDividerShown = getBoolean(0, false)
            val image = getDrawable(3)
            val isVisibleImage = getBoolean(4, false)
            val valueText = getString(8)

            // The stored integer is taken as an ordinal, so 1 gives BLUE; without the attribute,
            // the default is PRIMARY's ordinal 0.
            getInteger(2, ImageStyle.PRIMARY.ordinal).also {
                imageStyle = ImageStyle.entries[it]
            }

            // All values are read into locals before recycle, because the TypedArray must not be
            // used afterwards.
            recycle()

            setTextItem(title ?: "")
            setTextDesc(description ?: "")

            // Without a drawable, the image area stays hidden even if the visibility attribute is
            // true.
            if (image != null) {
                setRightImageVisibility(isVisibleImage)
                setRightImage(image)
            } else {
                setRightImageVisibility(false)
            }

            if (titleColor != -1) {
                binding.itemText.setTextColor(titleColor)
            }

            binding.topBorder.isVisible = isTopDividerShown
            binding.bottomBorder.isVisible = isBottomDividerShown

            // Null or empty value text hides the value view; otherwise the view is shown with that
            // text.
            if (valueText.isNullOrEmpty().not()) {
                binding.valueText.text = valueText
                binding.valueText.isVisible = true
            } else {
                binding.valueText.isVisible = false
            }
            if (valueText.isNullOrEmpty().not()) {
                binding.valueText.text = valueText
                binding.valueText.isVisible = true
            } else {
                binding.valueText.isVisible = false
            }
        }
    }

    private fun setRightImage(image: Drawable) {
        if (imageStyle == ImageStyle.PRIMARY) {
            binding.ivPrimary.setImageDrawable(image)
        } else {
            binding.ivBlue.setImageDrawable(image)
        }
    }

    private fun setTextItem(txt: String) {
        binding.itemText.text = txt
    }

    /**
     * visible controls only vIcon; exactly one of the two image views is shown, so BLUE hides
     * ivPrimary and shows ivBlue.
     */
    fun setRightImageVisibility(visible: Boolean) {
        binding.vIcon.isVisible = visible
        binding.ivPrimary.isVisible = imageStyle == ImageStyle.PRIMARY
        binding.ivBlue.isGone = imageStyle == ImageStyle.PRIMARY
    }

    fun setTextDesc(txt: String) {
        // Empty text hides the description with GONE so it takes no space; a null description from
        // XML arrives here as empty.
        if (txt.isNotEmpty()) {
            binding.txtDes.isVisible = true
            binding.txtDes.text = txt
        } else {
            binding.txtDes.isGone = true
        }
    }

    fun setTextValue(txt: String) {
        binding.valueText.text = txt
    }

    fun setTextValueVisibility(visible: Boolean) {
        binding.valueText.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    enum class ImageStyle {
        PRIMARY,
        BLUE
    }

}
