/*
 * Static builders of read-only java.util.List values. The one-argument builders wrap a single item
 * with Collections.singletonList. For no arguments, the varargs builders return the shared empty
 * list; otherwise they return an unmodifiable view over the argument array. emptyList returns the
 * shared empty list. The class is abstract and keeps no state, and its static methods are called
 * by name, through it or a subclass.
 */
package app.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Read-only lists for the GraphQL selections and adapters: one item, several items, or none. AbstractQueueBase
 * hands these on to its callers under its own name.
 */
public abstract class AbstractQueueCore {

    /**
     * The twelve one-item builders, from here down to fieldOf, all return
     * Collections.singletonList. That is a list of size 1 whose add, remove and set throw
     * UnsupportedOperationException. A null item gives a list holding one null.
     */
    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> e(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singleList(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> single(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singletonListOf(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> name(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> listOfOne(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singleFieldNames(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> one(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singleNameOf(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> listOfSingle(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> fieldOf(T item) {
        return Collections.singletonList(item);
    }

    /**
     * The thirteen varargs builders, from here down to ofArray, share one body. With no arguments,
     * listOf() returns Collections.emptyList(). listOf("a", "b") returns a size-2 list whose set
     * or add throws UnsupportedOperationException. The list reads through to the array passed in,
     * so if a caller passes its own array and later writes to it, the list changes too. Passing a
     * null array, rather than null items, fails on items.length with a NullPointerException.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> listOfItems(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> names(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> fieldNames(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> namesOf(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> keys(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> keysOf(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> many(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> fieldsOf(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> p(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> listOfArray(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> ofArray(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    /**
     * This is the same shared immutable empty list that the varargs builders return for zero
     * items.
     */
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }
}
