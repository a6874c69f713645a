package app.content.listener

import app.diamond.ui2.AuthorCardView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

/**
 * What a content list's rows report to its presenter (DiamondFeedViewModel for a post's diamond senders);
 * ContentListAdapter hands it to each row: a sender's card opens the sender, and the empty list's row, which shows no
 * button there, has no action.
 */
interface ViewListener : AuthorCardView.AuthorClickListener, EmptyUITemplateView.ActionListener {
    override fun onAction() {}
}
