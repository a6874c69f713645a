/*
 * Two-constant enum, SRGB then DISPLAY_P3, in that ordinal order.
 */
package n8;

public enum h_2 {
    SRGB,
    DISPLAY_P3
}
