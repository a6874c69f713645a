/*
 * Declares one comparison of two ConstraintKind values; TypeSystemContext inherits it, so every
 * context must implement it.
 */
package app.types.model;

public interface TypeEqualityChecker {
	boolean areEqual(ConstraintKind first, ConstraintKind second);
}
