// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManagerHolder under the package componentsupport.
package componentsupport;

public interface GeneratedComponentOwner extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
