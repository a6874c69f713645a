/*
 * Shows a section header made of a title with an optional icon and detail line, an optional
 * subtitle, and one of two action button styles. Every constructor inflates the binding, wires
 * both buttons, and then reads XML attributes. Later, updateData overwrites those views from the
 * Data passed to it. A click reads the held data property at click time and sends its action
 * viewTag to listener. updateData does not assign that property, so it has to be set on its own.
 * Setting config applies background, bottom margin and padding right away.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import app.binding.SectionHeaderBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class SectionHeaderView : LinearLayout, DaoDataHolder<SectionHeaderView.Data, SectionHeaderView.Listener> {
    /**
     * The binding is inflated with attachToParent set to true. Property initializers run after the
     * super call and before each secondary constructor body, so bindActions and applyAttributes
     * can already use it.
     */
    private val binding: SectionHeaderBinding =
        SectionHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Nothing is reset here. The views keep what they last showed until the next updateData call.
     */
    override fun onViewRecycled() {
        // do nothing here
    }

    /**
     * Only title is required. A null subTitle hides the subtitle view, and a null actionButton
     * hides both buttons.
     */
    data class Data(
        val title: Title,
        val subTitle: SubTitle? = null,
        val actionButton: ActionButton2? = null,
        override val statTarget: String,
    ): ViewData {
        /**
         * Each variant gives its text either as a raw String or as a string resource ID. icon,
         * iconTint and textColor are resource IDs that updateData resolves through ContextCompat.
         */
        sealed class Title (
            open val icon: Int?,
            open val iconTint: Int,
            open val textColor: Int) {
            data class NotSupportLocalizationTitle(
                val text: String,
                val detail: String? = null,
                override val icon: Int? = null,
                override val iconTint: Int = R.color.iconPrimary,
                override val textColor: Int = R.color.textPrimary
            ): Title(icon, iconTint, textColor)

            data class SupportLocalizationTitle(
                @StringRes val text: Int,
                @StringRes val detail: Int? = null,
                override val icon: Int? = null,
                override val iconTint: Int = R.color.iconPrimary,
                override val textColor: Int = R.color.textPrimary
            ): Title(icon, iconTint, textColor)
        }

        sealed class SubTitle (open val textColor: Int) {
            data class NotSupportLocalizationSubTitle(
                val detail: String,
                override val textColor: Int = R.color.textSecondary
            ): SubTitle(textColor)
        }

        /**
         * The text goes to both buttons, and showStyle2 decides which one is visible. viewTag is
         * the value passed to Listener.onActionClicked.
         */
        sealed class ActionButton2(open val viewTag: String, open val showStyle2: Boolean) {
            data class NotSupportLocalizationActionButton(
                val text: String,
                override val viewTag: String,
                override val showStyle2: Boolean = false
            ): ActionButton2(viewTag, showStyle2)

            data class SupportLocalizationActionButton(
                @StringRes val text: Int,
                override val viewTag: String,
                override val showStyle2: Boolean = false
            ): ActionButton2(viewTag, showStyle2)
        }
    }

    /**
     * 1. Config(backgroundColor, marginBottomRes, paddingTopRes, paddingStartRes, paddingBottomRes)
     *   - ใส่ null คือใช้ค่าเดิม
     * 2. Data(title, subTitle, actionButton)
     */
    data class Config(
        @ColorRes
        val backgroundColor: Int? = null,
        @DimenRes
        val marginBottomRes: Int? = null,
        @DimenRes
        val paddingTopRes: Int? = null,
        @DimenRes
        val paddingStartRes: Int? = null,
        @DimenRes
        val paddingBottomRes: Int? = null
    )

    /**
     * Both click handlers read this property when a click happens. While it is null, or its
     * actionButton is null, clicks do nothing.
     */
    override var data: Data? = null
    /**
     * The initial Config() is a field initializer, so it does not call the setter and applyConfig
     * does not run at construction.
     */
    var config: Config = Config()
        set(value) {
            field = value
            applyConfig()
        }

    override var listener: Listener? = null

    interface Listener {
        fun onActionClicked(actionTag: String)
    }

    /**
     * All three constructors run bindActions first and then applyAttributes. With null attrs,
     * every attribute falls back to its default.
     */
    constructor(context: Context) : super(context) {
        bindActions()
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bindActions()
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        bindActions()
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(
        context: Context,
        attributeSet: AttributeSet?
    ) {
        // use recycles the TypedArray afterwards. A missing title becomes empty text, and -1 marks
        // a missing icon so the image is hidden. If both style booleans are true, both buttons
        // show until updateData runs.
        context.obtainStyledAttributes(attributeSet, R.styleable.SectionHeaderView).use { typedArray ->
            val title = typedArray.getString(R.styleable.SectionHeaderView_title) ?: ""
            val action = typedArray.getResourceId(R.styleable.SectionHeaderView_icon, -1)
            val isShowStyle1Button = typedArray.getBoolean(R.styleable.SectionHeaderView_isShowStyle1Button, false)
            val isShowStyle2Button = typedArray.getBoolean(R.styleable.SectionHeaderView_isShowStyle2Button, false)
            binding.tvTitle.text = title
            binding.btnActionStyle1.isVisible = isShowStyle1Button
            binding.btnActionStyle2.isVisible = isShowStyle2Button

            if (action != -1) {
                binding.imvTitle.isVisible = true
                binding.imvTitle.setImageDrawable(ContextCompat.getDrawable(context, action))
            } else {
                binding.imvTitle.isVisible = false
            }
        }
    }

    private fun bindActions() {
        // The two buttons share the same logic. The tag is read again inside the handler, so a
        // data change between render and click is seen.
        binding.btnActionStyle1.setDebouncedClickListener(
            { data?.actionButton?.viewTag }, {
                val actionTag = data?.actionButton?.viewTag
                if (actionTag != null) {
                    listener?.onActionClicked(actionTag)
                }
            }
        )
        binding.btnActionStyle2.setDebouncedClickListener(
            { data?.actionButton?.viewTag }, {
                val actionTag = data?.actionButton?.viewTag
                if (actionTag != null) {
                    listener?.onActionClicked(actionTag)
                }
            }
        )
    }

    override fun updateData(id: String, data: Data) {
        // The text color is set before the branch and applies to both title variants.
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, data.title.textColor))
        when (val title = data.title) {
            is Data.Title.NotSupportLocalizationTitle -> {
                binding.tvTitle.text = title.text
                binding.tvDetail.text = title.detail
                // The detail shows only when it is non-blank. For example, null or "  " hides it
                // and "abc" shows it. The localized branch below shows the detail whenever its ID
                // is non-null.
                binding.tvDetail.isVisible = title.detail?.isNotBlank() == true
            }
            is Data.Title.SupportLocalizationTitle -> {
                binding.tvTitle.text = context.getString(title.text)
                val detail = title.detail
                if (detail != null) {
                    binding.tvDetail.text = context.getString(detail)
                    binding.tvDetail.isVisible = true
                } else {
                    binding.tvDetail.isVisible = false
                }
            }
        }
        // The tint is set even when the icon ends up hidden, so it is ready if a later call adds
        // an icon.
        ImageViewCompat.setImageTintList(
            binding.imvTitle,
            ColorStateList.valueOf(ContextCompat.getColor(context, data.title.iconTint))
        )
        val titleIcon = data.title.icon
        if (titleIcon != null) {
            binding.imvTitle.isVisible = true
            binding.imvTitle.setImageDrawable(ContextCompat.getDrawable(context, titleIcon))
        } else {
            binding.imvTitle.isVisible = false
        }

        val actionButton = data.actionButton
        // For example, showStyle2 = false shows btnActionStyle1 and hides btnActionStyle2, and
        // true does the opposite. Exactly one button is visible when an actionButton is given.
        when (actionButton) {
            null -> {
                binding.btnActionStyle1.isVisible = false
                binding.btnActionStyle2.isVisible = false
            }
            is Data.ActionButton2.NotSupportLocalizationActionButton -> {
                binding.btnActionStyle1.text = actionButton.text
                binding.btnActionStyle2.text = actionButton.text
                binding.btnActionStyle1.isVisible = actionButton.showStyle2.not()
                binding.btnActionStyle2.isVisible = actionButton.showStyle2
            }
            is Data.ActionButton2.SupportLocalizationActionButton -> {
                binding.btnActionStyle1.text = context.getText(actionButton.text)
                binding.btnActionStyle2.text = context.getText(actionButton.text)
                binding.btnActionStyle1.isVisible = actionButton.showStyle2.not()
                binding.btnActionStyle2.isVisible = actionButton.showStyle2
            }
        }

        val subTitle = data.subTitle
        if (subTitle != null) {
            binding.tvSubTitle.isVisible = true
            // SubTitle has only one subclass, so this when has a single branch. A new subclass
            // would need a new branch here to set its text.
            when (subTitle) {
                is Data.SubTitle.NotSupportLocalizationSubTitle -> {
                    binding.tvSubTitle.text = subTitle.detail
                }
            }
            binding.tvSubTitle.setTextColor(ContextCompat.getColor(context, subTitle.textColor))
        } else {
            binding.tvSubTitle.isVisible = false
        }
    }

    private fun applyConfig() {
        // Each null field leaves the current value in place, so an earlier background or margin
        // stays until a new value replaces it.
        config.backgroundColor?.let {
            binding.vSectionHeaderLayout.setBackgroundColor(ContextCompat.getColor(context, it))
        }
        config.marginBottomRes?.let {
            // The cast expects vSectionHeaderLayout to sit in a LinearLayout and throws
            // ClassCastException otherwise. Assigning layoutParams back makes the new margin take
            // effect.
            val param = (binding.vSectionHeaderLayout.layoutParams as LinearLayout.LayoutParams)
                .apply {
                    bottomMargin = resources.getDimension(it).toInt()
                }
            binding.vSectionHeaderLayout.layoutParams = param
        }

        // getDimension returns pixels as a Float and toInt truncates it, so 12.75 becomes 12.
        // Right padding is always kept, and any null field reuses the current padding on that
        // side.
        binding.vSectionHeaderLayout.setPadding(
            /* left = */ config.paddingStartRes
            ?.let { resources.getDimension(it).toInt() }
            ?: binding.vSectionHeaderLayout.paddingLeft,
            /* top = */ config.paddingTopRes
            ?.let { resources.getDimension(it).toInt() }
            ?: binding.vSectionHeaderLayout.paddingTop,
            /* right = */ binding.vSectionHeaderLayout.paddingRight,
            /* bottom = */ config.paddingBottomRes
            ?.let { resources.getDimension(it).toInt() }
            ?: binding.vSectionHeaderLayout.paddingBottom
        )
    }

    // region Dao
    override var daoId: String = ""
    // endregion
}
