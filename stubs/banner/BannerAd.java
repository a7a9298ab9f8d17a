// Stand-in for the ads SDK banner ad.
package banner;

public final class BannerAd {}
