/*
 * Method-less marker that sits between BoundKind and ConstraintKind in the hierarchy.
 */
package app.types.model;

public interface FlexibleKind extends ConstraintKind {
}
