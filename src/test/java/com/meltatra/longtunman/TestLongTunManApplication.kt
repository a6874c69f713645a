package com.meltatra.longtunman

import app.prefs.AppPreferences
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.TestLifecycleApplication
import standin.GraphqlStandInServer
import java.io.File
import java.lang.reflect.Method

/**
 * The app as the tests start it (robolectric.properties names it): before the app starts, its own server-address
 * setting points at the stand-in server on this machine (README, "Start"), which runs once for the test JVM; the app
 * builds its GraphQL client from that setting while it starts. Each test leaves the device signed out, as the next test
 * of this JVM expects to find it (the sign-in stand-in keeps its user for the JVM).
 */
class TestLongTunManApplication : LongTunManApplication(), TestLifecycleApplication {
    override fun onCreate() {
        AppPreferences(this).setGraphqlServerUrl(server.url)
        super.onCreate()
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) = FirebaseAuth.getInstance().signOut()

    companion object {
        val server: GraphqlStandInServer by lazy { GraphqlStandInServer(File("stubs/standin")).start() }
    }
}
