package app.di

import android.content.Context
import app.ui.sheet.BaseBottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the bottom sheets on [BaseBottomSheetDialogFragment] with no Hilt base of their own in the tree (the
 * menu sheet that BottomMenuLauncher shows): on first attach the app's component sets the sheet's fields.
 */
abstract class InjectedSheetFragment : BaseBottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: InjectedSheetFragment)
    }

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).inject(this)
        }
    }
}
