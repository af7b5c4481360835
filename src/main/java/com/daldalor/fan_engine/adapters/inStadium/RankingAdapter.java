/*
 * Lists ranked superfans in a RecyclerView, one data-bound card per fan, showing rank, full name,
 * total points and profile image. setFans replaces the whole list and refreshes every row, and
 * each bind attaches a tap handler that reports that row's Superfan to the listener given in the
 * constructor.
 */
package com.daldalor.fan_engine.adapters.inStadium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.user.Superfan;
import com.daldalor.fan_engine.databinding.CellRankingBinding;
import com.daldalor.fan_engine.utilities.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {

  private Context context;
  /**
   * Owned by the adapter and only replaced through setFans, so later changes to the caller's list
   * do not show here.
   */
  private List<Superfan> rankingList;
  private SuperfanClickListener listener;

  public RankingAdapter(Context context, SuperfanClickListener listener) {
    this.context = context;
    this.listener = listener;
    this.rankingList = new ArrayList<>();
  }

  public void setFans(List<Superfan> fans) {
    this.rankingList.clear();
    // The contents are copied rather than the list being stored, and a full refresh follows
    // because no diffing is done.
    this.rankingList.addAll(fans);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return rankingList != null ? rankingList.size() : 0;
  }

  @Override
  public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    CellRankingBinding layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cell_ranking, parent, false);
    return new RankingViewHolder(context, layout);
  }

  @Override
  public void onBindViewHolder(RankingViewHolder holder, int position) {
    Superfan superfan = rankingList.get(position);
    holder.load(superfan);

    holder.layout.cardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The handler captures the Superfan bound at this position, and a rebind replaces the
        // handler, so a tap reports the fan currently shown.
        listener.onSuperfanClicked(superfan);
      }
    });
  }

  public static class RankingViewHolder extends RecyclerView.ViewHolder {
    Context context;
    private CellRankingBinding layout;

    RankingViewHolder(Context context, CellRankingBinding binding) {
      super(binding.getRoot());
      this.context = context;
      this.layout = binding;
    }

    public void load(Superfan superfan) {
      layout.rankingTextView.setText(String.valueOf(superfan.rank));

      // The name is built from the full_name string resource with the first name then the last
      // name as its arguments.
      layout.nameTextView.setText(String.format(context.getString(R.string.full_name), superfan.firstName, superfan.lastName));

      layout.pointsTextView.setText(String.valueOf(superfan.total));

      // The profile view is filled from the Fan built by superfan.toFan().
      UiUtils.setupProfileView(layout.profileView, superfan.toFan());
    }
  }

  public interface SuperfanClickListener {
    void onSuperfanClicked(Superfan superfan);
  }

}
