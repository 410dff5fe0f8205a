/*
 * Wires the views of the DeclareRoadCysqListActivity layout into that activity's fields and routes
 * clicks on a fixed set of views to the activity's single OnClick method. The constructor looks up
 * each view by resource id under a root view, casts it to the field's declared type and assigns
 * it. For clickable views it also keeps the view in a private field of this class and attaches a
 * debouncing listener that forwards to target.OnClick. unbind undoes all of it and may be called
 * at most once, after the constructor has returned: it nulls every activity field, then detaches
 * every listener through the saved views, so a view added to one half needs a matching entry in
 * the other.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.view.ListViewForScrollView;

/**
 * Implements Butter Knife's Unbinder so the activity can keep this object and later call unbind to
 * release the bound views; one instance serves exactly one activity.
 */
public class DeclareRoadCysqListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and unbind treats a
   * null value here as proof that it already ran.
   */
  private DeclareRoadCysqListActivity target;

  /**
   * Each ...ClickedView field keeps a view that received a listener so unbind can detach it; the
   * activity also has its own typed field for these views, but unbind has already nulled that
   * field by the time it clears listeners, so the binding needs its own reference.
   */
  private View zqClickedView;

  private View yjClickedView;

  private View addFileClickedView;

  private View addFile2ClickedView;

  private View addFile3ClickedView;

  private View addFile4ClickedView;

  private View addFile5ClickedView;

  private View addFile6ClickedView;

  private View addFile7ClickedView;

  private View addFile8ClickedView;

  private View addFile9ClickedView;

  private View submitClickedView;

  private View xz1ClickedView;

  private View xz2ClickedView;

  private View xz3ClickedView;

  private View xz4ClickedView;

  private View xz5ClickedView;

  private View xz6ClickedView;

  /**
   * From here on the saved views have a listener but no field on the activity, so this class holds
   * the only binding-side reference to them.
   */
  private View backView;

  private View selectSqlxView;

  private View selectMzView;

  private View selectZzmmView;

  private View selectWhcdView;

  private View selectGqzyView;

  private View selectZjcxView;

  private View selectYxqView;

  private View selectCltimeView;

  private View selectFztimeView;

  private View selectSchoolView;

  /**
   * Convenience constructor that searches the activity's whole window for every id.
   */
  @UiThread
  public DeclareRoadCysqListActivity_ViewBinding(DeclareRoadCysqListActivity target) {
    // The decor view contains the layout only after the activity has set its content view, so
    // calling this earlier makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all binding in one pass; source may be any view whose subtree holds every id used below,
   * because each lookup is required and throws when the id is absent or the view found is not of
   * the requested class.
   */
  @UiThread
  public DeclareRoadCysqListActivity_ViewBinding(final DeclareRoadCysqListActivity target,
      View source) {
    // Set before any lookup; if a later lookup throws, the constructor never returns an Unbinder,
    // yet activity fields assigned before the failing id keep their views.
    this.target = target;

    // Scratch variable reused for every clickable view: it holds the raw lookup result so that one
    // instance can be cast into the activity field, saved here and given a listener.
    View view;
    // The quoted text only feeds the exception message, naming the field when tv_title is missing
    // or is not a TextView.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.sqlx = Utils.findRequiredViewAsType(source, R.id.query_sqlx, "field 'sqlx'", TextView.class);
    // ListViewForScrollView is a project class; the cast succeeds only if the layout puts that
    // class, or a subclass of it, at sqlx_listview.
    target.mSqlxListView = Utils.findRequiredViewAsType(source, R.id.sqlx_listview, "field 'mSqlxListView'", ListViewForScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", EditText.class);
    // The radio group and its two buttons are bound as three independent lookups; this class does
    // not check that sfzbd and sfzyd sit inside group_sfzbyd, and none of the three gets a
    // listener.
    target.sfzbyd = Utils.findRequiredViewAsType(source, R.id.group_sfzbyd, "field 'sfzbyd'", RadioGroup.class);
    target.sfzbd = Utils.findRequiredViewAsType(source, R.id.sfzbd, "field 'sfzbd'", RadioButton.class);
    target.sfzyd = Utils.findRequiredViewAsType(source, R.id.sfzyd, "field 'sfzyd'", RadioButton.class);
    target.mz = Utils.findRequiredViewAsType(source, R.id.query_mz, "field 'mz'", TextView.class);
    target.mMzListView = Utils.findRequiredViewAsType(source, R.id.mz_listview, "field 'mMzListView'", ListViewForScrollView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'sfzh'", EditText.class);
    target.xb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'xb'", EditText.class);
    target.bir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'bir'", EditText.class);
    target.zzmm = Utils.findRequiredViewAsType(source, R.id.query_zzmm, "field 'zzmm'", TextView.class);
    target.mZzmmListView = Utils.findRequiredViewAsType(source, R.id.zzmm_listview, "field 'mZzmmListView'", ListViewForScrollView.class);
    target.gqzy = Utils.findRequiredViewAsType(source, R.id.query_gqzy, "field 'gqzy'", TextView.class);
    target.mGqzyListView = Utils.findRequiredViewAsType(source, R.id.gqzy_listview, "field 'mGqzyListView'", ListViewForScrollView.class);
    target.whcd = Utils.findRequiredViewAsType(source, R.id.query_whcd, "field 'whcd'", TextView.class);
    target.mWhcdListView = Utils.findRequiredViewAsType(source, R.id.whcd_listview, "field 'mWhcdListView'", ListViewForScrollView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", EditText.class);
    // Unlike the other query_ views, query_zjcx must be an EditText, so a plain TextView at that
    // id in the layout makes this cast throw.
    target.zjcx = Utils.findRequiredViewAsType(source, R.id.query_zjcx, "field 'zjcx'", EditText.class);
    target.mZjcxListView = Utils.findRequiredViewAsType(source, R.id.zjcx_listview, "field 'mZjcxListView'", ListViewForScrollView.class);
    target.hjdz = Utils.findRequiredViewAsType(source, R.id.tv_hjdz, "field 'hjdz'", TextView.class);
    target.xzdz = Utils.findRequiredViewAsType(source, R.id.tv_xzdz, "field 'xzdz'", EditText.class);
    // Same group-plus-two-buttons pattern as sfzbyd, again with no listeners.
    target.jszbyd = Utils.findRequiredViewAsType(source, R.id.group_jszbyd, "field 'jszbyd'", RadioGroup.class);
    target.jszbd = Utils.findRequiredViewAsType(source, R.id.jszbd, "field 'jszbd'", RadioButton.class);
    target.jszyd = Utils.findRequiredViewAsType(source, R.id.jszyd, "field 'jszyd'", RadioButton.class);
    target.dabh = Utils.findRequiredViewAsType(source, R.id.tv_dabh, "field 'dabh'", EditText.class);
    target.cltime = Utils.findRequiredViewAsType(source, R.id.tv_cltime, "field 'cltime'", TextView.class);
    target.fztime = Utils.findRequiredViewAsType(source, R.id.tv_fztime, "field 'fztime'", TextView.class);
    target.jzfzjg = Utils.findRequiredViewAsType(source, R.id.tv_jzfzjg, "field 'jzfzjg'", EditText.class);
    target.gafzjg = Utils.findRequiredViewAsType(source, R.id.tv_gafzjg, "field 'gafzjg'", EditText.class);
    target.yxq = Utils.findRequiredViewAsType(source, R.id.query_yxq, "field 'yxq'", TextView.class);
    target.mYxqListView = Utils.findRequiredViewAsType(source, R.id.yxq_listview, "field 'mYxqListView'", ListViewForScrollView.class);
    target.selectcylb = Utils.findRequiredViewAsType(source, R.id.select_cylb, "field 'selectcylb'", TextView.class);
    // grouplzfs gets no listener; zq and yj below get individual click listeners instead of a
    // group listener.
    target.grouplzfs = Utils.findRequiredViewAsType(source, R.id.group_lzfs, "field 'grouplzfs'", RadioGroup.class);
    // findRequiredView does not cast, so the castView that follows checks the type separately with
    // its own message; a view at zq that is not a RadioButton fails there.
    view = Utils.findRequiredView(source, R.id.zq, "field 'zq' and method 'OnClick'");
    target.zq = Utils.castView(view, R.id.zq, "field 'zq'", RadioButton.class);
    // Saved before the listener is attached so unbind can still reach this view after it has
    // nulled target.zq.
    zqClickedView = view;
    // The listener ignores a click that arrives before a re-enable task it posts to the main
    // thread has run, and that enable flag is shared by all such listeners, so two quick taps on
    // different bound views can deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself; every listener in this constructor forwards to this one
        // method, so the view is OnClick's only way to tell the controls apart.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yj, "field 'yj' and method 'OnClick'");
    target.yj = Utils.castView(view, R.id.yj, "field 'yj'", RadioButton.class);
    yjClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sjr = Utils.findRequiredViewAsType(source, R.id.tv_sjr, "field 'sjr'", EditText.class);
    target.sjrphone = Utils.findRequiredViewAsType(source, R.id.tv_sjrphone, "field 'sjrphone'", EditText.class);
    target.sjraddr = Utils.findRequiredViewAsType(source, R.id.tv_sjraddr, "field 'sjraddr'", EditText.class);
    target.lyout = Utils.findRequiredViewAsType(source, R.id.lyout, "field 'lyout'", LinearLayout.class);
    // Field name and id differ here: pxdw is filled from query_school, and its list from
    // school_listview.
    target.pxdw = Utils.findRequiredViewAsType(source, R.id.query_school, "field 'pxdw'", TextView.class);
    target.mSchoolListView = Utils.findRequiredViewAsType(source, R.id.school_listview, "field 'mSchoolListView'", ListViewForScrollView.class);
    target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
    target.fjlx = Utils.findRequiredViewAsType(source, R.id.fj_lx, "field 'fjlx'", TextView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", ImageView.class);
    // Nine attachment rows follow with one shape: a LinearLayout LineN, a label fjlxN, a clickable
    // add_fileN, a file_nameN text and a delete_fileN image, with the first row using unsuffixed
    // ids. Only add_fileN gets a listener; this class attaches none to delete_fileN.
    view = Utils.findRequiredView(source, R.id.add_file, "field 'addfile' and method 'OnClick'");
    target.addfile = Utils.castView(view, R.id.add_file, "field 'addfile'", LinearLayout.class);
    addFileClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From row 2 on, add_fileN is bound before file_nameN and delete_fileN, the reverse of row 1;
    // the order changes nothing except which missing id is reported first.
    target.Line2 = Utils.findRequiredViewAsType(source, R.id.Line2, "field 'Line2'", LinearLayout.class);
    target.fjlx2 = Utils.findRequiredViewAsType(source, R.id.fj_lx2, "field 'fjlx2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file2, "field 'addfile2' and method 'OnClick'");
    target.addfile2 = Utils.castView(view, R.id.add_file2, "field 'addfile2'", LinearLayout.class);
    addFile2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.file_name2 = Utils.findRequiredViewAsType(source, R.id.file_name2, "field 'file_name2'", TextView.class);
    target.delete_file2 = Utils.findRequiredViewAsType(source, R.id.delete_file2, "field 'delete_file2'", ImageView.class);
    target.Line3 = Utils.findRequiredViewAsType(source, R.id.Line3, "field 'Line3'", LinearLayout.class);
    target.fjlx3 = Utils.findRequiredViewAsType(source, R.id.fj_lx3, "field 'fjlx3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file3, "field 'addfile3' and method 'OnClick'");
    target.addfile3 = Utils.castView(view, R.id.add_file3, "field 'addfile3'", LinearLayout.class);
    addFile3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.file_name3 = Utils.findRequiredViewAsType(source, R.id.file_name3, "field 'file_name3'", TextView.class);
    target.delete_file3 = Utils.findRequiredViewAsType(source, R.id.delete_file3, "field 'delete_file3'", ImageView.class);
    target.Line4 = Utils.findRequiredViewAsType(source, R.id.Line4, "field 'Line4'", LinearLayout.class);
    target.fjlx4 = Utils.findRequiredViewAsType(source, R.id.fj_lx4, "field 'fjlx4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file4, "field 'addfile4' and method 'OnClick'");
    target.addfile4 = Utils.castView(view, R.id.add_file4, "field 'addfile4'", LinearLayout.class);
    addFile4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.file_name4 = Utils.findRequiredViewAsType(source, R.id.file_name4, "field 'file_name4'", TextView.class);
    target.delete_file4 = Utils.findRequiredViewAsType(source, R.id.delete_file4, "field 'delete_file4'", ImageView.class);
    target.Line5 = Utils.findRequiredViewAsType(source, R.id.Line5, "field 'Line5'", LinearLayout.class);
    target.fjlx5 = Utils.findRequiredViewAsType(source, R.id.fj_lx5, "field 'fjlx5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file5, "field 'addfile5' and method 'OnClick'");
    target.addfile5 = Utils.castView(view, R.id.add_file5, "field 'addfile5'", LinearLayout.class);
    addFile5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.file_name5 = Utils.findRequiredViewAsType(source, R.id.file_name5, "field 'file_name5'", TextView.class);
    target.delete_file5 = Utils.findRequiredViewAsType(source, R.id.delete_file5, "field 'delete_file5'", ImageView.class);
    target.Line6 = Utils.findRequiredViewAsType(source, R.id.Line6, "field 'Line6'", LinearLayout.class);
    target.fjlx6 = Utils.findRequiredViewAsType(source, R.id.fj_lx6, "field 'fjlx6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file6, "field 'addfile6' and method 'OnClick'");
    target.addfile6 = Utils.castView(view, R.id.add_file6, "field 'addfile6'", LinearLayout.class);
    addFile6ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.file_name6 = Utils.findRequiredViewAsType(source, R.id.file_name6, "field 'file_name6'", TextView.class);
    target.delete_file6 = Utils.findRequiredViewAsType(source, R.id.delete_file6, "field 'delete_file6'", ImageView.class);
    target.Line7 = Utils.findRequiredViewAsType(source, R.id.Line7, "field 'Line7'", LinearLayout.class);
    target.fjlx7 = Utils.findRequiredViewAsType(source, R.id.fj_lx7, "field 'fjlx7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file7, "field 'addfile7' and method 'OnClick'");
    target.addfile7 = Utils.castView(view, R.id.add_file7, "field 'addfile7'", LinearLayout.class);
    addFile7ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.file_name7 = Utils.findRequiredViewAsType(source, R.id.file_name7, "field 'file_name7'", TextView.class);
    target.delete_file7 = Utils.findRequiredViewAsType(source, R.id.delete_file7, "field 'delete_file7'", ImageView.class);
    target.Line8 = Utils.findRequiredViewAsType(source, R.id.Line8, "field 'Line8'", LinearLayout.class);
    target.fjlx8 = Utils.findRequiredViewAsType(source, R.id.fj_lx8, "field 'fjlx8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file8, "field 'addfile8' and method 'OnClick'");
    target.addfile8 = Utils.castView(view, R.id.add_file8, "field 'addfile8'", LinearLayout.class);
    addFile8ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.file_name8 = Utils.findRequiredViewAsType(source, R.id.file_name8, "field 'file_name8'", TextView.class);
    target.delete_file8 = Utils.findRequiredViewAsType(source, R.id.delete_file8, "field 'delete_file8'", ImageView.class);
    target.Line9 = Utils.findRequiredViewAsType(source, R.id.Line9, "field 'Line9'", LinearLayout.class);
    target.fjlx9 = Utils.findRequiredViewAsType(source, R.id.fj_lx9, "field 'fjlx9'", TextView.class);
    // Last attachment row; a tenth would need a new saved-view field, a block like this one and
    // matching clearing lines in unbind.
    view = Utils.findRequiredView(source, R.id.add_file9, "field 'addfile9' and method 'OnClick'");
    target.addfile9 = Utils.castView(view, R.id.add_file9, "field 'addfile9'", LinearLayout.class);
    addFile9ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.file_name9 = Utils.findRequiredViewAsType(source, R.id.file_name9, "field 'file_name9'", TextView.class);
    target.delete_file9 = Utils.findRequiredViewAsType(source, R.id.delete_file9, "field 'delete_file9'", ImageView.class);
    // Text-only field with no listener, like the other hint-style TextViews around it.
    target.jszts = Utils.findRequiredViewAsType(source, R.id.jszts, "field 'jszts'", TextView.class);
    // zgzts and jqzpts come from ids ts2 and ts3, while ts4 and ts5 below keep field names equal
    // to their ids.
    target.zgzts = Utils.findRequiredViewAsType(source, R.id.ts2, "field 'zgzts'", TextView.class);
    target.jqzpts = Utils.findRequiredViewAsType(source, R.id.ts3, "field 'jqzpts'", TextView.class);
    target.xxfsbt = Utils.findRequiredViewAsType(source, R.id.xxfsbt, "field 'xxfsbt'", LinearLayout.class);
    target.xxfs = Utils.findRequiredViewAsType(source, R.id.xxfs, "field 'xxfs'", LinearLayout.class);
    // This is the activity's field named view, not the local variable; it is bound without a type,
    // so any View at R.id.view is accepted and no cast can fail.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // submit's clicks go to the same OnClick as every other control, with the same debouncing, so
    // a rapid double tap is less likely to reach the handler twice.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // xz1 through xz6 are TextViews that the activity can both read and receive clicks from, each
    // with its own saved view for unbind.
    view = Utils.findRequiredView(source, R.id.xz1, "field 'xz1' and method 'OnClick'");
    target.xz1 = Utils.castView(view, R.id.xz1, "field 'xz1'", TextView.class);
    xz1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz2, "field 'xz2' and method 'OnClick'");
    target.xz2 = Utils.castView(view, R.id.xz2, "field 'xz2'", TextView.class);
    xz2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz3, "field 'xz3' and method 'OnClick'");
    target.xz3 = Utils.castView(view, R.id.xz3, "field 'xz3'", TextView.class);
    xz3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz4, "field 'xz4' and method 'OnClick'");
    target.xz4 = Utils.castView(view, R.id.xz4, "field 'xz4'", TextView.class);
    xz4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz5, "field 'xz5' and method 'OnClick'");
    target.xz5 = Utils.castView(view, R.id.xz5, "field 'xz5'", TextView.class);
    xz5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz6, "field 'xz6' and method 'OnClick'");
    target.xz6 = Utils.castView(view, R.id.xz6, "field 'xz6'", TextView.class);
    xz6ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain display fields; none of these three gets a listener.
    target.snwsgts = Utils.findRequiredViewAsType(source, R.id.snwsgts, "field 'snwsgts'", TextView.class);
    target.ts4 = Utils.findRequiredViewAsType(source, R.id.ts4, "field 'ts4'", TextView.class);
    target.ts5 = Utils.findRequiredViewAsType(source, R.id.ts5, "field 'ts5'", TextView.class);
    // The description names only the method because back has no activity field; if the id is
    // missing, the exception points at OnClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The select_ views are click targets only; the activity keeps no field for them and sees each
    // one solely as the p0 argument of OnClick.
    view = Utils.findRequiredView(source, R.id.select_sqlx, "method 'OnClick'");
    selectSqlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_mz, "method 'OnClick'");
    selectMzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_zzmm, "method 'OnClick'");
    selectZzmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_whcd, "method 'OnClick'");
    selectWhcdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_gqzy, "method 'OnClick'");
    selectGqzyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_zjcx, "method 'OnClick'");
    selectZjcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_yxq, "method 'OnClick'");
    selectYxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_cltime, "method 'OnClick'");
    selectCltimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_fztime, "method 'OnClick'");
    selectFztimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Last binding; once every lookup above has succeeded, all 29 saved-view fields are non-null,
    // which unbind relies on since it dereferences them without checks.
    view = Utils.findRequiredView(source, R.id.select_school, "method 'OnClick'");
    selectSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the activity fields can still be cleared through it after the instance
    // field is set to null.
    DeclareRoadCysqListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops its link to the activity; the check above depends on this
    // to reject a repeat call.
    this.target = null;

    // Nulls every activity field that the constructor assigned, so the activity no longer keeps
    // its views reachable; any activity code that reads these fields after unbind gets null.
    target.titleName = null;
    target.sqlx = null;
    target.mSqlxListView = null;
    target.name = null;
    target.sfzbyd = null;
    target.sfzbd = null;
    target.sfzyd = null;
    target.mz = null;
    target.mMzListView = null;
    target.sfzh = null;
    target.xb = null;
    target.bir = null;
    target.zzmm = null;
    target.mZzmmListView = null;
    target.gqzy = null;
    target.mGqzyListView = null;
    target.whcd = null;
    target.mWhcdListView = null;
    target.phone = null;
    target.zjcx = null;
    target.mZjcxListView = null;
    target.hjdz = null;
    target.xzdz = null;
    target.jszbyd = null;
    target.jszbd = null;
    target.jszyd = null;
    target.dabh = null;
    target.cltime = null;
    target.fztime = null;
    target.jzfzjg = null;
    target.gafzjg = null;
    target.yxq = null;
    target.mYxqListView = null;
    target.selectcylb = null;
    target.grouplzfs = null;
    target.zq = null;
    target.yj = null;
    target.sjr = null;
    target.sjrphone = null;
    target.sjraddr = null;
    target.lyout = null;
    target.pxdw = null;
    target.mSchoolListView = null;
    target.Line1 = null;
    target.fjlx = null;
    target.file_name = null;
    target.delete_file = null;
    target.addfile = null;
    target.Line2 = null;
    target.fjlx2 = null;
    target.addfile2 = null;
    target.file_name2 = null;
    target.delete_file2 = null;
    target.Line3 = null;
    target.fjlx3 = null;
    target.addfile3 = null;
    target.file_name3 = null;
    target.delete_file3 = null;
    target.Line4 = null;
    target.fjlx4 = null;
    target.addfile4 = null;
    target.file_name4 = null;
    target.delete_file4 = null;
    target.Line5 = null;
    target.fjlx5 = null;
    target.addfile5 = null;
    target.file_name5 = null;
    target.delete_file5 = null;
    target.Line6 = null;
    target.fjlx6 = null;
    target.addfile6 = null;
    target.file_name6 = null;
    target.delete_file6 = null;
    target.Line7 = null;
    target.fjlx7 = null;
    target.addfile7 = null;
    target.file_name7 = null;
    target.delete_file7 = null;
    target.Line8 = null;
    target.fjlx8 = null;
    target.addfile8 = null;
    target.file_name8 = null;
    target.delete_file8 = null;
    target.Line9 = null;
    target.fjlx9 = null;
    target.addfile9 = null;
    target.file_name9 = null;
    target.delete_file9 = null;
    target.jszts = null;
    target.zgzts = null;
    target.jqzpts = null;
    target.xxfsbt = null;
    target.xxfs = null;
    // target.view is cleared like the typed fields even though it was bound without a cast.
    target.view = null;
    target.submit = null;
    target.xz1 = null;
    target.xz2 = null;
    target.xz3 = null;
    target.xz4 = null;
    target.xz5 = null;
    target.xz6 = null;
    target.snwsgts = null;
    target.ts4 = null;
    target.ts5 = null;

    // Each anonymous listener captured the final target parameter, so while a listener stays
    // attached, its view keeps the activity reachable even though this.target is already null;
    // detaching it breaks that link.
    zqClickedView.setOnClickListener(null);
    zqClickedView = null;
    yjClickedView.setOnClickListener(null);
    yjClickedView = null;
    addFileClickedView.setOnClickListener(null);
    addFileClickedView = null;
    addFile2ClickedView.setOnClickListener(null);
    addFile2ClickedView = null;
    addFile3ClickedView.setOnClickListener(null);
    addFile3ClickedView = null;
    addFile4ClickedView.setOnClickListener(null);
    addFile4ClickedView = null;
    addFile5ClickedView.setOnClickListener(null);
    addFile5ClickedView = null;
    addFile6ClickedView.setOnClickListener(null);
    addFile6ClickedView = null;
    addFile7ClickedView.setOnClickListener(null);
    addFile7ClickedView = null;
    addFile8ClickedView.setOnClickListener(null);
    addFile8ClickedView = null;
    addFile9ClickedView.setOnClickListener(null);
    addFile9ClickedView = null;
    submitClickedView.setOnClickListener(null);
    submitClickedView = null;
    xz1ClickedView.setOnClickListener(null);
    xz1ClickedView = null;
    xz2ClickedView.setOnClickListener(null);
    xz2ClickedView = null;
    xz3ClickedView.setOnClickListener(null);
    xz3ClickedView = null;
    xz4ClickedView.setOnClickListener(null);
    xz4ClickedView = null;
    xz5ClickedView.setOnClickListener(null);
    xz5ClickedView = null;
    xz6ClickedView.setOnClickListener(null);
    xz6ClickedView = null;
    // back and the select_ views are cleared the same way, and the binding's field is this class's
    // only reference to each of them.
    backView.setOnClickListener(null);
    backView = null;
    selectSqlxView.setOnClickListener(null);
    selectSqlxView = null;
    selectMzView.setOnClickListener(null);
    selectMzView = null;
    selectZzmmView.setOnClickListener(null);
    selectZzmmView = null;
    selectWhcdView.setOnClickListener(null);
    selectWhcdView = null;
    selectGqzyView.setOnClickListener(null);
    selectGqzyView = null;
    selectZjcxView.setOnClickListener(null);
    selectZjcxView = null;
    selectYxqView.setOnClickListener(null);
    selectYxqView = null;
    selectCltimeView.setOnClickListener(null);
    selectCltimeView = null;
    selectFztimeView.setOnClickListener(null);
    selectFztimeView = null;
    // After this line every saved view is null, and the binding holds no reference to any view or
    // to the activity.
    selectSchoolView.setOnClickListener(null);
    selectSchoolView = null;
  }
}
