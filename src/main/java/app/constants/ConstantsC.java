/*
 * Holds a public, non-final static descriptor string, so any code can reassign it.
 */
package app.constants;

public abstract class ConstantsC {

  public static String descriptor = "aq.j";
}
