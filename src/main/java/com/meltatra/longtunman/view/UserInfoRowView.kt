/*
 * Builds a settings-style row by inflating UserInfoRowBinding into this LinearLayout and
 * configuring it once from XML attributes at construction. Attributes pick the title, optional
 * description, bold title, title colour, icon, next arrow and which separator lines show.
 * setRowEnabled and setUserInfo change the row later.
 */
package com.meltatra.longtunman.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.injection2.AttrIdTable
import com.meltatra.longtunman.R
import app.binding.UserInfoRowBinding

/**
 * attrs is non-null, so the view can only be built with an attribute set.
 */
class UserInfoRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: UserInfoRowBinding

    init {
        binding = UserInfoRowBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        setAttributeSet(attrs)
    }

    private fun setAttributeSet(attrs: AttributeSet) {
        // Each index is a position in the AttrIdTable.userInfoRowView array; all values are read
        // before recycle, so none can be read afterwards.
        val ta = context.obtainStyledAttributes(attrs, AttrIdTable.userInfoRowView)
        val title = ta.getString(6)
        val description = ta.getString(4)
        // Only the value 1 makes the title bold; any other value keeps the layout's typeface.
        val typeFace = ta.getInt(5, 0)
        val isTopLineRow = ta.getBoolean(8, false)
        val isAlignLeft = ta.getBoolean(1, true)
        val isBottomShortLine = ta.getBoolean(0, false)
        val isShowNextImage = ta.getBoolean(3, true)
        val infoColor = ta.getColor(7, Color.WHITE)
        // -1 marks that no icon was given and hides the icon view.
        val icon = ta.getResourceId(2, -1)
        ta.recycle()

        binding.titleText.text = title

        if (typeFace == 1)
            binding.titleText.setTypeface(binding.titleText.typeface, Typeface.BOLD)

        if (description != null) {
            setDescription(description)
        }
        // The default is white, so an explicit white is treated like no colour and the layout's
        // title colour stays.
        if (infoColor != Color.WHITE) {
            binding.titleText.setTextColor(infoColor)
        }
        binding.topLine.visibility = if (isTopLineRow) View.VISIBLE else View.GONE
        // The long bottom line follows isAlignLeft, but the short-line flag below overrides it:
        // with both set, only the short line shows.
        binding.bottomLineLong.visibility = if (isAlignLeft) View.VISIBLE else View.GONE
        binding.ivNext.visibility = if (isShowNextImage) View.VISIBLE else View.GONE
        if (isBottomShortLine) {
            binding.bottomLineShort.visibility = View.VISIBLE
            binding.bottomLineLong.visibility = View.GONE
        }
        if (icon != -1) {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setImageResource(icon)
        } else
            binding.ivIcon.visibility = View.GONE

        // The same spacing is applied whatever the attributes; the casts require ConstraintLayout
        // parents for both views.
        val spacing = resources.getDimension(R.dimen.default_spacing_8).toInt()

        binding.ivIcon.layoutParams = (binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = spacing
        }

        binding.vMain.layoutParams = (binding.vMain.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = spacing
            topMargin = spacing
            bottomMargin = spacing
        }
    }

    private fun setDescription(text: String) {
        binding.tvDescription.visibility = View.VISIBLE
        binding.tvDescription.text = text
    }

    /**
     * Only the title follows the enabled state; other child views are left unchanged.
     */
    fun setRowEnabled(isEnable: Boolean) {
        isEnabled = isEnable
        binding.titleText.isEnabled = isEnabled
    }

    fun setUserInfo(txt: String?) {
        // A null value shows the unverified-data string instead of leaving the field empty.
        binding.infoText.text = txt ?: context.getString(R.string.edit_user__user_data_unverified)
    }
}
