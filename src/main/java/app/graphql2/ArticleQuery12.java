/*
 * Builds, once at class load, the selection tree for an article query. It selects the article
 * picked by the articleId variable, its __typename and id, and an Article inline fragment reusing
 * the series selections. It also selects a vouchers field whose range yields a before cursor plus
 * voucher data. The static block builds each list innermost first and embeds it in the next one
 * out, and getSelections on the shared INSTANCE returns only the finished root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SeriesSelections;
import app.graphql.selections.VoucherFields;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.VoucherListTypes;
import app.schema.VoucherRangeType;
import app.schema.VoucherType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ArticleQuery12 {
    public static final ArticleQuery12 INSTANCE = new ArticleQuery12();
    /**
     * Innermost level: __typename plus a Voucher inline fragment of the shared voucher fields, so
     * each voucher in the response names its concrete type next to the fragment's fields.
     */
    private static final List<Selection> voucherTypeFields;
    private static final List<Selection> beforeDataFields;
    private static final List<Selection> vouchersRangeFields;
    private static final List<Selection> articleFields;
    private static final List<Selection> selections;

    private ArticleQuery12() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        voucherTypeFields = AbstractQueueBase.p(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.b(stringType.getType())).c(), new InlineFragment.InlineFragmentBuilder("Voucher", AbstractQueueBase.e("Voucher")).b(VoucherFields.INSTANCE.getSelections()).a()});
        IdScalarType.Companion idScalarType = IdScalarType.companion;
        // Must run after voucherTypeFields is assigned because it nests that list under data. Java
        // runs these static statements in order, so swapping the two assignments would embed a
        // null list.
        beforeDataFields = AbstractQueueBase.p(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", idScalarType.getIdScalarType()).c(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.b(GraphqlTypes.a(GraphqlTypes.b(VoucherType.Companion.getVoucher())))).e(voucherTypeFields).c()});
        VoucherListTypes.Companion voucherList = VoucherListTypes.Companion;
        // the vouchers range is requested with a fixed limit of 5
        vouchersRangeFields = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.b(VoucherRangeType.Companion.getType())).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(voucherList.getLimitArgument()).b(5).a())).e(beforeDataFields).c());
        // The vouchers field itself takes no arguments; its paging limit is set only on the nested
        // range.
        articleFields = AbstractQueueBase.p(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.b(stringType.getType())).c(), new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.b(idScalarType.getIdScalarType())).c(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.e("Article")).b(SeriesSelections.INSTANCE.getSelections()).a(), new ResponseField.ResponseFieldBuilder("vouchers", voucherList.getVoucherListType()).e(vouchersRangeFields).c()});
        // The article is chosen by the id argument bound to the articleId variable, so the
        // operation must supply a variable of that exact name.
        selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType()).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(FieldKeys.companion.getIdField()).b(new VariableArgument("articleId")).a())).e(articleFields).c());
    }
}
