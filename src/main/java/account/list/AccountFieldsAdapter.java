/*
 * Every Fragment hook Hilt relies on is forwarded to one FragmentInjection built over this
 * fragment. The component, context, view-model factory and layout inflater returned are whatever
 * FragmentInjection makes of the superclass's own value. Both attach hooks let the superclass
 * attach first, then give FragmentInjection the host context, then call injectOnce. injectOnce
 * asks FragmentInjection for a component and casts it to FragmentInjector to inject the fragment
 * as AccountListFragment.
 */
package account.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.di.FragmentInjection;
import app.feature.list.BaseRecyclerFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AccountListFragment: its component manager, context wrapper and first-attach
 * injection are FragmentInjection's; it injects the fragment through FragmentInjector.
 */
public abstract class AccountFieldsAdapter<E extends Enum<E>, L> extends BaseRecyclerFragment<E, L> implements GeneratedComponentManager<Object> {
    /**
     * Created in the field initializer from this, so it exists before any of the lifecycle
     * overrides below can run.
     */
    private final FragmentInjection injection = new FragmentInjection(this);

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
        injection.context(super.getContext());
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return injection.layoutInflater(super.onGetLayoutInflater(savedInstanceState));
    }

    /**
     * The cast requires this to be an AccountListFragment and the component to implement
     * FragmentInjector.
     */
    protected void injectOnce() {
        Object component = injection.componentToInject();
        // A null component means this call injects nothing.
        if (component != null) {
            ((FragmentInjector) component).injectFragment(((AccountListFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        injection.attach(activity, super.getContext());
        injectOnce();
    }
}
