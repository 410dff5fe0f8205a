/*
 * Lets a user attach, view and remove supporting files in seven labelled slots of a filing record,
 * then store them with the shared record. On creation it reads the record and the edit state and
 * queries the category labels. Once those labels are set, it queries the record's attachments;
 * each attachment's category text decides which slot shows it. Every server reply comes back
 * through onResponse and is routed by request kind. materials is the single list that picking,
 * loading, deleting and saving all read or replace.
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
import android.view.Window;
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
import app.bean.FileInfo;
import app.bean.RecordRegisterBean;
import app.bean.SysParamInfo;
import app.office.ApiUrls;
import app.office.FileOpener;
import app.office.PrefsUtil;
import com.oa.android.rf.officeautomatic.util.RecordRegisterManager;
import app.office.SessionManager;
import me.rosuh.filepicker.config.FilePickerManager;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Slot n is made of fjlx n (its category label), add_file n (the row that opens the picker),
 * file_name n (the shown file name) and delete_file n (the remove icon). The nth view of each
 * group belongs to the same slot.
 */
public class DeclareRecordSpecialFilingMaterialsFragment extends BaseFragment {

    /**
     * The label's text is the slot's category key. Attachments are matched to a slot when their
     * WjLb equals it, and newly picked files are tagged with it.
     */
    @BindView(R.id.fjlx)
    TextView fjlx;
    @BindView(R.id.fjlx2)
    TextView fjlx2;
    @BindView(R.id.fjlx3)
    TextView fjlx3;
    @BindView(R.id.fjlx4)
    TextView fjlx4;
    @BindView(R.id.fjlx5)
    TextView fjlx5;
    @BindView(R.id.fjlx6)
    TextView fjlx6;
    @BindView(R.id.fjlx7)
    TextView fjlx7;

    @BindView(R.id.Line1)
    LinearLayout Line1;
    @BindView(R.id.Line2)
    LinearLayout Line2;
    @BindView(R.id.Line3)
    LinearLayout Line3;
    @BindView(R.id.Line4)
    LinearLayout Line4;
    @BindView(R.id.Line5)
    LinearLayout Line5;
    @BindView(R.id.Line6)
    LinearLayout Line6;
    @BindView(R.id.Line7)
    LinearLayout Line7;

    /**
     * An add row stays clickable while its slot is open. It is hidden once a file with a non-empty
     * name fills the slot, and shown again by that slot's delete icon.
     */
    @BindView(R.id.add_file)
    LinearLayout addfile;
    @BindView(R.id.add_file2)
    LinearLayout addfile2;
    @BindView(R.id.add_file3)
    LinearLayout addfile3;
    @BindView(R.id.add_file4)
    LinearLayout addfile4;
    @BindView(R.id.add_file5)
    LinearLayout addfile5;
    @BindView(R.id.add_file6)
    LinearLayout addfile6;
    @BindView(R.id.add_file7)
    LinearLayout addfile7;

    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.file_name5)
    TextView file_name5;
    @BindView(R.id.file_name6)
    TextView file_name6;
    @BindView(R.id.file_name7)
    TextView file_name7;

    /**
     * Each remove icon gets its image and click handler only when refreshAttachmentViews finds a
     * file for its slot. It is hidden entirely when applyEditState locks the page.
     */
    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;
    @BindView(R.id.delete_file5)
    ImageView delete_file5;
    @BindView(R.id.delete_file6)
    ImageView delete_file6;
    @BindView(R.id.delete_file7)
    ImageView delete_file7;

    @BindView(R.id.save)
    TextView save;

    /**
     * Number of the shared record. While it is null, no attachment query is sent, because the
     * query filters on it.
     */
    private String xkWh;
    /**
     * Current attachments of all seven slots. Loading replaces this list, picking appends to it,
     * deleting removes from it, and saving copies it into the shared record.
     */
    private List<FileInfo> materials = new ArrayList<>();
    /**
     * Kind of the latest request: 1 for category labels, 2 for attachments, 3 for a delete. It is
     * passed to sendRequest and comes back as the key that onResponse branches on.
     */
    private int requestType = -1;
    /**
     * Category entries from the parameter query. This class only appends to the list, and
     * handleFileTypeList reads it by fixed positions 6 to 12.
     */
    private List<SysParamInfo> fileTypes = new ArrayList<>();
    private RecordRegisterBean currentRecord;

    private Dialog pickerDialog;
    private Button selectPhotoButton;
    private Button selectFileButton;
    private Button cancelButton;
    /**
     * Category of the slot that opened the picker. onActivityResult reads it to tag the picked
     * files and to redraw, so it must be set before a picker starts.
     */
    private String currentFileType;

    private int removeIndex;
    private String savedFileType;
    /**
     * Deletes sent but not yet answered, in sending order. Each delete reply takes the oldest
     * entry, so replies are assumed to arrive in the order the requests went out.
     */
    private List<FileInfo> pendingDeletes = new ArrayList<>();

    public void showError(String error) {

    }

    /**
     * One instance is attached to each of the three dialog buttons. It tells them apart by
     * comparing the clicked view with the button fields that the latest showPickerDialog call
     * filled.
     */
    class PickerDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                pickerDialog.dismiss();
            }

            if (v == selectPhotoButton) {
                pickerDialog.dismiss();
                // Request code 11 must match the image branch in onActivityResult. The selector
                // allows a single image and offers the camera.
                ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).setMaxSelectCount(0).start(getActivity(), 11);
            }

            if (v == selectFileButton) {
                pickerDialog.dismiss();
                // Request code 22 must match the file branch in onActivityResult, where the chosen
                // paths are read back from the same picker manager.
                FilePickerManager.INSTANCE
                        .from(getActivity())
                        .maxSelectable(1)
                        .showCheckBox(false)
                        .setTheme(R.style.FilePickerThemeRail)
                        .forResult(22);
            }
        }
    }

    /**
     * Records the slot's category first, then builds the chooser from the photo layout and keeps
     * its three buttons in fields for the click listener.
     */
    public void showPickerDialog(String fileType) {

        currentFileType = fileType;

        pickerDialog = new Dialog(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.khy_cysq_dialog_photo, null);

        selectPhotoButton = (Button) view.findViewById(R.id.select_photo);
        selectFileButton = (Button) view.findViewById(R.id.select_file);
        cancelButton = (Button) view.findViewById(R.id.cancle);

        // The bottom-sheet theme, bottom gravity and a width equal to the display width make the
        // chooser span the foot of the screen.
        pickerDialog = new Dialog(getActivity(), R.style.Theme_Design_BottomSheetDialog);
        pickerDialog.setContentView(view);
        Window dialogWindow = pickerDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = pickerDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        pickerDialog.getWindow().setAttributes(p);

        pickerDialog.show();

        selectPhotoButton.setOnClickListener(new PickerDialogClickListener());
        selectFileButton.setOnClickListener(new PickerDialogClickListener());
        cancelButton.setOnClickListener(new PickerDialogClickListener());

    }

    /**
     * Maps each add row to the label of its slot and opens the chooser with that label's text, so
     * the picked files get that category. Save instead stores the record and marks progress.
     */
    @OnClick(
            {R.id.add_file, R.id.add_file2, R.id.add_file3,
                    R.id.add_file4, R.id.add_file5, R.id.add_file6,
                    R.id.add_file7,
                    R.id.save
            }
    )
    public void OnClick(View v) {
        TextView currentItem;

        switch (v.getId()) {
            case R.id.add_file:
                currentItem = fjlx;
                break;
            case R.id.add_file2:
                currentItem = fjlx2;
                break;
            case R.id.add_file3:
                currentItem = fjlx3;
                break;
            case R.id.add_file4:
                currentItem = fjlx4;
                break;
            case R.id.add_file5:
                currentItem = fjlx5;
                break;
            case R.id.add_file6:
                currentItem = fjlx6;
                break;
            case R.id.add_file7:
                currentItem = fjlx7;
                break;
            case R.id.save:
                // The record must hold the attachment list before saveProgress announces the step
                // as done, so that anything reacting to the event sees the saved files.
                saveRecord();
                saveProgress();
                return;
            default:
                return;
        }
        showPickerDialog(currentItem.getText().toString());
    }

    /**
     * The request kind chosen by loadFileTypes, loadAttachments or deleteAttachment decides which
     * handler parses the reply text.
     */
    @Override
    protected void onResponse(int requestType, Object result) {

        if(requestType == 1){
            handleFileTypeList(result.toString());
        }else if(requestType == 2){
            handleAttachmentList(result.toString());
        }else if(requestType == 3){  //删除
            handleDeleteResult(result.toString());
        }
    }

    /**
     * Settles the oldest pending delete against one server reply.
     */
    private void handleDeleteResult(String s) {
        // Removing the head keeps the queue aligned with later replies. An empty queue yields null
        // instead of throwing.
        FileInfo removed = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
        try {
            JSONObject joRet = new JSONObject(s);
            String status = joRet.optString("status");
            if(status.equalsIgnoreCase("success")){

                // On success the same object that was sent for deletion leaves materials, so the
                // list now matches the server.
                materials.remove(removed); //最新的 附件集合状态

            }else{
                // On failure the item stays in materials and the server's reason is shown.
                showToast(joRet.optString("reason"));
            }
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the picker result into tagged attachments. Only a confirmed result with data adds
     * anything.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            List<FileInfo> fileItems = null;
            if (requestCode == 11) {
                ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
                // The selector returns its paths under "select_result". buildAllowedItems receives
                // the slot category together with the paths and returns the items to add.
                fileItems = FileOpener.buildAllowedItems(getActivity(), currentFileType, imagePaths);
            } else if (requestCode == 22) {

                List<String> docs = FilePickerManager.INSTANCE.obtainData();
                fileItems = FileOpener.buildAllowedItems(getActivity(), currentFileType, docs);
            }

            if (fileItems != null) {
                materials.addAll(fileItems);
            }
        }
        // This runs even after a cancel or an unknown code, so the slots are always redrawn from
        // the current materials.
        refreshAttachmentViews(currentFileType);
    }

    /**
     * Binding comes first because applyEditState touches bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delcare_record_special_filing_materials, container, false);
        ButterKnife.bind(this, view);

        // applyEditState sets userInfo and xkWh, which loadFileTypes uses for the account and
        // which the later attachment query needs, so it has to run first.
        applyEditState();
        loadFileTypes();

        return view;
    }

    /**
     * Queries the sys_param view for entries of class BaCl, sorted by ord ascending. The reply
     * arrives as request kind 1.
     */
    private void loadFileTypes() {
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(getActivity());
        try {
            Map<String, String> m = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jof = new JSONObject();
            jof.put("lb", "BaCl");
            jo.put("filter", jof.toString());
            jo.put("sort", "ord asc");
            jo.put("fields", "cs1");
            jo.put("view", "sys_param");
            m.put("jo", jo.toString());
            m.put("user", userInfo.getAccount());
            sendRequest(1, url, m, requestType);
        } catch (Exception ex) {
            showError("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /**
     * Loads the session user, the launch mode and the shared record. For a record that may not be
     * edited, it locks every action on the page.
     */
    private void applyEditState() {
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        type = getActivity().getIntent().getStringExtra("type");
        currentRecord = RecordRegisterManager.getInstance().getRecord(getActivity());
        xkWh = currentRecord.getXh();
        if ("PassCheck".equalsIgnoreCase(type)) {
            // In PassCheck mode, a record with status index "1" and BaLb 0 is locked. Save turns
            // gray and stops responding, no slot can open the picker, and every delete icon is
            // hidden.
            if (currentRecord.getZtIdx().equals("1") && currentRecord.getBaLb() == 0) {
                save.setClickable(false);
                save.setBackgroundResource(R.drawable.button_round10_gray);

                addfile.setClickable(false);
                addfile2.setClickable(false);
                addfile3.setClickable(false);
                addfile4.setClickable(false);
                addfile5.setClickable(false);
                addfile6.setClickable(false);
                addfile7.setClickable(false);

                delete_file.setVisibility(View.GONE);
                delete_file2.setVisibility(View.GONE);
                delete_file3.setVisibility(View.GONE);
                delete_file4.setVisibility(View.GONE);
                delete_file5.setVisibility(View.GONE);
                delete_file6.setVisibility(View.GONE);
                delete_file7.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each time the page becomes visible, the record is read again so that a record number set on
     * another page takes effect here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            currentRecord = RecordRegisterManager.getInstance().getRecord(getActivity());
            xkWh = currentRecord.getXh();

            // Without a record number there are no attachments to ask for, so the query is
            // skipped.
            if (xkWh == null) {
                return;
            }

            loadAttachments();
        }
    }

    /**
     * Asks for attachments of the record's table, filtered by the user's account as WjBh and by
     * the record number. A loading indicator is shown until the reply (kind 2) is handled.
     */
    private void loadAttachments() {
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(getActivity());
        try {
            Map<String, String> m = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jof = new JSONObject();
            jof.put("TblName", "RFClWxJyBa");
            jof.put("WjBh", userInfo.getAccount());
            jof.put("XkWh", xkWh);
            jo.put("filter", jof.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj");
            m.put("jo", jo.toString());
            m.put("user", userInfo.getAccount());
            showLoading();
            sendRequest(1, url, m, requestType);
        } catch (Exception ex) {
            showError("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /**
     * The indicator is hidden before parsing, so it also goes away when the reply is malformed or
     * reports failure.
     */
    private void handleAttachmentList(String s) {
        hideLoading();

        try {
            JSONObject joRet = new JSONObject(s);
            String status = joRet.optString("status");
            if (status.equalsIgnoreCase("success")) {
                JSONArray dataAry = joRet.optJSONArray("data");
                List<FileInfo> rst = new ArrayList<>();

                // Only attachments whose WjLb equals one of the seven label texts are kept. For
                // example, with labels A and B, server items A, C and B give a list of A and B.
                for (int i = 0; i < dataAry.length(); i++) {//遍历API获取的所有 附件
                    JSONObject jo = dataAry.getJSONObject(i);
                        FileInfo item = new FileInfo();
                        //这里把所有是这些类型的都get出来了
                        if (fjlx.getText().toString().equals(jo.optString("WjLb")) ||
                                fjlx2.getText().toString().equals(jo.optString("WjLb"))
                                || fjlx3.getText().toString().equals(jo.optString("WjLb"))
                                || fjlx4.getText().toString().equals(jo.optString("WjLb"))
                                || fjlx5.getText().toString().equals(jo.optString("WjLb"))
                                || fjlx6.getText().toString().equals(jo.optString("WjLb"))
                                || fjlx7.getText().toString().equals(jo.optString("WjLb"))
                        ) {
                            item.setSerialNumber(jo.optInt("Lsh"));
                            item.setDocumentNumber(jo.optString("WjBh"));
                            item.setDocumentType(jo.optString("WjLb"));
                            item.setFileName(jo.optString("FileName"));
                            item.setFilePath(jo.optString("FilePath"));
                            item.setEnteredBy(jo.optString("Lrr"));
                            item.setLessonNumber(jo.optString("XkWh"));
                            rst.add(item);
                        }
                }
                // The result replaces materials rather than merging with it, so the list reflects
                // the server's set for these categories.
                materials = rst; //最新的 附件集合状态
                refreshAttachmentViews(savedFileType);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the cs1 value of each returned entry into fileTypes, then fills the slot labels
     * from fixed positions. Finally it triggers the attachment query.
     */
    private void handleFileTypeList(String s) {
        try {
            JSONObject joRet = new JSONObject(s);
            String status = joRet.getString("status");
            if (status.equalsIgnoreCase("success")) {
                List<SysParamInfo> retRet = new ArrayList<>();
                JSONArray jsonab = new JSONArray(joRet.getString("data"));
                for (int i = 0; i < jsonab.length(); i++) {
                    SysParamInfo item = new SysParamInfo();
                    // joRet is reused for each entry. If data is empty, it still holds the whole
                    // reply, whose cs3 would then decide the branch.
                    joRet = jsonab.getJSONObject(i);
                    item.setCs1(joRet.getString("cs1"));
                    retRet.add(item);
                }
                fileTypes.addAll(retRet); //最新的 附件类型状态

                // joRet now holds the last entry of the returned list
                for (int i = 0; i < fileTypes.size(); i++) {
                    // If the last entry's cs3 is the first value, labels one to four take
                    // positions 6 to 9. If it is the second value, labels five to seven take
                    // positions 10 to 12. These reads need fileTypes to hold at least 13 entries.
                    if(joRet.optString("cs3").equals("危险货物运输车辆维修经营者")){
                        fjlx.setText(fileTypes.get(6).getCs1());
                        fjlx2.setText(fileTypes.get(7).getCs1());
                        fjlx3.setText(fileTypes.get(8).getCs1());
                        fjlx4.setText(fileTypes.get(9).getCs1());
                    }else if(joRet.optString("cs3").equals("连锁维修经营者")){
                        fjlx5.setText(fileTypes.get(10).getCs1());
                        fjlx6.setText(fileTypes.get(11).getCs1());
                        fjlx7.setText(fileTypes.get(12).getCs1());
                    }
                }
            } else {
                showToast(joRet.getString("reason"));
            }

            // Attachments are requested only after the labels are set, because
            // handleAttachmentList filters by label text. This call happens even when the label
            // query reports failure.
            if (xkWh != null) {
                loadAttachments();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For each attachment, finds the slot whose label equals the item's category. It shows the
     * file name, makes the name open the file, hides the add row and arms the delete icon. When
     * several items share a category, later ones overwrite earlier ones, so the slot shows the
     * last.
     */
    private void refreshAttachmentViews(String fileType) {
        LinearLayout addFileLine = null;
        TextView fileNameView = null;
        ImageView deleteView = null;

//        加载附件
        if (materials != null) {
            for (int i = 0; i < materials.size(); i++) {
            String type = materials.get(i).getDocumentType();
            if (type.equals(fjlx.getText().toString())) {
                addFileLine = addfile;
                fileNameView = file_name;
                deleteView = delete_file;

                // A final copy per item means each name listener opens the file of the item
                // current when it was set.
                final String filePath = materials.get(i).getFilePath();

                fileNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filePath);
                    }
                });

                fileNameView.setText(materials.get(i).getFileName());
                if (!fileNameView.getText().toString().equals(""))
                    addFileLine.setVisibility(View.GONE);
                    deleteView.setImageResource(R.mipmap.fwng_delete);

                //点击删除X图标事件
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addfile.setVisibility(View.VISIBLE);
                        // The loop walks backward so that removing index i does not shift entries
                        // not yet visited. With size 3, removing index 2 leaves indexes 0 and 1 in
                        // place. Every item of this slot's category is handled, not just the one
                        // shown.
                        for (int i = materials.size() - 1; i >= 0; i--) {
                            if (materials.get(i).getDocumentType().equals(fjlx.getText().toString())) {
                                // Items with a document number, such as those loaded from the
                                // server, are sent for deletion and stay in materials until the
                                // reply. Items without one are dropped from the list at once.
                                if (materials.get(i).getDocumentNumber() != null) {
                                    removeIndex = i;
                                    FileInfo fileInfo = materials.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    materials.remove(i);
                                }
                                // The slot's name and icon are cleared for every matching item,
                                // which leaves the slot empty whether or not the server delete
                                // later succeeds.
                                file_name.setText("");
                                delete_file.setImageBitmap(null);
                            }
                        }
                    }
                });

            }
            // Slot two repeats slot one's steps with its own views. This test is separate from
            // slot one's, while slots three to seven form an else-if chain with it.
            if (type.equals(fjlx2.getText().toString())) {
                final String filePath = materials.get(i).getFilePath();
                fileNameView = file_name2;
                fileNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filePath);
                    }
                });
                fileNameView.setText(materials.get(i).getFileName());
                if (!fileNameView.getText().toString().equals(""))
                    addfile2.setVisibility(View.GONE);
                    delete_file2.setImageResource(R.mipmap.fwng_delete);

                //点击删除X图标事件
                delete_file2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addfile2.setVisibility(View.VISIBLE);
                        for (int i = materials.size() - 1; i >= 0; i--) {
                            if (materials.get(i).getDocumentType().equals(fjlx2.getText().toString())) {
                                if (materials.get(i).getDocumentNumber() != null) {
                                    removeIndex = i;
                                    FileInfo fileInfo = materials.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    materials.remove(i);
                                }
                                file_name2.setText("");
                                delete_file2.setImageBitmap(null);
                            }
                        }
                    }
                });

            } else if (type.equals(fjlx3.getText().toString())) {
                // Slot three follows the same steps with its own views, matched only when slot
                // two's label did not match.
                final String filePath = materials.get(i).getFilePath();
                fileNameView = file_name3;
                fileNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filePath);
                    }
                });
                fileNameView.setText(materials.get(i).getFileName());
                if (!fileNameView.getText().toString().equals(""))
                    addfile3.setVisibility(View.GONE);
                    delete_file3.setImageResource(R.mipmap.fwng_delete);

                //点击删除X图标事件
                delete_file3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addfile3.setVisibility(View.VISIBLE);
                        for (int i = materials.size() - 1; i >= 0; i--) {
                            if (materials.get(i).getDocumentType().equals(fjlx3.getText().toString())) {
                                if (materials.get(i).getDocumentNumber() != null) {
                                    removeIndex = i;
                                    FileInfo fileInfo = materials.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    materials.remove(i);
                                }
                                file_name3.setText("");
                                delete_file3.setImageBitmap(null);
                            }
                        }
                    }
                });

            } else if (type.equals(fjlx4.getText().toString())) {
                // Slot four follows the same show, open and delete steps, keyed on the fourth
                // label.
                final String filePath = materials.get(i).getFilePath();
                fileNameView = file_name4;
                fileNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filePath);
                    }
                });
                fileNameView.setText(materials.get(i).getFileName());
                if (!fileNameView.getText().toString().equals(""))
                    addfile4.setVisibility(View.GONE);
                delete_file4.setImageResource(R.mipmap.fwng_delete);

                //点击删除X图标事件
                delete_file4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addfile4.setVisibility(View.VISIBLE);
                        for (int i = materials.size() - 1; i >= 0; i--) {
                            if (materials.get(i).getDocumentType().equals(fjlx4.getText().toString())) {
                                if (materials.get(i).getDocumentNumber() != null) {
                                    removeIndex = i;
                                    FileInfo fileInfo = materials.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    materials.remove(i);
                                }
                                file_name4.setText("");
                                delete_file4.setImageBitmap(null);
                            }
                        }
                    }
                });

            } else if (type.equals(fjlx5.getText().toString())) {
                // Slot five follows the same steps. Its label is filled only in the second cs3
                // case of handleFileTypeList.
                final String filePath = materials.get(i).getFilePath();
                fileNameView = file_name5;
                fileNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filePath);
                    }
                });
                fileNameView.setText(materials.get(i).getFileName());
                if (!fileNameView.getText().toString().equals(""))
                    addfile5.setVisibility(View.GONE);
                delete_file5.setImageResource(R.mipmap.fwng_delete);

                //点击删除X图标事件
                delete_file5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addfile5.setVisibility(View.VISIBLE);
                        for (int i = materials.size() - 1; i >= 0; i--) {
                            if (materials.get(i).getDocumentType().equals(fjlx5.getText().toString())) {
                                if (materials.get(i).getDocumentNumber() != null) {
                                    removeIndex = i;
                                    FileInfo fileInfo = materials.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    materials.remove(i);
                                }
                                file_name5.setText("");
                                delete_file5.setImageBitmap(null);
                            }
                        }
                    }
                });
            }else if (type.equals(fjlx6.getText().toString())) {
                // Slot six follows the same steps, keyed on the sixth label.
                final String filePath = materials.get(i).getFilePath();
                fileNameView = file_name6;
                fileNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filePath);
                    }
                });
                fileNameView.setText(materials.get(i).getFileName());
                if (!fileNameView.getText().toString().equals(""))
                    addfile6.setVisibility(View.GONE);
                delete_file6.setImageResource(R.mipmap.fwng_delete);

                //点击删除X图标事件
                delete_file6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addfile6.setVisibility(View.VISIBLE);
                        for (int i = materials.size() - 1; i >= 0; i--) {
                            if (materials.get(i).getDocumentType().equals(fjlx6.getText().toString())) {
                                if (materials.get(i).getDocumentNumber() != null) {
                                    removeIndex = i;
                                    FileInfo fileInfo = materials.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    materials.remove(i);
                                }
                                file_name6.setText("");
                                delete_file6.setImageBitmap(null);
                            }
                        }
                    }
                });
            }else if (type.equals(fjlx7.getText().toString())) {
                // Slot seven follows the same steps, keyed on the seventh label and tied to
                // addfile7, file_name7 and delete_file7.
                final String filePath = materials.get(i).getFilePath();
                fileNameView = file_name7;
                fileNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filePath);
                    }
                });
                fileNameView.setText(materials.get(i).getFileName());
                if (!fileNameView.getText().toString().equals(""))
                    addfile7.setVisibility(View.GONE);
                delete_file7.setImageResource(R.mipmap.fwng_delete);

                //点击删除X图标事件
                delete_file7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addfile7.setVisibility(View.VISIBLE);
                        for (int i = materials.size() - 1; i >= 0; i--) {
                            if (materials.get(i).getDocumentType().equals(fjlx7.getText().toString())) {
                                if (materials.get(i).getDocumentNumber() != null) {
                                    removeIndex = i;
                                    FileInfo fileInfo = materials.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    materials.remove(i);
                                }
                                file_name7.setText("");
                                delete_file7.setImageBitmap(null);
                            }
                        }
                    }
                });
            }
            }
        }
    }
    /**
     * Asks the server to delete one attachment, identified by its serial number as Lsh and its
     * record number as XkWh. The reply arrives as kind 3.
     */
    private void deleteAttachment(FileInfo ai) {
        requestType = 3;
        // The item is queued before the request goes out, so the reply always finds it at the head
        // of pendingDeletes.
        pendingDeletes.add(ai);
        String url = ApiUrls.removeFileSqUrl(getActivity());
        try {
            Map<String, String> m = new HashMap<>();
            JSONObject jo = new JSONObject();
            jo.put("Lsh", ai.getSerialNumber());
            jo.put("XkWh", ai.getLessonNumber());
            m.put("jo", jo.toString());
            showLoading();
            sendRequest(1, url, m, requestType);
        } catch (Exception ex) {
            showError("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /**
     * Writes the current materials into the shared record and saves that record, so other pages
     * read these attachments from it.
     */
    private void saveRecord() {
        RecordRegisterBean rr = RecordRegisterManager.getInstance().getRecord(getActivity());
        rr.setSFileList(materials); //更新当前的 附件集合状态
        RecordRegisterManager.getInstance().saveRecord(getActivity(), rr);
    }

    /**
     * Marks this page's step as finished in the stored progress list and tells subscribers through
     * a posted "recordProgress" event.
     */
    private void saveProgress() {
        String progressStatus = PrefsUtil.getString(getActivity(), "recordProgress");
        Gson parser = new Gson();
        List<String> progress = parser.fromJson(progressStatus, new TypeToken<List<String>>() {
        }.getType());
        // Index 3 is the fourth step. For example, ["1","1","1","0"] becomes ["1","1","1","1"].
        // This needs a stored list with at least four entries.
        progress.set(3, "1");
        progressStatus = parser.toJson(progress);
        PrefsUtil.putString(getActivity(), "recordProgress", progressStatus);
        // A second preference, "recordProgressTwo", is set to "3" along with the list, and the
        // event is posted only after both are written.
        PrefsUtil.putString(getActivity(), "recordProgressTwo", "3");
        EventBus.getDefault().post("recordProgress");
    }

}
