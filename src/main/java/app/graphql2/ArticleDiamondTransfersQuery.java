/*
 * Builds, once at class load, the selection tree for a query that reads an article's diamond count
 * and one page of its diamond transfers. The static initializer assembles the tree from the
 * innermost level outward. First come the transfer items, then the page with its "before" cursor,
 * then the "range" field fed by the beforeId and limit variables. Last come the article fields and
 * the root "article" field keyed by the articleId variable. getSelections hands the finished root
 * list to callers through the single shared instance.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.OrderSelections;
import app.schema.ArticleType2;
import app.schema.DiamondTransferListVariables;
import app.schema.DiamondTransferRangeType;
import app.schema.DiamondTransferType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ArticleDiamondTransfersQuery {
  /**
   * Single shared instance; the private constructor below stops any other from being created.
   */
  public static final ArticleDiamondTransfersQuery instance = new ArticleDiamondTransfersQuery();

  /**
   * Root of the tree, holding only the "article" field; this is the list getSelections returns on
   * every call.
   */
  private static final List rootSelections;

  private static final List articleSelections;

  private static final List rangeSelections;

  private static final List transferSelections;

  private static final List diamondTypeSelections;

  private ArticleDiamondTransfersQuery() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    // Each transfer element gets __typename next to an inline fragment on DiamondTransfer, so the
    // OrderSelections fields apply when the returned type name is DiamondTransfer.
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("DiamondTransfer", AbstractQueueBase.listOf("DiamondTransfer"))).selections(OrderSelections.INSTANCE.getSelections()).build() });
    diamondTypeSelections = __typenameSelections;
    // "data" is typed non-null list of non-null transfers, so neither the list nor any element may
    // be null; "before" is a plain nullable ID next to it.
    List selections = AbstractQueueBase.listOf(new ResponseField[] { (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(DiamondTransferType.companion.getDiamondTransferType()))))).selections(__typenameSelections).build(),
            new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build() });
    transferSelections = selections;
    // This list must be built after transferSelections, because the range field nests that list as
    // its selections. Both paging values come from request variables: "beforeId" fills the before
    // argument and "limit" the limit argument.
    selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(DiamondTransferRangeType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[] { (new Argument.ArgumentBuilder(DiamondTransferListVariables.Companion.getBeforeArgument())).value(new VariableArgument("beforeId")).build(), (new Argument.ArgumentBuilder(DiamondTransferListVariables.Companion.getLimitArgument())).value(new VariableArgument("limit")).build() })).selections(transferSelections).build());
    rangeSelections = selections;
    // Article level: a non-null integer "diamonds" beside the non-null "diamond_transfers" object,
    // whose only child is the range field.
    selections = AbstractQueueBase.listOf(new ResponseField[] { new ResponseField.ResponseFieldBuilder("diamonds", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(),
            (new ResponseField.ResponseFieldBuilder("diamond_transfers", GraphqlTypes.nonNull(DiamondTransferListVariables.Companion.getType()))).selections(rangeSelections).build() });
    articleSelections = selections;
    // The "article" field is not wrapped in nonNull, so the response may carry null here; its ID
    // argument is bound to the "articleId" variable.
    selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType())).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(FieldKeys.Companion.getID())).value(new VariableArgument("articleId")).build())).selections(articleSelections).build());
    rootSelections = selections;
  }
}
