package app.util;

import java.util.AbstractSet;

/**
 * A read-only set: subclasses give its size and iterator; contains, equals and hashCode follow from them.
 */
public abstract class AbstractSetBase<E> extends AbstractSet<E> {

    protected AbstractSetBase() {
    }
}
