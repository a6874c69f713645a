/*
 * Shows a "see all" card and forwards taps on its root view to the attached Listener through
 * setDebouncedClickListener. The click always reports a fixed stat target string, not the
 * statTarget of the current Data.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.suggest

import app.analytics5.setDebouncedClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.VoucherSuggestSeeAllBinding
import dao.DaoDataHolder
import app.brarenix.ViewData

class ReserveSuggestView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ReserveSuggestView.Data, ReserveSuggestView.Listener> {

    interface Listener {
        fun onSeeAllClick()
    }

    /**
     * The default statTarget is a placeholder used when no target is given.
     */
    data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData

    override var daoId: String = ""

    private val binding = VoucherSuggestSeeAllBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * While this is null, a tap on the card does nothing, because the click handler calls it with
     * a safe call.
     */
    override var listener: Listener? = null
    override var data: Data? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding is
     * already inflated here; moving this block above binding would access it before it is set.
     */
    init {
        setupSeeAllClick()
    }

    private fun setupSeeAllClick() {
        // The first lambda supplies the stat target reported for the click.
        binding.vRoot.setDebouncedClickListener({ "feed_reserve_suggest:reserve_card:see_all" }) { _ ->
            listener?.onSeeAllClick()
        }
    }

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, data: Data) {

    }
}
