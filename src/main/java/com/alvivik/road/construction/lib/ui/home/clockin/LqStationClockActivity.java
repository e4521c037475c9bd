/*
 * Collects an asphalt resident clock-in: a description, a supplier picked from a server list, and
 * optional photos, which are then submitted through AsphaltSignLogic. Photos are uploaded as soon
 * as they are taken or picked. The returned URLs are kept in uploadImgList, which also backs the
 * preview and delete actions. submit turns the description, the chosen supplier, the logged-in
 * user and those URLs into a SubmitResidentBean. Each request id sent is matched in
 * onSuccessResponse, and a successful submit shows a prompt whose dismissal closes the screen.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.picture.CapturePhotoHelper;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.helper.DialogHelper;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SubmitResidentBean;
import com.alvivik.road.construction.lib.ui.view.OptionLayout;
import com.alvivik.road.construction.lib.ui.view.dialog.BottomSelectDialogHelper;
import com.alvivik.road.construction.lib.ui.view.form.FormActionAddLayout;
import com.alvivik.road.construction.lib.ui.view.media.adapter.AddImgAdapter;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 沥青驻场打卡
 */
public class LqStationClockActivity extends BaseRoadConstructionActivity {

    @BindView(R2.id.et_desc)
    EditText etDesc;
    @BindView(R2.id.addImag_layout)
    FormActionAddLayout addImagLayout;
    @BindView(R2.id.textShowPname)
    TextView textShowPname;
    @BindView(R2.id.optionGys)
    OptionLayout optionGys;
    @BindView(R2.id.textSubmitPerson)
    TextView textSubmitPerson;

    private CapturePhotoHelper photoHelper;
    /**
     * The uploaded images in display order; each entry holds a URL returned by the upload, not a
     * local path.
     */
    private List<ImageBean> uploadImgList = new ArrayList<>();
    private BottomSelectDialogHelper bottomSelectDialogHelper;
    private AsphaltSignLogic asphaltSignLogic;
    private DialogHelper dialogHelper;
    private List<GysBean> gysBeanList = new ArrayList<>();
    /**
     * The supplier chosen in the picker. It is null until one is picked and again after a reset,
     * and submit will not send while it is null.
     */
    private GysBean selectGysBean = null;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_lqstation_clock;
    }

    @Override
    public void init() {
        asphaltSignLogic = (AsphaltSignLogic)registLogic(new AsphaltSignLogic(this, mContext));
        // The helper's dismiss callback finishes the activity, and the success prompt is shown
        // through this helper, so dismissing it closes the screen.
        dialogHelper = new DialogHelper(mContext, new DialogHelper.OnDialogDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        textSubmitPerson.setText(asphaltSignLogic.getUser().getUsername());
        textShowPname.setText(asphaltSignLogic.getSProject().getProjectName());
        photoHelper = new CapturePhotoHelper();
        bottomSelectDialogHelper = new BottomSelectDialogHelper(mContext);
        etDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent views from intercepting the touch, so the multi-line field can
                // scroll its own text inside a scrolling layout. Returning false keeps the normal
                // EditText handling.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        addImage();
        // 切换供应商
        optionGys.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into gysBeanList. The size check ignores selections while
                // the list is still empty.
                if (gysBeanList.size() > 0) {
                    selectGysBean = gysBeanList.get(options1);
                    optionGys.setEditText(gysBeanList.get(options1).getPickerViewText());
                }
            }
        });
        // Requests the supplier list; its reply fills gysBeanList.
        asphaltSignLogic.getCompanyList(R.id.get_company_list);
    }

    private void addImage() {
        addImagLayout.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
            @Override
            public void onClickPicture(int position) {
                List<String> imgList = new ArrayList<>();
                // The preview gets the URLs in the same order as the thumbnails, so position
                // points at the tapped image.
                for (int j = 0; j < uploadImgList.size(); j++) {
                    imgList.add(uploadImgList.get(j).getImgUrl());
                }
                PicturePreviewActivity.actionStart(mContext, imgList, position);
            }

            @Override
            public void onClickAddPicture() {
                bottomSelectDialogHelper.showAddPictureDialog(new BottomSelectDialogHelper.OnDialogItemClickListener() {
                    @Override
                    public void onTakePhoto() {
                        //拍照
                        photoHelper.onClick(getTakePhoto(), true, 1, 1, false);
                    }

                    @Override
                    public void recordVideo() {
                    }

                    // Picking from the gallery passes 5 minus the number of images already held;
                    // for example, with 2 uploaded it passes 3.
                    @Override
                    public void onSelectPicture() {
                        //选择照片
                        photoHelper.onClick(getTakePhoto(), true, 0, 5 - uploadImgList.size(), false);
                    }
                });
            }

            @Override
            public void onDeletePicture(int position) {
                // The list and the layout remove the same index, so they stay in step.
                uploadImgList.remove(position);
                addImagLayout.removePictureDataSetChanged(position);
            }
        });
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult)msg.obj;
        if (msg.what == R.id.get_company_list) {    //获取供应商列表
            // The supplier list is replaced rather than merged, then handed to the picker.
            List<GysBean> list = (List<GysBean>)baseResult.getData();
            gysBeanList.clear();
            gysBeanList.addAll(list);
            optionGys.notifyDataSetChanged(gysBeanList);
        } else if (msg.what == R.id.upload_resident_images) {    //图片上传
            String[] imgs = (String[])baseResult.getData();
            // Each returned URL is appended, so images from several uploads build up in the list.
            for (String img : imgs) {
                ImageBean imgBean = new ImageBean();
                imgBean.setImgUrl(img);
                uploadImgList.add(imgBean);
            }
            addImagLayout.addPictureDataSetChanged(uploadImgList);
        } else if (msg.what == R.id.add_resident_data) {  //提交
            dialogHelper.showPromptDialog(R.mipmap.icon_save_success, "保存成功", R.color.color_4288FF);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        List<TImage> images = result.getImages();
        List<String> img = new ArrayList<>();
        // Each image's compressed path is the file that gets uploaded.
        for (int j = 0; j < images.size(); j++) {
            img.add(images.get(j).getCompressPath());
        }
        showProgress();
        // The reply comes back as upload_resident_images and appends the new URLs.
        asphaltSignLogic.uploadResidentImages(img, R.id.upload_resident_images);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    protected void initToolbar() {
        BaseActivity.TitleBuilder titleBuilder = new BaseActivity.TitleBuilder(mContext);
        titleBuilder.setShowToolbar(true)
            .setShowBackEnable()
            .setTitle("沥青驻场打卡")
            .build();
    }

    @OnClick({R2.id.btn_reset, R2.id.btn_submit})
    public void onClick(View view) {
        // Reset clears the description, the images and the supplier choice locally, without any
        // request.
        if (view.getId() == R.id.btn_reset) {
            etDesc.setText("");
            uploadImgList.clear();
            addImagLayout.addPictureDataSetChanged(uploadImgList);
            optionGys.setEditText("");
            selectGysBean = null;
        } else if (view.getId() == R.id.btn_submit) {
            submit();
        }
    }

    private void submit() {
        // The description and the supplier are required. Photos are optional, so an empty
        // imagesList can be sent.
        if (TextUtils.isEmpty(etDesc.getText().toString())) {
            AppUtil.toast(mContext, "您有内容未填写，请先完善");
            etDesc.requestFocus();
            return;
        }
        if (selectGysBean == null) {
            AppUtil.toast(mContext, "您有内容未填写，请先完善");
            return;
        }
        SubmitResidentBean bean = new SubmitResidentBean();
        bean.content = etDesc.getText().toString();
        bean.liqingSupplierId = selectGysBean.getId();
        // The project id is not set here; addResidentData fills it in from the stored project.
        bean.submitUserId = asphaltSignLogic.getUser().getId();
        bean.imagesList = new ArrayList<>();
        for (ImageBean img : uploadImgList) {
            SubmitResidentBean.UploadImgBean uploadImgBean = new SubmitResidentBean.UploadImgBean();
            uploadImgBean.picUrl = img.getImgUrl();
            bean.imagesList.add(uploadImgBean);
        }
        showProgress();
        asphaltSignLogic.addResidentData(bean, R.id.add_resident_data);
    }


    /**
     * 统一处理异常
     */
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Shows the error text carried by the failed result; msg.obj is cast to BaseResult for
        // every error reply.
        BaseResult baseResult = (BaseResult)msg.obj;
        AppUtil.toast(mContext, baseResult.getError());
    }

    @Override
    protected void afterReloginAction(List<Integer> afterLoginRequestCodeList) {
    }


}
