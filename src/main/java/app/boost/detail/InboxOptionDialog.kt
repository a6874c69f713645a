package app.boost.detail

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentInjection
import app.feature.list.BaseRecyclerFragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the list screens whose own Hilt base the tree names and doesn't hold (the boost
 * screens SolteBexFragment and SyteVanFragment, TransactionHistoryFragment, SimilarSearchFragment): on first attach the
 * app's component sets the fields, and `by viewModels()` builds through Hilt's view-model factory.
 */
abstract class InboxOptionDialog<E : Enum<E>, L> : BaseRecyclerFragment<E, L>(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: InboxOptionDialog<*, *>)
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
