/*
 * Holds the same string as ServiceNames, under the field fallbackName.
 */
package app.runtime.flags;

public abstract class ServiceNamesAlt {
    public static String fallbackName = "os.c";
}
