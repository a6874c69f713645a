/*
 * A list row that only shows text: the binding is inflated and attached in the constructor, and
 * updateData copies Data.text into emptyText.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.UserEmptyBinding
import dao.DaoDataHolder
import app.brarenix.ViewData

class TextItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<TextItemView.Data, Any> {

    data class Data(
        val text: String,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    private val binding = UserEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Nothing else is stored here; data and daoId keep whatever the caller assigned.
     */
    override fun updateData(id: String, data: Data) {
        binding.emptyText.text = data.text
    }

    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""

    override fun onViewRecycled() {

    }
}
