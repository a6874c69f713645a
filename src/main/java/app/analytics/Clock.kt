package app.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The crash reporter: ties reports to the signed-in user and records handled exceptions with
 * where they came from.
 */
class Clock {

    fun setUserId(userId: String?) {
        FirebaseCrashlytics.getInstance().setUserId(userId ?: "")
    }

    fun recordException(source: String, exception: Throwable) {
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("source", source)
            recordException(exception)
        }
    }
}
