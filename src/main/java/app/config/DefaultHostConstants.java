/*
 * Holds a static, non-final host string that any code may reassign.
 */
package app.config;

public abstract class DefaultHostConstants {
    public static String host = "bv.h";
}
