/*
 * Holds the same descriptor value as DescriptorConstantsA, in a separate static field.
 */
package app.constants;

public abstract class DescriptorConstantsB {
  public static String descriptor = "aq.d";
}
