// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManagerHolder under the package componentholders.
package componentholders;

public interface GeneratedComponentOwner extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
