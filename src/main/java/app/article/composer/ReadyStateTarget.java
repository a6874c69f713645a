/*
 * Holds a class-name string in a public, reassignable static field with the same initial value as
 * FallbackTarget's.
 */
package app.article.composer;

public abstract class ReadyStateTarget {
	public static String targetClassName = "dt.d1";
}
