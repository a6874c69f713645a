/*
 * Shows a list row with a count and a "see all" action. The view inflates its layout into itself
 * and sets a debounced click handler in init. It forwards clicks to whatever ItemListener the
 * holder has assigned. updateData writes the count text and sets the rounded corners of the count
 * layout.
 */
package app.topic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.ViewCommunityJoinedAndPinnedSeeAllBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import dao.DaoDataHolder
import format.dpToPx

class FollowingTopicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FollowingTopicView.Data, FollowingTopicView.ItemListener> {

    override var listener: ItemListener? = null
    override var data: Data? = null
    override var daoId: String = ""

    private val binding = ViewCommunityJoinedAndPinnedSeeAllBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setupSeeAllButton()
    }

    private fun setupSeeAllButton() {
        // Called on this view itself, so the whole row is the click target, tagged with a fixed
        // event name.
        setDebouncedClickListener(
            viewTag = ::getSeeAllEventName,
            listener = ::onSeeAllClicked
        )
    }

    private fun getSeeAllEventName(): String {
        return "following_topic:button:see_all"
    }

    private fun onSeeAllClicked(view: View) {
        // If no listener is set, the click does nothing.
        listener?.onSeeAllClick()
    }

    override fun updateData(id: String, data: Data) {
        binding.count.text = data.countText
        // The radius is 24 dp, converted to pixels for this view's context.
        binding.seeAllCountLayout.cornerRadius = 24.dpToPx(context).toFloat()
    }

    override fun onViewRecycled() {
    }

    /**
     * countText is shown as given, and statTarget satisfies ViewData.
     */
    data class Data(
        val countText: String,
        override val statTarget: String,
    ) : ViewData

    interface ItemListener {
        fun onSeeAllClick()
    }
}
