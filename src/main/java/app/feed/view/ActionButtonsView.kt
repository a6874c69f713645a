/*
 * Renders a feed item's action panel in one of two layouts, chosen by the style that
 * feedItemActionUtil returns for the item's FeedAction. All three debounced buttons share one
 * click path: each passes the bound data's action to the listener. Each button reports the current
 * viewTag's tag to the click tracker, and updateData replaces that tag on every bind.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.ViewFeedItemActionBinding
import app.feed.util.FeedActionHandler
import app.injection2.ApplicationHolder
import app.schema.FeedAction
import app.brarenix.ViewData
import dao.DaoDataHolder

class ActionButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ActionButtonsView.ActionData, ActionButtonsView.ActionListener> {

    override var listener: ActionListener? = null

    override var data: ActionData? = null

    override var daoId: String = ""
    /**
     * Read at click time by the three tag getters; updateData overwrites it on each bind.
     */
    var viewTag: ActionViewTag = ActionViewTag()
    private val binding = ViewFeedItemActionBinding.inflate(LayoutInflater.from(context), this, true)

    data class ActionData(
        val title: String,
        val content: String,
        val action: FeedAction,
        val viewTag: ActionViewTag?,
        override val statTarget: String
    ) : ViewData

    data class ActionViewTag(
        val actionButton: String = "default_${ActionButtonsView::class.java.simpleName}:button:action",
    )

    interface ActionListener {
        fun onActionClick(action: FeedAction)
    }

    init {
        bindButtons()
    }

    override fun setupViewListener(listener: ActionListener) {
        // Only delegates to the interface's default implementation.
        super.setupViewListener(listener)
    }

    private fun dispatchAction() {
        // Copied to a local so that the null check and the use see the same value; a click with no
        // bound data does nothing.
        val currentData = data
        if (currentData != null) {
            listener?.onActionClick(currentData.action)
        }
    }

    private fun bindButtons() {
        // The three buttons differ only by the layout they sit in; they share the tag and the
        // dispatch.
        ClickTracker.setDebouncedClickListener(binding.vActionTypeInfo.warningButton, ::getWarningTag, ::onWarningClicked)
        ClickTracker.setDebouncedClickListener(binding.vActionTypeInfo.informationButton, ::getInformationTag, ::onInformationClicked)
        ClickTracker.setDebouncedClickListener(binding.vActionTypeInfo1.actionButton, ::getInformationButtonTag, ::onInformationButtonClicked)
    }

    private fun getWarningTag() = viewTag.actionButton
    private fun onWarningClicked(view: View) {
        dispatchAction()
    }

    private fun getInformationTag() = viewTag.actionButton
    private fun onInformationClicked(view: View) {
        dispatchAction()
    }

    private fun getInformationButtonTag() = viewTag.actionButton
    private fun onInformationButtonClicked(view: View) {
        dispatchAction()
    }

    override fun updateData(id: String, data: ActionData) {
        // Falls back to a fresh default so that a tag from a previously bound item does not carry
        // over.
        viewTag = data.viewTag ?: ActionViewTag()
        val itemAction =
            ApplicationHolder.getApplication().feedItemActionUtil.getActionData(data.action)
        itemAction?.run {
            // buttonText is a string resource id; null means no button is shown in either layout.
            val actionButtonText = itemAction.buttonText?.run { context.getString(this) }
            val actionStyle = itemAction.type
            when (actionStyle) {
                // INFORMATION1 uses the second layout, with titleIcon shown as an image and a
                // single action button.
                FeedActionHandler.ItemActionData.ActionStyle.INFORMATION1 -> {
                    binding.vActionTypeInfo.container.visibility = View.GONE
                    binding.vActionTypeInfo1.container.visibility = View.VISIBLE
                    binding.vActionTypeInfo1.title.text = data.title
                    binding.vActionTypeInfo1.content.text = data.content
                    binding.vActionTypeInfo1.icon.setImageResource(itemAction.titleIcon)
                    binding.vActionTypeInfo1.actionButton.visibility =
                        if (actionButtonText != null) View.VISIBLE else View.GONE
                    binding.vActionTypeInfo1.actionButton.text = actionButtonText
                }

                // INFORMATION and WARNING share the first layout, with the icon drawn left of the
                // title; only the button matching the style is shown, so WARNING with text shows
                // warningButton and hides informationButton.
                FeedActionHandler.ItemActionData.ActionStyle.INFORMATION,
                FeedActionHandler.ItemActionData.ActionStyle.WARNING -> {
                    binding.vActionTypeInfo1.container.visibility = View.GONE
                    binding.vActionTypeInfo.container.visibility = View.VISIBLE
                    binding.vActionTypeInfo.title.text = data.title
                    binding.vActionTypeInfo.content.text = data.content
                    binding.vActionTypeInfo.title.setCompoundDrawablesWithIntrinsicBounds(itemAction.titleIcon, 0, 0, 0)
                    binding.vActionTypeInfo.informationButton.visibility =
                        if (actionButtonText != null && itemAction.type == FeedActionHandler.ItemActionData.ActionStyle.INFORMATION) View.VISIBLE else View.GONE
                    binding.vActionTypeInfo.warningButton.visibility =
                        if (actionButtonText != null && itemAction.type == FeedActionHandler.ItemActionData.ActionStyle.WARNING) View.VISIBLE else View.GONE
                    binding.vActionTypeInfo.informationButton.text = actionButtonText
                    // Both buttons get the text whatever the style; the hidden one simply isn't
                    // visible.
                    binding.vActionTypeInfo.warningButton.text = actionButtonText
                }
            }
        }
    }

    /**
     * Nothing to release on recycle.
     */
    override fun onViewRecycled() {
        // no operation
    }
}
