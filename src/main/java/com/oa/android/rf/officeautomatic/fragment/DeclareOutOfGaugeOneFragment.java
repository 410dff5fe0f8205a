/*
 * Collects the first page of an out-of-gauge declaration: carrier and representative details, the
 * route and a start and end travel date. Tapping either calendar icon sets pickerType and opens a
 * DatePickerDialog, whose listener writes a yyyy-MM-dd string into the matching TextView. On save,
 * OnClick checks the two dates first and then hands the annotated EditTexts to Saripaar. Only when
 * validation succeeds is the shared DeclareRecord loaded or created, filled and stored through
 * DeclarationManager. The stored progress list is then marked and an EventBus string event
 * announces the change.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseFragment;
import app.bean.DeclareRecord;
import app.office.DeclarationManager;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeclareOutOfGaugeOneFragment extends BaseFragment implements
		Validator.ValidationListener {

	@BindView(R.id.et_cyr)
	@NotEmpty(message = "承运人不能为空!", sequence = 1)
	@Order(1)
	EditText et_cyr;
	@BindView(R.id.et_fddbr)
	@NotEmpty(message = "法定代表人不能为空!", sequence = 1)
	@Order(2)
	EditText et_fddbr;
	@BindView(R.id.et_fddbrsfzh)
	@NotEmpty(message = "法定代表人身份证号不能为空!", sequence = 1)
	@Order(3)
	EditText et_fddbrsfzh;
	@BindView(R.id.et_fddbrlxdh)
	@NotEmpty(message = "法定代表人联系电话不能为空!", sequence = 1)
	@Order(4)
	EditText et_fddbrlxdh;
	@BindView(R.id.et_jbr)
	@NotEmpty(message = "经办人不能为空!", sequence = 1)
	@Order(5)
	EditText et_jbr;
	@BindView(R.id.et_jbrsfzh)
	@NotEmpty(message = "经办人身份证号不能为空!", sequence = 1)
	@Order(6)
	EditText et_jbrsfzh;
	@BindView(R.id.et_jbrlxdh)
	@NotEmpty(message = "经办人联系电话不能为空!", sequence = 1)
	@Order(7)
	EditText et_jbrlxdh;
	@BindView(R.id.et_qd)
	@NotEmpty(message = "申请通行路线起运地不能为空!", sequence = 1)
	@Order(8)
	EditText et_qd;
	@BindView(R.id.et_mdd)
	@NotEmpty(message = "申请通行路线目的地不能为空!", sequence = 1)
	@Order(9)
	EditText et_mdd;
	@BindView(R.id.et_address)
	@NotEmpty(message = "申请通行路线通行路线", sequence = 1)
	@Order(10)
	EditText et_address;

	@BindView(R.id.tv_starttime)
	TextView tv_starttime;
	@BindView(R.id.tv_endtime)
	TextView tv_endtime;

	/**
	 * Selects which TextView onDateSet fills: 1 for the start date, 2 for the end date. While it
	 * is still 0, a chosen date updates year, month and day but writes no text.
	 */
	private int pickerType = 0;
	private Validator validator;

	/**
	 * Returns true only when both strings parse as yyyy-MM-dd and the end is strictly later. The
	 * same day for both gives false, and a parse failure is printed and also gives false, which
	 * OnClick reports as an ordering error.
	 */
	private boolean isEndAfterStart(String startDate, String endDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date start = sdf.parse(startDate);
			Date end = sdf.parse(endDate);
			if (end.getTime() > start.getTime()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 初始化校验器和当前日期
	 */
	private void initValidatorAndDate() {
		// Validator reads this fragment's annotated fields, so ButterKnife binding in onCreateView
		// must run before validate() is called.
		validator = new Validator(this);
		validator.setValidationListener(this);

		// Seeds the picker with today's date; month stays zero-based, as Calendar returns it.
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 保存申报记录
	 */
	private void saveDeclaration() {
		// Reuses the record already held by DeclarationManager so that values from other pages
		// survive; a new one is made only when none exists.
		DeclareRecord declareRecord = DeclarationManager.getInstance()
				.getRecord(getActivity());
		if (declareRecord == null) {
			declareRecord = new DeclareRecord();
		}
		declareRecord.setSerialNo(et_fddbr.getText().toString().trim());
		declareRecord.setName(et_fddbrsfzh.getText().toString().trim());
		declareRecord.setType(et_fddbrlxdh.getText().toString().trim());
		declareRecord.setOwner(et_jbr.getText().toString().trim());
		declareRecord.setPhone(et_jbrsfzh.getText().toString().trim());
		declareRecord.setAddress(et_jbrlxdh.getText().toString().trim());
		// The date texts are stored untrimmed, exactly as the picker formatted them.
		declareRecord.setRoute(tv_starttime.getText().toString());
		declareRecord.setStatus(tv_endtime.getText().toString());
		declareRecord.setDate(et_qd.getText().toString().trim());
		declareRecord.setCode(et_mdd.getText().toString().trim());
		declareRecord.setNumber(et_address.getText().toString().trim());
		DeclarationManager.getInstance().saveRecord(getActivity(),
				declareRecord);
		// Progress is marked only after the record has been saved.
		updateRecordProgress();
	}

	/**
	 * Last date shown or chosen, shared by both pickers, so the next dialog opens at the most
	 * recent pick whichever field it is for.
	 */
	int year;
	int month;
	int day;

	private void showDatePicker() {
		new DatePickerDialog(getActivity(),
				AlertDialog.THEME_HOLO_LIGHT, dateSetListener, year,
				month, day).show();
	}

	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int yr, int mth, int dt) {
			// Keeps the pick so the next dialog starts from it.
			year = yr;
			month = mth;
			day = dt;
			if (pickerType == 1) {
				// Month arrives zero-based, so one is added and single digits are padded: mth 8
				// and dt 3 give "-09-03" after the year. The padding keeps the text in the
				// yyyy-MM-dd form that isEndAfterStart parses.
				tv_starttime.setText(
						new StringBuilder().append(year).append("-")
								.append(((month + 1) < 10) ? "0" + (month + 1)
										: (month + 1)).append("-")
								.append((day < 10) ? "0" + day : day));
			} else if (pickerType == 2) {
				tv_endtime.setText(new StringBuilder().append(year).append("-")
						.append(((month + 1) < 10) ? "0" + (month + 1) : (month + 1))
						.append("-").append((day < 10) ? "0" + day : day));
			}
		}
	};

	/**
	 * 更新进度
	 */
	private void updateRecordProgress() {
		// Expects the stored value to be a JSON list of strings with at least one element; Gson
		// turns it into a List that is edited in place.
		String recordProgress = app.office.PrefsUtil.getString(getActivity(),
				"recordProgress");
		Gson gson = new Gson();
		// json转list
		List<String> recordProgressList = gson.fromJson(recordProgress,
				new TypeToken<List<String>>() {
				}.getType());
		// 更改第一个元素的值
		recordProgressList.set(0, "1");
		// 集合转json
		String json2 = gson.toJson(recordProgressList);
		// The edited list is written back before "0" is stored under recordProgressTwo; the post
		// comes last so subscribers read both new values.
		app.office.PrefsUtil.putString(getActivity(), "recordProgress", json2);
		app.office.PrefsUtil.putString(getActivity(), "recordProgressTwo", "0");
		EventBus.getDefault().post("recordProgress");
	}

	@OnClick
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.img_starttime:
			pickerType = 1;
			showDatePicker();
			break;
		case R.id.img_endtime:
			pickerType = 2;
			showDatePicker();
			break;
		// The dates are checked here because their TextViews carry no Saripaar rule. Only when
		// both are set and in order does validate() run, which leads to onValidationSucceeded or
		// onValidationFailed.
		case R.id.save:
			if (TextUtils.isEmpty(tv_starttime.getText())) {
				showToast("申请行驶开始时间不能为空!");
			} else if (TextUtils.isEmpty(tv_endtime.getText())) {
				showToast("申请行驶结束时间不能为空!");
			} else if (!isEndAfterStart(tv_starttime.getText().toString(),
					tv_endtime.getText().toString())) {
				showToast("申请行驶时间需要大于申请行驶开始时间!");
			} else {
				validator.validate();
			}
			break;
		}
	}

	@Override
	protected void onResponse(Object event) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_declare_out_of_gauge_one,
				container, false);
		ButterKnife.bind(this, v);
		initValidatorAndDate();
		return v;
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		// Each failed field gets its collated message: an EditText shows it inline through
		// setError, and any other view falls back to a long Toast.
		for (ValidationError error : errors) {
			View view = error.getView();
			String message = error.getCollatedErrorMessage(getActivity());
			if (view instanceof EditText) {
				((EditText) view).setError(message);
			} else {
				Toast.makeText(getActivity(), message, Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	@Override
	public void onValidationSucceeded() {
		// Reached only after the date checks in OnClick and every @NotEmpty field have passed.
		saveDeclaration();
	}

}
