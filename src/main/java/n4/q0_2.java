/*
 * Extends m0_2 with d, which takes a k0_2 and returns an untyped Object.
 */
package n4;

public interface q0_2 extends m0_2 {
    Object d(k0_2 context);
}
