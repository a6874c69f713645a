/*
 * Component contract for member injection into a ZalveRenSecurityActivity instance.
 */
package app.zalveren.injection;

import com.meltatra.longtunman.feature.zalveRen.base.activity.ZalveRenSecurityActivity;

public interface ZalveRenSecurityInjector {

  void inject(ZalveRenSecurityActivity activity);

}
