/*
 * Holds one shared Boolean constant whose default value is false.
 */
package app.graphql3;

public abstract class Defaults {
    public static final Boolean DEFAULT_FLAG = false;
}
