// Stand-in for kotlinx Symbol.
package M1;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }
}
