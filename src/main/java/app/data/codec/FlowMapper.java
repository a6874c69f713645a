/*
 * Declares a mapping from a CreatorAdapter to a CoordinatePair.
 */
package app.data.codec;

import app.flow.CoordinatePair;

public interface FlowMapper {

    public abstract CoordinatePair toFlow(CreatorAdapter creatorAdapter);

}
