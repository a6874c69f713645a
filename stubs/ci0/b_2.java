// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager under its obfuscated name:
// I3() is generatedComponent().
package ci0;

public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object I3();

    @Override
    default Object generatedComponent() {
        return I3();
    }
}
