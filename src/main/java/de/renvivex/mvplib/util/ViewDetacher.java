/*
 * Clears the adapter and layout manager of every RecyclerView found under a root view. All
 * RecyclerViews are gathered into a list first, and only then changed, so the tree walk never sees
 * a half-cleared hierarchy.
 */
package de.renvivex.mvplib.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ViewDetacher {
    /**
     * Removes adapter and layout manager from every RecyclerView in the given view hierarchy.
     *
     * @param view root of the hierarchy
     */
    public static void detachRecyclers(View view) {
        // A null root, or a plain View, has no children to search. A RecyclerView root is still a
        // ViewGroup, so it gets handled.
        if (view == null || !(view instanceof ViewGroup)) {
            return;
        }

        ArrayList<RecyclerView> recyclers = new ArrayList<>();
        collectRecyclerViews((ViewGroup) view, recyclers);

        for (RecyclerView recycler : recyclers) {
            recycler.setAdapter(null);
            recycler.setLayoutManager(null);
        }

        recyclers.clear();
    }

    private static void collectRecyclerViews(ViewGroup layout, ArrayList<RecyclerView> views) {
        // The walk stops at a RecyclerView, so RecyclerViews nested inside its own children are
        // not collected.
        if (layout instanceof RecyclerView) {
            views.add((RecyclerView) layout);
        } else {
            int childCount = layout.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = layout.getChildAt(i);

                // Plain View children cannot contain a RecyclerView and are skipped.
                if (child instanceof ViewGroup) {
                    collectRecyclerViews((ViewGroup) child, views);
                }
            }
        }
    }
}
