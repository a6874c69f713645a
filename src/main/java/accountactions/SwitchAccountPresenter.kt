package accountactions

import androidx.fragment.app.Fragment
import app.base2.BaseActivity
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment.SwitchAccountBottomSheetDialogFragment

/**
 * Presenter that shows the switch-account bottom sheet from an activity host or, when a fragment
 * provider is given, from a fragment host.
 */
open class SwitchAccountPresenter(
    private val getActivity: () -> BaseActivity?,
    private val fragmentProvider: (() -> Fragment?)?,
) : SelectIdentityInteractor {

    /**
     * Show the switch-account sheet preselected to the given account with [listener]. Uses the
     * host fragment's child fragment manager when available, else the activity's support
     * fragment manager.
     */
    override fun showSwitchAccount(
        selectedAccountId: String,
        selectedAccountType: AuthorType,
        listener: SwitchAccountBottomSheetDialogFragment.SwitchAccountListener,
    ) {
        val dialog = SwitchAccountBottomSheetDialogFragment.newInstance(
            SwitchAccountBottomSheetDialogFragment.Data(null, selectedAccountId, selectedAccountType, false, false),
            listener
        )
        // A fragment host takes priority and gets a child sheet; with neither fragment nor
        // activity, the sheet is created but never shown.
        val fm = getHostFragment()?.childFragmentManager ?: getHostActivity()?.supportFragmentManager
        if (fm != null) {
            // The sheet is tagged with its own simple class name.
            dialog.show(fm, dialog::class.java.simpleName)
        }
    }

    private fun getHostActivity(): BaseActivity? = getActivity()

    /**
     * A null provider means the presenter only ever uses the activity host.
     */
    private fun getHostFragment(): Fragment? = fragmentProvider?.invoke()
}
