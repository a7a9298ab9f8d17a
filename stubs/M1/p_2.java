// Stand-in for kotlinx Symbol.
package M1;

public final class p_2 {
    public final String symbol;

    public p_2(String symbol) {
        this.symbol = symbol;
    }
}
