package app.firebase

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/**
 * Extensions related to Firebase backend.
 */
val Firebase.firebaseInstance: FirebaseApp get() = FirebaseApp.getInstance()
