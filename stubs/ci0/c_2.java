// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManagerHolder under its obfuscated name.
package ci0;

public interface c_2 extends b_2 {
}
