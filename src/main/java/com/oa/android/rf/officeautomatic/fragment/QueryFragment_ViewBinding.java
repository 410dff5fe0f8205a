/*
 * Hooks QueryFragment's fourteen entries to its OnClick method, each through its own debouncing
 * listener, and keeps the found views in fields. No field of QueryFragment is assigned; the
 * bindings only route clicks.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

/**
 * ButterKnife绑定控件
 */
public class QueryFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. The listeners use the constructor parameter, not this field.
     */
    private QueryFragment target;

    private View xyczView;
    private View wyccView;
    private View xyjsyView;
    private View wyjsyView;
    private View xycqyView;
    private View wycptView;
    private View qxqyView;
    private View cyryView;
    private View jyyhView;
    private View kyclView;
    private View hyclView;
    private View wsryView;
    private View wsyhView;
    private View wsclView;

    /**
     * Each lookup throws if its id is missing, so the layout must contain all fourteen entries.
     */
    public QueryFragment_ViewBinding(final QueryFragment target, View view) {
        this.target = target;

        // A click on xycz opens QueryCityCarActivity with type paradeCar under permission 1015.
        View view_xycz = Utils.findRequiredView(view, R.id.query_xycz, "method 'OnClick'");
        xyczView = view_xycz;
        // The debouncing listener ignores a click while an earlier debounced click is still
        // pending, then passes the view to OnClick.
        view_xycz.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on wycc opens QueryCityCarActivity with type onlineCar, also under 1015.
        View view_wycc = Utils.findRequiredView(view, R.id.query_wycc, "method 'OnClick'");
        wyccView = view_wycc;
        view_wycc.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on xyjsy opens QueryCityDriverActivity with type taxiDriver under 1015.
        View view_xyjsy = Utils.findRequiredView(view, R.id.query_xyjsy, "method 'OnClick'");
        xyjsyView = view_xyjsy;
        view_xyjsy.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on wyjsy opens QueryCityDriverActivity with type WyDriver under 1015.
        View view_wyjsy = Utils.findRequiredView(view, R.id.query_wyjsy, "method 'OnClick'");
        wyjsyView = view_wyjsy;
        view_wyjsy.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on xycqy opens QueryCityDriverActivity with type taxiCompany under 1015.
        View view_xycqy = Utils.findRequiredView(view, R.id.query_xycqy, "method 'OnClick'");
        xycqyView = view_xycqy;
        view_xycqy.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });


        // A click on wycpt opens QueryCityDriverActivity with type wyCompany, the last entry under
        // 1015.
        View view_wycpt = Utils.findRequiredView(view, R.id.query_wycpt, "method 'OnClick'");
        wycptView = view_wycpt;
        view_wycpt.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on qxqy opens QueryCityDriverActivity with type qxCompany and is the only entry
        // checked against permission 981.
        View view_qxqy = Utils.findRequiredView(view, R.id.query_qxqy, "method 'OnClick'");
        qxqyView = view_qxqy;
        view_qxqy.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on cyry opens QueryProvinceActivity with type ryxx under permission 1016.
        View view_cyry = Utils.findRequiredView(view, R.id.query_cyry, "method 'OnClick'");
        cyryView = view_cyry;
        view_cyry.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on jyyh opens QueryProvinceActivity with type yhxx under 1016.
        View view_jyyh = Utils.findRequiredView(view, R.id.query_jyyh, "method 'OnClick'");
        jyyhView = view_jyyh;
        view_jyyh.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on kycl opens QueryProvinceActivity with type kyc under 1016.
        View view_kycl = Utils.findRequiredView(view, R.id.query_kycl, "method 'OnClick'");
        kyclView = view_kycl;
        view_kycl.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on hycl opens QueryProvinceActivity with type hyc under 1016.
        View view_hycl = Utils.findRequiredView(view, R.id.query_hycl, "method 'OnClick'");
        hyclView = view_hycl;
        view_hycl.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on wsry opens QueryYzwWsActivity with type wsry under permission 1017.
        View view_wsry = Utils.findRequiredView(view, R.id.query_wsry, "method 'OnClick'");
        this.wsryView = view_wsry;
        view_wsry.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on wsyh opens QueryYzwWsActivity with type wsyh under 1017.
        View view_wsyh = Utils.findRequiredView(view, R.id.query_wsyh, "method 'OnClick'");
        wsyhView = view_wsyh;
        view_wsyh.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // A click on wscl opens QueryYzwWsActivity with type wscl under 1017.
        View view_wscl = Utils.findRequiredView(view, R.id.query_wscl, "method 'OnClick'");
        wsclView = view_wscl;
        view_wscl.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

    }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException, and the fourteen click listeners stay attached.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
