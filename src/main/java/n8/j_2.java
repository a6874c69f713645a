/*
 * Extends d_2 with a, which maps g_2 options to a c_2.
 */
package n8;

public interface j_2 extends d_2 {
    c_2 a(g_2 options);
}
