/*
 * Lets a user attach one document to each of five fixed material categories of a road-filing
 * declaration, load attachments already stored on the server, and save the list into a shared
 * process record. On view creation it reads the session and intent, then requests category
 * parameters; that reply sets the five category labels and, when a project serial number is known,
 * requests the stored attachments. All three server calls return through onResponse, and
 * requestType holds the kind of the last call sent so the reply reaches the right parser. Adding a
 * file goes from a bottom dialog to an image or file picker, whose result comes back in
 * onActivityResult, is appended to attachments, and the five slots are redrawn. Saving writes
 * attachments into ProcessStateStore and marks a progress step in preferences.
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
import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseFragment;
import app.bean.SysParamInfo;
import app.bean.DeclareInvolvedRoadBean;
import app.bean.FileInfo;
import app.office.SessionManager;
import app.office.ApiUrls;
import app.office.ProcessStateStore;
import app.office.PrefsUtil;
import app.office.FileOpener;
import org.greenrobot.eventbus.EventBus;
import me.rosuh.filepicker.config.FilePickerManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareInvolvedRoadFilingMaterialsFragment extends BaseFragment {
    /**
     * Each of the five slots has a delete icon, a file name label, a row, an add button and a
     * category label, numbered 1 to 5 with no suffix on the first; the category label text is the
     * key that ties an attachment to its slot.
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
    @BindView(R.id.addfile)
    LinearLayout addfile;
    @BindView(R.id.addfile2)
    LinearLayout addfile2;
    @BindView(R.id.addfile3)
    LinearLayout addfile3;
    @BindView(R.id.addfile4)
    LinearLayout addfile4;
    @BindView(R.id.addfile5)
    LinearLayout addfile5;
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
    @BindView(R.id.save)
    TextView save;
    /**
     * Set by the delete handlers to the list position of an attachment whose delete request is
     * being sent.
     */
    private int deleteIndex;
    /**
     * Attachments whose delete requests were sent, in send order; onDeleteResponse takes the first
     * entry, so each reply is matched to the oldest outstanding delete.
     */
    private List<FileInfo> pendingDeletes = new ArrayList<>();
    /**
     * Passed to bindAttachmentViews after a load; that method does not read its argument.
     */
    private String selectedType;


    /**
     * Serial number of the process record, set only when the intent type is PassCheck; while it is
     * null, onParamsLoaded does not request stored attachments.
     */
    private String projectId;
    private Button photoButton;
    private Button fileButton;
    private Button cancelButton;
    private Dialog dialog;
    /**
     * Category label of the slot whose add button was tapped last; showTypeDialog sets it and
     * onActivityResult passes it to FileOpener.buildAllowedItems with the picked paths.
     */
    private String fileTypeName;
    private DeclareInvolvedRoadBean processState;
    /**
     * -1 until the first request; then 1 for category parameters, 2 for stored attachments, 3 for
     * a delete. One field serves all calls, so each new request overwrites it.
     */
    private int requestType = -1;
    /**
     * In-memory attachments for all five slots together; picker results are appended to it, while
     * a successful attachment load replaces it as a whole.
     */
    private List<FileInfo> attachments = new ArrayList<>();
    private List<SysParamInfo> paramItems = new ArrayList<>();

    /**
     * Receives the messages built in the catch blocks of the request methods; the body is empty,
     * so nothing is displayed.
     */
    public void showError(String msg) {

    }



    /**
     * Re-reads the process record each time the fragment becomes visible, so anything saved to the
     * store while it was hidden is seen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getUserVisibleHint()) {
            processState = ProcessStateStore.getInstance().getRecord(getActivity());
        }
    }


    /**
     * The order matters: views must be bound before initArguments changes the save button and
     * delete icons, and initArguments must set userInfo and projectId before loadParamTypes sends
     * its request and its reply decides whether to load attachments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delcare_involved_road_filing_materials, container, false);
        ButterKnife.bind(this, view);
        initArguments();
        loadParamTypes();
        return view;
    }


    /**
     * Request code 1 is the image selector and 2 is the file picker, matching the codes started in
     * FilePickDialogListener; a null result from buildAllowedItems adds nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1: {
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    List<FileInfo> infos = FileOpener.buildAllowedItems(getActivity(), fileTypeName, result);
                    if (infos != null) {
                        attachments.addAll(infos);
                    }
                }
                    break;
                case 2: {
                    List<String> list = FilePickerManager.INSTANCE.obtainData();
                    List<FileInfo> infos = FileOpener.buildAllowedItems(getActivity(), fileTypeName, list);
                    if (infos != null) {
                        attachments.addAll(infos);
                    }
                }
                break;
            }
        }

        // Runs even when the picker was cancelled, so the slots are simply redrawn from the
        // unchanged list.
        bindAttachmentViews(fileTypeName);
    }

    /**
     * Each of the five add buttons picks its own category label, whose text becomes the type shown
     * in the picker dialog; save is handled inside the switch and leaves typeView null.
     */
    @OnClick({R.id.add_file, R.id.save, R.id.add_file2, R.id.add_file3,R.id.add_file4,R.id.add_file5})
    public void OnClick(View v) {
        TextView typeView = null;
        switch (v.getId()) {
            case R.id.add_file:
                typeView = fjlx;
                break;
            case R.id.add_file2:
                typeView = fjlx2;
                break;
            case R.id.add_file3:
                typeView = fjlx3;
                break;
            case R.id.add_file4:
                typeView = fjlx4;
                break;
            case R.id.add_file5:
                typeView = fjlx5;
                break;
            case R.id.save:
                // Only the first slot is required. For example, with slot 1 empty the toast shows
                // "请上传" followed by that slot's label and "！", and nothing is saved; slots 2 to 5
                // may stay empty.
                if(file_name.getText().toString().equals("")){
                    showToast("请上传"+fjlx.getText().toString()+"！");
                }else{
                    // The list is written to the store before the progress marker is set and the
                    // event posted, so listeners reading the store on that event see the saved
                    // files.
                    saveAttachmentsToState();
                    recordProgress();
                }
                break;
        }

        if (typeView != null) {
            String type = typeView.getText().toString();
            showTypeDialog(type);
        }
    }

    /**
     * fileTypeName is stored here because the picker result arrives later in onActivityResult and
     * needs to know which category was chosen.
     */
    public void showTypeDialog(String type) {
        fileTypeName = type;
        dialog = new Dialog(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.khy_cysq_dialog_photo, null);
        photoButton = v.findViewById(R.id.select_photo);
        fileButton = v.findViewById(R.id.select_file);
        cancelButton = v.findViewById(R.id.cancle);
        // The dialog is built again with the bottom-sheet style; this instance is the one
        // configured and shown.
        dialog = new Dialog(getActivity(), R.style.Theme_Design_BottomSheetDialog);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = defaultDisplay.getWidth();//将屏幕宽度赋值给dialog窗口宽度
        dialog.getWindow().setAttributes(params);
        dialog.show();

        // All three buttons share one listener class, which tells them apart by comparing the
        // clicked view with these fields.
        photoButton.setOnClickListener(new FilePickDialogListener());
        fileButton.setOnClickListener(new FilePickDialogListener());
        cancelButton.setOnClickListener(new FilePickDialogListener());
    }

    /**
     * Routing depends on requestType still holding the kind of request this reply answers; replies
     * of any other kind are ignored.
     */
    @Override
    protected void onResponse(Object data) {
        if (requestType == 1) {
            onParamsLoaded(data.toString());
        } else if (requestType == 2) {
            onAttachmentsLoaded(data.toString());
        } else if (requestType == 3) {
            onDeleteResponse(data.toString());
        }

    }

    /**
     * Every branch dismisses the dialog first. The photo button starts a single-selection image
     * selector with camera under request code 1, the file button a one-item file picker under
     * request code 2, and both results go to onActivityResult.
     */
    class FilePickDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                dialog.dismiss();
            }
            if (v == photoButton) {
                dialog.dismiss();
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .setMaxSelectCount(0)
                        .start(getActivity(), 1);
            }
            if (v == fileButton) {
                dialog.dismiss();
                FilePickerManager.INSTANCE.from(getActivity())
                        .maxSelectable(1)
                        .showCheckBox(false)
                        .setTheme(R.style.FilePickerThemeRail)
                        .forResult(2);
            }
        }
    }


    /**
     * Pops the oldest pending delete before parsing, so the queue advances even when the reply is
     * a failure. On success that attachment is removed from the list by equality; otherwise the
     * server's reason is shown. With an empty queue, removed is null and nothing is removed.
     */
    private void onDeleteResponse(String res) {
        FileInfo removed = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
        try {
            JSONObject jsonObject = new JSONObject(res);
            if ("success".equalsIgnoreCase(jsonObject.optString("status"))) {
                attachments.remove(removed);
            } else {
                String reason = jsonObject.optString("reason");
                showToast(reason);
            }
            // Reached only when the reply parses as JSON.
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * userInfo and type are inherited fields filled here from the session and the launching
     * intent.
     */
    private void initArguments() {
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        type = getActivity().getIntent().getStringExtra("type");
        processState =  ProcessStateStore.getInstance().getRecord(getActivity());



        // Only a PassCheck launch has a project to load attachments for; other launches leave
        // projectId null.
        if("PassCheck".equalsIgnoreCase(type)){
            projectId = processState.getSerialNo();

            // When the record's status index is the string "1", save is disabled and greyed and
            // every delete icon is hidden, so the page can only be viewed.
            if(processState.getStatusIndex().equals("1")){
                save.setClickable(false);
                save.setBackgroundResource(R.drawable.button_round10_gray);
                delete_file.setVisibility(View.GONE);
                delete_file2.setVisibility(View.GONE);
                delete_file3.setVisibility(View.GONE);
                delete_file4.setVisibility(View.GONE);
                delete_file5.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Parses the cs1 value of each row in data into paramItems. The loop then sets the five labels
     * to fixed texts once per item, so the cs1 values do not change the labels; if data is empty,
     * the labels keep their layout text.
     */
    private void onParamsLoaded(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<SysParamInfo> items = new ArrayList<>();
                JSONArray array = new JSONArray(jsonObject.getString("data"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    SysParamInfo item = new SysParamInfo();
                    item.setCs1(object.getString("cs1"));
                    items.add(item);
                }
                paramItems.addAll(items);
                for (int i = 0; i < paramItems.size(); i++) {

                    fjlx.setText("有关部门对项目工程的批复文件");
                    fjlx2.setText("建设单位合法证明、法人代表身份证明、授权委托书、受委托人身份证明");
                    fjlx3.setText("符合有关技术标准、规范要求的设计和施工方案");
                    fjlx4.setText("处置施工险情和意外事故的应急方案");
                    fjlx5.setText("保障公路、公路附属设施质量和安全的技术评价报告");
                }

            } else {
                showToast(jsonObject.getString("reason"));
            }

            // This runs whether or not the status was success, but only after the labels are set,
            // because onAttachmentsLoaded keeps only rows whose category equals a label. A missing
            // status, data or reason field throws JSONException and skips this step.
            if (projectId != null) {
                loadAttachments();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //加载附件（确认放行）
    private void loadAttachments() {
        // Set before sending so onResponse sends this reply to onAttachmentsLoaded.
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(getActivity());
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            // The filter selects rows of table RFClWxJyBa whose WjBh is the account and XkWh is
            // the project serial; it is serialized to a string and nested inside jo, which is
            // serialized again into the jo form parameter.
            jsonObject.put("TblName", "RFClWxJyBa");
            jsonObject.put("WjBh", userInfo.getAccount());
            jsonObject.put("XkWh", projectId);

            jo.put("filter", jsonObject.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj");

            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());
            // The loading indicator shown here is hidden at the start of onAttachmentsLoaded.
            showLoading();
            sendRequest(1, url, params);
        } catch (Exception ex) {
            String error = "系统异常:"+ex.getLocalizedMessage();
            showError(error);
        }
    }

    /**
     * Requests the cs1 field of sys_param rows whose lb is BaCl, sorted by ord ascending; unlike
     * the other two requests it shows no loading indicator.
     */
    private void loadParamTypes() {
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(getActivity());
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("lb", "BaCl");
            jo.put("filter", jsonObject.toString());
            jo.put("sort", "ord asc");
            jo.put("fields", "cs1");
            jo.put("view", "sys_param");
            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());
            sendRequest(1, url, params);
        } catch (Exception ex) {
            String error = "系统异常:"+ex.getLocalizedMessage();
            showError(error);
        }
    }

    private void onAttachmentsLoaded(String res) {
        // Hidden before parsing so the indicator goes away even if the reply is malformed.
        hideLoading();
        try {


            List<FileInfo> items ;
            JSONObject jsonObject = new JSONObject(res);
            String status = jsonObject.optString("status");
            // On a non-success status the list and the slots stay as they were, and no message is
            // shown.
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = jsonObject.optJSONArray("data");
                 items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    FileInfo info = new FileInfo();
                    // A row is kept only when its WjLb equals one of the five label texts; for
                    // example a row whose WjLb equals the third label is kept and later shown in
                    // slot 3, while a row of any other category is dropped.
                    if(fjlx.getText().toString().equals(object.optString("WjLb"))||fjlx2.getText().toString().equals(object.optString("WjLb"))||fjlx3.getText().toString().equals(object.optString("WjLb"))||fjlx4.getText().toString().equals(object.optString("WjLb"))||fjlx5.getText().toString().equals(object.optString("WjLb"))) {
                        // Lsh and XkWh are kept because deleteAttachment sends them back to
                        // identify the row; WjBh is stored as the document number, which the
                        // delete handlers check to decide whether a server delete is needed.
                        info.setSerialNumber(object.optInt("Lsh"));
                        info.setDocumentNumber(object.optString("WjBh"));
                        info.setDocumentType(object.optString("WjLb"));//文件类型
                        info.setFileName(object.optString("FileName"));//文件名称
                        info.setFilePath(object.optString("FilePath"));
                        info.setEnteredBy(object.optString("Lrr"));
                        info.setLessonNumber(object.optString("XkWh"));//项目ID
                        items.add(info);

                    }
                }

                // Replaces the list as a whole, so files picked before this reply arrived are no
                // longer in attachments.
                attachments=items;
                bindAttachmentViews(selectedType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The attachment is queued before the request is sent so onDeleteResponse can find it when the
     * reply comes; unlike the queries, no user parameter is sent.
     */
    private void deleteAttachment(FileInfo attachment) {
        requestType = 3;
        pendingDeletes.add(attachment);
        String url = ApiUrls.removeFileSqUrl(getActivity());
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            jo.put("Lsh", attachment.getSerialNumber());
            jo.put("XkWh", attachment.getLessonNumber());
            params.put("jo", jo.toString());
            showLoading();
            sendRequest(1, url, params);
        } catch (Exception ex) {
            String error = "系统异常:"+ex.getLocalizedMessage();
            showError(error);
        }
    }

    private void saveAttachmentsToState() {
        // The record is read from the store again rather than taken from processState, so the
        // latest stored version is the one updated and written back.
        DeclareInvolvedRoadBean processPassState = ProcessStateStore.getInstance().getRecord(getActivity());
        processPassState.setFileList(attachments);
        ProcessStateStore.getInstance().saveRecord(getActivity(), processPassState);
    }

    /**
     * For each attachment, its document type is compared with the slot labels: the matching slot
     * shows the file name, opens the file path captured at bind time when the name is tapped,
     * hides its add button and gets a delete icon. If several attachments match one slot, the last
     * one in the list is shown. An empty list changes no view.
     */
    private void bindAttachmentViews(String type) {
        if(attachments != null){
        for (int i = 0; i < attachments.size(); i++) {
            String filelx = attachments.get(i).getDocumentType();
            ImageView delete = null;
            View.OnClickListener listener = null;
            if(filelx.equals(fjlx.getText().toString())){
                final String filepath = attachments.get(i).getFilePath();
                // A new listener replaces the old one on each bind, so tapping the name opens the
                // file of the last attachment bound to this slot.
                file_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filepath);
                    }
                });
                file_name.setText(attachments.get(i).getFileName());
                if (!file_name.getText().toString().equals("")){
                    addfile.setVisibility(View.GONE);
                }
                delete_file.setImageResource(R.mipmap.fwng_delete);
                // Slot 1 sets its delete listener directly here; slots 2 to 5 store theirs in
                // delete and listener, which are attached after the chain.
                delete_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addfile.setVisibility(View.VISIBLE);
                        // Walks backwards so removing an entry by index does not shift entries not
                        // yet visited. For example with [A slot 1 from server, B slot 2, C slot 1
                        // local], C is removed at once, B is skipped, and A is sent to the server.
                        for (int b = attachments.size() - 1; b >= 0; b--) {
                            if (attachments.get(b).getDocumentType().equals(fjlx.getText().toString())) {
                                // An entry with a document number is deleted on the server and
                                // leaves the list only when onDeleteResponse reports success; an
                                // entry without one is removed from the list at once. The slot is
                                // cleared right away in both cases.
                                if(attachments.get(b).getDocumentNumber()!= null){
                                    //先删除，再关闭UI
                                    deleteIndex =b;
                                    FileInfo attachment = attachments.get(b);
                                    deleteAttachment(attachment);
                                }else{
                                    attachments.remove(b);
                                }
                                file_name.setText("");
                                delete_file.setImageBitmap(null);
                            }
                        }
                    }
                });
            }
            if(filelx.equals(fjlx2.getText().toString())){
                final String filepath = attachments.get(i).getFilePath();
                file_name2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filepath);
                    }
                });
                file_name2.setText(attachments.get(i).getFileName());
                if (!file_name2.getText().toString().equals("")){
                    addfile2.setVisibility(View.GONE);
                }
                delete_file2.setImageResource(R.mipmap.fwng_delete);
                // Slots 2 to 5 form one else-if chain, so an attachment fills at most one of them;
                // the icon and listener chosen here are attached at the end of the iteration.
                delete =delete_file2;
                listener = new View.OnClickListener()  {
                    @Override
                    public void onClick(View v) {
                        addfile2.setVisibility(View.VISIBLE);
                        for (int b = attachments.size() - 1; b >= 0; b--) {
                            if (attachments.get(b).getDocumentType().equals(fjlx2.getText().toString())) {
                                if(attachments.get(b).getDocumentNumber()!= null){
                                    //先删除，再关闭UI
                                    deleteIndex =b;
                                    FileInfo attachment = attachments.get(b);
                                    deleteAttachment(attachment);
                                }else{
                                    attachments.remove(b);
                                }
                                file_name2.setText("");
                                delete_file2.setImageBitmap(null);
                            }
                        }
                    }
                };
            }
            else if(filelx.equals(fjlx3.getText().toString())){
                final String filepath = attachments.get(i).getFilePath();
                file_name3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filepath);
                    }
                });
                file_name3.setText(attachments.get(i).getFileName());
                if (!file_name3.getText().toString().equals("")){
                    addfile3.setVisibility(View.GONE);
                }
                delete_file3.setImageResource(R.mipmap.fwng_delete);
                delete =delete_file3;
                listener = new View.OnClickListener()  {
                    @Override
                    public void onClick(View v) {
                        addfile3.setVisibility(View.VISIBLE);
                        for (int b = attachments.size() - 1; b >= 0; b--) {
                            if (attachments.get(b).getDocumentType().equals(fjlx3.getText().toString())) {
                                if(attachments.get(b).getDocumentNumber()!= null){
                                    //先删除，再关闭UI
                                    deleteIndex =b;
                                    FileInfo attachment = attachments.get(b);
                                    deleteAttachment(attachment);
                                }else{
                                    attachments.remove(b);
                                }
                                file_name3.setText("");
                                delete_file3.setImageBitmap(null);
                            }
                        }
                    }
                };
            }
            else if(filelx.equals(fjlx4.getText().toString())){
                final String filepath = attachments.get(i).getFilePath();
                file_name4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filepath);
                    }
                });
                file_name4.setText(attachments.get(i).getFileName());
                if (!file_name4.getText().toString().equals("")){
                    addfile4.setVisibility(View.GONE);
                }
                delete_file4.setImageResource(R.mipmap.fwng_delete);
                delete =delete_file4;
                listener = new View.OnClickListener()  {
                    @Override
                    public void onClick(View v) {
                        addfile4.setVisibility(View.VISIBLE);
                        for (int b = attachments.size() - 1; b >= 0; b--) {
                            if (attachments.get(b).getDocumentType().equals(fjlx4.getText().toString())) {
                                if(attachments.get(b).getDocumentNumber()!= null){
                                    //先删除，再关闭UI
                                    deleteIndex =b;
                                    FileInfo attachment = attachments.get(b);
                                    deleteAttachment(attachment);
                                }else{
                                    attachments.remove(b);
                                }
                                file_name4.setText("");
                                delete_file4.setImageBitmap(null);
                            }
                        }
                    }
                };
            }
            else if(filelx.equals(fjlx5.getText().toString())){

                final String filepath = attachments.get(i).getFilePath();
                file_name5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(context, filepath);
                    }
                });
                file_name5.setText(attachments.get(i).getFileName());
                if (!file_name5.getText().toString().equals("")){
                    addfile5.setVisibility(View.GONE);
                }
                delete_file5.setImageResource(R.mipmap.fwng_delete);
                delete =delete_file5;
                listener = new View.OnClickListener()  {
                    @Override
                    public void onClick(View v) {
                        addfile5.setVisibility(View.VISIBLE);
                        for (int b = attachments.size() - 1; b >= 0; b--) {
                            if (attachments.get(b).getDocumentType().equals(fjlx5.getText().toString())) {
                                if(attachments.get(b).getDocumentNumber()!= null){
                                    //先删除，再关闭UI
                                    deleteIndex =b;
                                    FileInfo attachment = attachments.get(b);
                                    deleteAttachment(attachment);
                                }else{
                                    attachments.remove(b);
                                }
                                file_name5.setText("");
                                delete_file5.setImageBitmap(null);
                            }
                        }
                    }
                };
            }

            // Still null when the attachment matched slot 1 or no slot, so nothing is attached
            // here in those cases.
            if(delete != null){
                delete.setOnClickListener(listener);
            }
        }
        }
    }



    /**
     * Reads a JSON array of strings stored under recordProgress, sets its third entry to "1",
     * writes it back, sets recordProgressTwo to "2" and posts the string "recordProgress" on the
     * default EventBus for its subscribers. The stored array must already exist with at least
     * three entries; for example ["1","1","0"] becomes ["1","1","1"].
     */
    private void recordProgress(){
        String recordProgress = PrefsUtil.getString(getActivity(),"recordProgress");
        Gson parser = new Gson();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        List<String> list = parser.fromJson(recordProgress, listType);
        list.set(2,"1");
        String json =parser.toJson(list);
        PrefsUtil.putString(getActivity(),"recordProgress",json);
        PrefsUtil.putString(getActivity(),"recordProgressTwo","2");
        EventBus.getDefault().post("recordProgress");
    }




}
