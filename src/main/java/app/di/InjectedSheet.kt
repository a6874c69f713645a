package app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.ui.sheet.BaseBottomSheetDialogFragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the sheets on [BaseBottomSheetDialogFragment] with no Hilt base of their own in the tree (the time
 * machine, a security's follow, an institution's info, the switch-account sheet, the boost page selector, the menu sheet that BottomMenuLauncher shows and an account's verified date): on first attach the app's component sets their fields (the
 * base's logger, screen and theme managers among them).
 */
abstract class InjectedSheet : BaseBottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(sheet: InjectedSheet)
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
