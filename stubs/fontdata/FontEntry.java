// Stand-in for an androidx font entry.
package fontdata;

public final class FontEntry {
    public int weight;
    public boolean italic;
}
