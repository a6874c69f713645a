/*
 * Builds the selection set for sponsor statistics: a non-null id plus stat_sponsor for the period
 * given by the period query variable. Stat_sponsor yields a nullable float amount, a nullable int
 * impression and a nullable click object, and the click carries the type name and a
 * StatSponsorClick fragment whose fields come from StatTargetFields. Lists are declared innermost
 * first so static initialization fills each before the next embeds it.
 */
package app.graphql.selections;

import static app.coroutine.context.GraphqlTypes.nonNull;
import static kotlin.collections.CollectionsKt.listOf;

import app.coroutine.context.Argument;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.FloatScalarType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.SponsorPurchaseType;
import app.schema.StatSponsorClickType;
import app.schema.StatSponsorType;
import app.schema.StringType;
import java.util.List;

/**
 * Alle Felder für Sponsor Aufruf sind hier definiert
 *
 *      id
 *      stat_sponsor(period: $period) {
 *        amount
 *        impression
 *        click {
 *          __typename
 *          ...on StatSponsorClick
 *        }
 *      }
 *
 * */
public final class StatSponsorSelections {

    public static final StatSponsorSelections INSTANCE = new StatSponsorSelections();

    /**
     * Inner list for the click field; since click is nullable, these fields are present only when
     * a click value exists.
     */
    private static final List<Selection> sponsorClickTypeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("StatSponsorClick", listOf("StatSponsorClick"))
                    .with(StatTargetFields.instance.getStatFields())
                    .build()
    );

    /**
     * Amount, impression and click all lack nonNull, so each may come back null.
     */
    private static final List sponsorClickStatSelections = listOf(
            new ResponseField.ResponseFieldBuilder("amount", FloatScalarType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("impression", IntScalarType.Companion.getIntScalarType()).build(),
            new ResponseField.ResponseFieldBuilder("click", StatSponsorClickType.Companion.getStatSponsorClick())
                    .selections(sponsorClickTypeSelections)
                    .build()
    );

    /**
     * The period argument is built from SponsorPurchaseType's argument definition and bound to the
     * period variable, so any operation using these selections must declare period.
     */
    private static final List statSponsorSelections = listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("stat_sponsor", StatSponsorType.Companion.getStatSponsor())
                    .arguments(listOf(
                            new Argument.ArgumentBuilder(SponsorPurchaseType.Companion.getPeriodArg())
                                    .value(new VariableArgument("period"))
                                    .build()
                    ))
                    .selections(sponsorClickStatSelections)
                    .build()
    );

    private StatSponsorSelections() { }

    public List getSelections() {
        return statSponsorSelections;
    }
}
