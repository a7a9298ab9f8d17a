// Stand-in for dagger DoubleCheck.
package consent;

public final class CachedProvider {
    /**
     * Calls the provider every time; DoubleCheck caches the first result.
     */
    public static ConsentHolder of(InstanceProvider provider) { return provider::get; }
}
