/*
 * Defines a query that asks for the iap_products field twice, once for the one-time product kind
 * and once for the subscription kind, with pricing fields or product fields chosen by the returned
 * type. Both root fields pass the same platform literal and a type argument equal to their own
 * alias, and both are non-null lists of non-null items. Only the one-time field carries a
 * condition, on the shouldLoadOneTime variable; the subscription field has none and is always
 * sent. getQuerySelections returns the shared root list.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.util.AbstractQueueBase;

public final class IapProductMeldeTraSelections {
    public static final IapProductMeldeTraSelections INSTANCE = new IapProductMeldeTraSelections();
    private static final List oneTimeFragmentSelections;
    private static final List oneTimeSelections;
    /**
     * The only list reachable from outside the class; the four intermediate lists are private.
     */
    public static final List querySelections;
    private static final List subscriptionFragmentSelections;
    private static final List subscriptionSelections;

    static {
        // Build order matters: oneTimeSelections reads oneTimeFragmentSelections,
        // subscriptionSelections reads subscriptionFragmentSelections, and the root reads both
        // outer lists. Java rejects reading a blank static final before it is assigned.
        app.schema.StringType.Companion companion = app.schema.StringType.Companion;
        // Innermost one-time level: pricing fields from IapPricingSelections, returned only when
        // __typename is IapProductMeldeTraOneTime.
        oneTimeFragmentSelections = AbstractQueueBase.listOf(
                new app.coroutine.context.Selection[]{
                        new app.coroutine.context.ResponseField.ResponseFieldBuilder(
                                "__typename",
                                GraphqlTypes.notNull(companion.getType())
                        ).build(),
                        new app.coroutine.context.InlineFragment.InlineFragmentBuilder(
                                "IapProductMeldeTraOneTime",
                                AbstractQueueBase.singletonList("IapProductMeldeTraOneTime")
                        ).selections(app.graphql.selections.IapPricingSelections.INSTANCE.getSelections()).build()
                }
        );
        // Outer one-time level: the same type check wraps oneTimeFragmentSelections, so the
        // pricing fields sit two inline fragments deep under one type name, with __typename
        // requested at both levels. Changing the type name at only one level would leave the inner
        // fragment unmatched, since a result has a single type.
        oneTimeSelections = AbstractQueueBase.listOf(
                new app.coroutine.context.Selection[]{
                        new app.coroutine.context.ResponseField.ResponseFieldBuilder(
                                "__typename",
                                GraphqlTypes.notNull(
                                        companion.getType()
                                )
                        ).build(),
                        new app.coroutine.context.InlineFragment.InlineFragmentBuilder(
                                "IapProductMeldeTraOneTime",
                                AbstractQueueBase.singletonList("IapProductMeldeTraOneTime")
                        ).selections(oneTimeFragmentSelections).build()
                }
        );
        // Innermost subscription level, with product fields from ProductSelections in place of the
        // pricing fields.
        subscriptionFragmentSelections = AbstractQueueBase.listOf(
                new app.coroutine.context.Selection[]{
                        new app.coroutine.context.ResponseField.ResponseFieldBuilder(
                                "__typename",
                                GraphqlTypes.notNull(
                                        companion.getType()
                                )
                        ).build(),
                        new app.coroutine.context.InlineFragment.InlineFragmentBuilder(
                                "IapProductMeldeTraSubscription",
                                AbstractQueueBase.singletonList(
                                        "IapProductMeldeTraSubscription"
                                )
                        ).selections(
                                app.graphql.selections.ProductSelections.instance.getSelections()
                        ).build()
                }
        );
        // Outer subscription level, wrapping subscriptionFragmentSelections the same way the
        // one-time pair is nested.
        subscriptionSelections = AbstractQueueBase.listOf(
                new app.coroutine.context.Selection[]{
                        new app.coroutine.context.ResponseField.ResponseFieldBuilder(
                                "__typename",
                                GraphqlTypes.notNull(
                                        companion.getType()
                                )
                        ).build(),
                        new app.coroutine.context.InlineFragment.InlineFragmentBuilder(
                                "IapProductMeldeTraSubscription",
                                AbstractQueueBase.singletonList(
                                        "IapProductMeldeTraSubscription"
                                )
                        ).selections(subscriptionFragmentSelections).build()
                }
        );
        // The same field is queried twice under different aliases, once per product type
        querySelections = AbstractQueueBase.listOf(
                new app.coroutine.context.ResponseField[]{
                        new app.coroutine.context.ResponseField.ResponseFieldBuilder(
                                "iap_products",
                                GraphqlTypes.notNull(
                                        GraphqlTypes.list(
                                                GraphqlTypes.notNull(
                                                        app.schema.IapProductQuery.Companion.getOperation()
                                                )
                                        )
                                )
                        ).alias(
                                "qualify_extend_one_time"
                        ).conditions(
                                AbstractQueueBase.singletonList(
                                        new app.coroutine.context.BooleanDirective(
                                                "shouldLoadOneTime",
                                                false
                                        )
                                )
                        ).arguments(
                                AbstractQueueBase.listOf(
                                        new app.coroutine.context.Argument[]{
                                                new app.coroutine.context.Argument.ArgumentBuilder(
                                                        app.schema.FieldKeys.companion.getPlatform()
                                                ).value("bdit").build(),
                                                new app.coroutine.context.Argument.ArgumentBuilder(
                                                        app.schema.FieldKeys.companion.getTypeValue()
                                                ).value("qualify_extend_one_time").build()
                                        }
                                )
                        ).selections(oneTimeSelections).build(),
                        new app.coroutine.context.ResponseField.ResponseFieldBuilder(
                                "iap_products",
                                GraphqlTypes.notNull(
                                        GraphqlTypes.list(
                                                GraphqlTypes.notNull(
                                                        app.schema.IapProductQuery.Companion.getOperation()
                                                )
                                        )
                                )
                        ).alias(
                                "qualify_extend_subscription"
                        ).arguments(
                                AbstractQueueBase.listOf(
                                        new app.coroutine.context.Argument[]{
                                                new app.coroutine.context.Argument.ArgumentBuilder(
                                                        app.schema.FieldKeys.companion.getPlatform()
                                                ).value("bdit").build(),
                                                new app.coroutine.context.Argument.ArgumentBuilder(
                                                        app.schema.FieldKeys.companion.getTypeValue()
                                                ).value("qualify_extend_subscription").build()
                                        }
                                )
                        ).selections(subscriptionSelections).build()
                }
        );
    }

    private IapProductMeldeTraSelections() {
    }

    /**
     * Results for the two product kinds are read back under the keys qualify_extend_one_time and
     * qualify_extend_subscription, not iap_products, because the aliases set the response keys.
     * GraphQL does not allow two fields with one response key but different arguments.
     */
    public final List getQuerySelections() {
        return querySelections;
    }
}
