/*
 * Empty abstract class that only extends AbstractNavigableSetBase and adds no members.
 */
package app.util;

abstract class AbstractNavigableSet extends AbstractNavigableSetBase {
}
