/*
 * Holds one public static string that is not final, so any code can reassign it at runtime.
 */
package account.viewmodel;

public abstract class ChannelNameA {
    public static String channelName = "br.c1";
}
