/*
 * Holds the same descriptor value as ConstantsC, in a separate static field.
 */
package app.constants;

public abstract class ConstantsD {

  public static String descriptor = "aq.j";
}
