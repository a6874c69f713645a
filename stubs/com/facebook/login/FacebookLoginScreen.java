// Stand-in for Facebook's login screen and its Graph API, which can't be had here. The served SDK's LoginManager starts
// its FacebookActivity (declared in the app's manifest) for a result, and there a person logs in on Facebook's site;
// the SDK then asks the Graph API who the token's user is (/me). logIn is what that screen hands back once a person has
// logged in as a Facebook account: a successful login result of the started request with an access token of the
// account, whose /me answer (the account's id and name) is kept where the SDK looks before it asks the Graph API (its
// profile cache), so the SDK makes the current Profile from it; me is that answer, which the firebase-auth stand-in
// reads when a Facebook credential is linked. Java, as the SDK keeps these members internal to its Kotlin module.
package com.facebook.login;

import android.content.Intent;
import androidx.core.os.BundleCompat;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.internal.ProfileInformationCache;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookLoginScreen {

    private FacebookLoginScreen() {
    }

    /** The result the login screen started by {@code started} gives when the person logs in as the account {@code id} named {@code name}. */
    public static Intent logIn(Intent started, String id, String name) throws JSONException {
        LoginClient.Request request = BundleCompat.getParcelable(started.getBundleExtra(LoginFragment.REQUEST_KEY), LoginFragment.EXTRA_REQUEST, LoginClient.Request.class);
        AccessToken token = new AccessToken("EAA" + UUID.randomUUID().toString().replace("-", ""), request.getApplicationId(), id,
                request.getPermissions(), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        ProfileInformationCache.putProfileInformation(token.getToken(), new JSONObject().put("id", id).put("name", name));
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
    }

    /** The Graph API's answer to who the user of {@code accessToken} is, or null for a token this screen didn't give. */
    public static JSONObject me(String accessToken) {
        return ProfileInformationCache.getProfileInformation(accessToken);
    }
}
