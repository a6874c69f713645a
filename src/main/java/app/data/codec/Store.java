package app.data.codec;

import app.coroutines.Continuation;

import java.util.Collection;

/**
 * Declares coroutine-style storing of a collection with Options and a matching load, each taking a
 * Continuation.
 */
public interface Store {

    public abstract Object store(Collection m, Options options, Continuation $completon);

    public abstract Object load(Continuation $completon);

}
