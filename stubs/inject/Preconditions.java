// Stand-in for Dagger's dagger.internal.Preconditions under the package the app's provider classes (app/di) import it
// from: hands on to Dagger's.
package inject;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }
}
