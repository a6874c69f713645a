package app.di

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

/**
 * What the Hilt-shaped fragment bases written here share: the fragment's component manager (built on first use), the
 * app's component handed out once for the first attach to inject with, Hilt's view-model factory, and, for the bases
 * that wrap their context as Hilt's generated ones do, that wrapper. Each base keeps its own superclass and Injector
 * and hands on to this.
 */
class FragmentInjection(private val fragment: Fragment) {

    private val componentManager by lazy { FragmentComponentManager(fragment) }
    private var injected = false
    private var contextWrapper: ContextWrapper? = null
    private var hasParentContext = false

    fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The app's component on the first call, for the base to inject the fragment with; null after. */
    fun componentToInject(): Any? {
        if (injected) return null
        // Marked before the injection, so a repeated attach skips it.
        injected = true
        return generatedComponent()
    }

    /** Builds the view models Hilt knows through the app's component, the others through [fallback]. */
    fun viewModelFactory(fallback: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, fallback)

    /**
     * The fragment's context wrapped for it, from the fragment's own [base] context: built once, on the first call with
     * a context; while detached null, unless the get-context fix was disabled when the wrapper was built.
     */
    fun context(base: Context?): Context? {
        if (base == null && !hasParentContext) return null
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(base, fragment)
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(base)
        }
        return contextWrapper
    }

    /** The inflater the fragment's views get: [inflater] in a context wrapped for the fragment. */
    fun layoutInflater(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment))

    /** On attach to [activity] with [base] as the fragment's context: fails on a reattach to another activity. */
    fun attach(activity: Activity, base: Context?) {
        val wrapper = contextWrapper
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        context(base)
    }
}
