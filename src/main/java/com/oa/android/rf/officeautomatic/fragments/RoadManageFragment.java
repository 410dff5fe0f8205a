/*
 * Shows a grid of road-transport approval buttons and checks the user's item authority before
 * opening an approval list. ButterKnife wires 21 button ids to OnClick. Six driver buttons, three
 * per driver category, call gotoActivity with an item number and a title, and every other button
 * shows a toast saying the feature is not yet enabled. gotoActivity lets the user named 系统管理
 * through without checks and otherwise requires a '1' at that item's position in the authority
 * string. user and authorityFlags are loaded in onResume, so they are set before any click can
 * reach gotoActivity.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.ApproveRoadDriverActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.util.StoreMember;

public class RoadManageFragment extends Fragment {


	private TUserInfo user;
	/**
	 * Item authority string as characters; item n is read at index n - 1.
	 */
	private char[] authorityFlags;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_road_approvess,
				container, false);
		// Binding installs the click listeners for every id listed on OnClick below.
		ButterKnife.bind(this,mView);
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume picks up the currently stored member and its authority string.
		initView();
	}

	private void initView() {
		user = StoreMember.getInstance().getMember(getActivity());
		authorityFlags = user.getItemAuthority().toCharArray();
	}

	@OnClick({ R.id.road_approve_wxpjsysl, R.id.road_approve_wxpjsycb,
			R.id.road_approve_wxpjsybj, R.id.road_approve_wxpyhsl,
			R.id.road_approve_wxpyhcb, R.id.road_approve_wxpyhbj,
			R.id.road_approve_khyjsysl, R.id.road_approve_khyjsycb,
			R.id.road_approve_khyjsybj, R.id.road_approve_khyyhsl,
			R.id.road_approve_khyyhcb, R.id.road_approve_khyyhbj,
			R.id.road_approve_wxpclsl, R.id.road_approve_wxpclcb,
			R.id.road_approve_wxpclbj, R.id.road_approve_hyclsl,
			R.id.road_approve_hyclcb, R.id.road_approve_hyclbj,
			R.id.road_approve_kyclsl, R.id.road_approve_kyclcb,
			R.id.road_approve_kyclbj })
	public void OnClick(View view) {
		switch (view.getId()) {
		case R.id.road_approve_hyclbj:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_hyclcb:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_hyclsl:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_khyjsybj:
			// Both driver categories use items 142, 143 and 144 for the same three steps, so one
			// flag grants that step in both categories.
			gotoActivity(144, ApproveRoadDriverActivity.class, "客货运驾驶员办结审批");
			break;
		case R.id.road_approve_khyjsycb:
			gotoActivity(143, ApproveRoadDriverActivity.class, "客货运驾驶员承办审批");
			break;
		case R.id.road_approve_khyjsysl:
			gotoActivity(142, ApproveRoadDriverActivity.class, "客货运驾驶员受理审批");
			break;
		case R.id.road_approve_khyyhbj:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_khyyhcb:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_khyyhsl:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_wxpclbj:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_wxpclcb:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_wxpclsl:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_wxpjsybj:
			gotoActivity(144, ApproveRoadDriverActivity.class, "危险品驾驶员办结审批");
			break;
		case R.id.road_approve_wxpjsycb:
			gotoActivity(143, ApproveRoadDriverActivity.class, "危险品驾驶员承办审批");
			break;
		case R.id.road_approve_wxpjsysl:
			gotoActivity(142, ApproveRoadDriverActivity.class, "危险品驾驶员受理审批");
			break;
		case R.id.road_approve_wxpyhbj:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_wxpyhcb:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_wxpyhsl:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_kyclbj:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_kyclcb:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.road_approve_kyclsl:
			Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}

	/**
	 * Example: i = 143 reads authorityFlags[142]; '1' opens the activity, and any other character
	 * shows a no-permission toast. An authority string shorter than i characters throws
	 * ArrayIndexOutOfBoundsException before either branch.
	 */
	private void gotoActivity(int i, Class<? extends Activity> activity,
			String approveTitle) {
		if (user.getUserName().equals("系统管理")) {
			Intent intent = new Intent(getActivity(), activity);
			// Both branches send the same extras: type carries the button's title, and isSl is
			// always the road-transport label.
			intent.putExtra("type", approveTitle);
			intent.putExtra("isSl", "道路运政");
			startActivity(intent);
		} else {
			// the authority string holds one '0'/'1' flag per item, numbered from 1
			if (!String.valueOf(authorityFlags[i - 1]).equals("1")) {
				Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT)
						.show();
			} else {
				Intent intent = new Intent(getActivity(), activity);
				intent.putExtra("type", approveTitle);
				intent.putExtra("isSl", "道路运政");
				startActivity(intent);
			}
		}
	}
}
