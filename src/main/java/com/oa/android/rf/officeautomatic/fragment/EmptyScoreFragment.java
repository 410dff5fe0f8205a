/*
 * Inflates the fixed layout shown when a score query returns nothing; passing false for
 * attachToRoot leaves attaching the view to the container to the FragmentManager.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.oa.android.rf.officeautomatic.R;

/**
 * 成绩查询没有结果时显示的空页面。
 */
public class EmptyScoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_empty_score, container, false);
    }
}
