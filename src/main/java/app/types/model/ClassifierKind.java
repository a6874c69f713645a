/*
 * Method-less marker; TypeSystemContext.classifierOf produces it from a SupertypeMarker.
 */
package app.types.model;

public interface ClassifierKind extends SupertypeMarker {
}
