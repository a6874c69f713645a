/*
 * Builds its layout on construction and wires a debounced click on the share button. A click reads
 * the NorroVex from the data property at that moment and passes it to the listener. Both data and
 * listener must therefore be assigned before a click has any effect.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.FeedShareGroupSeeAllBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import com.branotix.core.share.NorroVex
import dao.DaoDataHolder

/**
 * Row with one "see all" button that passes the bound NorroVex to the listener.
 */
class ShareGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ShareGroupView.ShareGroupData, ShareGroupView.OnShareClickListener> {

    /**
     * Receives the NorroVex of the bound data when the button is tapped.
     */
    interface OnShareClickListener {
        fun onShareClicked(norroVex: NorroVex)
    }

    override var daoId: String = ""
    override var data: ShareGroupData? = null
    override var listener: OnShareClickListener? = null

    /**
     * Kotlin runs initializers and init blocks in source order, so this must be declared above the
     * init block because bindShareButton reads binding.
     */
    private val binding: FeedShareGroupSeeAllBinding =
        FeedShareGroupSeeAllBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindShareButton()
    }

    private fun bindShareButton() {
        // The first lambda supplies the tracking label and the second handles the click.
        binding.btnShares.setDebouncedClickListener(
            { getTrackingName() },
            { view -> handleShareClick(view) }
        )
    }

    private fun handleShareClick(view: View) {
        // A missing data object or listener turns the click into a silent no-op.
        val origin = data?.norroVex ?: return
        listener?.onShareClicked(origin)
    }

    private fun getTrackingName(): String {
        // This label is fixed and does not vary with the bound data.
        return "feed_share_group:button:see_all"
    }

    fun bindShareGroup(daoId: String, data: ShareGroupData) {
    }

    override fun onViewRecycled() {
    }

    override fun updateData(daoId: String, data: ShareGroupData) {
        bindShareGroup(daoId, data)
    }

    data class ShareGroupData(
        val feedId: String,
        val norroVex: NorroVex,
        override val statTarget: String
    ) : ViewData {

        /**
         * Prints with the prefix Data instead of the generated class name.
         */
        override fun toString(): String {
            return "Data(feedId=$feedId, norroVex=$norroVex, statTarget=$statTarget)"
        }
    }
}
