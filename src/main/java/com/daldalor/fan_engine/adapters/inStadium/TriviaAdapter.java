/*
 * Shows trivia questions in a RecyclerView, each drawn by a TriviaChallengeCell. setTrivia wraps
 * each question that has two to five answers in a synthetic Entry and loads them into a SortedList
 * ordered by creation date, whose callback notifies this adapter of changes. Row ids come from
 * parsing each entry's id back to a number, and a tap on a cell is forwarded with the question and
 * its cell to the registered TriviaClickListener.
 */
package com.daldalor.fan_engine.adapters.inStadium;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.entry.TriviaQuestion;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.views.BaseViewHolder;
import com.daldalor.fan_engine.views.TriviaChallengeCell;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TriviaAdapter extends RecyclerView.Adapter<TriviaAdapter.TriviaQuestionViewHolder> {

  private static final Logger log = LoggerFactory.getLogger(TriviaAdapter.class);
  private SortedList<Entry> triviaList;
  private TriviaClickListener triviaClickListener;
  private Context context;

  public SortedList<Entry> getTriviaList() {
    return triviaList;
  }

  /**
   * Read when a cell is tapped, not when the holder is created, but not null-checked, so it must
   * be set before any tap.
   */
  public void setTriviaClickListener(TriviaClickListener triviaClickListener) {
    this.triviaClickListener = triviaClickListener;
  }

  public TriviaAdapter(Context context) {
    this.context = context;
    setHasStableIds(true);
    // Items count as the same when their ids match and as unchanged when equals holds; the default
    // callback notifies this adapter directly, since there is no header row.
    triviaList = new SortedList<>(Entry.class, new SortedListAdapterCallback<Entry>(this) {
      @Override
      public int compare(Entry o1, Entry o2) {
        return DateUtils.compareByDate(o1.createdAt, o2.createdAt);
      }

      @Override
      public boolean areContentsTheSame(Entry oldItem, Entry newItem) {
        return oldItem.equals(newItem);
      }

      @Override
      public boolean areItemsTheSame(Entry item1, Entry item2) {
        return item1.id.equals(item2.id);
      }

      @Override
      public void onInserted(int position, int count) {
        super.onInserted(position, count);
      }
    });
  }

  @Override
  public TriviaQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TriviaChallengeCell triviaChallengeCell = new TriviaChallengeCell(context);
    TriviaQuestionViewHolder holder = new TriviaQuestionViewHolder(triviaChallengeCell);
    triviaChallengeCell.setClickListener(new TriviaChallengeCell.TriviaClickListener() {
      @Override
      public void handleTriviaClicked(TriviaQuestion question) {
        triviaClickListener.onTriviaClicked(question, triviaChallengeCell);
      }
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(TriviaQuestionViewHolder holder, int position) {
    Entry entry = triviaList.get(position);
    holder.triviaCell.setEntry(entry);
  }

  @Override
  public long getItemId(int position) {
    // Entries built by setTrivia carry a decimal integer id, so this parse succeeds; for example,
    // an id of "-12345" gives -12345L.
    return Long.valueOf(triviaList.get(position).id);
  }

  @Override
  public int getItemCount() {
    return triviaList.size();
  }

  public void setTrivia(List<TriviaQuestion> triviaList) {
    // Existing rows are cleared first, so each call replaces the whole list.
    this.triviaList.clear();

    List<Entry> entryList = new ArrayList<>();

    for (TriviaQuestion question : triviaList) {
      // Questions with a null answer list or fewer than 2 or more than 5 answers are logged and
      // skipped; for example, 6 answers are dropped.
      if (question.answers == null || question.answers.size() < 2 || question.answers.size() > 5) {
        log.debug("setTrivia: invalid # of answers: {}", question);
        continue;
      }
      Entry entry = new Entry();
      // The id is the question id's hashCode written as a decimal string, so getItemId can parse
      // it back into a number.
      entry.id = String.valueOf(question.id.hashCode());
      entry.createdAt = question.createdAt;
      // The cell reads the question from localTriviaQuestion; createdAt is copied so the
      // SortedList orders questions by date.
      entry.localTriviaQuestion = question;
      entryList.add(entry);
    }

    // add as a batch to take advantage of SortedList's batching logic
    this.triviaList.addAll(entryList);
    // A full refresh after the batched add rebinds every row, on top of the SortedList's own
    // insert notifications.
    notifyDataSetChanged();
  }

  public static class TriviaQuestionViewHolder extends BaseViewHolder {

    public TriviaChallengeCell triviaCell;

    TriviaQuestionViewHolder(TriviaChallengeCell itemView) {
      super(itemView);
      this.triviaCell = itemView;
    }

    @Override
    public void bind(RecyclerView.Adapter adapter, @Nullable Object data) {
      // Bind data must be an Entry, while onBindViewHolder sets the entry on the cell directly by
      // position.
      Entry triviaEntry = (Entry) data;
      triviaCell.setEntry(triviaEntry);
    }
  }

  public interface TriviaClickListener {
    /**
     * The cell that was tapped is passed along with its question.
     */
    void onTriviaClicked(TriviaQuestion trivia, TriviaChallengeCell itemView);
  }
}
