/*
 * Builds once at class load the selection for the not-null "voucher_unit_redeem" mutation field,
 * which takes the code variable and reads back the voucher unit's id, redeemed time and status.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.Columns;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.VoucherUnitDescriptor;
import app.schema.VoucherUnitStatus;
import app.util.AbstractQueueBase;
import java.util.List;

public final class VoucherRedeemMutation {
   public static final VoucherRedeemMutation INSTANCE;
   private static final List voucherFields;
   private static final List voucherRedeemSelections;

   private VoucherRedeemMutation() {
   }

   public final List selections() {
      return voucherRedeemSelections;
   }

   static {
      VoucherRedeemMutation instance = new VoucherRedeemMutation();
      INSTANCE = instance;
      // The fields are selected directly, with no __typename or fragment; redeemed_time is
      // nullable while id and status are not-null.
      List list = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseField.ResponseFieldBuilder("redeemed_time", DateType.Companion.getType())).build(), (new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(VoucherUnitStatus.Companion.getType()))).build()});
      voucherFields = list;
      // Built after the child list because it nests it; the code variable is passed under the
      // argument name from getCode.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("voucher_unit_redeem", GraphqlTypes.notNull(VoucherUnitDescriptor.Companion.getDescriptor()))).arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(Columns.accessors.getCode())).value(new VariableArgument("code")).build())).selections(voucherFields).build());
      voucherRedeemSelections = list;
   }
}
