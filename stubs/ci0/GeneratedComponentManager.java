// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager under the package ci0.
package ci0;

public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
