// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager, as implemented by the Application, under the package componentholders.
package componentholders;

public interface ApplicationComponentSource extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
