/*
 * Extends e0_2 with three abstract methods taking two longs, an e0_2 and an a_2.
 */
package org.joda.time;

public interface z_2 extends e0_2 {

    void c(long from, long to);

    void a(e0_2 parent);

    void e(a_2 listener);
}
