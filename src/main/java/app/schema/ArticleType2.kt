/*
 * Builds seven o_2 keys from string names and one u0_2 value named Article, each once, in the
 * companion; public getters hand out the private keys read-only.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class ArticleType2 private constructor() {
  companion object {
      /**
       * INSTANCE and companion both point at this companion object, exposed as static fields for
       * Java.
       */
      @JvmField val INSTANCE = this
      @JvmField val companion = this
    private val modeKey: o_2 = o_2.a_2("mode")
        .a()

    private val asUserKey: o_2 = o_2.a_2("as_user")
        .a()

    private val asPageKey: o_2 = o_2.a_2("as_page")
        .a()

    private val actionKey: o_2 = o_2.a_2("action")
        .a()

    private val blockKey: o_2 = o_2.a_2("block")
        .a()

    /**
     * Uses the same name as asPageKey, but comes from its own a_2 call; userFilterKey repeats
     * asUserKey's name in the same way.
     */
    private val pageFilterKey: o_2 = o_2.a_2("as_page")
        .a()

    private val userFilterKey: o_2 = o_2.a_2("as_user")
        .a()

    val pageFilter: o_2
      get() {
        return pageFilterKey
      }

    val userFilter: o_2
      get() {
        return userFilterKey
      }

    val block: o_2
      get() {
        return blockKey
      }

    val pageAuthor: o_2
      get() {
        return asPageKey
      }

    val userAuthor: o_2
      get() {
        return asUserKey
      }

    val action: o_2
      get() {
        return actionKey
      }

    val mode: o_2
      get() {
        return modeKey
      }

    val type: u0_2 = u0_2.a_2("Article")
        .a()
  }
}
