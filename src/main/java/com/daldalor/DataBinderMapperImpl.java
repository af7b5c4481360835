/*
 * Turns an Android layout resource id plus an inflated root view into the matching binding object
 * for 28 layouts, and turns root-view tag strings back into resource ids. getDataBinder maps the
 * resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. It then switches on
 * that constant, checks that the view's tag is the expected string, and builds the binding.
 * getLayoutId and convertBrIdToString read the InnerLayoutIdLookup and InnerBrLookup tables.
 * collectDependencies hands back two more mappers from other packages. All tables are filled once
 * in static initializers and only read after that.
 */
package com.daldalor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalor.databinding.ActivityBaseballHomeBindingImpl;
import com.daldalor.databinding.ActivityBaseballPlayerBindingImpl;
import com.daldalor.databinding.ActivityGameSummaryBindingImpl;
import com.daldalor.databinding.ActivityLeagueBindingImpl;
import com.daldalor.databinding.ActivityStatsBindingImpl;
import com.daldalor.databinding.ActivityTeamBindingImpl;
import com.daldalor.databinding.CellFutureGameBindingImpl;
import com.daldalor.databinding.CellPastGameBindingImpl;
import com.daldalor.databinding.CellSeeFullScheduleBindingImpl;
import com.daldalor.databinding.ColumnInningBindingImpl;
import com.daldalor.databinding.FragmentBaseballTeamBindingImpl;
import com.daldalor.databinding.FragmentBoxScoreBindingImpl;
import com.daldalor.databinding.FragmentGameSummaryBindingImpl;
import com.daldalor.databinding.FragmentNewsBindingImpl;
import com.daldalor.databinding.FragmentRosterBindingImpl;
import com.daldalor.databinding.FragmentScheduleBindingImpl;
import com.daldalor.databinding.FragmentStandingsBindingImpl;
import com.daldalor.databinding.FragmentStatsBindingImpl;
import com.daldalor.databinding.LayoutActiveGameBindingImpl;
import com.daldalor.databinding.LayoutGameSummaryBindingImpl;
import com.daldalor.databinding.RowBoxScoreBindingImpl;
import com.daldalor.databinding.RowBoxScoreHeaderBindingImpl;
import com.daldalor.databinding.RowGameInfoBindingImpl;
import com.daldalor.databinding.RowGameInfoHeaderBindingImpl;
import com.daldalor.databinding.RowRosterBindingImpl;
import com.daldalor.databinding.RowRosterHeaderBindingImpl;
import com.daldalor.databinding.RowStandingsBindingImpl;
import com.daldalor.databinding.RowStandingsHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 28 with none at 0, because SparseIntArray.get returns 0 for a missing
   * key. The "> 0" test in both getDataBinder overloads uses 0 to mean the layout does not belong
   * to this mapper.
   */
  private static final int LAYOUT_ACTIVITYBASEBALLHOME = 1;

  private static final int LAYOUT_ACTIVITYBASEBALLPLAYER = 2;

  private static final int LAYOUT_ACTIVITYGAMESUMMARY = 3;

  private static final int LAYOUT_ACTIVITYLEAGUE = 4;

  private static final int LAYOUT_ACTIVITYSTATS = 5;

  private static final int LAYOUT_ACTIVITYTEAM = 6;

  private static final int LAYOUT_CELLFUTUREGAME = 7;

  private static final int LAYOUT_CELLPASTGAME = 8;

  private static final int LAYOUT_CELLSEEFULLSCHEDULE = 9;

  private static final int LAYOUT_COLUMNINNING = 10;

  private static final int LAYOUT_FRAGMENTBASEBALLTEAM = 11;

  private static final int LAYOUT_FRAGMENTBOXSCORE = 12;

  private static final int LAYOUT_FRAGMENTGAMESUMMARY = 13;

  private static final int LAYOUT_FRAGMENTNEWS = 14;

  private static final int LAYOUT_FRAGMENTROSTER = 15;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 16;

  private static final int LAYOUT_FRAGMENTSTANDINGS = 17;

  private static final int LAYOUT_FRAGMENTSTATS = 18;

  private static final int LAYOUT_LAYOUTACTIVEGAME = 19;

  private static final int LAYOUT_LAYOUTGAMESUMMARY = 20;

  private static final int LAYOUT_ROWBOXSCORE = 21;

  private static final int LAYOUT_ROWBOXSCOREHEADER = 22;

  private static final int LAYOUT_ROWGAMEINFO = 23;

  private static final int LAYOUT_ROWGAMEINFOHEADER = 24;

  private static final int LAYOUT_ROWROSTER = 25;

  private static final int LAYOUT_ROWROSTERHEADER = 26;

  private static final int LAYOUT_ROWSTANDINGS = 27;

  private static final int LAYOUT_ROWSTANDINGSHEADER = 28;

  /**
   * Maps R.layout resource ids to the 1..28 local constants. The initial capacity of 28 matches
   * the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Every layout registered here also needs a case in the single-view getDataBinder and a tag
    // entry in InnerLayoutIdLookup. If one is missing, getDataBinder returns null for that layout
    // or getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baseball_home, LAYOUT_ACTIVITYBASEBALLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baseball_player, LAYOUT_ACTIVITYBASEBALLPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_summary, LAYOUT_ACTIVITYGAMESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_league, LAYOUT_ACTIVITYLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stats, LAYOUT_ACTIVITYSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team, LAYOUT_ACTIVITYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_future_game, LAYOUT_CELLFUTUREGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_past_game, LAYOUT_CELLPASTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_see_full_schedule, LAYOUT_CELLSEEFULLSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.column_inning, LAYOUT_COLUMNINNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baseball_team, LAYOUT_FRAGMENTBASEBALLTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_box_score, LAYOUT_FRAGMENTBOXSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_summary, LAYOUT_FRAGMENTGAMESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roster, LAYOUT_FRAGMENTROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_standings, LAYOUT_FRAGMENTSTANDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats, LAYOUT_FRAGMENTSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_active_game, LAYOUT_LAYOUTACTIVEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_summary, LAYOUT_LAYOUTGAMESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_box_score, LAYOUT_ROWBOXSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_box_score_header, LAYOUT_ROWBOXSCOREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_game_info, LAYOUT_ROWGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_game_info_header, LAYOUT_ROWGAMEINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_roster, LAYOUT_ROWROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_roster_header, LAYOUT_ROWROSTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_standings, LAYOUT_ROWSTANDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_standings_header, LAYOUT_ROWSTANDINGSHEADER);
  }

  /**
   * Example: for R.layout.activity_league the lookup gives 4. The view's tag must then equal
   * "layout/activity_league_0", and the result is a new ActivityLeagueBindingImpl. A resource id
   * not in the table gives 0, skips the switch and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids not put in the static block, so layouts from other
    // modules land here as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of unrelated layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding, so this is
        // treated as a hard error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact string "layout/<name>_0" using equals. Any other
      // value, such as the tag of a different layout or a different numeric suffix, throws
      // IllegalArgumentException quoting the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEBALLHOME: {
          if ("layout/activity_baseball_home_0".equals(tag)) {
            return new ActivityBaseballHomeBindingImpl(component, view);
          }
          // The tag is concatenated into the message through its toString, so a non-String tag
          // object is reported too.
          throw new IllegalArgumentException("The tag for activity_baseball_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEBALLPLAYER: {
          if ("layout/activity_baseball_player_0".equals(tag)) {
            return new ActivityBaseballPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baseball_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMESUMMARY: {
          if ("layout/activity_game_summary_0".equals(tag)) {
            return new ActivityGameSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAGUE: {
          if ("layout/activity_league_0".equals(tag)) {
            return new ActivityLeagueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_league is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATS: {
          if ("layout/activity_stats_0".equals(tag)) {
            return new ActivityStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAM: {
          if ("layout/activity_team_0".equals(tag)) {
            return new ActivityTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFUTUREGAME: {
          if ("layout/cell_future_game_0".equals(tag)) {
            return new CellFutureGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_future_game is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPASTGAME: {
          if ("layout/cell_past_game_0".equals(tag)) {
            return new CellPastGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_past_game is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSEEFULLSCHEDULE: {
          if ("layout/cell_see_full_schedule_0".equals(tag)) {
            return new CellSeeFullScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_see_full_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_COLUMNINNING: {
          if ("layout/column_inning_0".equals(tag)) {
            return new ColumnInningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for column_inning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEBALLTEAM: {
          if ("layout/fragment_baseball_team_0".equals(tag)) {
            return new FragmentBaseballTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baseball_team is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOXSCORE: {
          if ("layout/fragment_box_score_0".equals(tag)) {
            return new FragmentBoxScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_box_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMESUMMARY: {
          if ("layout/fragment_game_summary_0".equals(tag)) {
            return new FragmentGameSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROSTER: {
          if ("layout/fragment_roster_0".equals(tag)) {
            return new FragmentRosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roster is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTANDINGS: {
          if ("layout/fragment_standings_0".equals(tag)) {
            return new FragmentStandingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_standings is invalid. Received: " + tag);
        }
        // Cases follow the numeric order of the constants. A new layout needs its own case block,
        // with its tag string and binding class, in this same form.
        case  LAYOUT_FRAGMENTSTATS: {
          if ("layout/fragment_stats_0".equals(tag)) {
            return new FragmentStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVEGAME: {
          if ("layout/layout_active_game_0".equals(tag)) {
            return new LayoutActiveGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_active_game is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMESUMMARY: {
          if ("layout/layout_game_summary_0".equals(tag)) {
            return new LayoutGameSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBOXSCORE: {
          if ("layout/row_box_score_0".equals(tag)) {
            return new RowBoxScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_box_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBOXSCOREHEADER: {
          if ("layout/row_box_score_header_0".equals(tag)) {
            return new RowBoxScoreHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_box_score_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGAMEINFO: {
          if ("layout/row_game_info_0".equals(tag)) {
            return new RowGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGAMEINFOHEADER: {
          if ("layout/row_game_info_header_0".equals(tag)) {
            return new RowGameInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_game_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWROSTER: {
          if ("layout/row_roster_0".equals(tag)) {
            return new RowRosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_roster is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWROSTERHEADER: {
          if ("layout/row_roster_header_0".equals(tag)) {
            return new RowRosterHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_roster_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSTANDINGS: {
          if ("layout/row_standings_0".equals(tag)) {
            return new RowStandingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_standings is invalid. Received: " + tag);
        }
        // Last of the 28 cases. Each constant from 1 to 28 has exactly one case, and every case
        // either returns or throws.
        case  LAYOUT_ROWSTANDINGSHEADER: {
          if ("layout/row_standings_header_0".equals(tag)) {
            return new RowStandingsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_standings_header is invalid. Received: " + tag);
        }
      }
    }
    // Because the switch covers every value the lookup can return above 0, this point is reached
    // only when the layout id was unknown (lookup result 0).
    return null;
  }

  /**
   * Array overload for layouts with several root views. Every path returns null or throws, so no
   * binding is built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, which avoids an index or
    // null-pointer failure.
    if(views == null || views.length == 0) {
      return null;
    }
      // Same resource-id lookup as the single-view overload. A result of 0 means the layout is not
      // one of the 28 listed here.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. For example, "layout/row_roster_0"
   * yields R.layout.row_roster. A null tag or a tag not in the table yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A HashMap lookup returns null for an absent key. The null check below keeps the unboxing to
    // int from throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding-resource id. Only id 0 is stored, mapping to "_all". Any
   * other id gives null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with two new mapper instances on every call: the base adapters mapper and
   * the fan_engine package mapper. Callers do not share one list between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.daldalor.fan_engine.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. Java initializes a nested class on first use, so sKeys
   * is filled the first time convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id table used only by getLayoutId. It is filled on first access
   * in the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must match, character for character, the tag strings compared in getDataBinder. A
     * mismatch makes getLayoutId return 0 for a tag that getDataBinder still accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and its value is the same R.layout
      // id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_baseball_home_0", R.layout.activity_baseball_home);
      sKeys.put("layout/activity_baseball_player_0", R.layout.activity_baseball_player);
      sKeys.put("layout/activity_game_summary_0", R.layout.activity_game_summary);
      sKeys.put("layout/activity_league_0", R.layout.activity_league);
      sKeys.put("layout/activity_stats_0", R.layout.activity_stats);
      sKeys.put("layout/activity_team_0", R.layout.activity_team);
      sKeys.put("layout/cell_future_game_0", R.layout.cell_future_game);
      sKeys.put("layout/cell_past_game_0", R.layout.cell_past_game);
      sKeys.put("layout/cell_see_full_schedule_0", R.layout.cell_see_full_schedule);
      sKeys.put("layout/column_inning_0", R.layout.column_inning);
      sKeys.put("layout/fragment_baseball_team_0", R.layout.fragment_baseball_team);
      sKeys.put("layout/fragment_box_score_0", R.layout.fragment_box_score);
      sKeys.put("layout/fragment_game_summary_0", R.layout.fragment_game_summary);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_roster_0", R.layout.fragment_roster);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_standings_0", R.layout.fragment_standings);
      sKeys.put("layout/fragment_stats_0", R.layout.fragment_stats);
      sKeys.put("layout/layout_active_game_0", R.layout.layout_active_game);
      sKeys.put("layout/layout_game_summary_0", R.layout.layout_game_summary);
      sKeys.put("layout/row_box_score_0", R.layout.row_box_score);
      sKeys.put("layout/row_box_score_header_0", R.layout.row_box_score_header);
      sKeys.put("layout/row_game_info_0", R.layout.row_game_info);
      sKeys.put("layout/row_game_info_header_0", R.layout.row_game_info_header);
      sKeys.put("layout/row_roster_0", R.layout.row_roster);
      sKeys.put("layout/row_roster_header_0", R.layout.row_roster_header);
      sKeys.put("layout/row_standings_0", R.layout.row_standings);
      // Last of 28 entries, one for each local layout constant, so the two tables cover the same
      // set of layouts.
      sKeys.put("layout/row_standings_header_0", R.layout.row_standings_header);
    }
  }
}
