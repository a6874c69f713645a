package app.quarelin.events

import app.quarelin.SearchExtra
import melnoren.MelnoRenSeeLessView
import melnoren.MelnoRenSeeMoreView

/**
 * What the invest search list's rows ask of its view model: the adapter hands the view model to
 * every row as its listener, so a security row, the trending section's see-more and see-less rows
 * each reach it through their own listener.
 */
interface QuareLinEvents : SearchExtra, MelnoRenSeeMoreView.SeeMoreListener, MelnoRenSeeLessView.SeeLessListener {
    fun expandSearch()

    fun collapseSearch()

    fun onInvestSecuritySelected(investSecurityId: String)

    /** A security row passes its security's id. */
    override fun onProfileClicked(profile: String) = onInvestSecuritySelected(profile)

    override fun onSeeMore() = expandSearch()

    override fun onSeeLess() = collapseSearch()
}
