package app.fragment4

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.FragmentInjection
import app.feature.list.BaseListFragment2
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the binding list screens here (the recent stock search, ZalveRenFragment), which
 * the tree names and doesn't hold: on first attach the app's component sets the fields, and
 * `by viewModels()` builds through Hilt's view-model factory. VM is the screen's view model type.
 */
abstract class HiltFragmentBase<VB : ViewBinding, VM>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BaseListFragment2<VB>(inflate), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: HiltFragmentBase<*, *>)
    }

    private val injection = FragmentInjection(this)

    override fun generatedComponent(): Any = injection.generatedComponent()

    private var componentContext: ContextWrapper? = null

    /** The context as Hilt gives it to its fragments: the activity's, wrapped for this fragment (unwrapped, the activity). */
    override fun getContext(): Context? {
        val base = super.getContext() ?: return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(base, this).also { componentContext = it }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = injection.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (injection.componentToInject() as Injector?)?.inject(this)
    }
}
