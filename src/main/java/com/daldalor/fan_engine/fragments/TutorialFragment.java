/*
 * Displays one tutorial page: an image, a coloured title and a message. newInstance turns the
 * TutorialData into a JSON string in the fragment arguments, and onCreateView parses it back with
 * GsonFactory before filling the views.
 */
package com.daldalor.fan_engine.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.TutorialData;
import com.daldalor.fan_engine.databinding.FragmentTutorialBinding;
import com.daldalor.fan_engine.utilities.GsonFactory;

public class TutorialFragment extends BaseFragment {

    public static final String EXTRA_TUTORIAL_DATA = "EXTRA_TUTORIAL_DATA";

    private FragmentTutorialBinding binding;

    public static TutorialFragment newInstance(TutorialData tutorialData) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        // The data travels as a JSON string in the Bundle rather than as an object.
        args.putString(EXTRA_TUTORIAL_DATA, GsonFactory.toJson(tutorialData));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false);

        TutorialData tutorialData = null;
        Bundle args = getArguments();
        if (args != null) {
            String data = args.getString(EXTRA_TUTORIAL_DATA);
            if(data != null) {
                tutorialData = GsonFactory.fromJson(data, TutorialData.class);
            }
        }

        // When the arguments or the JSON are absent, the views keep their layout defaults.
        if(tutorialData != null) {
            binding.imageView.setImageResource(tutorialData.getImageResource());
            binding.titleTextView.setText(tutorialData.getTitle());
            // The title colour is a resource id, resolved through BaseFragment.getColor.
            binding.titleTextView.setTextColor(getColor(tutorialData.getTitleColorId()));
            binding.messageTextView.setText(tutorialData.getMessage());
        }

        return binding.getRoot();
    }
}
