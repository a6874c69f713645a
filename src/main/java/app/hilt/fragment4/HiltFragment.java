/*
 * Base fragment that wires Hilt injection into a BaseListFragment2 whose view binding comes from
 * the given inflater function. On attach it wraps the host context through
 * FragmentComponentManager, then injects members once through the generated component cast to
 * ComponentInjector. The component manager is created lazily with double-checked locking on a
 * private lock. getContext and the layout inflater both hand out wrappers built for this fragment,
 * and view models get their factory from DefaultViewModelFactories.
 */
package app.hilt.fragment4;

import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.feature.list.BaseListFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment<VB extends ViewBinding> extends BaseListFragment2<VB> implements GeneratedComponentManagerHolder{
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    /**
     * Volatile is required by the double-checked locking in componentManager, so another thread
     * never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock;
    private boolean injected;

    HiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function) {
        super(function);
        componentManagerLock = new Object();
        injected = false;
    }

    private void initializeContext(){
        // The wrapper is built once; later attaches reuse it, and onAttach(Activity) checks that
        // reuse against the new activity.
        if(contextWrapper == null){
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // Read once, together with the wrapper, and then used by getContext.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager(){
        // The outer check skips locking once the manager exists; the inner check under the lock
        // stops two threads that both saw null from creating two managers.
        if(componentManagerInstance == null){
            Object lock = componentManagerLock;

            synchronized (lock){
                if(componentManagerInstance == null){
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
    /**
     * Subclasses may override this; it is called at most once per fragment, under the lock.
     */
    protected FragmentComponentManager createComponentManager(){
        return new FragmentComponentManager(this);
    }
    // Members are injected only on the first attach.
    protected void injectOnce(){
        if(!injected){
            // The flag is set before injecting, so a second attach, e.g. through the other
            // onAttach overload, does not inject again.
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((BoostCreateFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public Context getContext() {
        // Returns null only when the base context is null and the fix flag is off; before any
        // attach the flag is still false, so an unattached fragment returns null. Otherwise the
        // wrapper is built if needed and returned.
        if(super.getContext() == null && !disableGetContext){
            return null;
        }else{
            initializeContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed to
        // DefaultViewModelFactories.getFragmentFactory, and the factory it returns is used in its
        // place.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when initializeContext
        // builds the wrapper.
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper context, so views it inflates get a context built for
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captures any wrapper from an earlier attach before initializeContext could create one.
        ContextWrapper context = contextWrapper;
        // Fails when an earlier attach built the wrapper for a different activity, e.g. the same
        // fragment instance reattached to a new activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }
}
