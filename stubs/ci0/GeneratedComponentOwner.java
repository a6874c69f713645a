// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManagerHolder under another name.
package ci0;

public interface GeneratedComponentOwner extends GeneratedComponentManager {
}
