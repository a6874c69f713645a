/*
 * Keeps one process-wide application reference in a top-level variable: setApplication stores it,
 * and every getter, whether top-level or on ApplicationHolder, reads it back. A read before any
 * set, or after storing null, throws a NullPointerException from the !! in getApplication.
 */
package app.injection2

import com.meltatra.longtunman.LongTunManApplication

// Static holder for the application instance
private var currentApplication: LongTunManApplication? = null

fun setApplication(application: LongTunManApplication?) {
    currentApplication = application
}

fun getApplication(): LongTunManApplication {
    return currentApplication!!
}

/**
 * The holder as its callers name it: each member is the application stored by setApplication.
 */
object ApplicationHolder {
    /**
     * The JVM name avoids a clash between this property's default getter, getApplication(), and
     * the getApplication function declared below.
     */
    val application: LongTunManApplication @JvmName("currentApplication") get() = getApplication()

    fun getApplication(): LongTunManApplication = app.injection2.getApplication()

    fun setApplication(application: LongTunManApplication?) = app.injection2.setApplication(application)

    fun get(): LongTunManApplication = getApplication()

    fun getInstance(): LongTunManApplication = getApplication()

    fun instance(): LongTunManApplication = getApplication()

    fun application(): LongTunManApplication = getApplication()

    fun getContext(): LongTunManApplication = getApplication()
}

/**
 * Renamed for the JVM because its default getter would clash with the top-level getApplication
 * function in the same file.
 */
val application: LongTunManApplication @JvmName("applicationInstance") get() = getApplication()
