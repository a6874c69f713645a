// Stand-in for Dagger's dagger.internal.Factory under the package the app's provider classes (app/di) import it from.
package inject;

public interface Factory<T> extends dagger.internal.Factory<T> {
}
