/*
 * Narrows g0_2 so that its type parameter must implement the nested a_2, which extends g0_2.a_2.
 */
package n4;

public interface n0_2<D extends n0_2.a_2> extends g0_2<D> {

    interface a_2 extends g0_2.a_2 {
    }
}
