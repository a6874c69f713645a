/*
 * Sends one inbox message through the InboxMessageSend mutation and describes the message that
 * comes back. An instance carries the subscription ID, the message input and three photo sizes.
 * serializeVariables hands all of them to SubscriptionVariablesWriter, and document() supplies the
 * operation text. The reply is parsed by the shared responseAdapter into Data, whose single field
 * wraps an InboxMessageFragment. The adapter and root field are built once in the companion and
 * shared by every instance, so instances differ only in their variables.
 */
package app.graphql3

import app.feed12.InboxMessageFragment
import app.graphql.adapter.InboxMessageSendAdapter
import app.graphql.adapter.SubscriptionVariablesWriter
import app.schema.Columns
import app.schema.InboxMessageInput
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Because this is a data class, two mutations with equal variables compare equal and hash alike.
 * The three PhotoSize values are not arguments of inbox_message_send itself. They are read only
 * inside fragments: sizeProfilePhotoS and sizeProfilePhotoM in the Page and User account
 * fragments, and sizeCommentPhotoM in InboxMessageFragment's photo.
 */
public data class InboxMessageSendMutation(
  public val subscription: String,
  public val message: InboxMessageInput,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
  public val sizeCommentPhotoM: PhotoSize,
) : Mutation<InboxMessageSendMutation.Data>{

  override fun adapter(): Adapter<Data> = responseAdapter

  /**
   * Fixed identifier reported for the operation; it is a separate constant from the document text,
   * so editing getDocument() does not change it.
   */
  override fun id(): String = "0f9ff12e0becbd64eada9e39fea0eb89c9dc9db1746a8cf71eadbf903fd015ca"

  /**
   * Under GraphQL validation, each of the five declared variables must be used somewhere in the
   * text, and each spread fragment must be defined once. PhotoFragment, for example, is defined
   * once and spread from five places. The origin selection branches on Page and User, and each
   * branch requests __typename and its own inbox subscription fragment.
   */
  override fun document(): String = getDocument()

  override fun name(): String = "InboxMessageSend"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    // Variable writing is delegated whole to SubscriptionVariablesWriter, which receives this
    // instance so it can read all five properties; withDefaults is passed through unchanged.
    SubscriptionVariablesWriter.write(writer, this, customScalarAdapters,
        withDefaults)
  }

  /**
   * Returns the prebuilt companion value, so every call and every instance yields the same
   * CompiledField object.
   */
  override fun rootField(): CompiledField = Companion.responseFields

  /**
   * The field is declared non-null, so a Data value cannot be built without a sent message.
   */
  public data class Data(
    public val inbox_message_send: Inbox_message_send,
  ) : Mutation.Data

  /**
   * __typename is kept beside the fragment because the document selects __typename before
   * spreading InboxMessageFragment.
   */
  public data class Inbox_message_send(
    public val __typename: String,
    public val inboxMessageFragment: InboxMessageFragment,
  )

  public companion object {
    /**
     * Created once, when the companion initialises, by wrapping InboxMessageSendAdapter with
     * obj(); adapter() returns this same object for every instance.
     */
    private val responseAdapter: Adapter<Data> = InboxMessageSendAdapter.obj()

    /**
     * The root field is named data and typed with the mutation type from Columns.accessors. Its
     * selections come from the INSTANCE of the same-named class in app.graphql2, so they must stay
     * in step with getDocument().
     */
    private val responseFields: CompiledField = CompiledField.Builder("data", Columns.accessors.mutationType).selections(app.graphql2.InboxMessageSendMutation.INSTANCE.selections).build()

    /**
     * @return the GraphQL document representing this [com.apollographql.apollo.api.Operation],
     * including all its fragment dependencies.
     */
    public fun getDocument(): String = "mutation InboxMessageSend(" +
      "\$subscription: ID!, " +
      "\$message: InboxMessageInput!, " +
      "\$sizeProfilePhotoS: PhotoSize!, " +
      "\$sizeProfilePhotoM: PhotoSize!, " +
      "\$sizeCommentPhotoM: PhotoSize!" +
      ") { " +
      "inbox_message_send(subscription: \$subscription, message: \$message) { " +
      "__typename " +
      "...InboxMessageFragment " +
      "} " +
      "} " +
      " fragment PhotoFragment on Photo { " +
      "src " +
      "width " +
      "height " +
      "} " +
      " fragment PageOnAccountFragment on Page { " +
      "id " +
      "stat_target " +
      "alias " +
      "name " +
      "verified_time " +
      "hide { " +
      "action " +
      "} " +
      "profile { " +
      "website " +
      "tel " +
      "photo { " +
      "id " +
      "pixelate " +
      "sizeS: size(size: \$sizeProfilePhotoS) { " +
      "__typename " +
      "...PhotoFragment " +
      "} " +
      "sizeM: size(size: \$sizeProfilePhotoM) { " +
      "__typename " +
      "...PhotoFragment " +
      "} " +
      "} " +
      "} " +
      "auth { " +
      "can_follow " +
      "can_edit " +
      "} " +
      "followers { " +
      "count " +
      "} " +
      "follow { " +
      "action " +
      "} " +
      "star: articles(status: qualified) { " +
      "count " +
      "} " +
      "options { " +
      "show_monetize_ad " +
      "} " +
      "official_account { " +
      "type " +
      "} " +
      "}  " +
      "fragment PageInboxSubscriptionFragment on Page { " +
      "__typename " +
      "...PageOnAccountFragment " +
      "inbox_subscription_unread_count " +
      "}  " +
      "fragment UserOnAccountFragment on User { " +
      "id " +
      "stat_target " +
      "alias " +
      "name " +
      "verified_time " +
      "hide { " +
      "action " +
      "} " +
      "profile { " +
      "photo { " +
      "id " +
      "pixelate " +
      "sizeS: size(size: \$sizeProfilePhotoS) { " +
      "__typename " +
      "...PhotoFragment " +
      "} " +
      "sizeM: size(size: \$sizeProfilePhotoM) { " +
      "__typename " +
      "...PhotoFragment " +
      "} " +
      "} " +
      "} " +
      "auth { " +
      "can_follow " +
      "can_edit " +
      "} " +
      "followers { " +
      "count " +
      "} " +
      "follow { " +
      "action " +
      "} " +
      "star: articles(status: qualified) { " +
      "count " +
      "} " +
      "inbox_subscription_unread_count " +
      "}  " +
      "fragment UserInboxSubscriptionFragment on User { " +
      "__typename " +
      "...UserOnAccountFragment " +
      "inbox_subscription_unread_count " +
      "}  " +
      "fragment InboxMessageFragment on InboxMessage { " +
      "id " +
      "content " +
      "created_time " +
      "photo { " +
      "id " +
      "pixelate " +
      "sizeM: size(size: \$sizeCommentPhotoM) { " +
      "__typename " +
      "...PhotoFragment " +
      "} " +
      "} " +
      "inbox_subscription { " +
      "origin { " +
      "__typename " +
      "... on Page { " +
      "__typename " +
      "...PageInboxSubscriptionFragment " +
      "} " +
      "... on User { " +
      "__typename " +
      "...UserInboxSubscriptionFragment " +
      "} " +
      "} " +
      "} " +
      "}"
  }
}
