/*
 * Builds once, at class load, three sibling top-level fields sent together. The first is a
 * "currentuser_register" call aliased as registerFull, the second a "device_register" call
 * returning a non-null boolean, and the third a "currentuser_heartbeat_save" that reads back only
 * the user id. The user fragment and id list are built first because the field builders take them
 * as finished children. getSelections returns all three in that order.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserFields;
import app.schema.BooleanType;
import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;

public final class CurrentUserRegisterSelections {
   public static final CurrentUserRegisterSelections INSTANCE = new CurrentUserRegisterSelections();

   private static final List<Selection> userTypeSelections;
   private static final List idSelections;
   public static final List selections;

   private CurrentUserRegisterSelections() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      // The UserFields selections apply only to a result whose type is User, with __typename
      // telling the reader which case it got.
      Selection[] userFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("User", AbstractQueueBase.listOf("User"))).selections(UserFields.INSTANCE.getFields()).build()};
      List userList = AbstractQueueBase.listOfItems(userFragment);
      userTypeSelections = userList;
      ResponseField.Builder builder = new ResponseField.Builder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()));
      List idList = AbstractQueueBase.listOf(builder.build());
      idSelections = idList;
      // The registration result comes back under the key registerFull rather than
      // currentuser_register, and its name is read from the registerName variable.
      // device_register, fed by deviceId, has no child selections because its result is a scalar
      // boolean. The heartbeat reads only the id.
      ResponseField[] registerFields = new ResponseField[]{(new ResponseField.Builder("currentuser_register", UserType.Companion.getType())).alias("registerFull").arguments(AbstractQueueBase.listOf((new Argument.Builder(Columns.accessors.getFullName())).value(new VariableArgument("registerName")).build())).selections(userList).build(), (new ResponseField.Builder("device_register", GraphqlTypes.nonNull(BooleanType.Companion.getType()))).arguments(AbstractQueueBase.listOf((new Argument.Builder(Columns.accessors.getRecordId())).value(new VariableArgument("deviceId")).build())).build(), (new ResponseField.Builder("currentuser_heartbeat_save", GraphqlTypes.nonNull(UserType.Companion.getType()))).selections(idList).build()};
      selections = AbstractQueueBase.listOfItems(registerFields);
   }
}
