package app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.fragment2.StatCollectFragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the list screens' own bases that extend [StatCollectFragment] with no Hilt base
 * of their own (the payment, voucher, location tag, business account, notification and order
 * review lists): on first attach the app's component sets their fields, and `by viewModels()`
 * builds through Hilt's view-model factory.
 */
abstract class InjectedStatFragment : StatCollectFragment(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: InjectedStatFragment)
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
