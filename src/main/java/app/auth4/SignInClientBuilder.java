/*
 * Builds the Google sign-in client by casting the options to GoogleSignInOptions and handing them
 * to zbe, and reports which scopes those options imply.
 */
package app.auth4;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

final class SignInClientBuilder extends Api.AbstractClientBuilder {
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // Options of any other type fail here with ClassCastException.
        GoogleSignInOptions signInOptions = (GoogleSignInOptions)options;
        return new com.google.android.gms.auth.api.signin.internal.zbe(context, looper, settings, signInOptions, callbacks, listener);
    }
    public final List getImpliedScopes(Object options) {
        GoogleSignInOptions signInOptions = (GoogleSignInOptions)options;
        // Null options give the shared empty list, e.g. a client connected without sign-in options
        // implies no scopes; otherwise the scopes come from getScopes on the options.
        return (List)(signInOptions == null ? Collections.EMPTY_LIST : signInOptions.getScopes());
    }
}
