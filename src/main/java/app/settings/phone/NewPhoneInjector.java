package app.settings.phone;

public interface NewPhoneInjector {
  /**
   * Called from BaseInputFragment.inject, at most once per fragment instance.
   */
  public void injectNewPhone(NewPhoneFragment fragment);
}
