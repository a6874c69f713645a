package analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import app.firebase.a_2
import app.firebase.b_2

@Volatile
private var instance: FirebaseAnalytics? = null
private val lock = Object()

fun a_2.getFirebaseAnalytics(): FirebaseAnalytics {
    if (instance == null) {
        synchronized(lock) {
            if (instance == null) {
                instance = FirebaseAnalytics.getInstance(b_2.a(a_2.a).l())
            }
        }
    }

    return instance!!
}
