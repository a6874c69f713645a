package app.injection2

import com.meltatra.longtunman.LongTunManApplication

// Static holder for the application instance
private var currentApplication: LongTunManApplication? = null

fun setApplication(application: LongTunManApplication?) {
    currentApplication = application
}

/**
 * Throws NullPointerException until setApplication stores a non-null instance.
 */
fun getApplication(): LongTunManApplication {
    return currentApplication!!
}
