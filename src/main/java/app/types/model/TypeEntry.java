/*
 * Method-less ConstraintKind subtype; flexibleOfEntry turns it into a FlexibleKind.
 */
package app.types.model;

public interface TypeEntry extends ConstraintKind {
}
