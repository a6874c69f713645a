/*
 * Lazily builds one shared FirebaseAnalytics from the app context; double-checked locking means
 * concurrent first calls create it only once.
 */
package analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.Firebase
import com.google.firebase.app

@Volatile
private var instance: FirebaseAnalytics? = null
private val lock = Object()

fun Firebase.getFirebaseAnalytics(): FirebaseAnalytics {
    if (instance == null) {
        synchronized(lock) {
            // Rechecked because another thread may have set it while this one waited.
            if (instance == null) {
                instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
            }
        }
    }

    return instance!!
}
