/*
 * Supplies randomness from the calling thread's ThreadLocalRandom, looked up on every access
 * instead of being stored.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomSourceBase() {

  override val random: Random get() = ThreadLocalRandom.current()
  override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

}
