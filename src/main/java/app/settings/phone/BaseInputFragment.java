package app.settings.phone;

import app.settings.account.AccountFieldsAdapter;
import dagger.hilt.internal.UnsafeCasts;

/**
 * NewPhoneFragment's base: the account settings' input screens' Hilt base, injecting through
 * NewPhoneInjector. The subclass must be a NewPhoneFragment: inject casts this to it and throws
 * ClassCastException otherwise.
 */
public abstract class BaseInputFragment extends AccountFieldsAdapter {
  @Override
  protected void inject(Object component) {
    ((NewPhoneInjector) component).injectNewPhone(
        (NewPhoneFragment) UnsafeCasts.unsafeCast(this));
  }
}
