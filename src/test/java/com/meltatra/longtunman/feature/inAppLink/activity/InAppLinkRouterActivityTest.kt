/*
 * Two tests follow links through the in-app link router after a traveller signs in. A router built
 * from the app's Apollo client and web view client turns a URL into an intent for the router
 * activity, and follow() starts that activity and takes the first started screen other than the
 * splash. An alias link must lead to the named user's profile with that user's id, after which the
 * router finishes. An unknown alias must lead to the web view, which loads the same URL with the
 * session's token header.
 */
package com.meltatra.longtunman.feature.inAppLink.activity

import android.content.Intent
import android.webkit.WebView
import app.deeplink.DeepLinkRouter
import app.di.AppModule
import com.meltatra.longtunman.LongTunManApplication
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.profile.activity.UserProfileActivity
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import com.meltatra.longtunman.feature.webview.activity.WebViewWithToolbarActivity
import location.Traveller
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A link to an alias opens the profile of the account it names; a link the app has no screen for opens in the web view. */
@RunWith(RobolectricTestRunner::class)
class InAppLinkRouterActivityTest {

    /**
     * Read on each access, since the application object belongs to the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LongTunManApplication

    @Before
    fun signInTheTraveller() {
        signIn(Traveller.PHONE)
    }

    /**
     * A new router is built per call from the application's client and language manager.
     */
    private fun router() = DeepLinkRouter(app.bditApolloClient, AppModule.provideWebViewClient(app.languageManager))

    /** Opens the screen the link resolves to and returns the next screen it starts (the splash a cold screen starts aside). */
    private fun follow(link: Intent): Pair<InAppLinkRouterActivity, Intent?> {
        // Drains the intents already started, such as those left by sign-in, so they are not taken
        // for the router's next screen.
        while (shadowOf(app).nextStartedActivity != null) continue
        val screen = Robolectric.buildActivity(InAppLinkRouterActivity::class.java, link).setup().get()
        // Pulls started intents until none are left and skips the splash; if only the splash or
        // nothing was started, the wait polls again.
        val next = waitFor("the next screen", STEP) { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className != SplashScreenActivity::class.java.name } }
        return screen to next
    }

    @Test
    fun anAliasLinkOpensTheProfileOfItsUser() {
        val link = router().resolveIntent(app, "https://www.exampleapp.example/somchai-reviews")
        // The resolved intent targets the router activity itself, not the profile directly.
        assertEquals(InAppLinkRouterActivity::class.java.name, link.component?.className)

        val (screen, next) = follow(link)
        assertEquals(UserProfileActivity::class.java.name, next?.component?.className)
        assertEquals("user-reviewer", next?.getStringExtra("USER_ID"))
        // After forwarding, the router finishes itself; the wait polls until isFinishing turns
        // true.
        waitFor("the router's finish", STEP) { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun anUnknownAliasFallsBackToTheLinkInTheWebView() {
        val (_, next) = follow(router().resolveIntent(app, "https://www.exampleapp.example/nobody-here"))
        assertEquals(WebViewWithToolbarActivity::class.java.name, next?.component?.className)

        val web = Robolectric.buildActivity(WebViewWithToolbarActivity::class.java, next).setup().get()
        val page = shadowOf(web.findViewById<WebView>(R.id.webView)!!)
        // lastLoadedUrl stays null until the page's load starts, so the wait ends once a URL is
        // recorded.
        waitFor("the page's load", STEP) { page.lastLoadedUrl }
        assertEquals("https://www.exampleapp.example/nobody-here", page.lastLoadedUrl)
        // The load sends the x-fir-token header with the value the test expects for the signed-in
        // traveller.
        assertEquals("phone:phone-66800000055", page.lastAdditionalHttpHeaders["x-fir-token"])
    }
}
