// Stand-in for kotlin LongProgression.
package ranges;

public class LongSteps {
    public long last;
}
