/*
 * Empty package-private abstract class extending AbstractStackCore with no members.
 */
package app.util;

abstract class AbstractStackBase extends AbstractStackCore {
}
