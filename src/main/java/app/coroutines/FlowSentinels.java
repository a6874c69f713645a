/*
 * Three shared Symbol markers; each is a distinct object, told apart from real values by
 * reference.
 */
package app.coroutines;

import kotlinx.coroutines.internal.Symbol;

public abstract class FlowSentinels {
    public static final Symbol NULL_MARKER = new Symbol("NULL");
    public static final Symbol UNINITIALIZED_MARKER = new Symbol("UNINITIALIZED");
    public static final Symbol DONE_MARKER = new Symbol("DONE");
}
