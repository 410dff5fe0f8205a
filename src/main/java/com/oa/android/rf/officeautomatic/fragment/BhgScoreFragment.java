/*
 * Shows two strings from the fragment's arguments: "gradle" goes into the score text and "notices"
 * into the notices text. onCreateView binds the views before init runs, so both are filled before
 * the view is returned.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;

public class BhgScoreFragment extends Fragment {


    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.notices)
    TextView tz;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bhg_score, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle bundle = getArguments();
        // With no arguments both texts keep whatever the layout gives them.
        if (bundle != null) {
            String s = bundle.getString("gradle");
            String n = bundle.getString("notices");
            score.setText(s);
            tz.setText(n);
        }
    }
}
