/*
 * Marker extension of TypeChecking that declares nothing of its own.
 */
package typesystem;

public interface RefinedTypeChecking extends TypeChecking {
}
