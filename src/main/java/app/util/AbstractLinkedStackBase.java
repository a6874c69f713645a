/*
 * Empty abstract class that only extends AbstractStackBase and adds no members.
 */
package app.util;

abstract class AbstractLinkedStackBase extends AbstractStackBase {
}
