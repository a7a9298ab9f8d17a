// Stand-in for androidx ViewPager2: shows the adapter's current page; userInputEnabled allows user paging.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2 extends FrameLayout {
    public boolean userInputEnabled = true;
    RecyclerView.Adapter adapter;
    int current;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // Ignores an out-of-range item, where androidx clamps it to the first or last page.
        if (adapter == null || item < 0 || item >= adapter.getItemCount()) {
            return;
        }
        current = item;
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(item));
        adapter.onBindViewHolder(holder, item);
        removeAllViews();
        addView(holder.itemView);
    }
}
