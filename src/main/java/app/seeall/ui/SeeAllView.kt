/*
 * Inflates a see-all button into this layout and, on a click, reports the current data's ownerId
 * to the listener. The click handler is wired once in init. Its first function reads viewTag each
 * time it is called, so a later updateData changes what it returns without rewiring the button.
 */
package app.seeall.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.NorteViaSeeAllBinding
import dao.DaoDataHolder
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData

class SeeAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<SeeAllView.Data, SeeAllView.ClickListener> {

    private val binding: NorteViaSeeAllBinding =
        NorteViaSeeAllBinding.inflate(LayoutInflater.from(context), this@SeeAllView, true)

    override var data: Data? = null

    var viewTag: ViewTag = ViewTag()

    override var listener: ClickListener? = null

    override var daoId: String = ""

    init {
        bindSeeAll()
    }

    private fun bindSeeAll() {
        binding.btnSeeAll.setDebouncedClickListener(::getSeeAllText, ::onSeeAllClicked)
    }

    private fun getSeeAllText(): String = viewTag.seeAll

    private fun onSeeAllClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // Without data, no click is reported; a null ownerId inside data is still passed on as is.
        data?.run {
            listener?.onSeeAllClick(ownerId)
        }
    }

    // Only the view tag is taken over from the new data.
    override fun updateData(id: String, data: Data) {
        // The data and daoId properties are left untouched here, so a click keeps using whatever
        // data was last assigned directly.
        viewTag = data.viewTag
    }

    override fun onViewRecycled() {}

    data class Data(
        val ownerId: String?,
        val viewTag: ViewTag,
        override val statTarget: String
    ) : ViewData

    data class ViewTag(
        val seeAll: String = "default_${SeeAllView::class.java.simpleName}:see_all"
    )

    interface ClickListener {

        fun onSeeAllClick(ownerId: String?)
    }
}
