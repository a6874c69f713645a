/*
 * Package-private abstract subclass of IteratorFrame that adds no members.
 */
package iteration;

abstract class AbstractIteratorFrame extends IteratorFrame {
}
