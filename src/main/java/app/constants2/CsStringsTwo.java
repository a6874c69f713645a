/*
 * Holds a reassignable static PREFIX whose starting value matches CsStringsOne's.
 */
package app.constants2;

public abstract class CsStringsTwo {

    public static String PREFIX = "cs.o";
}
