package app.async;

/**
 * Keeps one value and then stops the flow.
 */
public final class AbortingCollector implements Collector {

    public final Q3.n_2 resultRef;

    public AbortingCollector(Q3.n_2 resultRef) {
        this.resultRef = resultRef;
    }

    @Override
    public final Object emit(Object value, J3.e_2 continuation) {
        this.resultRef.q = value;
        throw new c4.a_2(this);
    }
}
