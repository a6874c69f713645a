// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager under another name.
package app.hilt.internal;

public interface GeneratedComponentOwner extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
