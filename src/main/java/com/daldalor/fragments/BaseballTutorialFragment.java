/*
 * Shows one tutorial page with an image, an icon and a title taken from a TutorialData.
 * setTutorialData must be called before the view is created, because onCreateView reads the data
 * only then. Data set later is stored but stays hidden until the view is created again, and
 * without any data the inflated views are left unchanged.
 */
package com.daldalor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daldalor.R;
import com.daldalor.views.models.TutorialData;

public class BaseballTutorialFragment extends Fragment {

    private ImageView imageView;
    private ImageView iconImageView;
    private TextView titleTextView;

    /**
     * Held as a plain field, not in the arguments bundle, so it is lost if the system recreates
     * the fragment.
     */
    private TutorialData tutorialData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_baseball_tutorial, container, false);

        imageView = (ImageView) viewGroup.findViewById(R.id.imageView);
        iconImageView = (ImageView) viewGroup.findViewById(R.id.iconImageView);
        titleTextView = (TextView) viewGroup.findViewById(R.id.titleTextView);

        if (tutorialData != null) {
            imageView.setImageResource(tutorialData.imageResource);
            iconImageView.setImageResource(tutorialData.iconImageResource);
            titleTextView.setText(tutorialData.title);
        }

        return viewGroup;
    }

    public void setTutorialData(TutorialData tutorialData) {
        this.tutorialData = tutorialData;
    }

}
