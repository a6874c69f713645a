/*
 * Builds one u0_2 from "TopicProfile" and shares it through the companion.
 */
package app.schema

import app.coroutine.context.u0_2

public abstract class TopicProfileType {
  public companion object {
    public val type: u0_2 = u0_2.a_2("TopicProfile").a()
  }
}
