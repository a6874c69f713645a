/*
 * Declares a store that extends Store with a mapper-driven fetchAll and a plain fetch, both
 * coroutine-style calls taking a Continuation.
 */
package app.data.codec;

import app.coroutines.Continuation;

import java.util.Collection;

public interface CollectionStore extends Store {

    public abstract Object fetchAll(Collection m, Options options, FlowMapper flowMapper, Continuation $completon);

    public abstract Object fetch(Continuation $completon);

}
