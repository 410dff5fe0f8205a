/*
 * Collects the third page of the declaration: cargo name, weight and outline size, and the loaded
 * vehicle's total weight, axle loads and outline size. Tapping save runs Saripaar over ten
 * annotated EditTexts, and failed fields show their message inline. On success, the record held by
 * DeclarationManager is filled from the inputs and saved. The third element of the stored progress
 * list is then set to "1", recordProgressTwo becomes "2", and a "recordProgress" string is posted
 * on EventBus.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.util.List;

/**
 * 大件运输申报第3页
 */
public class DeclareOutOfGaugeThreeFragment extends BaseFragment implements
		Validator.ValidationListener {

	@BindView(R.id.et_hwmc)
	@NotEmpty(message = "货物名称不能为空!", sequence = 1)
	@Order(1)
	EditText et_hwmc;
	@BindView(R.id.et_hwzl)
	@NotEmpty(message = "货物质量不能为空!", sequence = 1)
	@Order(2)
	EditText et_hwzl;
	@BindView(R.id.et_wkcclength)
	@NotEmpty(message = "货物外廓尺寸不能为空!", sequence = 1)
	@Order(3)
	EditText et_wkcclength;
	@BindView(R.id.et_wkccwidth)
	@NotEmpty(message = "货物外廓尺寸不能为空!", sequence = 1)
	@Order(4)
	EditText et_wkccwidth;
	@BindView(R.id.et_wkccheight)
	@NotEmpty(message = "货物外廓尺寸不能为空!", sequence = 1)
	@Order(5)
	EditText et_wkccheight;
	@BindView(R.id.et_zhzzl)
	@NotEmpty(message = "载后车货总质量不能为空!", sequence = 1)
	@Order(6)
	EditText et_zhzzl;
	@BindView(R.id.et_zhzh)
	@NotEmpty(message = "载后各车轴轴荷不能为空!", sequence = 1)
	@Order(7)
	EditText et_zhzh;
	@BindView(R.id.et_zhlength)
	@NotEmpty(message = "载后车货总体外廓尺寸不能为空!", sequence = 1)
	@Order(8)
	EditText et_zhlength;
	@BindView(R.id.et_zhwidth)
	@NotEmpty(message = "载后车货总体外廓尺寸不能为空!", sequence = 1)
	@Order(9)
	EditText et_zhwidth;
	@BindView(R.id.et_zhheight)
	@NotEmpty(message = "载后车货总体外廓尺寸不能为空!", sequence = 1)
	@Order(10)
	EditText et_zhheight;

	/**
	 * Created in onCreateView after binding; OnClick relies on it being set.
	 */
	private Validator validator;

	/**
	 * 创建验证器
	 */
	private void initValidator() {
		// Validator reads the @NotEmpty annotations on this fragment, so it must be built after
		// ButterKnife has filled the fields.
		validator = new Validator(this);
		validator.setValidationListener(this);
	}

	/**
	 * 保存申报记录
	 */
	private void saveDeclaration() {
		// The record is used as returned, with no fallback, so DeclarationManager must already
		// hold one, such as the record saved by the first page.
		DeclareRecord declareRecord = DeclarationManager.getInstance()
				.getRecord(getActivity());
		// Each trimmed input goes to its own setter on that record, which leaves the values set by
		// other pages as they were.
		declareRecord.setStage(et_hwmc.getText().toString().trim());
		declareRecord.setUnit(et_hwzl.getText().toString().trim());
		declareRecord.setVin(et_wkcclength.getText().toString().trim());
		declareRecord.setPlate(et_wkccwidth.getText().toString().trim());
		declareRecord.setBrand(et_wkccheight.getText().toString().trim());
		declareRecord.setColor(et_zhzzl.getText().toString().trim());
		declareRecord.setModel(et_zhzh.getText().toString().trim());
		declareRecord.setTitle(et_zhlength.getText().toString().trim());
		declareRecord.setLabel(et_zhwidth.getText().toString().trim());
		declareRecord.setImage(et_zhheight.getText().toString().trim());
		DeclarationManager.getInstance().saveRecord(getActivity(),
				declareRecord);
		updateRecordProgress();
	}

	/**
	 * 更新进度
	 */
	private void updateRecordProgress() {
		// Expects the stored value to be a JSON list of at least three strings, since index 2 is
		// overwritten below.
		String recordProgress = app.office.PrefsUtil.getString(getActivity(),
				"recordProgress");
		Gson gson = new Gson();
		// json转list
		List<String> recordProgressList = gson.fromJson(recordProgress,
				new TypeToken<List<String>>() {
				}.getType());
		// 更改第三个元素的值
		recordProgressList.set(2, "1");
		// 集合转json
		String json2 = gson.toJson(recordProgressList);
		// The list is stored back before recordProgressTwo is set to "2" and the event is posted,
		// so subscribers find both values updated.
		app.office.PrefsUtil.putString(getActivity(), "recordProgress", json2);
		app.office.PrefsUtil.putString(getActivity(), "recordProgressTwo", "2");
		EventBus.getDefault().post("recordProgress");
	}

	@OnClick
	public void OnClick(View v) {
		switch (v.getId()) {
		// Only the save button is bound here; validate() calls back into onValidationSucceeded or
		// onValidationFailed.
		case R.id.save:
			validator.validate();
			break;
		}
	}

	@Override
	protected void onResponse(Object event) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_declare_out_of_gauge_three,
				container, false);
		ButterKnife.bind(this, v);
		initValidator();
		return v;
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		// An EditText shows its collated message inline with setError; any other view falls back
		// to a long Toast.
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
		// Runs only when all ten fields are non-empty.
		saveDeclaration();
	}

}
