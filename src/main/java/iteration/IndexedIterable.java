/*
 * An ElementSource that can also return another ElementSource for an int argument.
 */
package iteration;

public interface IndexedIterable extends ElementSource {
    ElementSource getElements(int count);
}
