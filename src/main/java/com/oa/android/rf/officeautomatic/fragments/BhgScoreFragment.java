/*
 * Displays a score and a notice text, both taken from the fragment's arguments, in two TextViews
 * bound by ButterKnife.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;

public class BhgScoreFragment extends Fragment {
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.notices)
    TextView tz;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bhg_score, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without arguments both views keep their layout text; the score comes from the "gradle"
        // key and the notice from "notices".
        if (bundle != null) {
            String scoreStr = bundle.getString("gradle");
            String tzStr = bundle.getString("notices");
            score.setText(scoreStr);
            tz.setText(tzStr);
        }
        return view;
    }

}
