/*
 * Method-less marker that makes a parameter marker usable wherever a TypeMarker is expected.
 */
package app.types.model;

public interface ParamMarker extends TypeMarker {
}
