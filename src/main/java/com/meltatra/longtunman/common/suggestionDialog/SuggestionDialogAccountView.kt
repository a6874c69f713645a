/*
 * Inflates its layout into itself and acts as a DaoDataHolder whose recycling, listener setup and
 * data binding all forward to the nested account view from that layout. A bound Data reaches the
 * child only as its accountViewData plus the id. The listener property reads null and ignores
 * writes, so listeners reach the child only through setupViewListener.
 */
package com.meltatra.longtunman.common.suggestionDialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SuggestionDialogAccountBinding
import dao.DaoDataHolder
import app.brarenix.ViewData
import com.branotix.libcommonui.view.ParcelableViewData
import com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView
import com.meltatra.longtunman.common.article.view.cache.share.NormeBexShareAccountView
import kotlinx.parcelize.Parcelize

class SuggestionDialogAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<SuggestionDialogAccountView.Data, SuggestionDialogAccountView.Listener> {
    override var data: Data? = null

    /**
     * attachToParent is true, so the inflated views become children of this layout; accountView
     * below comes from this binding.
     */
    private val binding: SuggestionDialogAccountBinding =
        SuggestionDialogAccountBinding.inflate(LayoutInflater.from(context), this, true)

    // The listener is not kept by this view.
    override var listener: Listener?
        get() = null
        set(_) {}

    override var daoId: String = ""

    override fun onViewRecycled() {
        binding.accountView.onViewRecycled()
    }

    /**
     * Runs the interface's default step first, then passes the same listener to the nested account
     * view, the only place it is kept.
     */
    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
        binding.accountView.setupViewListener(listener)
    }

    /**
     * Only the nested account data and id are forwarded; statTarget is not read here and the data
     * property is not assigned by this method.
     */
    override fun updateData(id: String, data: Data) {
        binding.accountView.bindData(id, data.accountViewData)
    }

    /**
     * Extending the account view's listener lets one object be passed straight to the child's
     * setupViewListener.
     */
    interface Listener : NormeBexAccountView.Listener

    @Parcelize
    data class Data(
        val accountViewData: NormeBexShareAccountView.Data,
        override val statTarget: String
    ) :  ParcelableViewData
}
