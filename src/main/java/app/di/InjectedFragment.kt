package app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the content screens on [BaseFragment] with no Hilt base of their own in the tree
 * (the bookmark menu and a full-screen photo): on first attach the app's component sets their
 * fields, and `by viewModels()` builds through Hilt's view-model factory.
 */
abstract class InjectedFragment : BaseFragment(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: InjectedFragment)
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
