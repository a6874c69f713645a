// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManagerHolder under the package app.hilt.component.
package app.hilt.component;

public interface GeneratedComponentOwner extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
