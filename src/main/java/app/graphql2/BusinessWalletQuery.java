/*
 * Assembles a root with three fields for business wallet data. The first is business, looked up by
 * the businessId variable and expanded through a Business fragment. The second is fund_items for
 * the walletId variable, conditioned on loadFundItems, with each item shaped by
 * FundItemSelections. The third is payments for the same walletId, conditioned on loadPayments and
 * reduced to id and status, with the range limit fixed to 1. The static block builds the inner
 * lists first and the root last, because each outer builder reads lists that are already assigned.
 * getSelections exposes that root through the single INSTANCE.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.BusinessFields;
import app.graphql.selections.FundItemSelections;
import app.schema.Business;
import app.schema.FieldKeys;
import app.schema.FundItemListType;
import app.schema.FundItemRangeType;
import app.schema.FundItemType;
import app.schema.IdScalarType;
import app.schema.PaymentListQuery;
import app.schema.PaymentRangeType;
import app.schema.PaymentStatus;
import app.schema.PaymentType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class BusinessWalletQuery {

  public static final BusinessWalletQuery INSTANCE;
  private static final List businessFragment;
  private static final List dataSelections;
  private static final List fundItemFragment;
  private static final List idStatusSelections;
  private static final List paymentDataSelections;
  private static final List paymentRangeSelections;
  private static final List rangeSelections;
  private static final List root;

  static {
    final BusinessWalletQuery obj = new BusinessWalletQuery();
    INSTANCE = obj;
    businessFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("Business",
            AbstractQueueBase.singletonList("Business"))
            .selections(BusinessFields.INSTANCE.getSelections()).build()});
    // The FundItem fragment is declared for two concrete types, FundItemCard and
    // FundItemPromptpay, and __typename next to it reports which one each item is.
    fundItemFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("FundItem",
            AbstractQueueBase.listOf(new String[]{"FundItemCard",
                "FundItemPromptpay"}))
            .selections(FundItemSelections.INSTANCE.getSelections()).build()});
    // Unlike the ranges in the other queries here, the fund item range selects only data, with no
    // before field and no range arguments.
    dataSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("data",
            GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(FundItemType.Companion.getType()))))
            .selections(fundItemFragment).build());
    rangeSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("range",
            GraphqlTypes.notNull(FundItemRangeType.Companion.getFundItemRange()))
            .selections(dataSelections).build());
    // Only id and status, both non-null, are read for each payment.
    idStatusSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("id",
            GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(),
        new ResponseField.ResponseFieldBuilder("status",
            GraphqlTypes.notNull(PaymentStatus.Companion.getType())).build()});
    paymentDataSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("data",
            GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(PaymentType.companion.getPaymentType()))))
            .selections(idStatusSelections).build());
    // The payments range passes the literal 1 as its limit argument instead of a variable, so
    // every request built from this tree asks for a limit of one.
    paymentRangeSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("range",
            GraphqlTypes.notNull(PaymentRangeType.Companion.getPaymentRange()))
            .arguments(AbstractQueueBase.singletonList(
                new Argument.ArgumentBuilder(PaymentListQuery.Companion.getLimitParam()).value(1).build()))
            .selections(paymentDataSelections).build());
    // business is the only root field not wrapped in notNull. fund_items and payments each carry a
    // BooleanDirective tied to their own variable, loadFundItems or loadPayments, with false as
    // the second argument, so the two conditions are set separately. Both fields read the same
    // walletId variable, though through different FieldKeys entries, getWallet() and
    // getWalletId().
    root = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("business", Business.Companion.getBusiness())
            .arguments(AbstractQueueBase.singletonList(
                new Argument.ArgumentBuilder(FieldKeys.companion.getBusinessId())
                    .value(new VariableArgument("businessId")).build()))
            .selections(businessFragment).build(),
        new ResponseField.ResponseFieldBuilder("fund_items",
            GraphqlTypes.notNull(FundItemListType.Companion.getType()))
            .conditions(AbstractQueueBase.singletonList(new BooleanDirective("loadFundItems", false)))
            .arguments(AbstractQueueBase.singletonList(
                new Argument.ArgumentBuilder(FieldKeys.companion.getWallet())
                    .value(new VariableArgument("walletId")).build()))
            .selections(rangeSelections).build(),
        new ResponseField.ResponseFieldBuilder("payments",
            GraphqlTypes.notNull(PaymentListQuery.Companion.getKey()))
            .conditions(AbstractQueueBase.singletonList(new BooleanDirective("loadPayments", false)))
            .arguments(AbstractQueueBase.singletonList(
                new Argument.ArgumentBuilder(FieldKeys.companion.getWalletId())
                    .value(new VariableArgument("walletId")).build()))
            .selections(paymentRangeSelections).build()});
  }

  private BusinessWalletQuery() {
  }

  /**
   * Returns the shared root list built once in the static initializer.
   */
  public final List getSelections() {
    return root;
  }
}
