/*
 * Holds the proxy Api descriptor, built from ProxyClientBuilder and its own ClientKey, plus a
 * ProxyApi instance of zzbt; Auth re-exports both.
 */
package app.auth4;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

public abstract class AuthProxy {
    /**
     * Field initializers run in text order before the static block, so the key and builder are
     * already set when PROXY_API is built.
     */
    public static final Api.ClientKey PROXY_CLIENT_KEY = new Api.ClientKey();
    private static final Api.AbstractClientBuilder PROXY_CLIENT_BUILDER = new ProxyClientBuilder();

    public static final Api PROXY_API;
    public static final ProxyApi proxyApiImpl;

    static {
        PROXY_API = new Api("Auth.PROXY_API", PROXY_CLIENT_BUILDER, PROXY_CLIENT_KEY);
        proxyApiImpl = new zzbt();
    }
}
