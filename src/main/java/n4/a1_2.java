/*
 * Narrows w0_2 so that its type parameter must implement the nested a_2, which extends w0_2.a_2.
 */
package n4;

public interface a1_2<D extends a1_2.a_2> extends w0_2<D> {

    interface a_2 extends w0_2.a_2 {
    }
}
