/*
 * Holds one public, reassignable static key string, equal to the one in GroupKeysSecondary.
 */
package app.constants3;

public abstract class GroupKeysPrimary {
    public static String groupKey = "fq.g";
}
