/*
 * Declares placeholder entry accessors that fail on every call. Ten readers (a through j) take a
 * possibly null entry and declare Long, Int, Any?, entry or e_2.t_2 results. Seven writers (k
 * through q) take an entry plus a Long, entry or e_2.t_2 value. Because each body throws, no
 * declared result is ever returned and no value is stored.
 */
package com.apollographql.cache.normalized.memory.internal.store

/**
 * Entry accessors that are not supported here; every one throws [UnsupportedOperationException].
 */
abstract class f_2 {
  companion object {

    /**
     * The throw happens before the argument is examined, so a null entry fails the same way as a
     * real one.
     */
    @JvmStatic fun a(entry: e_2.k_2?): Long = throw UnsupportedOperationException()

    @JvmStatic fun b(entry: e_2.k_2?): Int = throw UnsupportedOperationException()

    @JvmStatic fun c(entry: e_2.k_2?): Any? = throw UnsupportedOperationException()

    @JvmStatic fun d(entry: e_2.k_2?): e_2.k_2? = throw UnsupportedOperationException()

    @JvmStatic fun e(entry: e_2.k_2?): e_2.k_2? = throw UnsupportedOperationException()

    @JvmStatic fun f(entry: e_2.k_2?): e_2.k_2? = throw UnsupportedOperationException()

    @JvmStatic fun g(entry: e_2.k_2?): e_2.k_2? = throw UnsupportedOperationException()

    @JvmStatic fun h(entry: e_2.k_2?): e_2.k_2? = throw UnsupportedOperationException()

    @JvmStatic fun i(entry: e_2.k_2?): e_2.t_2? = throw UnsupportedOperationException()

    @JvmStatic fun j(entry: e_2.k_2?): Long = throw UnsupportedOperationException()

    @JvmStatic fun k(entry: e_2.k_2?, value: Long): Unit = throw UnsupportedOperationException()

    @JvmStatic fun l(entry: e_2.k_2?, value: e_2.k_2): Unit = throw UnsupportedOperationException()

    @JvmStatic fun m(entry: e_2.k_2?, value: e_2.k_2): Unit = throw UnsupportedOperationException()

    @JvmStatic fun n(entry: e_2.k_2?, value: e_2.k_2): Unit = throw UnsupportedOperationException()

    @JvmStatic fun o(entry: e_2.k_2?, value: e_2.k_2): Unit = throw UnsupportedOperationException()

    @JvmStatic fun p(entry: e_2.k_2?, value: e_2.t_2?): Unit = throw UnsupportedOperationException()

    @JvmStatic fun q(entry: e_2.k_2?, value: Long): Unit = throw UnsupportedOperationException()
  }
}
