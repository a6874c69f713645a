/*
 * Builds a selection tree for a "follow_topic_save" root field once. Its one argument maps "topic"
 * to "topicId" and "action" to "action". Under the root, the tree asks for the topic, the follower
 * and the resulting action. The topic side brings its id, follow action, follower count, pin
 * action and the "can_pin" flag under "auth". Lists are built leaf first, so each field's sublist
 * exists when its chain reads it.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.FollowingsSelections;
import app.schema.BooleanType;
import app.schema.Columns;
import app.schema.FollowAction;
import app.schema.FollowTopicType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PinAction;
import app.schema.PinTopicType;
import app.schema.StringType;
import app.schema.TopicAuthorizationType;
import app.schema.TopicType;
import app.schema.UserListType;
import app.schema.UserType;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;

public final class FollowTopicSaveMutation {

   public static final FollowTopicSaveMutation INSTANCE = new FollowTopicSaveMutation();

   private static final List actionSelections;
   private static final List countSelections;
   private static final List pinActionSelections;
   private static final List canPinSelections;
   private static final List topicFollowSelections;
   private static final List followerSelections;
   private static final List topicSaveSelections;
   private static final List rootSelections;
   static {
      // This "action" is typed FollowAction and is used under "follow". The "action" built for
      // "pin" a few statements later is typed PinAction, so the two same-named fields are not
      // interchangeable.
      r_2 actionField = (new r_2.a_2("action", t_2.b(FollowAction.Companion.getType())))
         .c();
      actionSelections = CollectionsKt.listOf(actionField);
      r_2 countField = (new r_2.a_2("count", t_2.b(IntScalarType.companion.getIntScalarType())))
         .c();
      countSelections = CollectionsKt.listOf(countField);
      r_2 pinActionField = (new r_2.a_2("action", t_2.b(PinAction.Companion.getType())))
         .c();
      pinActionSelections = CollectionsKt.listOf(pinActionField);
      r_2 canPinField = (new r_2.a_2("can_pin", t_2.b(BooleanType.Companion.getType())))
         .c();
      canPinSelections = CollectionsKt.listOf(canPinField);
      // The five topic fields, in order: id, follow, followers, pin, auth. "followers" selects
      // only "count", so no follower list is fetched here.
      r_2 topicIdField = (new r_2.a_2("id", t_2.b(IdScalarType.companion.getIdScalarType())))
         .c();
      r_2 followField = (new r_2.a_2("follow", FollowTopicType.Companion.getType()))
         .e(actionSelections).c();
      r_2 followersField = (new r_2.a_2("followers", t_2.b(UserListType.Companion.getType())))
         .e(countSelections).c();
      r_2 pinField = (new r_2.a_2("pin", PinTopicType.Companion.getType()))
         .e(pinActionSelections).c();
      r_2 authField = (new r_2.a_2("auth", TopicAuthorizationType.Companion.getType()))
         .e(canPinSelections).c();
      topicFollowSelections = CollectionsKt.listOf(topicIdField, followField, followersField, pinField, authField);
      r_2 followerTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      // The follower's "User" fragment reuses the FollowingsSelections fields.
      s_2 followerInline = (new s_2.a_2("User", CollectionsKt.listOf("User")))
         .b(FollowingsSelections.INSTANCE.getFollowingsSelections()).a();
      followerSelections = CollectionsKt.listOf(followerTypeField, followerInline);
      r_2 followTopicField = (new r_2.a_2("topic", t_2.b(TopicType.Companion.getType())))
         .e(topicFollowSelections).c();
      r_2 followerField = (new r_2.a_2("follower", t_2.b(UserType.Companion.getType())))
         .e(followerSelections).c();
      // A third "action" field, typed FollowAction and built as its own instance. It sits at the
      // top level beside topic and follower, apart from the one nested inside "follow".
      r_2 followActionField = (new r_2.a_2("action", t_2.b(FollowAction.Companion.getType())))
         .c();
      topicSaveSelections = CollectionsKt.listOf(followTopicField, followerField, followActionField);
      // The argument key comes from Columns.accessors.getFollowStatus(). Its map carries two z_2
      // values, built from "topicId" and "action".
      r_2 rootField = (new r_2.a_2("follow_topic_save", FollowTopicType.Companion.getType()))
         .b(CollectionsKt.listOf((new n_2.a_2(Columns.accessors.getFollowStatus()))
            .b(MapsKt.mapOf(
               TuplesKt.to("topic", new z_2("topicId")),
               TuplesKt.to("action", new z_2("action"))
            )).a()
         ))
         .e(topicSaveSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private FollowTopicSaveMutation() {
   }

   /**
    * Returns the list built in the static block; every call hands back that same instance.
    */
   public final List getRootSelections() {
      return rootSelections;
   }
}
