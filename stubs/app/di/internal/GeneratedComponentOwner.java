// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManagerHolder under the package app.di.internal.
package app.di.internal;

public interface GeneratedComponentOwner extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
