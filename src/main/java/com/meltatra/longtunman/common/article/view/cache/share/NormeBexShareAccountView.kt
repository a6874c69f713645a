/*
 * Shows a NormeBexAccountView inside a ConstraintLayout and hands it the listener, the nested
 * account data and the recycle call. Data pairs that nested account data with a statTarget, and
 * updateData forwards only the nested part, through bindAndNotify with the same id.
 */
package com.meltatra.longtunman.common.article.view.cache.share

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewNormeBexShareAccountBinding
import com.branotix.libcommonui.view.ParcelableViewData
import com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView
import dao.DaoDataHolder
import kotlinx.parcelize.Parcelize
import app.brarenix.bindAndNotify

/**
 * Wraps an NormeBexAccountView and passes data, listener and recycling straight through to it.
 */
class NormeBexShareAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NormeBexShareAccountView.Data, NormeBexAccountView.Listener> {

    /**
     * Inflating with attachToRoot true adds the layout to this view, so the wrapped account view
     * is created when this view is constructed.
     */
    private val binding: ViewNormeBexShareAccountBinding =
        ViewNormeBexShareAccountBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * No code shown here assigns this property, so it stays null unless the DaoDataHolder
     * machinery sets it.
     */
    override var data: Data? = null

    override var daoId: String = ""

    override var listener: NormeBexAccountView.Listener? = null

    /**
     * The super call handles the holder's own listener handling, then the same listener goes to
     * the inner view so its callbacks reach the caller.
     */
    override fun setupViewListener(listener: NormeBexAccountView.Listener) {
        super.setupViewListener(listener)
        binding.vNormeBexAccount.setupViewListener(listener)
    }

    /**
     * The statTarget of the wrapper Data is not passed down; the inner view receives only
     * normeBexAccountView under this id.
     */
    override fun updateData(id: String, data: NormeBexShareAccountView.Data) {
        binding.vNormeBexAccount.bindAndNotify(id, data.normeBexAccountView)
    }

    /**
     * Recycling only resets the inner view, because this wrapper keeps no display state of its
     * own.
     */
    override fun onViewRecycled() {
        binding.vNormeBexAccount.onViewRecycled()
    }


    // Data Class
    @Parcelize
    data class Data(
        val normeBexAccountView: NormeBexAccountView.Data,
        override val statTarget: String
    ) : ParcelableViewData
}
