/*
 * Pages featured articles, one FeaturedNewsFragment per article. getItem creates an empty
 * fragment, and instantiateItem gives it its article and listener every time the pager attaches a
 * fragment, including one restored from saved state. getItemPosition returns POSITION_NONE, so
 * each notifyDataSetChanged, such as the one from setArticles, makes the pager drop and rebuild
 * every page with current data.
 */
package com.daldalor.fan_engine.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daldalor.fan_engine.api.models.Article;
import com.daldalor.fan_engine.fragments.FeaturedNewsFragment;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeaturedNewsAdapter extends FragmentStatePagerAdapter {
    private static final Logger log = LoggerFactory.getLogger(FeaturedNewsAdapter.class);
    private ArrayList<Article> articleList;

    /**
     * Set this before pages are built; a fragment that already exists gets a new listener only the
     * next time instantiateItem runs for it.
     */
    FeaturedNewsFragment.ArticleClickListener listener;

    public ArrayList<Article> getArticleList() {
        return articleList;
    }

    public FeaturedNewsFragment.ArticleClickListener getListener() {
        return listener;
    }

    public void setListener(FeaturedNewsFragment.ArticleClickListener listener) {
        this.listener = listener;
    }

    public FeaturedNewsAdapter(FragmentManager fm) {
        super(fm);
        articleList = new ArrayList<>();
    }

    public List<Article> getArticles() {
        return articleList;
    }

    public void setArticles(List<Article> articles) {
        // A null list empties the pager rather than keeping the old articles.
        articleList.clear();
        if (articles != null) {
            articleList.addAll(articles);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        //pass the article later
        FeaturedNewsFragment cardFragment = new FeaturedNewsFragment();
        return cardFragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FeaturedNewsFragment fragment = (FeaturedNewsFragment) super.instantiateItem(container, position);
        // The pager position indexes articleList directly, which holds because getCount is the
        // list's size.
        fragment.setArticle(articleList.get(position));
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public int getCount() {
        return articleList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
