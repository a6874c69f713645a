package com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentInjection
import app.ui.sheet.BaseBottomSheetDialogFragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the switch-account sheet (SwitchAccountBottomSheetDialogFragment), declared nowhere: on first
 * attach the app's component sets the sheet's fields (its logger, screen and theme managers) through its Injector.
 */
abstract class Hilt_SwitchAccountBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: Hilt_SwitchAccountBottomSheetDialogFragment)
    }

    private val injection = FragmentInjection(this)

    override fun generatedComponent(): Any = injection.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = injection.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (injection.componentToInject() as Injector?)?.inject(this)
    }
}
