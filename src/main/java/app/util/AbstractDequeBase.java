/*
 * Empty abstract class that only extends BookmarkState and adds no members.
 */
package app.util;

public abstract class AbstractDequeBase extends BookmarkState {
}
