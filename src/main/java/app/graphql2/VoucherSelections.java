/*
 * Defines a query that fetches an article by the articleId variable and then a page of that
 * article's vouchers, rather than a voucher by its own id. The static block builds from the leaves
 * up (fragment, page, range, article fields, then root) because each list embeds the one before
 * it. The before and limit variables window the voucher range, and getQuerySelections returns the
 * root list.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.VoucherFields;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.VoucherListTypes;
import app.schema.VoucherRangeType;
import app.schema.VoucherType;
import app.util.AbstractQueueBase;

public final class VoucherSelections {
    public static final VoucherSelections INSTANCE = new VoucherSelections();
    private static final List fragmentSelections;
    private static final List paginationSelections;
    private static final List rangeSelections;
    private static final List voucherListSelections;
    public static final List querySelections;

    static {
        // Voucher fields from VoucherFields apply only when __typename is Voucher.
        fragmentSelections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Voucher", AbstractQueueBase.singletonList("Voucher")).selections(VoucherFields.INSTANCE.getSelections()).build()});
        // A page holds a nullable before cursor and a non-null list of non-null vouchers; no after
        // cursor is requested.
        paginationSelections = AbstractQueueBase.listOf(new ResponseField[]{
                new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(),
                new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(VoucherType.Companion.getVoucher())))).selections(fragmentSelections).build()});
        // Range arguments use the keys from VoucherListTypes, with values bound to the before and
        // limit variables.
        rangeSelections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(VoucherRangeType.Companion.getType()))
                .arguments(AbstractQueueBase.listOf(new Argument[]{
                        new Argument.ArgumentBuilder(VoucherListTypes.Companion.getBeforeArgument()).value(new VariableArgument("before")).build(),
                        new Argument.ArgumentBuilder(VoucherListTypes.Companion.getLimitArgument()).value(new VariableArgument("limit")).build()})).selections(paginationSelections).build());
        // The vouchers field is not wrapped in notNull, so an article may return null there, and
        // then no range is present.
        voucherListSelections = AbstractQueueBase.listOf(new ResponseField[]{
                new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(),
                new ResponseField.ResponseFieldBuilder("vouchers", VoucherListTypes.Companion.getVoucherListType()).selections(rangeSelections).build()});
        // The root article field is nullable too, so a missing article yields null and none of the
        // voucher fields.
        querySelections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType())
                .arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getIdField()).value(new VariableArgument("articleId")).build())).selections(voucherListSelections).build());
    }

    private VoucherSelections() {
    }

    public final List getQuerySelections() {
        return querySelections;
    }
}
