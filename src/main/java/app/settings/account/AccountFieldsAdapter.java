package app.settings.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjection;
import app.fragment2.StatCollectFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of the account settings' input screens, AppleLinkFragment's and, through
 * BaseInputFragment, NewPhoneFragment's: its component manager, context wrapper and first-attach
 * injection are FragmentInjection's; inject hands the app's component to AppleLinkInjector, and
 * throws ClassCastException unless this is an AppleLinkFragment.
 */
public abstract class AccountFieldsAdapter extends StatCollectFragment implements
    GeneratedComponentManager<Object> {
  private final FragmentInjection injection = new FragmentInjection(this);

  /**
   * Injects the fragment with the app's component, on its first attach.
   */
  protected void inject(Object component) {
    ((AppleLinkInjector) component).injectAppleLink(
        (AppleLinkFragment) UnsafeCasts.unsafeCast(this));
  }

  private void injectOnce() {
    Object component = injection.componentToInject();
    if (component != null) {
      inject(component);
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
    injection.attach(activity, super.getContext());
    injectOnce();
  }
}
