/*
 * Static setters that write dependencies straight into FacebookLinkFragment fields; each stores
 * the passed value as is, null included, and replaces any earlier value.
 */
package app.auth;

import com.branotix.core.authentication.flow.AuthFlow;

import app.auth.flow.ErrorDispatcher;

import app.ui.alert.AlertFactory;

public abstract class AuthBinder {

  /**
   * Stores the alert factory in the fragment's alertDialog field.
   */
  public static void bindAlertDialog(FacebookLinkFragment authActivity, AlertFactory alertFlow){
    authActivity.alertDialog = alertFlow;
  }

  public static void bindAuthFlow(FacebookLinkFragment fragment, AuthFlow authFlow){
    fragment.authFlow = authFlow;
  }

  public static void bindErrDialog(FacebookLinkFragment fragment, ErrorDispatcher errorDialog){
    fragment.errDialog = errorDialog;
  }
}
