/*
 * Method-less marker taken by TypeSystemContext.projectType together with a BaseType.
 */
package app.types.model;

public interface ProjectionMarker {
}
