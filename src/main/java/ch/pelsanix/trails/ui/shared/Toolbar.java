/*
 * An app bar that inflates its own layout into an androidx Toolbar and shows the title in its own
 * text view. attachToActivity adds it to an activity whose layout has no action bar: it reads the
 * theme's action bar height, pushes each existing content child down by that height, and inserts
 * the toolbar at the top as the support action bar, with an optional thin shadow below it.
 */
package ch.pelsanix.trails.ui.shared;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.databinding.ToolbarBindingBase;

import ch.pelsanix.trailsapp.R;

public class Toolbar extends androidx.appcompat.widget.Toolbar {

    private ToolbarBindingBase binding;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped in the ActionBar style so that the inflated children pick up that
        // theme.
        super(new ContextThemeWrapper(context, R.style.ActionBar), attrs, defStyleAttr);
        setupBinding();
    }

    private void setupBinding() {
        binding = ToolbarBindingBase.inflate(LayoutInflater.from(getContext()), this, true);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_05));
    }

    public static Toolbar attachToActivity(AppCompatActivity activity, boolean dropShadow) {
        ViewGroup container = activity.findViewById(android.R.id.content);

        // A resource id of 0 makes the attribute resolve against the activity theme
        TypedValue tv = new TypedValue();
        TypedArray ta = activity.obtainStyledAttributes(tv.data, new int[]{android.R.attr.actionBarSize});
        int actionBarHeight = ta.getDimensionPixelSize(0, 0);
        ta.recycle();

        for (int i = 0 ; i < container.getChildCount() ; i++) {
            View child = container.getChildAt(i);
            // Every content child must have MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            p.topMargin = p.topMargin + actionBarHeight;
            child.setLayoutParams(p);
        }

        Toolbar toolbar = new Toolbar(activity);
        toolbar.setMinimumHeight(actionBarHeight);

        // Index 0 puts the toolbar first among the content children.
        container.addView(toolbar, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight));
        activity.setSupportActionBar(toolbar);

        if (dropShadow) {
            View shadow = new View(activity);
            // The shadow is 1 dp high, converted to pixels for this display.
            int shadowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, activity.getResources().getDisplayMetrics());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shadowHeight);
            lp.topMargin = actionBarHeight;
            shadow.setBackgroundResource(R.drawable.toolbar_shadow);
            // Added last, so it is drawn above the other content children.
            container.addView(shadow);
            shadow.setLayoutParams(lp);
        }

        return toolbar;
    }


    @Override
    public void setTitle(CharSequence title) {
        // The text goes to the inflated title view rather than to the superclass title.
        binding.titleText.setText(title);
    }
}
