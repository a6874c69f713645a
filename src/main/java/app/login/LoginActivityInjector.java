/*
 * Static setter that stores the given AuthRouter into a LoginRegisterNavActivity's
 * viewModelFactory field.
 */
package app.login;

import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity;

import app.auth.flow.AuthRouter;

public abstract class LoginActivityInjector {
  public static void injectLoginActivity(LoginRegisterNavActivity instance, AuthRouter authRouter
      ) {
    instance.viewModelFactory = authRouter;
  }
}
