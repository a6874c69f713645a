/*
 * Builds the connection client for the proxy Api by casting the options the framework passes to
 * ProxyOptions and handing them, with context, looper, settings and callbacks, to zzbe.
 */
package app.auth4;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

final class ProxyClientBuilder extends Api.AbstractClientBuilder
 {
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        // Any options object of another type fails here with ClassCastException; null passes
        // through as null.
        ProxyOptions proxyOptions = (ProxyOptions)options;
        return new zzbe(context, looper, settings, proxyOptions, callbacks, listener);
    }
}
