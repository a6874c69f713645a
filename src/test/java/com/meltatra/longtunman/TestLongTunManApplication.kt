package com.meltatra.longtunman

import app.prefs.AppPreferences
import standin.GraphqlStandInServer
import java.io.File

/**
 * The app as the tests start it (robolectric.properties names it): before the app starts, its own server-address
 * setting points at the stand-in server on this machine (README, "Start"), which runs once for the test JVM; the app
 * builds its GraphQL client from that setting while it starts.
 */
class TestLongTunManApplication : LongTunManApplication() {
    override fun onCreate() {
        AppPreferences(this).setGraphqlServerUrl(server.url)
        super.onCreate()
    }

    companion object {
        val server: GraphqlStandInServer by lazy { GraphqlStandInServer(File("stubs/standin")).start() }
    }
}
