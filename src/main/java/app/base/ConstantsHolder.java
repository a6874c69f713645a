/*
 * Declares an abstract subtype of ActionEvent that adds no members.
 */
package app.base;

public abstract class ConstantsHolder extends ActionEvent {
}
