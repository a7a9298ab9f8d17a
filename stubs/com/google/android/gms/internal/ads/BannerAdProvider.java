// Stand-in for an AdMob internal banner-ad supplier.
package com.google.android.gms.internal.ads;

import banner.BannerAd;

public interface BannerAdProvider {
    BannerAd getBannerAd();
}
