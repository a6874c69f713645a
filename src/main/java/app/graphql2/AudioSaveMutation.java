/*
 * Builds the selection tree for audio_save: the field takes one argument from the variable key
 * and, on its non-null AudioType result, asks only for the non-null id. The id list is built in
 * the first static block because the second nests it, and Java runs the blocks in the order
 * written.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.AudioType;
import app.schema.Columns;
import app.schema.IdScalarType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class AudioSaveMutation {
    public static final AudioSaveMutation INSTANCE = new AudioSaveMutation();
    private static final List idSelections;

    static {
        idSelections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build());
    }

    private static final List selections;

    static {
        selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("audio_save", GraphqlTypes.nonNull(AudioType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(Columns.accessors.getKeyRef()).value(new VariableArgument("key")).build())).selections(idSelections).build());
    }

    private AudioSaveMutation() {
    }

    /**
     * Returns the list built at class load, the same object on each call.
     */
    public final List getSelections() {
        return selections;
    }
}
