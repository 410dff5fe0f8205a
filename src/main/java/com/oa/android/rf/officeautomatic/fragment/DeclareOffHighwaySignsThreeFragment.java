/*
 * Collects the step-three attachments of a road declaration. Each of two attachment rows lets the
 * user pick a photo or a file, and the chosen items are kept in an in-memory list that is mirrored
 * into the row's name text and delete icon. Tapping an add row opens a bottom dialog whose buttons
 * start either an image selector (request code 11) or a file picker (request code 22).
 * onActivityResult turns the returned paths into FileInfo items tagged with the row label as
 * category, appends them, and redraws both rows. Saving writes the list into the shared
 * declaration detail held by FormManager, marks step three done in stored progress and posts a
 * "recordProgress" event.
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

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseFragment;
import app.bean.RoadDeclarationDetail;
import app.bean.FileInfo;
import app.office.FileOpener;
import app.office.FormManager;
import app.office.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

import me.rosuh.filepicker.config.FilePickerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are matched to attachments by comparing each item's document type with the label text of
 * fj_lx or fj_lx2, so those labels act as the keys.
 */
public class DeclareOffHighwaySignsThreeFragment extends BaseFragment {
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

    /**
     * Label text of the row whose add button was tapped last. It is passed as the category when
     * items are built from picker results, so showAttachDialog must set it before a result
     * arrives.
     */
    private String category;
    private int lastRequestCode = -1;
    /**
     * Attachments picked for both rows. It grows only on picks and shrinks only through the delete
     * icons, and saveDeclaration hands it to the detail as is.
     */
    private List<FileInfo> attachments = new ArrayList<>();

    /**
     * Remembers the row label, then builds a bottom-anchored dialog stretched to the full display
     * width. The three buttons share one listener class that tells them apart by comparing view
     * identity.
     */
    public void showAttachDialog(String category) {
        this.category = category;
        dialog = new Dialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.khy_cysq_dialog_photo, null);
        selectPhotoButton = (Button) view.findViewById(R.id.select_photo);
        selectFileButton = (Button) view.findViewById(R.id.select_file);
        cancelButton = (Button) view.findViewById(R.id.cancle);
        dialog = new Dialog(getActivity(), R.style.Theme_Design_BottomSheetDialog);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        //获取屏幕宽度
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);

        dialog.show();
        selectPhotoButton.setOnClickListener(new PhotoDialogClickListener());
        selectFileButton.setOnClickListener(new PhotoDialogClickListener());
        cancelButton.setOnClickListener(new PhotoDialogClickListener());
    }

    private Button selectPhotoButton, selectFileButton, cancelButton;
    private Dialog dialog;

    /**
     * Each branch dismisses the dialog first. The photo and file branches then start pickers whose
     * request codes 11 and 22 are the values onActivityResult switches on.
     */
    class PhotoDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view == cancelButton) {
                dialog.dismiss();
            }
            if (view == selectPhotoButton) {
                dialog.dismiss();
                // Single-selection image picker with the camera enabled; its paths are read back
                // from the select_result extra under code 11.
                ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).setMaxSelectCount(0).start(getActivity(), 11);
            }

            if (view == selectFileButton) {
                dialog.dismiss();
                // Allows at most one file; it is returned under code 22 and read back through
                // FilePickerManager.obtainData.
                FilePickerManager.INSTANCE.from(getActivity())
                        .maxSelectable(1)
                        .showCheckBox(false)
                        .setTheme(R.style.FilePickerThemeRail)
                        .forResult(22);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_declare_off_highway_signs_three, container, false);
        // Binding fills the annotated view fields through the generated binding class, and every
        // later method reads those fields.
        ButterKnife.bind(this, v);
        initData();
        return v;
    }

    /**
     * Reads the stored progress as a JSON string list and sets index 2 to "1", so the stored value
     * must parse to a list of at least three entries. recordProgressTwo becomes "2", and the
     * posted string lets subscribers reload progress.
     */
    private void markStepThreeDone() {
        String s = PrefsUtil.getString(getActivity(), "recordProgress");
        Gson jsonParser = new Gson();
        List<String> stringList = jsonParser.fromJson(s, new TypeToken<List<String>>() {
        }.getType());
        stringList.set(2, "1");
        String stringJson = jsonParser.toJson(stringList);
        PrefsUtil.putString(getActivity(), "recordProgress", stringJson);
        PrefsUtil.putString(getActivity(), "recordProgressTwo", "2");
        EventBus.getDefault().post("recordProgress");
    }

    private void initData() {

    }


    @Override
    protected void onResponse(Object data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理选择照片（11）或选择文件（22）后的结果
        List<FileInfo> lists = null;
        // A cancelled or empty result skips the merge, but showAttachments still runs and redraws
        // from the existing list.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 11:
                    ArrayList<String> select = data.getStringArrayListExtra("select_result");
                    // Paths are turned into FileInfo items under the remembered category; a null
                    // return adds nothing.
                    lists = FileOpener.buildAllowedItems(getActivity(), category, select);
                    if (lists != null) {
                        attachments.addAll(lists);
                    }
                    break;
                case 22:
                    List<String> paths = FilePickerManager.INSTANCE.obtainData();
                    lists = FileOpener.buildAllowedItems(getActivity(), category, paths);
                    if (lists != null) {
                        attachments.addAll(lists);
                    }
                    break;
            }
        }
        showAttachments(category);
    }

    /**
     * Each add row passes its own label text as the category, which later links the picked item
     * back to that row.
     */
    @OnClick({R.id.add_file, R.id.add_file2, R.id.save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_file2:
                showAttachDialog(fjlx2.getText().toString());
                break;
            case R.id.add_file:
                showAttachDialog(fjlx.getText().toString());
                break;
            case R.id.save:
                saveDeclaration();
                break;
        }
    }

    /**
     * Reuses the stored detail so fields saved by earlier steps are kept, and replaces its items
     * with this fragment's list. It then persists the detail and only after that marks step three
     * done.
     */
    private void saveDeclaration() {
        RoadDeclarationDetail declarationDetail = FormManager.getInstance().getDetail(getActivity());
        declarationDetail.setItems(attachments);
        FormManager.getInstance().saveDetail(getActivity(), declarationDetail);
        markStepThreeDone();
    }

    /**
     * Scans every attachment and binds a row whenever the item's document type equals that row's
     * label. If several items match one row, the last one in the list is shown, because each match
     * overwrites the text and the listeners.
     */
    private void showAttachments(final String category) {
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                String attachmentTitle = attachments.get(i).getDocumentType();
                if (attachmentTitle.equals(fjlx.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // filePath is captured per match, so this listener opens the file of
                            // the item that last bound the row.
                            FileOpener.openFile(context, filePath);
                        }
                    });
                    file_name.setText(attachments.get(i).getFileName());
                    // The add row hides only when a non-empty name was set, so an item with an
                    // empty file name leaves it visible.
                    if (!file_name.getText().toString().equals("")) {
                        addfile.setVisibility(View.GONE);
                    }
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deleting removes every item whose type matches this row, not just
                            // the one shown. i-- re-checks the index the removal shifted into:
                            // with matches at 0 and 1, removing 0 moves the second to 0, and the
                            // decrement makes the loop test 0 again.
                            addfile.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                String attachmentTitle = attachments.get(i).getDocumentType();
                                if (attachmentTitle.equals(fjlx.getText().toString())) {
                                    attachments.remove(i);
                                    i--;
                                    file_name.setText("");
                                    // Clearing the bitmap hides the delete icon until the row is
                                    // bound again.
                                    delete_file.setImageBitmap(null);
                                }
                            }
                        }
                    });

                }
                // This is not an else branch, so if both labels had the same text, one item would
                // bind both rows.
                if (attachmentTitle.equals(fjlx2.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(context, filePath);
                        }
                    });
                    file_name2.setText(attachments.get(i).getFileName());
                    if (!file_name2.getText().toString().equals("")) {
                        addfile2.setVisibility(View.GONE);
                    }
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same removal as the first row, keyed on fj_lx2's label.
                            addfile2.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                String attachmentTitle = attachments.get(i).getDocumentType();
                                if (attachmentTitle.equals(fjlx2.getText().toString())) {
                                    attachments.remove(i);
                                    i--;
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }
                        }
                    });

                }
            }
        }
    }
}
