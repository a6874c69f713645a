/*
 * Describes a request for one nullable user, chosen by the userId variable, that reads the user's
 * user_followings list page by page. user_followings takes no arguments itself. Its range field
 * takes the before and limit variables and returns a data list of users with
 * UserProfileSelections2 fields, plus a nullable before id. Lists are built innermost first when
 * the class loads, and getSelections returns the outer user list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserProfileSelections2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.UserListType;
import app.schema.UserRangeKeys;
import app.schema.UserType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class UserFollowingsQuery2 {
   public static final UserFollowingsQuery2 INSTANCE = new UserFollowingsQuery2();
   /**
    * Set in its field initializer, ahead of the static block, so userBeforeSelections can nest it.
    * The UserProfileSelections2 fields apply only when __typename is User.
    */
   private static final List userFragmentSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("User", CollectionsKt.listOf("User"))).selections(UserProfileSelections2.INSTANCE.getSelections()).build()});
   private static final List userBeforeSelections;
   private static final List userFollowingsRangeSelections;
   private static final List userFollowingsSelections;
   private static final List userSelections;

   static {
      userBeforeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).build(), (new ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(UserType.Companion.getType()))))).selections(userFragmentSelections).build());
      // The range's before argument uses a variable named simply before, not beforeId as in some
      // other queries here, so callers must pass that exact name.
      userFollowingsRangeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("range", GraphqlTypes.nonNull(UserRangeKeys.Companion.getKey()))).arguments(CollectionsKt.listOf(new Argument[]{(new ArgumentBuilder(UserListType.Companion.getBefore())).value(new VariableArgument("before")).build(), (new ArgumentBuilder(UserListType.Companion.getLimit())).value(new VariableArgument("limit")).build()})).selections(userBeforeSelections).build());
      userFollowingsSelections = CollectionsKt.listOf((new ResponseFieldBuilder("user_followings", GraphqlTypes.nonNull(UserListType.Companion.getType()))).selections(userFollowingsRangeSelections).build());
      // The user field is nullable, so an unknown userId can give null even though user_followings
      // under it is non-null.
      userSelections = CollectionsKt.listOf((new ResponseFieldBuilder("user", UserType.Companion.getType())).arguments(CollectionsKt.listOf((new ArgumentBuilder(FieldKeys.companion.getAccountId())).value(new VariableArgument("userId")).build())).selections(userFollowingsSelections).build());
   }

   private UserFollowingsQuery2() {
   }

   public final List getSelections() {
      return userSelections;
   }
}
