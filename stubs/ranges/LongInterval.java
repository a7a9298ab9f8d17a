// Stand-in for kotlin LongRange.
package ranges;

public final class LongInterval extends LongSteps {
    public LongInterval(long first, long last) {
        // Unlike LongRange, first is not stored.
        this.last = last;
    }
}
