/*
 * Extends g0_2 with three methods that return Strings, b, c and name, plus a nested a_2 that
 * a1_2.a_2 and r0_2.a_2 extend.
 */
package n4;

public interface w0_2<D extends g0_2.a_2> extends g0_2<D> {
    String b();

    String c();

    String name();

    interface a_2 extends g0_2.a_2 {
    }
}
