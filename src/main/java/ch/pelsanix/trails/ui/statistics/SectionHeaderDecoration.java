/*
 * Reserves space above, and draws a header over, the first item of each section in a RecyclerView.
 * A new section starts wherever the provider gives a position a different id than the position
 * before it. Header views are inflated, measured and laid out by hand, then looked up by section
 * id so that the same view is reused later.
 */
package ch.pelsanix.trails.ui.statistics;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import ch.pelsanix.trailsapp.R;

/**
 * RecyclerView.ItemDecoration that draws section headers above in each section. In order to distinguish different
 * headers, the decoration asks a {@link HeaderProvider} for a section id and a title. If the ids are
 * equal for two recyclerview items, they belong to the same section.
 */
class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Supplies the section id and the header title for an adapter position.
     */
    interface HeaderProvider {
        String getSectionTitle(int position);

        long getSectionId(int position);
    }

    private HeaderProvider headerProvider;
    private LongSparseArray<View> headerCache;

    SectionHeaderDecoration(HeaderProvider provider) {
        this.headerProvider = provider;
        headerCache = new LongSparseArray<>();
    }

    private View createHeaderView(RecyclerView recyclerView, int position) {
        // Check if we have a cashed header already
        long headerId = headerProvider.getSectionId(position);
        View cashedHeader = headerCache.get(headerId);
        if (cashedHeader != null) {
            return cashedHeader;
        }

        // Create and measure and layout the header
        TextView headerLayout = (TextView)LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_completed_trails_list_header, recyclerView, false);
        // Width is fixed to the list's width and height is unconstrained, so the header takes its
        // natural height. This manual measure and layout is needed because the view is never added
        // to a parent and is only drawn onto the canvas.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
        headerLayout.measure(widthSpec, heightSpec);
        headerLayout.layout(0, 0, headerLayout.getMeasuredWidth(), headerLayout.getMeasuredHeight());

        // Update header data and return view
        headerLayout.setText(headerProvider.getSectionTitle(position));
        headerCache.put(headerId, headerLayout);
        return headerLayout;
    }

    private boolean isSectionStart(int position) {
        // Ids 202102, 202102, 202103 make positions 0 and 2 section starts.
        return position == 0 || headerProvider.getSectionId(position - 1) != headerProvider.getSectionId(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && isSectionStart(pos)) {
            View header = createHeaderView(parent, pos);
            // Pushes the section's first item down by the header height, leaving the gap the
            // header is drawn into.
            outRect.set(0, header.getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int nChildren = parent.getChildCount();
        // Starts at -1, which differs from every id the providers in this package produce (0, or
        // year*100+month).
        long lastSection = -1;
        for (int i = 0; i < nChildren; ++i) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION) {
                long section = headerProvider.getSectionId(pos);
                if (section != lastSection) {
                    // Draw header above the current view
                    View headerView = createHeaderView(parent, pos);
                    int save = canvas.save();
                    // Moves the origin to just above the child's top edge; restoreToCount then
                    // undoes the translation for the next header.
                    canvas.translate(0, child.getTop() - headerView.getHeight());
                    headerView.draw(canvas);
                    canvas.restoreToCount(save);

                    lastSection = section;
                }
            }
        }
    }
}
