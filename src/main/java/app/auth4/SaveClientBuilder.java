/*
 * Builds the connection client for the credentials Api registered in Auth by casting the options
 * to SaveOptions and handing them, with the other arguments, to zbd.
 */
package app.auth4;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbd;

final class SaveClientBuilder extends Api.AbstractClientBuilder
 {

    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // Options of any other type fail here with ClassCastException.
        SaveOptions saveOptions = (SaveOptions)options;
        return new zbd(context, looper, settings, saveOptions, callbacks, listener);
    }
}
