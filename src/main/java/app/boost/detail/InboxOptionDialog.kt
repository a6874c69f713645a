package app.boost.detail

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.feature.list.BaseRecyclerFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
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
