/*
 * Holds a class-name string in a public, non-final static field that any code can reassign.
 */
package app.article.composer;

public abstract class ReviewTarget {
	public static String targetClassName = "dt.j0";
}
