/*
 * A fragment screen with four attachment rows, each labelled with a document type, where the user
 * picks a photo or file for a row and then saves the picks into the current declaration record.
 * Tapping a row's add button stores that row's label in fileType and opens a bottom chooser. The
 * chooser launches an image or file picker, whose result comes back in onActivityResult, is tagged
 * with fileType by FileOpener.buildAllowedItems and is appended to fileList. refreshFileViews then
 * matches each item's document type against the row labels to fill the rows. Save writes fileList
 * into the record, marks progress in preferences and posts an EventBus event.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseFragment;
import app.bean.DeclareRecord;
import app.bean.FileInfo;
import app.office.DeclarationManager;
import app.office.FileOpener;
import app.office.PrefsUtil;
import app.office.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class DeclareOutOfGaugeFourFragment extends BaseFragment {
    @BindView(R.id.Line1)
    LinearLayout Line1;
    @BindView(R.id.fj_lx)
    TextView fjlx;
    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.add_file)
    LinearLayout addfile;
    @BindView(R.id.Line2)
    LinearLayout Line2;
    @BindView(R.id.fj_lx2)
    TextView fjlx2;
    @BindView(R.id.add_file2)
    LinearLayout addfile2;
    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;
    @BindView(R.id.Line3)
    LinearLayout Line3;
    @BindView(R.id.fj_lx3)
    TextView fjlx3;
    @BindView(R.id.add_file3)
    LinearLayout addfile3;
    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;
    @BindView(R.id.Line4)
    LinearLayout Line4;
    @BindView(R.id.fj_lx4)
    TextView fjlx4;
    @BindView(R.id.add_file4)
    LinearLayout addfile4;
    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;
    @BindView(R.id.save)
    TextView save;
    private Dialog dialog;
    /**
     * Holds the picked attachments of all four rows in one list. An item's row is found only by
     * comparing its document type with the row label texts.
     */
    private List<FileInfo> fileList = new ArrayList<>();
    private String fileType; // 选择文件时用来区分类型
    private int selectedIndex = -1;

    /**
     * Each row passes its own label text as the type, so that text is also the key that later tags
     * the picked files and places them back in the same row.
     */
    @OnClick({R.id.add_file, R.id.save, R.id.add_file2, R.id.add_file3, R.id.add_file4})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.add_file:
                showSelectDialog(fjlx.getText().toString());
                break;
            case R.id.add_file2:
                showSelectDialog(fjlx2.getText().toString());
                break;
            case R.id.add_file3:
                showSelectDialog(fjlx3.getText().toString());
                break;
            case R.id.add_file4:
                showSelectDialog(fjlx4.getText().toString());
                break;
            case R.id.save:
                saveFiles();
                break;
        }
    }

    private Button selectPhotoButton;
    private Button selectFileButton;
    private Button cancelButton;

    /**
     * Must run before a picker result arrives, because onActivityResult reads the fileType set
     * here. It builds a dialog anchored to the bottom and stretched to the display width. It
     * reassigns the three button fields on every call, so the identity checks in
     * PhotoDialogClickListener compare against the buttons of the dialog now shown.
     */
    public void showSelectDialog(String type) {
        this.fileType = type; // 保存当前选择的文件类型
        dialog = new Dialog(getActivity());
        View dlgView = LayoutInflater.from(getActivity()).inflate(R.layout.khy_cysq_dialog_photo, null);
        selectPhotoButton = (Button) dlgView.findViewById(R.id.select_photo);
        selectFileButton = (Button) dlgView.findViewById(R.id.select_file);
        cancelButton = (Button) dlgView.findViewById(R.id.cancle);
        dialog = new Dialog(getActivity(), R.style.Theme_Design_BottomSheetDialog);
        dialog.setContentView(dlgView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        selectPhotoButton.setOnClickListener(new PhotoDialogClickListener());
        selectFileButton.setOnClickListener(new PhotoDialogClickListener());
        cancelButton.setOnClickListener(new PhotoDialogClickListener());
    }

    /**
     * One class serves all three buttons by comparing the clicked view with the fields set in
     * showSelectDialog, and each branch dismisses the dialog first. Photo selection starts with
     * request code 11 and file selection with 22, and onActivityResult uses these codes to tell
     * the two results apart.
     */
    class PhotoDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                dialog.dismiss();
            }
            if (v == selectPhotoButton) {
                dialog.dismiss();
                com.donkingliang.imageselector.utils.ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).setMaxSelectCount(0).start(getActivity(), 11);
            }
            if (v == selectFileButton) {
                dialog.dismiss();
                // One file at most. The chosen paths are read back later from
                // FilePickerManager.obtainData rather than from the result Intent.
                me.rosuh.filepicker.config.FilePickerManager.INSTANCE.from(getActivity())
                        .maxSelectable(1)
                        .showCheckBox(false)
                        .setTheme(R.style.FilePickerThemeRail)
                        .forResult(22);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data adds items. Each picker's paths are wrapped by
        // FileOpener.buildAllowedItems using the type remembered from the chooser, and a null
        // result list adds nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<String> selectedFiles = null;
            List<FileInfo> resultList = null;

            if (requestCode == 11) {
                // The image selector returns its chosen paths under the "select_result" extra.
                selectedFiles = data.getStringArrayListExtra("select_result");
                resultList = FileOpener.buildAllowedItems(getActivity(), fileType, selectedFiles);
                if (resultList != null) fileList.addAll(resultList);
            } else if (requestCode == 22) {
                selectedFiles = me.rosuh.filepicker.config.FilePickerManager.INSTANCE.obtainData();
                resultList = FileOpener.buildAllowedItems(getActivity(), fileType, selectedFiles);
                if (resultList != null) fileList.addAll(resultList);
            }
        }
        // Runs for every result, including cancelled ones, so the rows are redrawn from fileList
        // each time.
        refreshFileViews(fileType);
    }

    @Override
    protected void onResponse(Object object) {

    }


    /**
     * Walks every item and fills the row whose label equals the item's document type. When several
     * items match one row, each later item overwrites the earlier one's name and click target:
     * with items A then B both typed like row 2, B is shown. Row 1 is tested on its own, while
     * rows 2 to 4 form an else-if chain, so an item fills at most one of those three.
     */
    private void refreshFileViews(String type) {
        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                String docType = fileList.get(i).getDocumentType();

                if (docType.equals(fjlx.getText().toString())) {
                    // Held in a local variable so the click listener captures this item's path and
                    // does not read fileList later.
                    String filePath = fileList.get(i).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(context, filePath);
                        }
                    });
                    file_name.setText(fileList.get(i).getFileName());
                    // The add button is hidden only when the item has a non-empty name, so a
                    // nameless item leaves the row open for another pick.
                    if (!file_name.getText().toString().equals("")) {
                        addfile.setVisibility(View.GONE);
                    }
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    // Deleting shows the add button again, removes items whose type equals this
                    // row's label from fileList, and clears the shown name and icon.
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile.setVisibility(View.VISIBLE);
                            for (int i = 0; i < fileList.size(); i++) {
                                if (fileList.get(i).getDocumentType().equals(fjlx.getText().toString())) {
                                    fileList.remove(i);
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);
                                }
                            }

                        }
                    });
                }
                if (docType.equals(fjlx2.getText().toString())) {
                    String filePath = fileList.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(context, filePath);
                        }
                    });
                    file_name2.setText(fileList.get(i).getFileName());
                    if (!file_name2.getText().toString().equals("")) {
                        addfile2.setVisibility(View.GONE);
                    }
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    // Same delete steps as row 1, keyed on row 2's label.
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile2.setVisibility(View.VISIBLE);
                            for (int i = 0; i < fileList.size(); i++) {
                                if (fileList.get(i).getDocumentType().equals(fjlx2.getText().toString())) {
                                    fileList.remove(i);
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (docType.equals(fjlx3.getText().toString())) {
                    String filePath = fileList.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(context, filePath);
                        }
                    });
                    file_name3.setText(fileList.get(i).getFileName());
                    if (!file_name3.getText().toString().equals("")) {
                        addfile3.setVisibility(View.GONE);
                    }
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile3.setVisibility(View.VISIBLE);
                            for (int i = 0; i < fileList.size(); i++) {
                                if (fileList.get(i).getDocumentType().equals(fjlx3.getText().toString())) {
                                    fileList.remove(i);
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (docType.equals(fjlx4.getText().toString())) {
                    String filePath = fileList.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(context, filePath);
                        }
                    });
                    file_name4.setText(fileList.get(i).getFileName());
                    if (!file_name4.getText().toString().equals("")) {
                        addfile4.setVisibility(View.GONE);
                    }
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile4.setVisibility(View.VISIBLE);
                            for (int i = 0; i < fileList.size(); i++) {
                                if (fileList.get(i).getDocumentType().equals(fjlx4.getText().toString())) {
                                    fileList.remove(i);
                                    file_name4.setText("");
                                    delete_file4.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Replaces the record's items with the whole fileList, covering all four rows at once, and
     * persists the record through DeclarationManager before progress is marked.
     */
    private void saveFiles() {
        DeclareRecord record = DeclarationManager.getInstance().getRecord(getActivity());
        record.setItems(fileList);
        DeclarationManager.getInstance().saveRecord(getActivity(), record);
        updateRecordProgress();
    }

    /**
     * The stored recordProgress value must be a JSON list of strings with at least four entries,
     * since set(3, ...) throws IndexOutOfBoundsException otherwise. For example, ["1","1","1","0"]
     * becomes ["1","1","1","1"]. Then recordProgressTwo is set to "3", and the string
     * "recordProgress" is posted on the default EventBus for subscribers.
     */
    private void updateRecordProgress() {
        String recordProgress = PrefsUtil.getString(getActivity(), "recordProgress");
        Gson gson = new Gson();
        List<String> recordProgressList = gson.fromJson(recordProgress, new TypeToken<List<String>>() {
        }.getType());
        recordProgressList.set(3, "1");
        String recordProgressNew = gson.toJson(recordProgressList);
        PrefsUtil.putString(getActivity(), "recordProgress", recordProgressNew);

        PrefsUtil.putString(getActivity(), "recordProgressTwo", "3");

        org.greenrobot.eventbus.EventBus.getDefault().post("recordProgress");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_delcare_out_of_gauge_four, container, false);
        ButterKnife.bind(this, v);
        initData();
        return v;
    }

    /**
     * Fills the inherited userInfo and type fields, one from the session and the other from the
     * "type" extra of the hosting activity's launch intent.
     */
    private void initData() {
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        type = getActivity().getIntent().getStringExtra("type");
    }
}
