/*
 * Narrows w0_2 in the same way as a1_2, through its own nested a_2 that extends w0_2.a_2.
 */
package n4;

public interface r0_2<D extends r0_2.a_2> extends w0_2<D> {

    interface a_2 extends w0_2.a_2 {
    }
}
