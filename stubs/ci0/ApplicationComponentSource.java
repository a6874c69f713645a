// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager as implemented by the Application.
package ci0;

public interface ApplicationComponentSource extends GeneratedComponentManager {
}
