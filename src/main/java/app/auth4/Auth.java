/*
 * Builds, once at class load, the Api descriptors and client singletons for Google sign-in and
 * proxy access. Each Api pairs a name with a client builder and a ClientKey. GOOGLE_SIGN_IN_API
 * uses SignInClientBuilder, and the credentials Api uses SaveClientBuilder. The proxy entries are
 * read from AuthProxy, so loading this class also initializes AuthProxy.
 */
package app.auth4;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.Api;

public abstract class Auth {
    public static final Api.ClientKey CREDENTIALS_CLIENT_KEY;
    public static final Api.ClientKey SIGN_IN_CLIENT_KEY;
    private static final Api.AbstractClientBuilder CREDENTIALS_CLIENT_BUILDER;
    private static final Api.AbstractClientBuilder SIGN_IN_CLIENT_BUILDER;
    public static final Api GOOGLE_SIGN_IN_API;

    public static final Api PROXY_API;
    public static final ProxyApi PROXY_CLIENT;
    public static final GoogleSignInApi SIGN_IN_CLIENT;

    static {
        // Keys and builders are assigned first because the Api constructors below read them; a
        // static final read earlier in this block would still be null.
        CREDENTIALS_CLIENT_KEY = new Api.ClientKey();
        SIGN_IN_CLIENT_KEY = new Api.ClientKey();
        CREDENTIALS_CLIENT_BUILDER = new SaveClientBuilder();
        SIGN_IN_CLIENT_BUILDER = new SignInClientBuilder();
        // Reading AuthProxy.PROXY_API runs AuthProxy's static initializer, so this field and
        // PROXY_CLIENT hold the same instances AuthProxy created.
        PROXY_API = AuthProxy.PROXY_API;
        // The credentials API instance is created but not kept.
        new Api(
                "Auth.CREDENTIALS_API",
                CREDENTIALS_CLIENT_BUILDER,
                CREDENTIALS_CLIENT_KEY
        );
        GOOGLE_SIGN_IN_API = new Api(
                "Auth.GOOGLE_SIGN_IN_API",
                SIGN_IN_CLIENT_BUILDER,
                SIGN_IN_CLIENT_KEY
        );
        PROXY_CLIENT = AuthProxy.proxyApiImpl;
        SIGN_IN_CLIENT = new com.google.android.gms.auth.api.signin.internal.zbd();
    }
}
