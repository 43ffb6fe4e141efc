/*
 * Builds the data-binding object for each of this module's 58 layouts and checks that the root
 * view carries the tag expected for that layout before doing so. A static table turns a layout
 * resource id into a dense index from 1 to 58. getDataBinder uses that index to pick one of two
 * switch helpers, each of which compares the view's tag with a fixed "layout/<name>_0" string and
 * constructs the matching binding class. getDataBinderForViews does the same for the twelve
 * layouts whose bindings accept several root views, and getLayoutId maps a tag string back to its
 * resource id. Both tables are static and are filled once, so the lookups share no changing state.
 */
package ch.pelsanix.trails;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

import app.databinding.ListEntryImageBindingImpl;
import databinding.OnboardingBinding;
import databinding.OnboardingDataBinding;
import app.databinding.PhotoPickerBinding;
import app.databinding.TrailInfoBinding;
import app.databinding.StatisticsBinding;
import app.databinding.HeightDifferenceBinding;
import app.databinding.ToolbarBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.AvatarBinding;
import app.databinding.RunStatisticsBinding;
import app.databinding.TrailItemBinding;
import app.databinding.RunTrackingBinding2;
import app.databinding.TrailActivitiesEmptyBinding;
import app.databinding.RunTrackingDataBinding;
import app.databinding.TrailDetailsBinding;
import app.databinding.TrailDetailsBindingImpl;
import app.databinding.SimpleListEntriesBindingImpl;
import app.databinding.EmergencyContactBinding;
import app.databinding.TextPairBindingImpl;
import app.databinding.RunTrackingCardsBinding;
import app.databinding.TrailDetailsBinding3;
import app.databinding.TrailDetailsBinding4;
import app.databinding.ActionCardsBinding;
import app.databinding.TrailItemBinding2;
import app.databinding.RunTrackingImageBinding;
import app.databinding.RunDetailsBinding;
import app.databinding.TrailListBinding;
import app.databinding.ProfileStatisticsBindingImpl;
import app.databinding.BlogPostEntryBindingImpl;
import app.databinding.SearchTrailListEntryBindingImpl;
import app.databinding.TwoLinesListEntryBindingImpl;
import app.databinding.EditProfileBindingImpl;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.BottomNavigationBindingImpl;
import app.databinding.SimpleActionCardBindingImpl;
import app.databinding.FinishBinding;
import app.databinding.FavoritesBindingImpl;
import app.databinding.FinishedRunHeaderBindingImpl;
import app.databinding.TwoLinesEntryBindingImpl;
import app.databinding.SimpleListEntryBindingImpl;
import app.databinding.FontTextBinding;
import app.databinding.FinishedRunBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.RunFinishBinding;
import app.databinding.ActionCardsBinding3;
import app.databinding.SearchBinding2;
import app.databinding.ToolbarBinding2;
import app.databinding.PlusConnectBinding;
import app.databinding.TrailsListBinding;
import app.databinding.MapMarkerBinding;
import app.databinding.TrailDetailsItemBinding;
import app.databinding.WebViewLoadingBinding;
import app.databinding.TrailSettingsBinding;
import app.databinding.TrailActivityBinding;
import app.databinding.TrailDetailsItemBinding2;
import app.databinding.HomeScreenBinding;
import app.databinding.WeekStatisticsBinding;
import app.databinding.CompletedTrailsFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances have no fields of their own; every lookup reads the two static tables, so any number
 * of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of these layouts" and
   * every real entry uses 1 to 58. The indices here must match the case labels in
   * bindFirstLayouts, bindLastLayouts and getDataBinderForViews. Renumbering one place without the
   * others would build the wrong binding or throw on a valid tag. The constructor argument 58 is
   * only the initial capacity, equal to the entry count.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(58);

  static {
    // Worked path: activity_base_toolbar gets index 1, (1 - 1) / 50 = 0 routes it to
    // bindFirstLayouts, and case 1 there returns a ToolbarBinding when the tag is
    // "layout/activity_base_toolbar_0".
    layoutIdToIndex.put(R.layout.activity_base_toolbar, 1);
    layoutIdToIndex.put(R.layout.activity_blog_feed, 2);
    layoutIdToIndex.put(R.layout.activity_blog_post, 3);
    layoutIdToIndex.put(R.layout.activity_contact, 4);
    layoutIdToIndex.put(R.layout.activity_content_page, 5);
    layoutIdToIndex.put(R.layout.activity_edit_profile, 6);
    layoutIdToIndex.put(R.layout.activity_favorite_trails, 7);
    // Index 8 is one of the layouts also listed in getDataBinderForViews, so it can be bound from
    // a single root view or from an array of roots.
    layoutIdToIndex.put(R.layout.activity_finish_run, 8);
    layoutIdToIndex.put(R.layout.activity_gait_picker, 9);
    layoutIdToIndex.put(R.layout.activity_pelsanix_plus_connect, 10);
    layoutIdToIndex.put(R.layout.activity_pelsanix_web_login, 11);
    layoutIdToIndex.put(R.layout.activity_home, 12);
    layoutIdToIndex.put(R.layout.activity_onboarding, 13);
    layoutIdToIndex.put(R.layout.activity_onboardingdata, 14);
    layoutIdToIndex.put(R.layout.activity_profile_overview, 15);
    layoutIdToIndex.put(R.layout.activity_run_tracking, 16);
    layoutIdToIndex.put(R.layout.activity_settings_list, 17);
    layoutIdToIndex.put(R.layout.activity_start_run, 18);
    layoutIdToIndex.put(R.layout.activity_statistics, 19);
    layoutIdToIndex.put(R.layout.activity_tracking_preference, 20);
    layoutIdToIndex.put(R.layout.activity_trail_details, 21);
    layoutIdToIndex.put(R.layout.activity_trails_list, 22);
    layoutIdToIndex.put(R.layout.activity_trails_map, 23);
    layoutIdToIndex.put(R.layout.activity_trails_overview, 24);
    layoutIdToIndex.put(R.layout.activity_voice_coach_preference, 25);
    layoutIdToIndex.put(R.layout.fragment_profile_week_statistics, 26);
    layoutIdToIndex.put(R.layout.fragment_trail_details, 27);
    layoutIdToIndex.put(R.layout.item_trail_activity_marker_icon, 28);
    layoutIdToIndex.put(R.layout.item_trail_details_empty, 29);
    layoutIdToIndex.put(R.layout.item_trail_details_headline, 30);
    layoutIdToIndex.put(R.layout.item_trail_details_top_activity, 31);
    layoutIdToIndex.put(R.layout.view_blog_post_entry, 32);
    layoutIdToIndex.put(R.layout.view_bottom_navigation_menu, 33);
    layoutIdToIndex.put(R.layout.view_favorite_trail_list_entry, 34);
    layoutIdToIndex.put(R.layout.view_finished_run_data, 35);
    layoutIdToIndex.put(R.layout.view_finished_run_map, 36);
    layoutIdToIndex.put(R.layout.view_map_marker, 37);
    layoutIdToIndex.put(R.layout.view_map_trail_activity_info_window, 38);
    layoutIdToIndex.put(R.layout.view_profile_statistics_completed_trails, 39);
    layoutIdToIndex.put(R.layout.view_profile_statistics_overview, 40);
    layoutIdToIndex.put(R.layout.view_profile_statistics_records, 41);
    layoutIdToIndex.put(R.layout.view_run_tracking_data, 42);
    layoutIdToIndex.put(R.layout.view_run_tracking_gait, 43);
    layoutIdToIndex.put(R.layout.view_run_tracking_map, 44);
    layoutIdToIndex.put(R.layout.view_search_trail_list_entry, 45);
    layoutIdToIndex.put(R.layout.view_simple_action_card, 46);
    layoutIdToIndex.put(R.layout.view_simple_background_action_card, 47);
    layoutIdToIndex.put(R.layout.view_simple_list_entry, 48);
    layoutIdToIndex.put(R.layout.view_toolbar, 49);
    // Index 50 is the last one sent to bindFirstLayouts, because (50 - 1) / 50 = 0.
    layoutIdToIndex.put(R.layout.view_trail_contact, 50);
    // Index 51 is the first one sent to bindLastLayouts, because (51 - 1) / 50 = 1.
    layoutIdToIndex.put(R.layout.view_trail_details_activities, 51);
    layoutIdToIndex.put(R.layout.view_trail_info, 52);
    layoutIdToIndex.put(R.layout.view_trail_info_heights, 53);
    layoutIdToIndex.put(R.layout.view_trail_list_entry, 54);
    layoutIdToIndex.put(R.layout.view_trail_more, 55);
    layoutIdToIndex.put(R.layout.view_trail_start_finish, 56);
    layoutIdToIndex.put(R.layout.view_trail_statistics, 57);
    // Index 58 is the highest, and (58 - 1) / 50 = 1, so getDataBinder never computes a group
    // number above 1.
    layoutIdToIndex.put(R.layout.view_two_lines_list_entry, 58);
  }

  /**
   * Handles indices 1 to 50. Each case returns a new binding only when the tag equals that
   * layout's exact string, and otherwise throws IllegalArgumentException with the received tag in
   * the message. Cases that wrap the view as new View[]{view} use binding classes whose
   * constructors take an array of roots; these are the same classes getDataBinderForViews builds.
   * Any index outside 1 to 50 falls past the switch and yields null.
   */
  private final ViewDataBinding bindFirstLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  1: {
        // The literal is the receiver of equals, so the comparison cannot throw on the tag.
        // Because the tag is an Object, a tag of any other type simply fails the match and leads
        // to the exception below.
        if ("layout/activity_base_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        // The message includes the tag actually found. For example, a view tagged
        // "layout/activity_home_0" that is passed with the activity_base_toolbar id reports that
        // string, which helps to spot a layout/view mix-up.
        throw new IllegalArgumentException("The tag for activity_base_toolbar is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_blog_feed_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blog_feed is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_blog_post_0".equals(tag)) {
          return new ListEntryImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blog_post is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_contact_0".equals(tag)) {
          return new EmergencyContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_content_page_0".equals(tag)) {
          return new TrailListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_page is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new EditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_favorite_trails_0".equals(tag)) {
          return new FavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite_trails is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_finish_run_0".equals(tag)) {
          // FinishedRunBindingImpl takes an array, so the single root is wrapped in a one-element
          // array. getDataBinderForViews passes the caller's full array to the same constructor.
          return new FinishedRunBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for activity_finish_run is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_gait_picker_0".equals(tag)) {
          return new ActionCardsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gait_picker is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_pelsanix_plus_connect_0".equals(tag)) {
          return new PlusConnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pelsanix_plus_connect is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_pelsanix_web_login_0".equals(tag)) {
          return new WebViewLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pelsanix_web_login is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_home_0".equals(tag)) {
          return new HomeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_onboardingdata_0".equals(tag)) {
          return new OnboardingDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboardingdata is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_profile_overview_0".equals(tag)) {
          return new PhotoPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_overview is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_run_tracking_0".equals(tag)) {
          // RunTrackingBinding2 also takes an array of roots; this is the single-view path for
          // index 16.
          return new RunTrackingBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for activity_run_tracking is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_settings_list_0".equals(tag)) {
          return new SimpleListEntriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_list is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_start_run_0".equals(tag)) {
          return new ActionCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_run is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_statistics_0".equals(tag)) {
          return new ProfileStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_statistics is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_tracking_preference_0".equals(tag)) {
          return new SwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tracking_preference is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_trail_details_0".equals(tag)) {
          return new FinishedRunHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trail_details is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_trails_list_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trails_list is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_trails_map_0".equals(tag)) {
          // SearchBinding2 is another array-taking binding; index 23 appears in
          // getDataBinderForViews as well.
          return new SearchBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for activity_trails_map is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_trails_overview_0".equals(tag)) {
          return new TrailsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trails_overview is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_voice_coach_preference_0".equals(tag)) {
          return new TrailSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_coach_preference is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_profile_week_statistics_0".equals(tag)) {
          return new WeekStatisticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_week_statistics is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_trail_details_0".equals(tag)) {
          return new TrailDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trail_details is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/item_trail_activity_marker_icon_0".equals(tag)) {
          return new AvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trail_activity_marker_icon is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/item_trail_details_empty_0".equals(tag)) {
          return new TrailActivitiesEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trail_details_empty is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/item_trail_details_headline_0".equals(tag)) {
          return new TextPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trail_details_headline is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/item_trail_details_top_activity_0".equals(tag)) {
          return new TrailItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trail_details_top_activity is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/view_blog_post_entry_0".equals(tag)) {
          // Indices 32 and 34 both use array constructors, matching their cases in
          // getDataBinderForViews.
          return new BlogPostEntryBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_blog_post_entry is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/view_bottom_navigation_menu_0".equals(tag)) {
          return new BottomNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_navigation_menu is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/view_favorite_trail_list_entry_0".equals(tag)) {
          return new TwoLinesEntryBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_favorite_trail_list_entry is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/view_finished_run_data_0".equals(tag)) {
          return new RunFinishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_finished_run_data is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/view_finished_run_map_0".equals(tag)) {
          return new FinishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_finished_run_map is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/view_map_marker_0".equals(tag)) {
          return new MapMarkerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_map_marker is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/view_map_trail_activity_info_window_0".equals(tag)) {
          return new TrailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_map_trail_activity_info_window is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/view_profile_statistics_completed_trails_0".equals(tag)) {
          return new CompletedTrailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_statistics_completed_trails is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/view_profile_statistics_overview_0".equals(tag)) {
          return new StatisticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_statistics_overview is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/view_profile_statistics_records_0".equals(tag)) {
          return new RunStatisticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_statistics_records is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/view_run_tracking_data_0".equals(tag)) {
          return new RunTrackingDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_run_tracking_data is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/view_run_tracking_gait_0".equals(tag)) {
          return new RunTrackingCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_run_tracking_gait is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/view_run_tracking_map_0".equals(tag)) {
          return new RunTrackingImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_run_tracking_map is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/view_search_trail_list_entry_0".equals(tag)) {
          // Indices 45 to 49 form a run in which every binding takes an array of roots. Each case
          // wraps the lone view the same way.
          return new SearchTrailListEntryBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_search_trail_list_entry is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/view_simple_action_card_0".equals(tag)) {
          return new SimpleActionCardBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_simple_action_card is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/view_simple_background_action_card_0".equals(tag)) {
          return new SimpleListEntryBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_simple_background_action_card is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/view_simple_list_entry_0".equals(tag)) {
          return new FontTextBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_simple_list_entry is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/view_toolbar_0".equals(tag)) {
          return new ToolbarBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/view_trail_contact_0".equals(tag)) {
          // Index 50 closes this helper, and its binding takes a single view.
          return new TrailDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trail_contact is invalid. Received: " + tag);
      }
    }
    // This is reached only for an index this switch does not cover. With the grouping in
    // getDataBinder, that means an index the table never produces.
    return null;
  }

  /**
   * Handles indices 51 to 58 with the same rules as bindFirstLayouts: an exact tag match builds
   * the binding, a mismatch throws IllegalArgumentException, and an index outside the range
   * returns null.
   */
  private final ViewDataBinding bindLastLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  51: {
        if ("layout/view_trail_details_activities_0".equals(tag)) {
          // Worked path: view_trail_details_activities has index 51, (51 - 1) / 50 = 1 selects
          // this helper, and the tag "layout/view_trail_details_activities_0" yields a
          // TrailDetailsItemBinding2.
          return new TrailDetailsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trail_details_activities is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/view_trail_info_0".equals(tag)) {
          return new TrailInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trail_info is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/view_trail_info_heights_0".equals(tag)) {
          return new HeightDifferenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trail_info_heights is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/view_trail_list_entry_0".equals(tag)) {
          // TrailItemBinding takes an array, so the single root is wrapped. Index 54 is also
          // handled in getDataBinderForViews.
          return new TrailItemBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_trail_list_entry is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/view_trail_more_0".equals(tag)) {
          return new TrailDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trail_more is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/view_trail_start_finish_0".equals(tag)) {
          return new TrailDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trail_start_finish is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/view_trail_statistics_0".equals(tag)) {
          return new RunDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trail_statistics is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/view_two_lines_list_entry_0".equals(tag)) {
          // TwoLinesListEntryBindingImpl is the last array-taking binding. Index 58 is the highest
          // index in the table.
          return new TwoLinesListEntryBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_two_lines_list_entry is invalid. Received: " + tag);
      }
    }
    // An index outside 51 to 58 falls through to null.
    return null;
  }

  /**
   * Returns a new list holding the mappers of the two libraries this module builds on, so their
   * layouts can be resolved next to the ones listed here. The list is created fresh on each call
   * and has an initial capacity matching its two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the base-adapters mapper shipped with the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.renvivex.mvplib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the dense index first. An unknown layout id gives 0 and returns null without reading
   * the view's tag at all. A known id with an untagged view throws RuntimeException. Otherwise the
   * index picks a helper, and that helper either returns the binding or throws on a tag mismatch.
   * Worked path: view_trail_info_heights is index 53, (53 - 1) / 50 = 1, so bindLastLayouts
   * returns a HeightDifferenceBinding for the tag "layout/view_trail_info_heights_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module, so views from other
      // layouts are never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout indices are handled in groups of 50 per helper method
      final int switchIndex = (localizedLayoutId - 1) / 50;
      // Integer division maps indices 1 to 50 to group 0 and 51 to 58 to group 1. For example, 50
      // gives 49 / 50 = 0 and 51 gives 50 / 50 = 1. Because the highest index is 58, no other
      // group number can occur.
      switch(switchIndex) {
        case 0: {
          return bindFirstLayouts(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindLastLayouts(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null covers layout ids missing from layoutIdToIndex, which is where the 0 default sends
    // them.
    return null;
  }

  /**
   * Builds bindings whose layout has several root views, passing the whole array to the binding's
   * constructor. A null or empty array returns null before any lookup. Only twelve indices have
   * cases here. A known layout outside that set, such as activity_home at index 12, returns null
   * even though getDataBinder handles it.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null ||  views.length==0) {
      return null;
    }
    // The same table as getDataBinder is used, so an unknown id again yields 0 and ends in null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked against the expected string. The remaining roots are
      // handed to the binding constructor without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No grouping into helpers is done here, because only twelve cases exist. Their labels must
      // stay equal to the indices in layoutIdToIndex.
      switch(localizedLayoutId) {
        case  8: {
          if ("layout/activity_finish_run_0".equals(tag)) {
            // Unlike the single-view path, the caller's array is passed as is, so the binding
            // receives every root view.
            return new FinishedRunBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for activity_finish_run is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_run_tracking_0".equals(tag)) {
            return new RunTrackingBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for activity_run_tracking is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_trails_map_0".equals(tag)) {
            return new SearchBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for activity_trails_map is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/view_blog_post_entry_0".equals(tag)) {
            return new BlogPostEntryBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_blog_post_entry is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/view_favorite_trail_list_entry_0".equals(tag)) {
            return new TwoLinesEntryBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_favorite_trail_list_entry is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/view_search_trail_list_entry_0".equals(tag)) {
            return new SearchTrailListEntryBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_trail_list_entry is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/view_simple_action_card_0".equals(tag)) {
            return new SimpleActionCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_simple_action_card is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/view_simple_background_action_card_0".equals(tag)) {
            // Index 47 maps to SimpleListEntryBindingImpl here as well as in bindFirstLayouts, so
            // both paths build the same class for that layout.
            return new SimpleListEntryBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_simple_background_action_card is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/view_simple_list_entry_0".equals(tag)) {
            return new FontTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_simple_list_entry is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/view_toolbar_0".equals(tag)) {
            return new ToolbarBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/view_trail_list_entry_0".equals(tag)) {
            // Index 54 is the only case here above 50. No grouping is needed because this switch
            // covers the full index range at once.
            return new TrailItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_trail_list_entry is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/view_two_lines_list_entry_0".equals(tag)) {
            return new TwoLinesListEntryBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_two_lines_list_entry is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for unknown ids, for known ids without an array case, and for empty input
    // handled above.
    return null;
  }

  /**
   * Does the reverse lookup, from a root view's tag string to its layout resource id. A null tag
   * and an unknown tag both give 0. For example, "layout/view_toolbar_0" returns
   * R.layout.view_toolbar, while "layout/view_toolbar_1" is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null keeps the nested lookup class from being loaded for a call that can
    // never match.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers initialization of InnerLayoutIdLookup, so its map is filled
    // only when a non-null tag is first looked up. A null result from the map stands for "not
    // found" and is turned into 0 rather than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Uses the holder-class idiom. The JVM runs this class's static block once, on first access, and
   * does so thread-safely, so getLayoutId needs no locking. The table is built lazily, separate
   * from layoutIdToIndex, which is built when the outer class initializes.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, 58 in all. Its keys are the same strings the switch cases
     * compare against, so a layout added or renamed in one table must be changed in the other
     * tables too.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Keys use the same "layout/<name>_0" form that the tag checks expect, so a tag accepted by
      // getDataBinder always resolves here to the layout id that selected it.
      sKeys.put("layout/activity_base_toolbar_0", R.layout.activity_base_toolbar);
      sKeys.put("layout/activity_blog_feed_0", R.layout.activity_blog_feed);
      sKeys.put("layout/activity_blog_post_0", R.layout.activity_blog_post);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_content_page_0", R.layout.activity_content_page);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_favorite_trails_0", R.layout.activity_favorite_trails);
      sKeys.put("layout/activity_finish_run_0", R.layout.activity_finish_run);
      sKeys.put("layout/activity_gait_picker_0", R.layout.activity_gait_picker);
      sKeys.put("layout/activity_pelsanix_plus_connect_0", R.layout.activity_pelsanix_plus_connect);
      sKeys.put("layout/activity_pelsanix_web_login_0", R.layout.activity_pelsanix_web_login);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_onboardingdata_0", R.layout.activity_onboardingdata);
      sKeys.put("layout/activity_profile_overview_0", R.layout.activity_profile_overview);
      sKeys.put("layout/activity_run_tracking_0", R.layout.activity_run_tracking);
      sKeys.put("layout/activity_settings_list_0", R.layout.activity_settings_list);
      sKeys.put("layout/activity_start_run_0", R.layout.activity_start_run);
      sKeys.put("layout/activity_statistics_0", R.layout.activity_statistics);
      sKeys.put("layout/activity_tracking_preference_0", R.layout.activity_tracking_preference);
      sKeys.put("layout/activity_trail_details_0", R.layout.activity_trail_details);
      sKeys.put("layout/activity_trails_list_0", R.layout.activity_trails_list);
      sKeys.put("layout/activity_trails_map_0", R.layout.activity_trails_map);
      sKeys.put("layout/activity_trails_overview_0", R.layout.activity_trails_overview);
      sKeys.put("layout/activity_voice_coach_preference_0", R.layout.activity_voice_coach_preference);
      sKeys.put("layout/fragment_profile_week_statistics_0", R.layout.fragment_profile_week_statistics);
      sKeys.put("layout/fragment_trail_details_0", R.layout.fragment_trail_details);
      sKeys.put("layout/item_trail_activity_marker_icon_0", R.layout.item_trail_activity_marker_icon);
      sKeys.put("layout/item_trail_details_empty_0", R.layout.item_trail_details_empty);
      sKeys.put("layout/item_trail_details_headline_0", R.layout.item_trail_details_headline);
      sKeys.put("layout/item_trail_details_top_activity_0", R.layout.item_trail_details_top_activity);
      sKeys.put("layout/view_blog_post_entry_0", R.layout.view_blog_post_entry);
      sKeys.put("layout/view_bottom_navigation_menu_0", R.layout.view_bottom_navigation_menu);
      sKeys.put("layout/view_favorite_trail_list_entry_0", R.layout.view_favorite_trail_list_entry);
      sKeys.put("layout/view_finished_run_data_0", R.layout.view_finished_run_data);
      sKeys.put("layout/view_finished_run_map_0", R.layout.view_finished_run_map);
      sKeys.put("layout/view_map_marker_0", R.layout.view_map_marker);
      sKeys.put("layout/view_map_trail_activity_info_window_0", R.layout.view_map_trail_activity_info_window);
      sKeys.put("layout/view_profile_statistics_completed_trails_0", R.layout.view_profile_statistics_completed_trails);
      sKeys.put("layout/view_profile_statistics_overview_0", R.layout.view_profile_statistics_overview);
      sKeys.put("layout/view_profile_statistics_records_0", R.layout.view_profile_statistics_records);
      sKeys.put("layout/view_run_tracking_data_0", R.layout.view_run_tracking_data);
      sKeys.put("layout/view_run_tracking_gait_0", R.layout.view_run_tracking_gait);
      sKeys.put("layout/view_run_tracking_map_0", R.layout.view_run_tracking_map);
      sKeys.put("layout/view_search_trail_list_entry_0", R.layout.view_search_trail_list_entry);
      sKeys.put("layout/view_simple_action_card_0", R.layout.view_simple_action_card);
      sKeys.put("layout/view_simple_background_action_card_0", R.layout.view_simple_background_action_card);
      sKeys.put("layout/view_simple_list_entry_0", R.layout.view_simple_list_entry);
      sKeys.put("layout/view_toolbar_0", R.layout.view_toolbar);
      sKeys.put("layout/view_trail_contact_0", R.layout.view_trail_contact);
      sKeys.put("layout/view_trail_details_activities_0", R.layout.view_trail_details_activities);
      sKeys.put("layout/view_trail_info_0", R.layout.view_trail_info);
      sKeys.put("layout/view_trail_info_heights_0", R.layout.view_trail_info_heights);
      sKeys.put("layout/view_trail_list_entry_0", R.layout.view_trail_list_entry);
      sKeys.put("layout/view_trail_more_0", R.layout.view_trail_more);
      sKeys.put("layout/view_trail_start_finish_0", R.layout.view_trail_start_finish);
      sKeys.put("layout/view_trail_statistics_0", R.layout.view_trail_statistics);
      // This is the last of the 58 entries and matches index 58 in layoutIdToIndex.
      sKeys.put("layout/view_two_lines_list_entry_0", R.layout.view_two_lines_list_entry);
    }
  }
}
