// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManagerHolder under the package components.
package components;

public interface GeneratedComponentOwner extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
