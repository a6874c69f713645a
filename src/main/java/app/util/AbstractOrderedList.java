/*
 * Empty abstract class that only extends FundEventHandler and adds no members.
 */
package app.util;

public abstract class AbstractOrderedList extends FundEventHandler {
}
