/*
 * Describes the reaction_block_save mutation, which sends one input object whose target and action
 * entries take the blockId and action variables. It returns a non-null boolean and so has no
 * sub-selections.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import kotlin.TuplesKt;
import app.schema.BooleanType;
import app.schema.Columns;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;

public final class ReactionBlockSaveMutation {
    public static final ReactionBlockSaveMutation INSTANCE = new ReactionBlockSaveMutation();
    private static final List rootSelections;

    static {
        // The alias equals the field name, so the response key stays reaction_block_save.
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("reaction_block_save", GraphqlTypes.notNull(BooleanType.Companion.getType()))).alias("reaction_block_save").arguments(AbstractQueueBase.singletonList((new Argument.Builder(Columns.accessors.getReactionCount())).value(AbstractSortedMap.mapOf(TuplesKt.to("target", new VariableArgument("blockId")), TuplesKt.to("action", new VariableArgument("action")))).build())).build());
    }

    private ReactionBlockSaveMutation() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
