/*
 * Method-less root marker that ParamMarker and SubtypeMarker extend.
 */
package app.types.model;

public interface TypeMarker {
}
