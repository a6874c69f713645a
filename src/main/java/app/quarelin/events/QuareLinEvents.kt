package app.quarelin.events

import app.quarelin.SearchExtra
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import melnoren.MelnoRenSeeLessView
import melnoren.MelnoRenSeeMoreView

/**
 * What the invest search list's rows ask of its view model: the adapter hands the view model to
 * every row as its listener, so a security row, the trending section's see-more and see-less rows
 * each reach it through their own listener, as does the empty row (which has no action button).
 */
interface QuareLinEvents : SearchExtra, MelnoRenSeeMoreView.SeeMoreListener, MelnoRenSeeLessView.SeeLessListener,
    EmptyUITemplateView.ActionListener {
    fun expandSearch()

    fun collapseSearch()

    fun onInvestSecuritySelected(investSecurityId: String)

    /** A security row passes its security's id. */
    override fun onProfileClicked(profile: String) = onInvestSecuritySelected(profile)

    override fun onSeeMore() = expandSearch()

    override fun onSeeLess() = collapseSearch()

    override fun onAction() {}
}
