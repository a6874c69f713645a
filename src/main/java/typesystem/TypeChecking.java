/*
 * Declares a captured-state query and a mapping of a KotlinType to its approximation.
 */
package typesystem;

public interface TypeChecking {
    boolean isCaptured();

    KotlinType approximate(KotlinType type);
}
