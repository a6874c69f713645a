// Stand-in name: firebase-common's Firebase entry object, which the tree names app.firebase.AppContext;
// its context is the default app (Firebase.app).
package app.firebase

import com.google.firebase.FirebaseApp

object AppContext {
    val context: FirebaseApp get() = FirebaseApp.getInstance()
}
