/*
 * Builds the selection list for a "follow_user_save" call and returns it from getSelections. The
 * static initializer makes two User selection lists, one for the follower and one for the
 * followee. It combines them with the "action" field into the result's field list and wraps that
 * list in the root field. The root's single argument is an object filled from the "authorId" and
 * "action" variables.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.FollowingsSelections;
import app.graphql.selections.ProfileFields;
import app.schema.Columns;
import app.schema.FollowAction;
import app.schema.FollowUserType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;
import kotlin.TuplesKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for the "follow_user_save" mutation; notification is always sent as true.
public final class FollowUserSaveMutation {
   @NotNull
   public static final FollowUserSaveMutation INSTANCE = new FollowUserSaveMutation();
   @NotNull
   private static final List<Selection> followerTypeSelections;
   @NotNull
   private static final List<Selection> followeeTypeSelections;
   @NotNull
   private static final List<ResponseField> followInputSelections;
   @NotNull
   private static final List<? extends ResponseField> followUserSaveSelections;

   private FollowUserSaveMutation() {
   }

   @NotNull
   public final List getSelections() {
      return followUserSaveSelections;
   }

   static {
      // Follower fields come from FollowingsSelections, so the two users in a result are read with
      // different field sets.
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User")).selections(FollowingsSelections.INSTANCE.getFollowingsSelections()).build()});
      followerTypeSelections = selections;
      // Followee fields come from ProfileFields; the "User" type condition is the same as for the
      // follower, and only the inner fields differ.
      selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User")).selections(ProfileFields.INSTANCE.getProfileSelections()).build()});
      followeeTypeSelections = selections;
      // "action" is a non-null scalar of the FollowAction type with no sub-selections; "follower"
      // and "followee" are non-null as well.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("follower", GraphqlTypes.nonNull(UserType.Companion.getType())).selections(followerTypeSelections).build(), new ResponseField.ResponseFieldBuilder("followee", GraphqlTypes.nonNull(UserType.Companion.getType())).selections(followeeTypeSelections).build(), new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(FollowAction.Companion.getType())).build()});
      followInputSelections = selections;
      // The input object maps "followee" to the "authorId" variable, so the caller passes the
      // followed user's id under that name; "action" comes from its own variable.
      List root = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("follow_user_save", FollowUserType.Companion.getType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(Columns.accessors.getFollowSetting()).value(AbstractSortedMap.mapOf(TuplesKt.to("followee", new VariableArgument("authorId")), TuplesKt.to("action", new VariableArgument("action")), TuplesKt.to("notification", true))).build())).selections(selections).build());
      followUserSaveSelections = root;
   }
}
