package com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment

import app.di.InjectedSheet

/**
 * The Hilt base of the switch-account sheet (SwitchAccountBottomSheetDialogFragment), declared nowhere: the injected
 * sheet base, whose first attach sets the sheet's fields (its logger, screen and theme managers).
 */
typealias Hilt_SwitchAccountBottomSheetDialogFragment = InjectedSheet
