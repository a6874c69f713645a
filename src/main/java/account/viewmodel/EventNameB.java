/*
 * Holds a public static, non-final string with the same literal as EventNameA.
 */
package account.viewmodel;

public abstract class EventNameB {
    public static String eventName = "br.v0";
}
