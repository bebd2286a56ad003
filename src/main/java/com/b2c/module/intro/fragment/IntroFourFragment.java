package com.b2c.module.intro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;

/**
 * Static onboarding page with an image only; IntroActivity shows three pages and not this one.
 */
public class IntroFourFragment extends Fragment {

    @BindView(R.id.image)
    ImageView image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_four, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
