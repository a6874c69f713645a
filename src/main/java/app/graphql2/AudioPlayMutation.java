/*
 * Describes the audio_play mutation field. It takes the operation variables id and sec and returns
 * a non-null audio object. Only the object's id and its nullable last_played_sec are read from it.
 * The tree is built once in the static initializer and returned by getSelections.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.AudioType;
import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.util.AbstractQueueBase;

public final class AudioPlayMutation {
    public static final AudioPlayMutation INSTANCE = new AudioPlayMutation();
    private static final List audioFieldSelections;
    private static final List rootSelections;

    static {
        // id is non-null, but last_played_sec is a plain nullable int, so callers must allow that
        // value to be absent.
        audioFieldSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseField.Builder("last_played_sec", IntScalarType.companion.getIntScalarType())).build()});
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("audio_play", GraphqlTypes.notNull(AudioType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(Columns.accessors.getThumbId())).value(new VariableArgument("id")).build(), (new Argument.Builder(Columns.accessors.getSec())).value(new VariableArgument("sec")).build()})).selections(audioFieldSelections).build());
    }

    private AudioPlayMutation() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
