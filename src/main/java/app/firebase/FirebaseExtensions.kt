package app.firebase

import com.google.firebase.FirebaseApp

/**
 * Extensions related to Firebase backend.
 */
val AppContext.firebaseInstance: FirebaseApp get() = FirebaseApp.getInstance()
