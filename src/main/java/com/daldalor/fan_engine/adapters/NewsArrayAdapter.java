/*
 * Shows news articles as cards in a RecyclerView and reports the article on a tapped card through
 * NewsClickListener. setArticles copies the incoming list into the adapter's own list, and each
 * bind fills the title, image and date from the article at that position.
 */
package com.daldalor.fan_engine.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.Article;
import com.daldalor.fan_engine.databinding.CellNewsBinding;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsArrayAdapter extends RecyclerView.Adapter<NewsArrayAdapter.ArticleViewHolder> {

    private List<Article> articles;
    private NewsClickListener newsClickListener;

    public interface NewsClickListener {
        void onArticleClicked(Article article);
    }

    public NewsArrayAdapter(NewsClickListener listener) {
        newsClickListener = listener;
        articles = new ArrayList<>();
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        private CellNewsBinding layout;
        ArticleViewHolder(CellNewsBinding layout) {
            super(layout.getRoot());

            this.layout = layout;
        }
    }

    public void setArticles(List<Article> articles) {
        // Skips the rebind when the new list equals the current one element by element, so
        // reloading the same articles redraws nothing.
        if (this.articles.equals(articles)) {
            return;
        }
        this.articles.clear();
        // A null list leaves the adapter empty.
        if (articles != null) {
            this.articles.addAll(articles);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return articles == null ? 0 : articles.size();
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final CellNewsBinding newsBinding = DataBindingUtil.inflate(inflater, R.layout.cell_news, parent, false);

        return new ArticleViewHolder(newsBinding);
    }

    @Override
    public void onBindViewHolder(final ArticleViewHolder holder, int position) {
        final Article article = articles.get(position);
        setupNewsArticle(holder.layout, article);
    }

    private void setupNewsArticle(final CellNewsBinding layout, Article article) {
        // The title is parsed as HTML, so tags and entities in it are rendered rather than shown
        // as raw text.
        layout.titleTextView.setText(Html.fromHtml(article.title));
        String articleImageUrl = article.getImageUrl(true);
        // Each article supplies its own placeholder drawable, which is shown until or unless its
        // image loads.
        int placeholder = article.localPlaceholderImageId;
        ImageHelper.loadImage(layout.getRoot().getContext(),articleImageUrl, layout.articleImageView , placeholder);
        layout.dateTextView.setText(DateUtils.getDateString(article.publicationDate, "MMM d, yyyy"));
        // Set on every bind so the tap reports the article now bound to this card, not one from an
        // earlier bind of a recycled view.
        layout.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsClickListener.onArticleClicked(article);
            }
        });
    }
}
