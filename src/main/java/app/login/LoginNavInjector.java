/*
 * Contract for a component that injects members into a LoginRegisterNavActivity.
 */
package app.login;

import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity;

public interface LoginNavInjector {
  void injectActivity(LoginRegisterNavActivity activity);
}
