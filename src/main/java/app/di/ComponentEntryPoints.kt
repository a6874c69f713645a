/*
 * Lets Hilt's runtime managers, which expect a chain of separate components, run against one
 * object. Every builder and entry-point method returns the object itself, so a chain such as
 * activityComponentBuilder().activity(a).build() ends where it began, and each activity, fragment
 * and service is injected from it. ViewModels are the one split: Hilt's factory reads the key set,
 * then for each SavedStateHandle asks ViewModelBuilder for a ViewModels object and takes the
 * requested class's Provider from its map.
 */
package app.di

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The Hilt runtime's side of the app's one component. Hilt's managers look up the activity,
 * fragment and service components through these entry points; each answers with the component
 * itself, so every screen is injected from the same singletons. `by viewModels()` reaches
 * [viewModelProviders] through Hilt's ViewModel factory.
 */
abstract class ComponentEntryPoints :
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityRetainedComponentBuilder,
    ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    ActivityComponentBuilder,
    ActivityComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    FragmentComponentBuilder,
    FragmentComponent,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    ServiceComponentBuilder,
    ServiceComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    DefaultViewModelFactories.FragmentEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Each ViewModel class that a screen gets through `by viewModels()`, built with that screen's
     * SavedStateHandle.
     */
    abstract fun viewModelProviders(savedStateHandle: SavedStateHandle): Map<Class<*>, Provider<ViewModel>>

    /**
     * Hilt's retained manager chains savedStateHandleHolder and build on this, and both of those
     * return this too.
     */
    override fun retainedComponentBuilder() = this

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder) = this

    /**
     * A new RetainedLifecycleImpl on each call; none is stored per activity.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = RetainedLifecycleImpl()

    override fun activityComponentBuilder() = this

    /**
     * The activity isn't kept: all activities share this one component.
     */
    override fun activity(activity: Activity) = this

    override fun fragmentComponentBuilder() = this

    override fun fragment(fragment: Fragment) = this

    override fun serviceComponentBuilder() = this

    override fun service(service: Service) = this

    /**
     * One build() ends the retained, activity, fragment and service chains, since this object is a
     * subtype of every component type they return.
     */
    override fun build() = this

    /**
     * viewModelProviders runs here with a fresh handle only for its keys. Building the map makes
     * Provider lambdas but runs none, so no ViewModel is built here. Each key maps to true.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModelProviders(SavedStateHandle()).keys.associateWith { true },
            ViewModelBuilder(this),
        )

    /**
     * No flag value is bound, so Hilt's default for an empty set decides the fragment context fix.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Hilt's ViewModelComponent builder: each build takes the SavedStateHandle given last.
     */
    private class ViewModelBuilder(private val component: ComponentEntryPoints) : ViewModelComponentBuilder {
        // Used only if build runs before any handle is given.
        private var savedStateHandle = SavedStateHandle()

        // Hilt gives the handle it made for the ViewModel's owner; the next build captures it.
        override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = handle }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this

        // Each build makes a new map whose Providers close over the handle held at that moment.
        override fun build(): ViewModelComponent = ViewModels(component.viewModelProviders(savedStateHandle))
    }

    private class ViewModels(private val providers: Map<Class<*>, Provider<ViewModel>>) :
        ViewModelComponent,
        GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap() = providers

        /**
         * No assisted factories: every ViewModel here comes from the plain map.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
