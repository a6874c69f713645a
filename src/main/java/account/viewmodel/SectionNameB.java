/*
 * Holds a public static, non-final string with the same literal as SectionNameA.
 */
package account.viewmodel;

public abstract class SectionNameB {
    public static String sectionName = "br.s";
}
