package app.di

import android.content.Context
import app.fragment2.ContextFragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the fragments on [ContextFragment] with no Hilt base of their own in the tree (the menu list inside
 * the menu sheet): on first attach the app's component sets their fields.
 */
abstract class InjectedContextFragment : ContextFragment(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: InjectedContextFragment)
    }

    private val injection = FragmentInjection(this)

    override fun generatedComponent(): Any = injection.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (injection.componentToInject() as Injector?)?.inject(this)
    }
}
