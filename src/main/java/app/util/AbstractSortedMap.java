/*
 * Empty abstract class that only extends AbstractSortedMapBase and adds no members.
 */
package app.util;

public abstract class AbstractSortedMap extends AbstractSortedMapBase {
}
