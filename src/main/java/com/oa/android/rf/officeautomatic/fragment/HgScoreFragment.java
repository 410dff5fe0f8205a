/*
 * Shows a grade and a block of notice text passed in through the fragment arguments, binding the
 * two TextViews with ButterKnife right after inflating the layout.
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

public class HgScoreFragment extends Fragment
{


    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.notices)
    TextView tz;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_hg_score, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            String gradle = bundle.getString("gradle");
            // Line breaks arrive as HTML break tags and are turned into newlines for the TextView,
            // so "a<br>b" shows as two lines.
            String notices = bundle.getString("notices").replace("<br>", "\n");
            score.setText(gradle);
            tz.setText(notices);

        }
        return view;
    }
}
