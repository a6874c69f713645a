package com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.ui.sheet.BaseBottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the switch-account sheet (SwitchAccountBottomSheetDialogFragment), declared nowhere: on first
 * attach the app's component sets the sheet's fields (its logger, screen and theme managers) through its Injector.
 */
abstract class Hilt_SwitchAccountBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: Hilt_SwitchAccountBottomSheetDialogFragment)
    }

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).inject(this)
        }
    }
}
