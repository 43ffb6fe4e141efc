/*
 * Abstract binding for fragment_trail_details. Each included page binding arrives once in the
 * constructor and is stored under two names, its include name and its page name, so both fields
 * hold the very same object. A change made through one name is therefore seen through the other.
 * inflate goes through DataBindingUtil with R.layout.fragment_trail_details and casts the result,
 * so the layout must map to a subclass of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;
import ch.pelsanix.trailsapp.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_trail_details: the tabs and the pager with the included pages. The fragment
 * knows the pages by what they show (trailPage, heightProfilePage, activitiesPage, statisticsPage,
 * morePage, contactInfo, pager); they are the same bindings as the included layouts.
 */
public abstract class TrailDetailsBaseBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TrailDetailsBindingBase contact;
    @NonNull
    public final TrailDetailsBaseBinding2 detailsActivities;
    @NonNull
    public final TrailActivityInfoBinding trailInfo;
    @NonNull
    public final TrailInfoHeightsBinding trailInfoHeights;
    @NonNull
    public final TrailDetailsContentBinding more;
    @NonNull
    public final TrailDetailsBinding3 startFinish;
    @NonNull
    public final AbstractTrailDetailsBinding statistics;
    @NonNull
    public final ViewPager viewPager;

    /**
     * pager and the page fields below are second names for the include fields above, not separate
     * views.
     */
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TrailActivityInfoBinding trailPage;
    @NonNull
    public final TrailInfoHeightsBinding heightProfilePage;
    @NonNull
    public final TrailDetailsBaseBinding2 activitiesPage;
    @NonNull
    public final AbstractTrailDetailsBinding statisticsPage;
    @NonNull
    public final TrailDetailsContentBinding morePage;
    @NonNull
    public final TrailDetailsBindingBase contactInfo;

    /**
     * This stays null until setViewModel is first called.
     */
    @Nullable
    protected TrailDetailsViewModel mViewModel;

    protected TrailDetailsBaseBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , TabLayout tabs
        , TrailDetailsBindingBase contact
        , TrailDetailsBaseBinding2 detailsActivities
        , TrailActivityInfoBinding trailInfo
        , TrailInfoHeightsBinding trailInfoHeights
        , TrailDetailsContentBinding more
        , TrailDetailsBinding3 startFinish
        , AbstractTrailDetailsBinding statistics
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.contact = contact;
        this.detailsActivities = detailsActivities;
        this.trailInfo = trailInfo;
        this.trailInfoHeights = trailInfoHeights;
        this.more = more;
        this.startFinish = startFinish;
        this.statistics = statistics;
        this.viewPager = viewPager;
        // The aliases are assigned from the constructor arguments, not copied. Adding a page means
        // adding it both as a parameter and as its alias here.
        this.pager = viewPager;
        this.trailPage = trailInfo;
        this.heightProfilePage = trailInfoHeights;
        this.activitiesPage = detailsActivities;
        this.statisticsPage = statistics;
        this.morePage = more;
        this.contactInfo = contact;
    }

    public abstract void setViewModel(@Nullable TrailDetailsViewModel viewModel);

    @NonNull
    public static TrailDetailsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component, the one set as DataBindingUtil's default is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrailDetailsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // The data binder mapper picks the concrete subclass for the layout id. The cast holds as
        // long as that subclass extends this type.
        return (TrailDetailsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_trail_details, root, attachToRoot, component);
    }
}
