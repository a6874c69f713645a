// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManagerHolder under the package app.internal.
package app.internal;

public interface GeneratedComponentOwner extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
