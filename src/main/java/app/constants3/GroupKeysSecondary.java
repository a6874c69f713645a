/*
 * Holds one public, reassignable static key string, equal to the one in GroupKeysPrimary.
 */
package app.constants3;

public abstract class GroupKeysSecondary {
    public static String groupKey = "fq.g";
}
