/*
 * Holds a public mutable static class name that any code can reassign.
 */
package app.diamond.transactions;

public abstract class ConfigKeysFallback {

  public static String fallbackClassName = "iu.c";
}
