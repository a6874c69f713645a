/*
 * Method-less marker for the values that TypeSystemContext's capture methods take and return.
 */
package app.types.model;

public interface CaptureMarker {
}
