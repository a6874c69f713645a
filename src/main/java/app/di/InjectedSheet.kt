package app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.ui.sheet.BaseBottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the sheets on [BaseBottomSheetDialogFragment] with no Hilt base of their own in the tree (the time
 * machine, a security's follow and an institution's info): on first attach the app's component sets their fields (the
 * base's logger, screen and theme managers among them).
 */
abstract class InjectedSheet : BaseBottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(sheet: InjectedSheet)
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
