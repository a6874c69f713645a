/*
 * Builds once, at class load, a "hide_sponsor_save" field that passes the hideInput variable under
 * a hide-setting key from Columns and reads back the non-null target sponsor's id. The id list is
 * made first, wrapped into target, and target becomes the outer field's only child. getSelections
 * returns that single field.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.Columns;
import app.schema.HideSponsorKeys;
import app.schema.IdScalarType;
import app.schema.SponsorType;
import app.util.AbstractQueueBase;

public final class HideSponsorSaveSelections {
   public static final HideSponsorSaveSelections INSTANCE = new HideSponsorSaveSelections();

   private static final List idArgs;
   private static final List targetArgs;
   public static final List selections;

   private HideSponsorSaveSelections() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      ResponseField.Builder builder = new ResponseField.Builder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()));
      List idList = AbstractQueueBase.listOf(builder.build());
      idArgs = idList;
      builder = new ResponseField.Builder("target", GraphqlTypes.nonNull(SponsorType.Companion.getType()));
      // target is declared non-null and only its id is read back from it.
      targetArgs = AbstractQueueBase.listOf(builder.selections(idArgs).build());
      builder = new ResponseField.Builder("hide_sponsor_save", GraphqlTypes.nonNull(HideSponsorKeys.Companion.getKey()));
      n4.o_2 argumentName = Columns.accessors.getHideSetting();
      VariableArgument hideInput = new VariableArgument("hideInput");
      // The whole hide request travels as one variable value, hideInput, rather than as separate
      // arguments for each setting.
      Argument argument = (new Argument.Builder(argumentName)).value(hideInput).build();
      selections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(targetArgs).build());
   }
}
