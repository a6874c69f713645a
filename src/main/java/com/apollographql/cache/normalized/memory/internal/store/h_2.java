/*
 * Keeps one shared Function0 whose result is computed from a mark taken once when the class
 * initializes.
 */
package com.apollographql.cache.normalized.memory.internal.store;

import kotlin.jvm.functions.Function0;

public abstract class h_2 {
    private static final Function0 a;

    static {
        // Taken only once, so every invocation of the shared function measures from this same
        // mark.
        long start = km0.h_2.a.a();
        a = () -> b(start);
    }

    private static final long b(long mark) {
        return km0.a_2.C(km0.h_2.a_2.c(mark));
    }

    public static final Function0 c() {
        return a;
    }
}
