package accountactions

import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment.SwitchAccountBottomSheetDialogFragment

/**
 * What a screen asks when its reader wants to act as another of their accounts: show the account
 * switcher with the current one selected, and tell the listener which was chosen.
 * SwitchAccountPresenter does it for fragments and activities.
 */
interface SelectIdentityInteractor {
    fun showSwitchAccount(
        selectedAccountId: String,
        selectedAccountType: AuthorType,
        listener: SwitchAccountBottomSheetDialogFragment.SwitchAccountListener,
    )
}
