/*
 * Key-value store contract with lookup, put, a no-argument c() and a Map view.
 */
package com.apollographql.cache.normalized.memory.internal.store;

import java.util.Map;

public interface a_2 {
    Map a();

    Object b(Object key);

    void c();

    void put(Object key, Object value);
}
