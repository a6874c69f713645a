/*
 * Holds one public static string that is not final, so any code can reassign it.
 */
package account.viewmodel;

public abstract class EventNameA {
    public static String eventName = "br.v0";
}
