/*
 * Supplies a title string through its single getter.
 */
package app.comment2;

public interface TitleProvider {
    String getTitle();
}
