package app.data.codec;

/**
 * Declares one method that yields a long measurement of a SeriesInteractor.
 */
public interface Measurer {

    public abstract long measure(SeriesInteractor seriesInteractor);

}
