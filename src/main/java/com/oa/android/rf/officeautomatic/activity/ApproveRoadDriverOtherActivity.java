/*
 * Shows a two-tab approval list, pending and approved, by pairing a SlidingTabLayout with a
 * ViewPager whose pages come from the shared fragments list. onCreate binds the views and reads
 * the type and isSl extras to pick a title. It then fills the list with one pending and one
 * approved list fragment and attaches the adapter before handing the pager to the tab strip. Every
 * network result that reaches onResultReceived is treated as a batch approval reply; on success it
 * shows a toast and sends a broadcast with action broadcastAction.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.fragment.ApprovePassCheckListFragment;
import com.oa.android.rf.officeautomatic.fragment.ApproveWaitCheckListFragment;

import app.ui.base.BaseActivity;
import app.office.SessionManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveRoadDriverOtherActivity extends BaseActivity {
  private ArrayList<Fragment> fragments = new ArrayList<>();
  /**
   * Action of the broadcast sent after a successful batch submit; being public and static, it can
   * be read without an instance.
   */
  public static String broadcastAction = "1"; // 批量审批成功后发送的广播动作
  @BindView(R.id.tv_title)
  TextView titleName;
  private String isSl;
  private String type;
  @BindView(R.id.tablayout)
  SlidingTabLayout tablayout;
  @BindView(R.id.vp)
  ViewPager vp;

  @BindView(R.id.iv_plsh)
  ImageView plsh;

  /**
   * Indexed by pager position, so its order must match the order in which onCreate adds fragments:
   * index 0 is pending and index 1 is approved.
   */
  private final String[] pageTitles = {"待审批", "已审批"};

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_taxi_approve_list);
    ButterKnife.bind(this);
    userInfo = SessionManager.getInstance().getUserInfo(this);
    // The batch approval icon stays hidden on this screen.
    plsh.setVisibility(View.GONE);
    type = getIntent().getStringExtra("type");
    isSl = getIntent().getStringExtra("isSl");
    // The title is replaced only when isSl matches, ignoring case, and type is one of the four
    // listed names; otherwise the layout's own title text stays.
    if ("道路运政".equalsIgnoreCase(isSl)) {
      if (type.equals("客货运驾驶员预审")
          || type.equals("客货运驾驶员初审")
          || type.equals("危险品驾驶员预审")
          || type.equals("危险品驾驶员初审")) {
        titleName.setText(type);
      }
    }
    fragments.add(new ApproveWaitCheckListFragment());
    fragments.add(new ApprovePassCheckListFragment());
    vp.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
    vp.setOffscreenPageLimit(0);
    // The tab strip reads its titles from the pager's adapter, so the adapter must be set before
    // this call.
    tablayout.setViewPager(vp);
  }

  private class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return pageTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }
  }

  @Override
  protected void onError2(String errorMsg) {}

  @Override
  protected void onResultReceived(Object result) {
    // Each reply, whatever request produced it, goes through the batch submit parser.
    handleSubmitResult(result.toString());
  }

  @Override
  protected void onBundleReceived(Bundle bundle) {}

  /**
   * 解析提交结果
   */
  private void handleSubmitResult(String json) {
    dismissLoadingDialog();
    try {
      JSONObject obj = new JSONObject(json);
      if ("success".equalsIgnoreCase(obj.optString("status"))) {
        showShortToast("批量审批提交成功！");
        Intent intent = new Intent();
        intent.setAction(broadcastAction);
        sendBroadcast(intent);

      } else showErrorToast(obj.optString("reason"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @OnClick({R.id.back})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the list's references to the fragments once the activity is destroyed.
    fragments.clear();
  }
}
