/*
 * Holds a public, non-final static descriptor string, so any code can reassign it.
 */
package app.constants;

public abstract class DescriptorConstantsA {
  public static String descriptor = "aq.d";
}
