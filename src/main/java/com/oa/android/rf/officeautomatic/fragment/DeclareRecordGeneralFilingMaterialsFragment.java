/*
 * Drives the "general filing materials" step of a record declaration, where the user attaches one
 * file for each of six material types. On creation it loads the type labels from the server,
 * writes them into six fixed slots, then loads any attachments already stored for the current
 * record and shows each in the slot whose label equals its type. New files come from a bottom
 * dialog that opens a camera or image picker or a file picker. Removing an uploaded file goes
 * through a server delete call, while removing an unsent one only drops it locally. Saving stores
 * the list in the shared record and marks progress step 2 as done in preferences.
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

import org.greenrobot.eventbus.EventBus;
import me.rosuh.filepicker.config.FilePickerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareRecordGeneralFilingMaterialsFragment extends BaseFragment {
    /**
     * First of six parallel slots with the same layout: the fjlx label shows a type name loaded
     * from the server, file_name shows the attached file, delete_file removes it, and add_file
     * opens the picker. Slots 2 to 6 repeat this with a numeric suffix.
     */
    @BindView(R.id.fjlx)
    TextView fjlx;
    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.add_file)
    LinearLayout addfile;
    @BindView(R.id.Line_1)
    LinearLayout Line1;

    @BindView(R.id.fjlx2)
    TextView fjlx2;
    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;
    @BindView(R.id.add_file2)
    LinearLayout addfile2;
    @BindView(R.id.Line_2)
    LinearLayout Line2;

    @BindView(R.id.fjlx3)
    TextView fjlx3;
    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;
    @BindView(R.id.add_file3)
    LinearLayout addfile3;
    @BindView(R.id.Line_3)
    LinearLayout Line3;

    @BindView(R.id.fjlx4)
    TextView fjlx4;
    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;
    @BindView(R.id.add_file4)
    LinearLayout addfile4;
    @BindView(R.id.Line_4)
    LinearLayout Line4;

    @BindView(R.id.fjlx5)
    TextView fjlx5;
    @BindView(R.id.file_name5)
    TextView file_name5;
    @BindView(R.id.delete_file5)
    ImageView delete_file5;
    @BindView(R.id.add_file5)
    LinearLayout addfile5;
    @BindView(R.id.Line_5)
    LinearLayout Line5;

    @BindView(R.id.fjlx6)
    TextView fjlx6;
    @BindView(R.id.file_name6)
    TextView file_name6;
    @BindView(R.id.delete_file6)
    ImageView delete_file6;
    @BindView(R.id.add_file6)
    LinearLayout addfile6;
    @BindView(R.id.Line_6)
    LinearLayout Line6;

    @BindView(R.id.save)
    TextView save;
    /**
     * Type label of the slot whose add button was last tapped, kept across the picker round trip
     * so onActivityResult knows which type the returned files belong to.
     */
    private String fileType;
    private String currentType;
    private RecordRegisterBean recordInfo;


    private int deletePosition;
    /**
     * Queue of attachments whose server delete is in flight, oldest first; handleDeleteResponse
     * pops the head, so each response is paired with its request by send order.
     */
    private List<FileInfo> pendingDeletes = new ArrayList<>();
    private String recordNumber;
    /**
     * Every attachment shown on screen, both rows loaded from the server and files picked locally
     * but not yet saved; saveMaterials hands this whole list to the record.
     */
    private List<FileInfo> materials = new ArrayList<>();
    /**
     * Type labels in server order; entries 0 to 5 feed the six slot labels.
     */
    private List<SysParamInfo> materialTypes = new ArrayList<>();
    /**
     * Code of the most recent request, set just before sending it; onResponse branches on its own
     * requestType parameter, with 1 for types, 2 for attachments and 3 for deletes.
     */
    private int requestType  = -1;
    /**
     * Rebuilt on each showSelectDialog call, so the listener's identity checks compare against the
     * buttons of the dialog that is currently shown.
     */
    private Dialog dialog;
    private Button photo,pick;
    private Button cancel;

    /**
     * One listener is shared by all three dialog buttons and tells them apart by comparing the
     * clicked view against the photo, pick and cancel fields.
     */
    class DialogClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            if (view == cancel){
                dialog.dismiss();
            }
            if (view == photo){
                dialog.dismiss();
                // Opens the image selector for one image, with the camera allowed; the result
                // comes back to onActivityResult under request code 1.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .setMaxSelectCount(0)
                        .start(getActivity(),1);
            }
            if (view == pick){
                dialog.dismiss();
                // Opens the file picker limited to one file; the result arrives under request code
                // 2 and is read from the picker's static data, not from the Intent.
                FilePickerManager.INSTANCE.from(getActivity())
                        .maxSelectable(1)
                        .showCheckBox(false)
                        .setTheme(R.style.FilePickerThemeRail)
                        .forResult(2);
            }
        }
    }




    /**
     * Shows the source chooser for one slot; type is the slot's label text, remembered in fileType
     * before any picker starts.
     */
    public void showSelectDialog(String type) {
        fileType = type;
        dialog  = new Dialog(getActivity());
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.khy_cysq_dialog_photo, null);
        photo = (Button) view1.findViewById(R.id.select_photo);
        pick = (Button) view1.findViewById(R.id.select_file);
        cancel = (Button) view1.findViewById(R.id.cancle);
        // This second Dialog, themed as a bottom sheet, is the one configured and shown; the
        // content view is inflated once above and placed into it.
        dialog = new Dialog(getActivity(), R.style.Theme_Design_BottomSheetDialog);
        dialog.setContentView(view1);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置

        WindowManager windowManager = getActivity().getWindowManager();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Stretches the dialog to the full display width so that, with bottom gravity, it spans
        // the screen like a sheet.
        lp.width = (int) d.getWidth(); // 宽度为屏幕宽度
        dialog.getWindow().setAttributes(lp);

        dialog.show();
        // Listeners are attached after show(); the fields they compare against were assigned
        // above, so any click resolves correctly.
        photo.setOnClickListener(new DialogClickListener());
        pick.setOnClickListener(new DialogClickListener());
        cancel.setOnClickListener(new DialogClickListener());
    }


    /**
     * Each add button maps to its slot's label, which becomes the file type for the chooser; save
     * returns early and never reaches the dialog call at the bottom.
     */
    @OnClick({R.id.add_file,R.id.add_file2,R.id.add_file3,R.id.add_file4,R.id.add_file5,R.id.add_file6,R.id.save})
    public void OnClick(View v) {
        TextView textView = null;
        switch (v.getId()) {
            case R.id.add_file:
                textView = fjlx;

                break;
            case R.id.add_file2:
                textView = fjlx2;

                break;
            case R.id.add_file3:
                textView = fjlx3;

                break;
            case R.id.add_file4:
                textView = fjlx4;

                break;
            case R.id.add_file5:
                textView = fjlx5;

                break;
            case R.id.add_file6:
                textView = fjlx6;

                break;

            case R.id.save:
                // Only the first slot is checked: saving needs a file shown in file_name, and the
                // other five slots may be empty. When it is empty, a toast names the missing type.
                if (!file_name.getText().toString().equals("")){
                    saveMaterials();
                    saveProgress();
                }else {
                    showToast("请上传"+fjlx.getText().toString()+"！");
                }
                return;

            default:
                return;
        }

        // Reached only from an add case, so textView is never null here; the label text becomes
        // fileType.
        showSelectDialog(textView.getText().toString());
    }



    @Override
    protected void onResponse(int requestType, Object result) {
        // Codes 1, 2 and 3 match the values set in queryMaterialTypes, queryAttachments and
        // deleteAttachment, and any other code is ignored.
        if(requestType == 1){
            handleTypesResponse(result.toString());
        }else if(requestType == 2){
            handleAttachmentsResponse(result.toString());
        }else if(requestType == 3){
            handleDeleteResponse(result.toString());
        }
    }
    private void handleDeleteResponse(String data){
        // The queue head is taken before parsing, so a reply that fails to parse or reports
        // failure still uses up its queued entry. An empty queue yields null and removes nothing
        // from materials.
        FileInfo removed = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
        JSONObject object;
        try {
            object = new JSONObject(data);
            if("success".equalsIgnoreCase(object.optString("status"))){
                // Removal is by object identity from the queued entry; the slot's text was already
                // cleared when the delete icon was tapped.
                materials.remove(removed);
            }else{
                showToast(object.optString("reason"));
            }
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void showError(String message) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result skips adding files, but the slots are still redrawn below.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<FileInfo> items = null;
            switch (requestCode) {

                case 1:

                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    // FileOpener is given the remembered type and the selected image paths, and
                    // returns the FileInfo entries to add; a null result leaves materials
                    // unchanged.
                    items = FileOpener.buildAllowedItems(getActivity(), fileType, images);
                    if (items != null) {
                        materials.addAll(items);
                    }
                    break;

                case 2:

                    List<String> paths = FilePickerManager.INSTANCE.obtainData();
                    items = FileOpener.buildAllowedItems(getActivity(), fileType, paths);
                    if (items != null) {
                        materials.addAll(items);
                    }
                    break;
            }

        }
        // Runs on every result, so newly added entries appear in the slot whose label equals their
        // document type.
        refreshViews(fileType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delcare_record_general_filing_materials, container, false);
        ButterKnife.bind(this, view);

        initData();
        queryMaterialTypes();
        return view;
    }

    /**
     * userInfo and type are fields inherited from BaseFragment; the record comes from the shared
     * RecordRegisterManager store, and its Xh number identifies the attachments to load.
     */
    private void initData() {
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        type = getActivity().getIntent().getStringExtra("type");
        recordInfo = RecordRegisterManager.getInstance().getRecord(getActivity());
        recordNumber = recordInfo.getXh();

        // Read-only mode: with type "PassCheck", status index "1" and BaLb 0, saving is disabled
        // and every delete icon is hidden. refreshViews later changes only their image and
        // listener, so they stay hidden.
        if ("PassCheck".equalsIgnoreCase(type)&&recordInfo.getZtIdx().equals("1")&&recordInfo.getBaLb()==0){
            save.setClickable(false);//保存按钮不可点击
            save.setBackgroundResource(R.drawable.button_round10_gray);
            delete_file.setVisibility(View.GONE);
            delete_file2.setVisibility(View.GONE);
            delete_file3.setVisibility(View.GONE);
            delete_file4.setVisibility(View.GONE);
            delete_file5.setVisibility(View.GONE);
            delete_file6.setVisibility(View.GONE);
        }
    }


    /**
     * hideLoading runs first, so the spinner from queryAttachments closes even when parsing fails.
     */
    private void handleAttachmentsResponse(String data) {
        JSONObject object;
        hideLoading();
        try {
            object = new JSONObject(data);
            if("success".equalsIgnoreCase(object.optString("status"))){
                JSONArray array = object.optJSONArray("data");
                List<FileInfo> items = new ArrayList<>();
                for(int i = 0; i < array.length(); i++){
                    JSONObject jo = array.getJSONObject(i);
                    FileInfo file = new FileInfo();
                    // Keeps only rows whose WjLb equals one of the six slot labels; rows of other
                    // types are dropped and never shown or saved from this screen.
                    if (fjlx.getText().toString().equals(jo.optString("WjLb"))||fjlx2.getText().toString().equals(jo.optString("WjLb"))||fjlx3.getText().toString().equals(jo.optString("WjLb"))||fjlx4.getText().toString().equals(jo.optString("WjLb"))||fjlx5.getText().toString().equals(jo.optString("WjLb"))||fjlx6.getText().toString().equals(jo.optString("WjLb"))){
                        // optString never returns null, so every row loaded here has a non-null
                        // document number; the delete handlers rely on that to send a server
                        // delete.
                        file.setSerialNumber(jo.optInt("Lsh"));
                        file.setDocumentNumber(jo.optString("WjBh"));
                        file.setDocumentType(jo.optString("WjLb"));
                        file.setFileName(jo.optString("FileName"));
                        file.setFilePath(jo.optString("FilePath"));
                        file.setEnteredBy(jo.optString("Lrr"));
                        file.setLessonNumber(jo.optString("XkWh"));
                        items.add(file);
                    }

                }
                // Replaces the list outright, so files picked locally and not yet saved are
                // discarded whenever attachments are reloaded.
                materials = items;
                // refreshViews does not read its argument; the redraw depends only on materials
                // and the slot labels.
                refreshViews(currentType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * getString throws on a missing key, so a reply without status, data or cs1 ends in the catch
     * block without setting any labels.
     */
    private void handleTypesResponse(String data) {
        JSONObject object = null;
        List<SysParamInfo> list = null;
        try {
            object = new JSONObject(data);
            if("success".equalsIgnoreCase(object.getString("status"))){
                list = new ArrayList<>();
                SysParamInfo info = null;
                JSONArray array = new JSONArray(object.getString("data"));
                for(int i = 0; i < array.length(); i++){
                    JSONObject jsonObject = array.getJSONObject(i);
                    info = new SysParamInfo();
                    info.setCs1(jsonObject.getString("cs1"));
                    list.add(info);
                }
                // Appends, so a repeated call grows the list; the labels are still read from
                // entries 0 to 5.
                materialTypes.addAll(list);
                // Reads entries 0 through 5 directly, so the reply must hold at least six types
                // for all labels to be set.
                for (int i=0;i<materialTypes.size();i++){
                    fjlx.setText(materialTypes.get(0).getCs1());
                    fjlx2.setText(materialTypes.get(1).getCs1());
                    fjlx3.setText(materialTypes.get(2).getCs1());
                    fjlx4.setText(materialTypes.get(3).getCs1());
                    fjlx5.setText(materialTypes.get(4).getCs1());
                    fjlx6.setText(materialTypes.get(5).getCs1());
                }
            }else{
                showToast(object.getString("reason"));
            }
            // Attachments are fetched only after the labels are filled, because
            // handleAttachmentsResponse keeps just rows whose type equals a label. This also runs
            // when the types reply reports failure.
            if(null != recordNumber){
                queryAttachments();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the material type names through the generic query endpoint; the "ord asc" sort
     * fixes which name lands in which slot.
     */
    private void queryMaterialTypes() {
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(getActivity());
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONObject filter = new JSONObject();
            // The filter and the outer query travel as nested JSON strings in the single "jo" form
            // field.
            filter.put("lb", "BaCl");
            object.put("filter", filter.toString());
            object.put("sort", "ord asc");
            object.put("fields", "cs1");
            object.put("view", "sys_param");
            params.put("jo", object.toString());
            params.put("user", userInfo.getAccount());
            sendRequest(1, url, params, requestType);
        } catch (Exception e) {
            showError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Redraws slots from materials: each entry goes to the slot whose label equals its document
     * type. That slot gets the file name, a tap handler that opens the file, and a delete icon
     * with its handler. If a type has several entries, the last one's name stays visible.
     */
    private void refreshViews(String currentType) {


        // The first slot is tested with its own if, and slots 2 to 6 form one if/else-if chain, so
        // an entry is matched against the first label and then against at most one of the rest.
        if(materials != null){
            for (int i = 0; i < materials.size(); i++) {
                ImageView deleteFile = null;
                String materialName = materials.get(i).getDocumentType();
                if (materialName.equals(fjlx.getText().toString())){
                    deleteFile = delete_file;
                    // Copied into a local so the click handler opens the path of this entry, not
                    // whatever index i holds later.
                    String filePath =  materials.get(i).getFilePath();

                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            FileOpener.openFile(context, filePath);

                        }
                    });

                    file_name.setText(materials.get(i).getFileName());
                    // The add button hides only when a non-empty name was shown, so an entry with
                    // a blank name leaves the slot still accepting uploads.
                    if (!file_name.getText().toString().equals("")){
                        addfile.setVisibility(View.GONE);

                    }
                    deleteFile.setImageResource(R.mipmap.fwng_delete);
                    deleteFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile.setVisibility(View.VISIBLE);
                            // Walks backwards so that removing at index n leaves the indexes of
                            // entries not yet visited unchanged. Every entry of this slot's type
                            // is handled, not only the one on screen.
                            for (int n=materials.size()-1;n>=0;n--){
                                if ( materials.get(n).getDocumentType().equals(fjlx.getText().toString())  ){
                                    // An entry with a document number was loaded from the server
                                    // and stays in materials until its delete reply succeeds;
                                    // others are removed at once.
                                    if(materials.get(n).getDocumentNumber() != null){
                                        deletePosition = n;
                                        FileInfo info = materials.get(n);
                                        deleteAttachment(info);
                                    }else{
                                        materials.remove(n);
                                    }
                                    // The slot is cleared before any server reply, so a failed
                                    // delete leaves the entry in materials while the slot looks
                                    // empty until the next reload.
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);

                                }

                            }

                        }
                    });

                }
                // Same handling as the first slot, applied to the second label and its views.
                if(materialName.equals(fjlx2.getText().toString())){
                    String filePath =  materials.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            FileOpener.openFile(context, filePath);

                        }
                    });
                    file_name2.setText(materials.get(i).getFileName());
                    if (!file_name2.getText().toString().equals("")){

                        addfile2.setVisibility(View.GONE);
                    }
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile2.setVisibility(View.VISIBLE);
                            for (int n=materials.size()-1;n>=0;n--){
                                if ( materials.get(n).getDocumentType().equals(fjlx2.getText().toString())  ){
                                    if(materials.get(n).getDocumentNumber() != null){
                                        deletePosition = n;
                                        FileInfo info = materials.get(n);
                                        deleteAttachment(info);
                                    }else{
                                        materials.remove(n);
                                    }
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }

                            }

                        }
                    });

                }else if (materialName.equals(fjlx3.getText().toString())){
                    String filePath =  materials.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            FileOpener.openFile(context, filePath);

                        }
                    });
                    file_name3.setText(materials.get(i).getFileName());
                    if (!file_name3.getText().toString().equals("")){
                        addfile3.setVisibility(View.GONE);

                    }
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile3.setVisibility(View.VISIBLE);
                            for (int n=materials.size()-1;n>=0;n--){
                                if ( materials.get(n).getDocumentType().equals(fjlx3.getText().toString())  ){
                                    if(materials.get(n).getDocumentNumber() != null){
                                        deletePosition = n;
                                        FileInfo info = materials.get(n);
                                        deleteAttachment(info);
                                    }else{
                                        materials.remove(n);
                                    }
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }

                        }
                    });

                }else if (materialName.equals(fjlx4.getText().toString())){
                    String filePath =  materials.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            FileOpener.openFile(context, filePath);

                        }
                    });
                    file_name4.setText(materials.get(i).getFileName());
                    if (!file_name4.getText().toString().equals("")){
                        addfile4.setVisibility(View.GONE);

                    }
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile4.setVisibility(View.VISIBLE);
                            for (int n=materials.size()-1;n>=0;n--){
                                if ( materials.get(n).getDocumentType().equals(fjlx4.getText().toString())  ){
                                    if(materials.get(n).getDocumentNumber() != null){
                                        deletePosition = n;
                                        FileInfo info = materials.get(n);
                                        deleteAttachment(info);
                                    }else{
                                        materials.remove(n);
                                    }
                                    file_name4.setText("");
                                    delete_file4.setImageBitmap(null);
                                }
                            }

                        }
                    });

                }else if (materialName.equals(fjlx5.getText().toString())){
                    String filePath =  materials.get(i).getFilePath();
                    file_name5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            FileOpener.openFile(context, filePath);

                        }
                    });
                    file_name5.setText(materials.get(i).getFileName());
                    if (!file_name5.getText().toString().equals("")){
                        addfile5.setVisibility(View.GONE);

                    }
                    delete_file5.setImageResource(R.mipmap.fwng_delete);
                    delete_file5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile5.setVisibility(View.VISIBLE);
                            for (int n=materials.size()-1;n>=0;n--){
                                if ( materials.get(n).getDocumentType().equals(fjlx5.getText().toString())  ){
                                    if(materials.get(n).getDocumentNumber() != null){
                                        deletePosition = n;
                                        FileInfo info = materials.get(n);
                                        deleteAttachment(info);
                                    }else{
                                        materials.remove(n);
                                    }
                                    file_name5.setText("");
                                    delete_file5.setImageBitmap(null);
                                }
                            }

                        }
                    });

                }else if (materialName.equals(fjlx6.getText().toString())){
                    String filePath =  materials.get(i).getFilePath();
                    file_name6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            FileOpener.openFile(context, filePath);

                        }
                    });
                    file_name6.setText(materials.get(i).getFileName());
                    if (!file_name6.getText().toString().equals("")){
                        addfile6.setVisibility(View.GONE);

                    }
                    delete_file6.setImageResource(R.mipmap.fwng_delete);
                    delete_file6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile6.setVisibility(View.VISIBLE);
                            for (int n=materials.size()-1;n>=0;n--){
                                if ( materials.get(n).getDocumentType().equals(fjlx6.getText().toString())  ){
                                    if(materials.get(n).getDocumentNumber() != null){
                                        deletePosition = n;
                                        FileInfo info = materials.get(n);
                                        deleteAttachment(info);
                                    }else{
                                        materials.remove(n);
                                    }
                                    file_name6.setText("");
                                    delete_file6.setImageBitmap(null);
                                }

                            }

                        }
                    });

                }
            }
        }
    }

    /**
     * Each time the fragment becomes visible, the record is read again from the shared store and
     * its attachments reloaded, so changes made on other steps show up here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);

        if(this.getUserVisibleHint()){
            recordInfo = RecordRegisterManager.getInstance().getRecord(getActivity());
            recordNumber = recordInfo.getXh();
            // A record without an Xh number has nothing stored on the server yet, so no query is
            // sent.
            if(null != recordNumber){
                queryAttachments();
            }
        }
    }


    /**
     * Loads every attachment row for this record; results go through handleAttachmentsResponse,
     * which keeps only the six slot types.
     */
    private void queryAttachments() {
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(getActivity());
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("TblName", "RFClWxJyBa");
            // The filter matches WjBh against the logged-in account and XkWh against the record
            // number.
            filter.put("WjBh", userInfo.getAccount());
            filter.put("XkWh", recordNumber);
            object.put("filter", filter.toString());
            object.put("fields", "*");
            object.put("view", "RFGw_Fj");
            params.put("jo", object.toString());
            params.put("user", userInfo.getAccount());
            // The loading indicator is closed by hideLoading in handleAttachmentsResponse.
            showLoading();
            sendRequest(1, url, params, requestType);
        } catch (Exception e) {
            showError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Sends a delete for one stored attachment, identified by its serial number and record number;
     * the entry stays in materials until the reply confirms.
     */
    private void deleteAttachment(FileInfo info) {
        requestType = 3;
        // Queued before sending so handleDeleteResponse can match this reply to the entry even
        // when several deletes are in flight.
        pendingDeletes.add(info);
        String url = ApiUrls.removeFileSqUrl(getActivity());
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject object = new JSONObject();
            object.put("Lsh",info.getSerialNumber());
            object.put("XkWh",info.getLessonNumber());
            params.put("jo", object.toString());
            showLoading();
            sendRequest(1, url, params, requestType);
        } catch (Exception e) {
            showError("系统异常:" + e.getLocalizedMessage());
        }
    }


    /**
     * Fetches a fresh copy of the shared record, sets its G file list to the current materials,
     * and writes it back. Other steps' data on the record is kept as stored.
     */
    private void saveMaterials(){
        RecordRegisterBean recordInfo = RecordRegisterManager.getInstance().getRecord(getActivity());
        recordInfo.setGFileList(materials);
        RecordRegisterManager.getInstance().saveRecord(getActivity(), recordInfo);



    }
    //保存流程
    private void saveProgress(){
        // The stored progress is a JSON array of strings with one flag per declaration step; it
        // must already exist and hold at least three entries.
        String progress = PrefsUtil.getString(getActivity(),"recordProgress");
        Gson parser = new Gson();
        List<String> progressData = parser.fromJson(progress,new TypeToken<List<String>>(){}.getType());
        // Index 2 is this step; "1" marks it complete.
        progressData.set(2,"1");
        String data = parser.toJson(progressData);
        PrefsUtil.putString(getActivity(),"recordProgress",data);
        // recordProgressTwo is written as "2" and the "recordProgress" string is posted on the
        // default EventBus, both after the array is saved.
        PrefsUtil.putString(getActivity(),"recordProgressTwo","2");
        EventBus.getDefault().post("recordProgress");
    }
}
