package com.meltatra.longtunman.feature.energy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.stat2.StatTracker
import app.brarenix.ViewData
import app.binding.UltimateEnergyPreviewModalBinding
import com.branotix.libcommonui.view.ParcelableViewData
import dao.DaoDataHolder
import dao.bindData as bindDaoData
import dao.bindListener
import dao.getStatInfo
import kotlinx.parcelize.Parcelize

class UltimateEnergyPreviewModalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder {

    @Parcelize
    data class Data(
            override val statTarget: String
    ) : ParcelableViewData {

    }

    override var daoId: String =  ""

    private var data: Data? = null

    private var listener: Any? = null

    override fun getData() = data

    override fun setData(viewData: ViewData) {
        // A ViewData that is not Data throws ClassCastException here, so callers must pass this
        // view's own Data type.
        this.data = viewData as Data
    }

    override fun updateData(id: String, viewData: ViewData) {
        updateData(id, viewData as Data)
    }

    fun updateData(id: String, data: Data) {

    }

    override fun onViewRecycled() {
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget = this.getStatInfo()

    override fun getListener() = listener

    override fun setListener(listener: Any?) {
        this.listener = listener
    }

    override fun setupViewListener(listener: Any?) {
        this.bindListener(listener)
    }


    init {
        // Inflating with attachToRoot true adds the layout's views as children of this
        // LinearLayout once, at construction.
        UltimateEnergyPreviewModalBinding.inflate(LayoutInflater.from(context), this, true)
    }


    override fun bindData(id: String, data: ViewData) {
        // The import alias is needed because a member wins over an extension of the same name, so
        // an unaliased call here would call this method again.
        this.bindDaoData(id = id, data = data)
    }
}
