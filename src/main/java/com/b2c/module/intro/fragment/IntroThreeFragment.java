package com.b2c.module.intro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;

/**
 * Static onboarding page; its image and message come from fragment_intro_three.
 */
public class IntroThreeFragment extends Fragment {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text_message)
    TextView textMessage;

    public static IntroThreeFragment newInstance() {
        return new IntroThreeFragment();
    }

    public IntroThreeFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_three, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
