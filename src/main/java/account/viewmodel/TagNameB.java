/*
 * Holds a public static, non-final string with the same literal as TagNameA.
 */
package account.viewmodel;

public abstract class TagNameB {
    public static String tagName = "br.n0";
}
