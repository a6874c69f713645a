/*
 * Exposes one static method whose result comes straight from f1_2.b().
 */
package app.defaults;

import nm0.f1_2;
import nm0.l0_2;

public abstract class DefaultProviders {

  public static final l0_2 getDefaultProvider() {
    return f1_2.b();
  }

}
