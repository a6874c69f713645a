/*
 * Single-method interface whose c returns a k0_2.
 */
package n4;

public interface m0_2 {
    k0_2 c();
}
