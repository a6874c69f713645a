/*
 * Builds the selection tree for diamond_transfer_save once, at class load. The root carries two
 * arguments and nests transferFields, which reaches the target article through articleTargetFields
 * and then articleFields. Each list sits below the lists it uses, as Java requires for these
 * static initializers.
 */
package app.graphql2;

import app.graphql.selections.ArticleFields3;
import app.graphql.selections.OrderSelections;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.DiamondTransferTargetKeys;
import app.schema.DiamondTransferType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compiled response selections of the diamond transfer save mutation. */
public final class DiamondTransferSaveQuery {
    public static final DiamondTransferSaveQuery INSTANCE = new DiamondTransferSaveQuery();

    private DiamondTransferSaveQuery() {
    }

    private static final List articleFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleFields3.INSTANCE.getArticleFields()).a()});
    private static final List articleTargetFields = CollectionsKt.listOf(new n4.r_2.a_2("article", ArticleType2.Companion.getType()).e(articleFields).c());
    /**
     * Narrows target to an article subtree, while the DiamondTransfer entry reuses the shared
     * order selections. As in the other lists that mix in a typed entry, __typename comes first.
     */
    private static final List transferFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("target", n4.t_2.b(DiamondTransferTargetKeys.Companion.getKey())).e(articleTargetFields).c(), new n4.s_2.a_2("DiamondTransfer", CollectionsKt.listOf("DiamondTransfer")).b(OrderSelections.INSTANCE.getSelections()).a()});
    /**
     * Pairs the getDiamondTransferAlt key with diamond_transfer and the getRefundId key with
     * prototype. Go by this pairing, not by the accessor names.
     */
    private static final List saveRoot = CollectionsKt.listOf(new n4.r_2.a_2("diamond_transfer_save", n4.t_2.b(DiamondTransferType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(Columns.accessors.getDiamondTransferAlt()).b(new n4.z_2("diamond_transfer")).a(), new n4.n_2.a_2(Columns.accessors.getRefundId()).b(new n4.z_2("prototype")).a()})).e(transferFields).c());

    public final List getQuery() {
        return saveRoot;
    }
}
