// Stand-in for the ViewPager2 page-aware accessibility provider.
package pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerScrollHandler {
    public ViewPager2 viewPager;
}
