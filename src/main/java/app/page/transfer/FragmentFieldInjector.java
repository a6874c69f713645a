/*
 * Static setters that store an alert factory and a config repository directly into
 * TransferPageFragment fields, as given, with no null check.
 */
package app.page.transfer;

import app.ui.alert.AlertFactory;

import app.config5.RemoteConfigRepository;

public abstract class FragmentFieldInjector {

  public static void injectTracker(TransferPageFragment instance, AlertFactory value) {
    instance.alertDialog = value;
  }

  public static void injectAnalytics(TransferPageFragment instance, RemoteConfigRepository value) {
    instance.appConfigProvider = value;
  }
}
