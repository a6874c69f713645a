// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager under the package internal.
package internal;

public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
