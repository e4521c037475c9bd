/*
 * init looks up the views and reads the bundle. initWarnInfo then derives alertId, moduleName and
 * nowStep from the warning or the task, and initMode fixes the mode, which decides the form, the
 * buttons and what submit sends. The handling record loads in every mode whenever an alert id is
 * known. Pictures upload as soon as they are taken or picked, and the expert suggestion screen
 * fills note or zhuanjiayijianid. Each request comes back through onSuccessResponse or
 * onErrorResponse keyed by its R.id code; a successful submit or review posts the reload event and
 * closes the screen.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.picture.CapturePhotoHelper;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.UserUtil;
import com.alvivik.road.construction.lib.ui.view.dialog.BottomSelectDialogHelper;
import com.alvivik.road.construction.lib.ui.view.form.FormActionAddLayout;
import com.alvivik.road.construction.lib.ui.view.media.adapter.AddImgAdapter;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.road.construction.lib.ui.warning.adapter.DealProgressAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.AdditionBean;
import com.alvivik.road.construction.lib.ui.warning.bean.PicBean;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnDealBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警处理：一条预警的处理情况与处理记录。
 * <p>
 * Opened with a "bundle" extra holding either a WarningInfoBean ("WarnInfoBean", with its
 * "MenuBean", from the warning lists and the detail) or a pending task ("ScheduleBean", from
 * WaitDealListActivity). "dealwith" asks for the handling form, "is_show_progress" (from the
 * detail's 处理流程) only shows the record.
 * <ul>
 * <li>to be dealt with (未处理 / 重新提交, or a task with isprocessed 0 / 3): what was done
 * (required), pictures and an expert suggestion, sent by 提交 as a handling log;</li>
 * <li>without a process flow (未处理_无流程): the same form, saved on the warning itself
 * (chuzhiren, note, zhuanjiayijianid);</li>
 * <li>to be reviewed (待审核, or any other task): the opinion, sent by 审核通过 or by 退回重新处理
 * (which needs the opinion);</li>
 * <li>anything else: the record only.</li>
 * </ul>
 */
public class WarnStateActivity extends BaseRoadConstructionActivity {

    /**
     * Tag of the SimpleHandleEvent posted after every successful submit or review.
     */
    public static final String TAG_NEED_RELOAD_DATA = "tag_need_reload_data";

    /**
     * initMode sets the mode once and it never changes afterwards; submit tells the no-process
     * save apart from a handling log only through it.
     */
    private static final int MODE_SHOW = 0;
    private static final int MODE_HANDLE = 1;
    private static final int MODE_HANDLE_NO_PROCESS = 2;
    private static final int MODE_REVIEW = 3;

    /**
     * Request code of the expert suggestion screen.
     */
    private static final int REQUEST_CODE_SUGGEST = 0x5347;

    /**
     * Used in init and initMode but never assigned in this class.
     */
    SuperRecyclerView superRecyclerView;
    LinearLayout submitLayout;
    LinearLayout resubmitLayout;
    Button buttonSubmit;
    Button buttonPass;
    Button buttonResubmit;

    private TextView textTitle, textTime, textContent, textState, textFormTitle, textSuggest;
    private LinearLayout formLayout, suggestLayout;
    private EditText editContent;
    private FormActionAddLayout formPicture;

    private WarningLogic warningLogic;
    private DealProgressAdapter progressAdapter;
    /**
     * Backs progressAdapter; it is cleared and refilled in place so the adapter keeps the same
     * list.
     */
    private List<WarnDealBean> warnDealBeans = new ArrayList<>();
    /**
     * Holds the uploaded pictures as server URLs, in the same order as formPicture's items;
     * preview, delete and submit all index it by those positions.
     */
    private List<ImageBean> uploadImgList = new ArrayList<>();
    private CapturePhotoHelper photoHelper;
    private BottomSelectDialogHelper bottomSelectDialogHelper;

    private WarningInfoBean warningInfoBean;
    private ScheduleBean.RecordsBean recordsBean;
    private MenuBean menuBean;
    private boolean isDealWith;
    private boolean isShowProgress;

    /**
     * While empty, no handling record is requested, neither in init nor after a relogin.
     */
    private String alertId = "";
    private String moduleName = "";
    /**
     * Sent as processStep with every handling or review log.
     */
    private String nowStep = "";
    private int mode = MODE_SHOW;

    /**
     * After a suggestion is chosen, only one of these two is non-empty; both stay empty until then
     * and go to the server empty.
     */
    private String zhuanjiayijianid = "";
    private String note = "";

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_warn_state;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("预警处理")
                .build();
    }

    @Override
    public void init() {
        warningLogic = registLogic(new WarningLogic(this, mContext));
        // Views are looked up before the bundle is read, because initWarnInfo and initMode write
        // into them.
        textTitle = (TextView) findViewById(R.id.text_warn_state_title);
        textTime = (TextView) findViewById(R.id.text_warn_state_time);
        textContent = (TextView) findViewById(R.id.text_warn_state_content);
        textState = (TextView) findViewById(R.id.text_warn_state_state);
        formLayout = (LinearLayout) findViewById(R.id.lin_warn_state_form);
        textFormTitle = (TextView) findViewById(R.id.text_warn_state_form_title);
        editContent = (EditText) findViewById(R.id.edit_warn_state_content);
        formPicture = (FormActionAddLayout) findViewById(R.id.form_warn_state_pic);
        suggestLayout = (LinearLayout) findViewById(R.id.lin_warn_state_suggest);
        textSuggest = (TextView) findViewById(R.id.text_warn_state_suggest);
        findViewById(R.id.text_warn_state_choose_suggest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSuggest();
            }
        });

        // Without a bundle all the beans stay null: the title shows only the separators, the mode
        // stays MODE_SHOW, and no record loads because alertId stays empty.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            warningInfoBean = (WarningInfoBean) bundle.getSerializable("WarnInfoBean");
            recordsBean = (ScheduleBean.RecordsBean) bundle.getSerializable("ScheduleBean");
            menuBean = (MenuBean) bundle.getSerializable("MenuBean");
            isDealWith = bundle.getBoolean("dealwith");
            isShowProgress = bundle.getBoolean("is_show_progress");
        }
        // initWarnInfo must come first: it sets alertId and moduleName, which the record request
        // at the end of init needs.
        initWarnInfo();
        initMode();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        // The whole record arrives in one response, so pull-to-refresh and load-more are off.
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setNestedScrollingEnabled(false);
        progressAdapter = new DealProgressAdapter(mContext, warnDealBeans);
        superRecyclerView.setAdapter(progressAdapter);

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        buttonPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                review(true);
            }
        });
        buttonResubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                review(false);
            }
        });

        // Also runs in the handle and review modes, so the earlier record shows under the form.
        if (!TextUtils.isEmpty(alertId)) {
            showProgress();
            warningLogic.getListLog(alertId, moduleName, R.id.get_warn_list_log);
        }
    }

    /**
     * Shows the warning from whichever bean the caller passed.
     */
    private void initWarnInfo() {
        String type = "";
        String tender = "";
        String time = "";
        String content = "";
        if (warningInfoBean != null) {
            alertId = convert(warningInfoBean.getSysAlertId());
            // Name preference: the menu's menuName, then its name, then the warning's modulename;
            // with no menuBean at all, modulename is used.
            moduleName = menuBean != null && !TextUtils.isEmpty(menuBean.getMenuName()) ? menuBean.getMenuName()
                    : menuBean != null && !TextUtils.isEmpty(menuBean.getName()) ? menuBean.getName()
                    : convert(warningInfoBean.getModulename());
            nowStep = convert(warningInfoBean.getNowStep());
            type = warningInfoBean.getType();
            // Tender falls back from tenderName to biaoduanname to suppliername; a null at the end
            // is turned into "" by convert when shown.
            tender = !TextUtils.isEmpty(warningInfoBean.getTenderName()) ? warningInfoBean.getTenderName()
                    : !TextUtils.isEmpty(warningInfoBean.getBiaoduanname()) ? warningInfoBean.getBiaoduanname()
                    : warningInfoBean.getSuppliername();
            time = warningInfoBean.getAlerttime();
            content = warningInfoBean.getContent();
        } else if (recordsBean != null) {
            // The task's alertid is preferred, and its own id is used only when alertid is empty.
            alertId = !TextUtils.isEmpty(recordsBean.getAlertid()) ? recordsBean.getAlertid() : convert(recordsBean.getId());
            moduleName = convert(recordsBean.getModulename());
            nowStep = String.valueOf(recordsBean.getStep());
            type = recordsBean.getType();
            tender = !TextUtils.isEmpty(recordsBean.getBiaoduanname()) ? recordsBean.getBiaoduanname() : recordsBean.getSuppliername();
            time = recordsBean.getAlerttime();
            content = recordsBean.getContent();
        }
        // Title is module, tender and type, separated by the empty_kg string resource.
        textTitle.setText(moduleName + getResources().getString(R.string.empty_kg) + convert(tender)
                + getResources().getString(R.string.empty_kg) + convert(type));
        textTime.setText("预警时间: " + convert(time));
        textContent.setText("预警信息: " + convert(content));
    }

    /**
     * Picks what the screen offers from the caller's flags and the warning's state.
     */
    private void initMode() {
        String stateText = "";
        if (isShowProgress) {
            mode = MODE_SHOW;
        } else if (warningInfoBean != null) {
            // The text returned by UserUtil.getState both chooses the mode and is shown; its _无流程
            // suffix only selects the no-process mode.
            stateText = UserUtil.getState(warningInfoBean.getUserStep(), warningInfoBean.getNowStep(),
                    warningInfoBean.getIsprocessed(), convert(warningInfoBean.getHasProcess()));
            switch (stateText) {
                case "未处理":
                case "重新提交":
                    mode = MODE_HANDLE;
                    break;
                case "未处理_无流程":
                    mode = MODE_HANDLE_NO_PROCESS;
                    break;
                case "待审核":
                    mode = MODE_REVIEW;
                    break;
                default:
                    mode = MODE_SHOW;
                    break;
            }
            // Opened only to look at it: a warning that still waits for this user is shown too.
            if (!isDealWith && mode != MODE_SHOW) {
                mode = MODE_SHOW;
            }
        } else if (recordsBean != null) {
            // The same rule as the pending task list: 0 and 3 wait for handling, the rest for review.
            if (recordsBean.getIsprocessed() == 0 || recordsBean.getIsprocessed() == 3) {
                // A task opens its form without the dealwith flag, unlike a warning.
                mode = MODE_HANDLE;
                stateText = recordsBean.getIsprocessed() == 0 ? "未处理" : "重新提交";
            } else {
                mode = MODE_REVIEW;
                stateText = "待审核";
            }
        }
        // Example: 未处理_无流程 is shown as 状态: 未处理. An empty state gives empty text, not a bare label.
        textState.setText(TextUtils.isEmpty(stateText) ? "" : "状态: " + stateText.replace("_无流程", ""));

        // The form shows in all three working modes, the submit bar in both handle modes, and the
        // pass and send-back buttons only in review.
        formLayout.setVisibility(mode == MODE_SHOW ? View.GONE : View.VISIBLE);
        submitLayout.setVisibility(mode == MODE_HANDLE || mode == MODE_HANDLE_NO_PROCESS ? View.VISIBLE : View.GONE);
        resubmitLayout.setVisibility(mode == MODE_REVIEW ? View.VISIBLE : View.GONE);
        if (mode == MODE_REVIEW) {
            // Review reuses the same EditText, so review() reads the opinion from editContent just
            // as submit() reads the handling text.
            textFormTitle.setText("审核意见");
            editContent.setHint("请填写审核意见");
            formPicture.setVisibility(View.GONE);
            suggestLayout.setVisibility(View.GONE);
        } else if (mode == MODE_HANDLE_NO_PROCESS) {
            // Saved on the warning itself, which keeps no pictures.
            formPicture.setVisibility(View.GONE);
        }
        // Only here are photoHelper and bottomSelectDialogHelper created; in the other modes they
        // stay null and the picture form is hidden or unused.
        if (mode == MODE_HANDLE) {
            initPicture();
        }
    }

    private void initPicture() {
        photoHelper = new CapturePhotoHelper();
        bottomSelectDialogHelper = new BottomSelectDialogHelper(mContext);
        formPicture.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
            @Override
            public void onClickPicture(int position) {
                // Preview gets the server URLs; the clicked position indexes both lists because
                // they stay aligned.
                List<String> imgList = new ArrayList<>();
                for (ImageBean imageBean : uploadImgList) {
                    imgList.add(imageBean.getImgUrl());
                }
                PicturePreviewActivity.actionStart(mContext, imgList, position);
            }

            @Override
            public void onClickAddPicture() {
                bottomSelectDialogHelper.showAddPictureDialog(new BottomSelectDialogHelper.OnDialogItemClickListener() {
                    @Override
                    public void onTakePhoto() {
                        // Takes one picture with the camera.
                        photoHelper.onClick(getTakePhoto(), true, CapturePhotoHelper.TYPE_CAPTURE, 1, false);
                    }

                    @Override
                    public void recordVideo() {
                    }

                    @Override
                    public void onSelectPicture() {
                        // The gallery pick is limited to the slots left: with 3 pictures already
                        // added, at most the limit minus 3 can be chosen.
                        photoHelper.onClick(getTakePhoto(), true, CapturePhotoHelper.TYPE_SELECT,
                                AddImgAdapter.MAX_UPLOAD_IMAGE_COUNT - uploadImgList.size(), false);
                    }
                });
            }

            @Override
            public void onDeletePicture(int position) {
                // Positions outside the list are ignored, so a delete that arrives for an item
                // that is already gone does nothing.
                if (position >= 0 && position < uploadImgList.size()) {
                    // The picture is already on the server, so it is deleted there as well.
                    warningLogic.delImages(uploadImgList.get(position).getImgUrl(), R.id.del_warn_images);
                    // The list and the form are updated at the same position so their order stays
                    // aligned.
                    uploadImgList.remove(position);
                    formPicture.removePictureDataSetChanged(position);
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed file is used when present, otherwise the original. All chosen files go up
        // in one request, and their URLs come back under upload_warn_images.
        List<String> paths = new ArrayList<>();
        for (TImage image : result.getImages()) {
            paths.add(TextUtils.isEmpty(image.getCompressPath()) ? image.getOriginalPath() : image.getCompressPath());
        }
        // An empty result sends nothing and shows no progress.
        if (!paths.isEmpty()) {
            showProgress();
            warningLogic.uploadImages(paths, R.id.upload_warn_images);
        }
    }

    private void chooseSuggest() {
        // The suggestion screen gets the bean this screen was opened with and the current choice,
        // so it can start from that choice.
        Intent intent = new Intent(mContext, DealWithSuggestActivity.class);
        if (warningInfoBean != null) {
            intent.putExtra("WarnInfoBean", warningInfoBean);
        } else {
            intent.putExtra("ScheduleBean", recordsBean);
        }
        intent.putExtra("zhuanjiayijianid", zhuanjiayijianid);
        intent.putExtra("note", note);
        startActivityForResult(intent, REQUEST_CODE_SUGGEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and the extras are checked; a result without a SuggestBean leaves
        // the earlier choice in place.
        if (requestCode == REQUEST_CODE_SUGGEST && data != null && data.getExtras() != null) {
            SuggestBean suggestBean = (SuggestBean) data.getExtras().getSerializable("SUGGESTBEAN");
            if (suggestBean != null) {
                // The chosen text is shown either way; which field carries it depends on isOther.
                textSuggest.setText(suggestBean.getDetail());
                // Like the detail screen: the user's own text goes as a note, a listed one by id.
                if (suggestBean.isOther()) {
                    note = suggestBean.getDetail();
                    zhuanjiayijianid = "";
                } else {
                    note = "";
                    zhuanjiayijianid = suggestBean.getId();
                }
            }
        }
    }

    /**
     * 提交处理情况：what was done is required.
     */
    private void submit() {
        // Trimmed, so text made only of spaces counts as empty.
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            AppUtil.toast(mContext, "请填写处理情况");
            editContent.requestFocus();
            return;
        }
        showProgress();
        if (mode == MODE_HANDLE_NO_PROCESS) {
            // The note in this map is, for example, the typed 已修复 when no own suggestion was
            // chosen, and the own suggestion's text when one was chosen; pictures are not sent in
            // this branch.
            Map<String, Object> paramsMap = new HashMap<>();
            // chuzhiren is the stored user's username, or empty when no user is stored.
            paramsMap.put("chuzhiren", warningLogic.getSpUser() == null ? "" : convert(warningLogic.getSpUser().getUsername()));
            // The handling text is the note unless the user wrote an own suggestion.
            paramsMap.put("note", TextUtils.isEmpty(note) ? content : note);
            paramsMap.put("sysAlertId", alertId);
            paramsMap.put("zhuanjiayijianid", zhuanjiayijianid);
            warningLogic.saveAlert(paramsMap, R.id.deal_with_expertise);
        } else {
            // The handling log carries the typed text, the current step, status "1", whichever
            // suggestion field is set, and the uploaded pictures' URLs.
            AdditionBean bean = new AdditionBean();
            bean.setAlertId(alertId);
            bean.setContent(content);
            bean.setProcessStep(nowStep);
            bean.setStatus("1");
            bean.setZhuanjiayijianid(zhuanjiayijianid);
            bean.setNote(note);
            List<String> picList = new ArrayList<>();
            for (ImageBean imageBean : uploadImgList) {
                picList.add(imageBean.getImgUrl());
            }
            bean.setPicList(picList);
            warningLogic.additional(bean, R.id.add_warn_log);
        }
    }

    /**
     * 审核：passing may go without an opinion, sending back needs one.
     */
    private void review(boolean pass) {
        String content = editContent.getText().toString().trim();
        // Passing with an empty opinion is allowed; only sending back stops here.
        if (!pass && TextUtils.isEmpty(content)) {
            AppUtil.toast(mContext, "请填写审核意见");
            editContent.requestFocus();
            return;
        }
        showProgress();
        AdditionBean bean = new AdditionBean();
        bean.setAlertId(alertId);
        // An empty pass is sent with 审核通过 as its content.
        bean.setContent(TextUtils.isEmpty(content) ? "审核通过" : content);
        bean.setProcessStep(nowStep);
        // Status "1" passes and "0" sends back; a review log carries no pictures and no
        // suggestion.
        bean.setStatus(pass ? "1" : "0");
        warningLogic.additional(bean, R.id.add_warn_log);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // What result.getData() holds depends on which request msg.what names, so each branch
        // casts it to its own list type.
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_warn_list_log) {
            // Cleared before adding so that loading again, for example after a relogin, does not
            // duplicate entries.
            warnDealBeans.clear();
            if (result.getData() != null) {
                warnDealBeans.addAll((List<WarnDealBean>) result.getData());
            }
            progressAdapter.notifyDataSetChanged();
        } else if (msg.what == R.id.upload_warn_images) {
            List<PicBean> picBeans = (List<PicBean>) result.getData();
            if (picBeans != null) {
                for (PicBean picBean : picBeans) {
                    // Entries without a URL are skipped, so uploadImgList holds only pictures that
                    // can be shown and sent.
                    if (picBean != null && !TextUtils.isEmpty(picBean.getUrl())) {
                        uploadImgList.add(new ImageBean(picBean.getUrl(), false));
                    }
                }
            }
            // The whole list is handed over, and the form redraws from it.
            formPicture.addPictureDataSetChanged(uploadImgList);
        } else if (msg.what == R.id.add_warn_log || msg.what == R.id.deal_with_expertise) {
            AppUtil.toast(mContext, "提交成功");
            // The lists that showed this warning as pending load again.
            EventBus.getDefault().post(new SimpleHandleEvent<>(TAG_NEED_RELOAD_DATA));
            finish();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Every failed request shows the server's error text; the screen stays open, so the user
        // can try again.
        AppUtil.toast(mContext, result.getError());
    }

    /**
     * Turns null into "" for display and request parameters, so nothing shows or sends the text
     * null.
     */
    private static String convert(String text) {
        return text == null ? "" : text;
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {
        // After a relogin only the record request is sent again, and only when an alert id is
        // known; uploads and submits are not repeated here.
        if (requestCodes.contains(R.id.get_warn_list_log) && !TextUtils.isEmpty(alertId)) {
            warningLogic.getListLog(alertId, moduleName, R.id.get_warn_list_log);
        }
    }
}
