// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager, as implemented by the Application, under the package components.
package components;

public interface ApplicationComponentSource extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
