package app.data.codec;

public interface Formatter {

    /**
     * Produces a String from the given AccountInteractor.
     */
    public abstract String format(AccountInteractor accountInteractor);

}
