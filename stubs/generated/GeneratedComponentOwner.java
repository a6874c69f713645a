// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManagerHolder under the package generated.
package generated;

public interface GeneratedComponentOwner extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
