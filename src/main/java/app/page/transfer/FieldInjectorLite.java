/*
 * Writes a config repository straight into a CreatePageNameFragment field as given, with no null
 * check.
 */
package app.page.transfer;

import app.config5.RemoteConfigRepository;

public abstract class FieldInjectorLite {

  public static void injectReporter(CreatePageNameFragment instance, RemoteConfigRepository value) {
    instance.appConfigProvider = value;
  }
}
