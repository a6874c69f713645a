/*
 * Connects an insights list fragment to its injection component by routing every Hilt-facing step
 * through one FragmentInjection helper built on this fragment. The context, layout inflater and
 * default view-model factory come from the superclass and pass through the helper before they are
 * returned. Each onAttach overload first hands the helper the fragment's base context and then
 * calls injectOnce, which casts the returned component and injects only when the helper returns
 * one.
 */
package garvitix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.FragmentInjection;
import app.feature.list.BaseListFragment2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * Ties the insights list to its dependency component on attach (its component manager, context
 * wrapper and first-attach injection are FragmentInjection's). The concrete subclass must be a
 * GarviTixFragment, because injectOnce casts this to one.
 */
public abstract class GarviTixComponentFragment<VB extends ViewBinding> extends BaseListFragment2<VB>
    implements GeneratedComponentManager<Object> {

    /**
     * Created with the fragment, so the helper already exists when the first attach callback or
     * context lookup reaches it.
     */
    private final FragmentInjection injection = new FragmentInjection(this);

    protected GarviTixComponentFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    /**
     * Both onAttach overloads call this; the first call alone injects.
     */
    protected void injectOnce() {
        // A null component skips the cast and the inject call, so an attach that brings nothing to
        // inject leaves the fields as they are.
        Object component = injection.componentToInject();
        if (component != null) {
            ((GarviTixInjector) component).inject((GarviTixFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return injection.generatedComponent();
    }

    @Override
    public Context getContext() {
        return injection.context(super.getContext());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return injection.viewModelFactory(super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The helper gets the base context before injectOnce runs; the Activity overload below
        // keeps the same order.
        injection.context(super.getContext());
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return injection.layoutInflater(super.onGetLayoutInflater(savedInstanceState));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overload also hands the helper the activity itself, along with the base context.
        injection.attach(activity, super.getContext());
        injectOnce();
    }
}
