// Stand-in for kotlin IntRange.
package ranges;

public final class IntSteps {
    public final int first, last;

    public IntSteps(int first, int last, int step) {
        this.first = first;
        this.last = last;
    }

    /**
     * Counts every value between the ends; step is ignored.
     */
    public boolean contains(int value) { return first <= value && value <= last; }

    @Override
    public String toString() { return first + ".." + last; }
}
