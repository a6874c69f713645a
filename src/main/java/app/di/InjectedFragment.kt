package app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the content screens on [BaseFragment] with no Hilt base of their own in the tree
 * (the bookmark menu, a full-screen photo and the question's options): on first attach the app's
 * component sets their fields, and `by viewModels()` builds through Hilt's view-model factory.
 */
abstract class InjectedFragment : BaseFragment(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: InjectedFragment)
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
