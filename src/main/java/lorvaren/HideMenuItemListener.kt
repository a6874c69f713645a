/*
 * Turns the index picked in the hide-sponsor dialog into a hideSponsor call on the presenter with
 * the matching HideReason.
 */
package lorvaren

import app.base2.BaseActivity
import app.schema.HideReason
import com.meltatra.longtunman.R
import menu.AlertDialogFragment

class HideMenuItemListener(
        private val list: ArrayList<String>,
        private val activity: BaseActivity,
        private val presenter: LorvaRenPresenter,
        private val sponsorId: String
) : AlertDialogFragment.OptionListener {
    override fun onSelect(index: Int) {
        // The index must be within list. The label found there is compared with the same string
        // resources that built the list, so any other label, such as cancel, does nothing.
        val item = list[index]
        when (item) {
            activity.getString(R.string.article_option__hide_sponsor_option_irrevant) -> {
                presenter.hideSponsor(sponsorId, HideReason.irrelevant)
            }
            activity.getString(R.string.article_option__hide_sponsor_option_repetitive) -> {
                presenter.hideSponsor(sponsorId, HideReason.repetitive)
            }
        }
    }
}
