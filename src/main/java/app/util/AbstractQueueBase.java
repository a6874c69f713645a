/*
 * Empty abstract class that only extends AbstractQueueCore and adds no members.
 */
package app.util;

public abstract class AbstractQueueBase extends AbstractQueueCore {
}
