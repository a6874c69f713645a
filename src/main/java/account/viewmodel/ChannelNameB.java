/*
 * Holds a public static, non-final string with the same literal as ChannelNameA.
 */
package account.viewmodel;

public abstract class ChannelNameB {
    public static String channelName = "br.c1";
}
