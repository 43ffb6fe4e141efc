/*
 * wrapInActivity measures the inflated bar without constraints and adds its height to the bottom
 * margin of each existing content child. It then adds the bar at the bottom. The instance keeps
 * only the binding, so that it can hand out the navigation view.
 */
package ch.pelsanix.trails.ui.shared.menu;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.databinding.BottomNavigationBinding;

/**
 * The bottom navigation bar of the top-level screens. wrapInActivity lays it over the bottom edge
 * of the activity's content and lifts the content above it, so the content view must be set first.
 */
public class BottomNavigationMenu {

    private final BottomNavigationBinding binding;

    private BottomNavigationMenu(BottomNavigationBinding binding) {
        this.binding = binding;
    }

    public static BottomNavigationMenu wrapInActivity(Activity activity) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        // Inflates with the container's layout params but does not attach, so the bar can be
        // measured first and then added explicitly.
        BottomNavigationBinding binding = BottomNavigationBinding.inflate(LayoutInflater.from(activity), container, false);
        View bar = binding.getRoot();
        // UNSPECIFIED in both directions gives the bar's natural height before any layout pass. If
        // it measures 56 px, for example, each child's bottom margin grows by 56.
        bar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int barHeight = bar.getMeasuredHeight();

        // Only children present now are lifted, and each must have MarginLayoutParams or the cast
        // fails. A second call would add the margin again and a second bar.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            params.bottomMargin = params.bottomMargin + barHeight;
            child.setLayoutParams(params);
        }
        // Added after the loop so the bar itself gets no extra margin; the gravity pins it to the
        // bottom edge.
        container.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new BottomNavigationMenu(binding);
    }

    public BottomNavigationView getNavigationView() {
        return binding.navigationView;
    }
}
