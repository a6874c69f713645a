/*
 * Describes a diamond_dead_owner_transactions request for the user given by the userId variable,
 * reading the id and total of each transaction inside one range. Unlike the paged queries here,
 * the range takes no before argument and its limit is a fixed literal, so the request shape never
 * varies beyond userId. The lists are built innermost first when the class loads.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.VariableArgument;
import app.schema.DiamondDeadOwnerTransactionListType;
import app.schema.DiamondDeadOwnerTransactionRangeType;
import app.schema.DiamondDeadOwnerTransactionType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DiamondDeadOwnerTransactionsQuery {
   public static final DiamondDeadOwnerTransactionsQuery INSTANCE = new DiamondDeadOwnerTransactionsQuery();
   /**
    * Both fields are non-null scalars, so each transaction in data must carry an id and an integer
    * total.
    */
   private static final List transactionSelections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))).build(), (new ResponseFieldBuilder("total", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType()))).build()});
   private static final List transactionDataSelections;
   private static final List transactionsRangeSelections;
   private static final List transactionsSelections;

   static {
      transactionDataSelections = CollectionsKt.listOf((new ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(DiamondDeadOwnerTransactionType.Companion.getDiamondDeadOwnerTransaction()))))).selections(transactionSelections).build());
      // The limit is the integer 1 written into the tree, not a variable, so the request always
      // sends limit 1. Changing it means editing this line.
      transactionsRangeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("range", GraphqlTypes.nonNull(DiamondDeadOwnerTransactionRangeType.Companion.getType()))).arguments(CollectionsKt.listOf((new ArgumentBuilder(DiamondDeadOwnerTransactionListType.companion.getLimit())).value(1).build())).selections(transactionDataSelections).build());
      transactionsSelections = CollectionsKt.listOf((new ResponseFieldBuilder("diamond_dead_owner_transactions", GraphqlTypes.nonNull(DiamondDeadOwnerTransactionListType.companion.getType()))).arguments(CollectionsKt.listOf((new ArgumentBuilder(FieldKeys.companion.getUserRef())).value(new VariableArgument("userId")).build())).selections(transactionsRangeSelections).build());
   }

   private DiamondDeadOwnerTransactionsQuery() {
   }

   public final List getSelections() {
      return transactionsSelections;
   }
}
