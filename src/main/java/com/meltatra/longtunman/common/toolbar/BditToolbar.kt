/*
 * A Toolbar that adds a ToolbarInnerView across its full width and lets that inner view draw the
 * title and end items. Bound data comes in through updateData. Before any data is bound, a plain
 * setTitle call builds a single default title item instead, and after binding, setTitle is
 * ignored. The toolbar registers itself as the inner view's listener and forwards setTitle2 to the
 * outer listener. Saved state holds daoId and data, and restoring rebinds any saved data.
 */
package com.meltatra.longtunman.common.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import kotlinx.parcelize.Parcelize
import app.ui.grouped.LayoutParamsFactory

class BditToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr), DaoDataHolder<BditToolbarData, ToolbarListener>, ToolbarListener {

    override var daoId: String = ""
    override var data: BditToolbarData? = BditToolbarData()
    override var listener: ToolbarListener? = null

    /**
     * Set by updateData and never cleared in this class, so once it is true, setTitle can no
     * longer overwrite bound items.
     */
    private var dataBound = false

    /**
     * Property initializers run after the superclass constructor, so any override called from the
     * Toolbar constructor still sees this as null, and the safe calls below skip it.
     */
    private var innerView: ToolbarInnerView? = ToolbarInnerView(
        context,
        attrs,
        defStyleAttr
    ).apply {
        val customThemesLayoutParams = LayoutParamsFactory.matchWidthParams()

        layoutParams = customThemesLayoutParams
        setBackgroundResource(R.color.colorTransparent)
        this@BditToolbar.addView(this)
    }

    override fun updateData(
        daoId: String,
        data: BditToolbarData
    ) {
        dataBound = true
        innerView?.bindData(
            daoId,
            ToolbarInnerView.Data(data.titleGroup, data.endGroup, data.statTarget)
        )
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SaveState(
            superState,
            daoId,
            data
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Falls back to the raw state when it is not a SaveState, so super still receives what it
        // expects.
        val saveState = state as? SaveState
        val superState =
            saveState?.superSavedState ?: state
        super.onRestoreInstanceState(superState)
        // Rebinding happens only when the saved data is non-null.
        saveState?.data?.apply {
            bindData(saveState.daoId, this)
        }
    }

    /**
     * Shows [title] as the default title item until data has been bound.
     * */
    override fun setTitle(title: CharSequence?) {
        when {
            dataBound -> {
                // Do nothing
            }
            title != null -> {
                // Data is not bound yet
                setupView(title)
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Replaces data as well, so this default title is what onSaveInstanceState stores, and it
     * binds with an empty daoId and statTarget.
     */
    fun setupView(title: CharSequence) {
        val titleGroup = listOf(
            ToolbarInnerView.Data.StandardTextItem(
                "DEFAULT_TITLE_ID",
                null,
                text = title
            )
        )
        val endGroup = emptyList<ToolbarInnerView.Data.Item>()
        val tempData = ToolbarInnerView.Data(titleGroup, endGroup, "")
        data = BditToolbarData(titleGroup, endGroup)
        innerView?.bindData("", tempData )
    }

    override fun setupViewListener(listener: ToolbarListener) {
        // Stores the outer listener through the interface default, then routes inner view
        // callbacks through this toolbar, which passes setTitle2 on.
        super<DaoDataHolder>.setupViewListener(listener)
        this.innerView?.setupViewListener(this)
    }

    override fun setTitle2(id: String) {
        listener?.setTitle2(id)
    }

    /**
     * Method called when view is recycled
     *
     */
    override fun onViewRecycled() {
        // Do nothing
    }

    override fun setNavigationIcon(icon: Drawable?) {
        super.setNavigationIcon(icon)
        val view = innerView
        // The left padding becomes default_spacing_0 when a navigation icon is set and
        // default_spacing_12 when it is cleared; top, right and bottom padding are kept.
        if(icon != null && view != null){
            val pl = this.resources.getDimensionPixelSize(R.dimen.default_spacing_0)
            view.setPadding(pl, view.paddingTop, view.paddingRight, view.paddingBottom)
        }else if(view != null){
            val pl = this.resources.getDimensionPixelSize(R.dimen.default_spacing_12)
            view.setPadding(pl, view.paddingTop, view.paddingRight, view.paddingBottom)
        }
    }

    /**
     * Parcelize writes all three properties, so data has to stay Parcelable.
     */
    @Parcelize
    private class SaveState(
        val superSavedState: Parcelable?,
        val daoId: String,
        val data: BditToolbarData?
    ) : BaseSavedState(superSavedState)

}
