/*
 * Joins CheckerState creation and the type queries, adding one strictness flag.
 */
package app.types.model;

public interface CheckerContext extends ResultProvider, TypeSystemContext {
	boolean isStrict();
}
