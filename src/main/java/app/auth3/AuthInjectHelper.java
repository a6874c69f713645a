/*
 * Static setters, one per field, that assign each dependency directly to a field of a
 * GoogleLinkFragment, with no checks.
 */
package app.auth3;

import com.branotix.core.authentication.flow.AuthFlow;

import app.auth.flow.ErrorDispatcher;
import app.ui.alert.AlertFactory;

public abstract class AuthInjectHelper {
    public static void injectAuthGateway(GoogleLinkFragment googleLinkFragment, AlertFactory authGateway) {
        // Stores the AlertFactory in the fragment's alertDialog field.
        googleLinkFragment.alertDialog = authGateway;
    }

    public static void injectAuthFlow(GoogleLinkFragment googleLinkFragment, AuthFlow authFlow) {
        googleLinkFragment.authFlow = authFlow;
    }

    public static void injectAuthNavigator(GoogleLinkFragment googleLinkFragment, ErrorDispatcher authNavigator) {
        // Writes the ErrorDispatcher into the fragment's errorDialog field.
        googleLinkFragment.errorDialog = authNavigator;
    }

}
