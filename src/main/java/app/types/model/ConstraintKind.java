/*
 * Method-less marker; it is the parent of FlexibleKind and TypeEntry.
 */
package app.types.model;

public interface ConstraintKind extends BaseType {
}
