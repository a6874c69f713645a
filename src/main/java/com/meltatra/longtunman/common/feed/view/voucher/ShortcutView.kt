/*
 * Shows a fixed "see more" tile and sends a click anywhere on it to the listener's onMoreClick.
 * The click handler is registered once, in init, through ClickTracker. The tag is passed as a
 * lambda rather than a value, so ClickTracker reads whatever viewTag holds when it asks for it,
 * including a tag set after construction.
 */
package com.meltatra.longtunman.common.feed.view.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.VoucherShortcutSeeMoreBinding
import app.analytics5.ClickTracker
import dao.DaoDataHolder
import app.brarenix.ViewData

class ShortcutView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr),
        DaoDataHolder<ShortcutView.Data, ShortcutView.ShortcutClickListener> {
        // While null, a click still reaches ClickTracker but calls nothing.
        override var listener: ShortcutClickListener? = null
        override var daoId: String = ""
        // Held only to satisfy DaoDataHolder; this view never reads it.
        override var data: Data? = null

        // Inflated for its layout only; no child view is accessed.
        private val binding: VoucherShortcutSeeMoreBinding = VoucherShortcutSeeMoreBinding.inflate(LayoutInflater.from(context), this, true)
        // The adapter replaces this after construction; the click lambda picks up the new value.
        var viewTag: ViewTag = ViewTag()

    init {
        ClickTracker.setDebouncedClickListener(this, { this.viewTag.more }, { listener?.onMoreClick() })
    }

        // Nothing is bound, so a recycled tile has nothing to clear.
        override fun onViewRecycled() {}

        interface ShortcutClickListener {
            fun onMoreClick()
        }

        data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData

        data class ViewTag(val more: String = "default_VoucherShortcutView:more")
    }
