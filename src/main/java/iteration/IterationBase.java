/*
 * Abstract subclass of IterationRoot that adds no members.
 */
package iteration;

public abstract class IterationBase extends IterationRoot {
}
