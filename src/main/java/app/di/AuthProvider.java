/*
 * Supplies the FirebaseAuth instance produced by AppModule.INSTANCE.provideFirebaseAuth, throwing
 * NullPointerException rather than returning null.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthProvider implements Factory {
    public static FirebaseAuth provide() {
        return (FirebaseAuth) Preconditions.checkNotNull(AppModule.INSTANCE.provideFirebaseAuth());
    }
}
