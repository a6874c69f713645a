/*
 * An empty-state panel that shows an image, a title, an optional description and an optional
 * action button from an EmptyUIData. updateData is the DaoDataHolder entry point, and it redraws
 * everything through bindEmptyData. Presence of a resource id decides whether the description and
 * the button are visible. Button clicks go through ClickTracker, with viewTag.action supplied by a
 * function reference, and end at listener.onAction. The companion builder gives list view models a
 * title-less way to create the data.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics5.ClickTracker
import dao.DaoDataHolder
import app.binding.EmptyUiTemplateBinding
import app.brarenix.ViewData

class EmptyUITemplateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<EmptyUITemplateView.EmptyUIData, EmptyUITemplateView.ActionListener> {

    private val binding = EmptyUiTemplateBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    var viewTag: ViewTag = ViewTag()

    override var data: EmptyUIData? = null
    override var listener: ActionListener? = null

    init {
        setupActionButton()
    }

    private fun setupActionButton() {
        ClickTracker.setDebouncedClickListener(
            binding.btnActionButton,
            ::actionText,
            ::onActionClick
        )
    }

    fun bindEmptyData(id: String, data: EmptyUIData) {
        binding.emptyImage.setImageResource(data.emptyDrawableResId)
        // A literal title wins over titleResId, so title "Offline" with a titleResId set shows
        // "Offline", and if both are null the title text becomes null.
        binding.emptyTitleText.text = data.title ?: data.titleResId?.let { context.getString(it) }

        // Visibility is reset on every bind so that a reused view hides parts the new data lacks,
        // while the old text itself is only overwritten when a new id is present.
        binding.tvEmptyDescription.visibility =
            if (data.descriptionResId != null) VISIBLE else GONE

        binding.btnActionButton.visibility =
            if (data.emptyButtonTextResId != null) VISIBLE else GONE

        data.descriptionResId?.let { descriptionResId ->
            binding.tvEmptyDescription.text = context.getString(descriptionResId)
        }
        data.emptyButtonTextResId?.let { actionButtonTextResId ->
            binding.btnActionButton.text = context.getString(actionButtonTextResId)
        }
    }

    override fun updateData(id: String, data: EmptyUIData) {
        bindEmptyData(id, data)
    }

    /**
     * Nothing is cleared here, because the next updateData overwrites the image, the title and
     * both visibilities.
     */
    override fun onViewRecycled() {}

    private fun actionText(): String {
        return viewTag.action
    }

    private fun onActionClick(view: View) {
        // A click with no listener set does nothing.
        listener?.onAction()
    }

    interface ActionListener {
        fun onAction()
    }

    /**
     * A null description or button id hides that view. statTarget defaults to the same sentinel
     * string used by DataCopyView.Data.
     */
    data class EmptyUIData(
        @DrawableRes val emptyDrawableResId: Int,
        @StringRes val titleResId: Int?,
        @StringRes val descriptionResId: Int?,
        @StringRes val emptyButtonTextResId: Int?,
        override val statTarget: String = "::NoStatTarget::",
        val title: String? = null
    ) : ViewData

    data class ViewTag(
        val action: String = "default_${EmptyUITemplateView::class.java.simpleName}:action"
    )

    /**
     * EmptyTemplateConfig passes its arguments positionally and never sets title, so empty states
     * built through it always take their title from titleResId.
     */
    companion object {
        /** The empty state's data under the name the list view models build it by. */
        @Suppress("FunctionName")
        fun EmptyTemplateConfig(
            @DrawableRes imageResId: Int,
            @StringRes titleResId: Int?,
            @StringRes descriptionResId: Int?,
            @StringRes buttonTextResId: Int?,
            statTarget: String = "::NoStatTarget::",
        ) = EmptyUIData(imageResId, titleResId, descriptionResId, buttonTextResId, statTarget)
    }
}
