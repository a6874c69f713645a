// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager under its obfuscated name:
// I3() is generatedComponent(). Each holder overrides one of the two names; the other hands on to it.
package ci0;

public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    default Object I3() {
        return generatedComponent();
    }

    @Override
    default Object generatedComponent() {
        return I3();
    }
}
