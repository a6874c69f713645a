/*
 * Holds a class-name string in a public, reassignable static field with the same initial value as
 * ReviewTarget's.
 */
package app.article.composer;

public abstract class ReviewFallbackTarget {
    public static String fallbackClassName = "dt.j0";
}
