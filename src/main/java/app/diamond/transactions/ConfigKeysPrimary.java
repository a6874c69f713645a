/*
 * Public mutable static class name; its initial value equals ConfigKeysFallback's.
 */
package app.diamond.transactions;

public abstract class ConfigKeysPrimary {

  public static String configClassName = "iu.c";
}
