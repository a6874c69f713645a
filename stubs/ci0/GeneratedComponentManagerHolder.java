// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManagerHolder under the package ci0.
package ci0;

public interface GeneratedComponentManagerHolder extends GeneratedComponentManager {
}
