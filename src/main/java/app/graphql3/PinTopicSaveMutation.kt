/*
 * Describes the PinTopicSave mutation, which sends a topic ID and a pin action and reads back the
 * topic's current pin state plus the applied action. The companion holds the query text, the
 * response adapter and the root field selections, shared by every instance.
 */
package app.graphql3

import app.graphql.adapter.PinTopicSaveAdapter
import app.graphql.adapter.TopicPinInputAdapter
import app.schema.Columns
import app.schema.PinAction
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

public data class PinTopicSaveMutation(
    public val topicId: String,
    public val pinAction: PinAction,
) : r0_2<PinTopicSaveMutation.Data> {
  // Response adapter for Data
  override fun a(): a_2<Data> = Companion.adapter

  // Operation id
  override fun b(): String = "9946f24230e60a5ebd8fb8b4d25df56af9f2094bcc0203f2a9d39c99412c763e"

  // Operation document
  override fun c(): String = Companion.document

  // Writes the operation variables
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) {
    // Variables are written by TopicPinInputAdapter from this instance; withDefaults passes
    // through unchanged.
    TopicPinInputAdapter.write(writer, this@PinTopicSaveMutation, customScalarAdapters, withDefaults)
  }

  // Root response field
  override fun e(): r_2 = Companion.responseFields

  override fun name(): String = "PinTopicSave"


  public data class Pin(
    public val action: PinAction,
  )

  /**
   * pin is nullable, so a topic with no pin entry parses with pin set to null.
   */
  public data class Topic(
    public val id: String,
    public val pin: Pin?,
  )

  /**
   * action is the value returned by pin_topic_save itself, read alongside the topic's own pin
   * action.
   */
  public data class Pin_topic_save(
    public val topic: Topic,
    public val action: PinAction,
  )

  public data class Data(
    public val pin_topic_save: Pin_topic_save?,
  ) : r0_2.a_2

  public companion object {
    private val adapter: a_2<Data> = PinTopicSaveAdapter.d()

    /**
     * app.graphql2.PinTopicSaveMutation is fully qualified because it shares this class's simple
     * name and would otherwise resolve to this class.
     */
    private val responseFields: r_2= r_2.a_2("data",Columns.accessors.mutationType).e(app.graphql2.PinTopicSaveMutation.instance.pinTopicSaveSelections).c()

    /**
     * Both variables are packed into one inline pin input object, and no fragments are used, so
     * the selection set is written out in full.
     */
    public val document: String = "mutation PinTopicSave(\$topicId: ID!, \$pinAction: PinAction!) { pin_topic_save(pin: { topic: \$topicId action: \$pinAction } ) { topic { id pin { action } } action } }"
  }
}
