package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One onboarding page per layout id; the view type of a page is its position.
 */
public final class PageAdapter extends RecyclerView.Adapter<PageAdapter.Page> {
    public final List<Integer> layoutIds;

    public PageAdapter(List<Integer> layoutIds) {
        this.layoutIds = layoutIds;
    }

    public static final class Page extends RecyclerView.ViewHolder {
        Page(View view) {
            super(view);
        }
    }

    @Override
    public Page onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Page(LayoutInflater.from(parent.getContext()).inflate(layoutIds.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(Page page, int position) {
    }

    @Override
    public int getItemCount() {
        return layoutIds.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
