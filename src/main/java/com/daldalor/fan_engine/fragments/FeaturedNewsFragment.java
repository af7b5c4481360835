/*
 * Shows one featured article as a headline and image, and reports taps on it to an optional
 * listener. The article may be set before or after the view exists: setArticle stores it and draws
 * at once only when resumed, and otherwise onResume draws it.
 */
package com.daldalor.fan_engine.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.Article;
import com.daldalor.fan_engine.databinding.FragmentFeaturedNewsBinding;
import com.daldalor.fan_engine.utilities.ImageHelper;

public class FeaturedNewsFragment extends BaseFragment {

    private FragmentFeaturedNewsBinding binding;
    private Article article;
    private ArticleClickListener listener;

    public interface ArticleClickListener {
        void onArticleClicked(Article article);
    }

    public void setListener(ArticleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_featured_news, container, false);
        binding.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the article field at tap time, so it reports whatever was set last,
                // possibly null; taps are ignored while no listener is set.
                if(listener != null) {
                    listener.onArticleClicked(article);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
    }

    public void setArticle(Article article) {
        this.article = article;
        // The binding exists only after onCreateView, so when the fragment is not resumed, drawing
        // waits for onResume.
        if(isResumed()) {
            refreshUi();
        }
    }

    @Override
    public void refreshUi() {
        // Until an article is set, nothing is drawn and the layout keeps its defaults.
        if(article == null)
            return;
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        binding.headlineTextView.setText(Html.fromHtml(article.title));
        String imageUrl = article.getImageUrl(true);
        int localPlaceholderImageId = article.localPlaceholderImageId;
        ImageHelper.loadImage(getContext(), imageUrl, binding.headlineImageView,
                localPlaceholderImageId);
    }
}
