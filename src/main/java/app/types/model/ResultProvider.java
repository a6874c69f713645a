/*
 * Builds a CheckerState from three boolean switches chosen by the caller.
 */
package app.types.model;

import typesystem.CheckerState;

public interface ResultProvider {
    CheckerState createState(boolean checkErrors, boolean checkStubs, boolean checkNullability);
}
