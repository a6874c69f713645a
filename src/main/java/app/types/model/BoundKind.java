/*
 * Method-less marker that makes every BoundKind also a FlexibleKind, and so a ConstraintKind.
 */
package app.types.model;

public interface BoundKind extends FlexibleKind {
}
