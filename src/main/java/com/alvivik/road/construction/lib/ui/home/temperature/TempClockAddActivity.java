/*
 * Screen for adding a temperature check-in record. The user picks a vehicle plate, a thermometer
 * serial number, a mixing station, a construction layer and a paving material, then submits them
 * through TemperatureLogic. Each pick list is fetched the first time its field is opened. Every
 * request carries an R.id tag, and onSuccessResponse dispatches on msg.what to fill the matching
 * cache and, for most lists, open the picker. The chosen vehicle decides whether the serial comes
 * fixed from the vehicle record or must be picked or scanned from the fetched list. A countdown
 * timer refreshes the on-screen time every second until the activity is destroyed.
 */
package com.alvivik.road.construction.lib.ui.home.temperature;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.ScanActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.PlanProtectLogic;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.ProductMaterialBean;
import com.alvivik.road.construction.lib.ui.home.temperature.bean.TempBhzBean;
import com.alvivik.road.construction.lib.ui.home.temperature.bean.TempItemBean;
import com.alvivik.road.construction.lib.ui.home.temperature.bean.TempSnBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.StructuralLayerBean;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.OptionLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 添加温度打卡页面
 */
public class TempClockAddActivity extends BaseRoadConstructionActivity {

    /**
     * Ties the ScanActivity result back to onActivityResult; results with any other request code
     * are ignored there.
     */
    private static final int REQUEST_CODE = 999;
    @BindView(R2.id.opt_car_number)
    OptionLayout optionCarNo;
    @BindView(R2.id.opt_bhz)
    OptionLayout optionBhz;
    @BindView(R2.id.opt_sgcw)
    OptionLayout optionSgcw;
    @BindView(R2.id.opt_material)
    OptionLayout optionMaterial;
    @BindView(R2.id.opt_sn)
    OptionLayout optionSn;
    @BindView(R2.id.iv_scan)
    ImageView ivScan;
    @BindView(R2.id.tv_date)
    TextView tvDate;

    private List<TempSnBean> tempSnList = new ArrayList<>();
    /**
     * Serial numbers offered by the picker and used to check scanned codes. Refilled on every
     * get_wddk_sn response and cleared whenever the chosen vehicle has no fixed serial.
     */
    private List<String> tempSnListStr = new ArrayList<>();

    /**
     * Vehicle records and their plates are kept in the same order, so a picker index into
     * tempCarListStr also indexes tempCarList.
     */
    private List<TempItemBean> tempCarList = new ArrayList<>();
    private List<String> tempCarListStr = new ArrayList<>();

    private List<TempBhzBean> tempBhzList = new ArrayList<>();
    private List<StructuralLayerBean> tempSgcwList = new ArrayList<>();
    private List<ProductMaterialBean> tempMaterialList = new ArrayList<>();

    /**
     * Device id (shebeiid) of the chosen mixing station, sent on submit; empty until a station is
     * picked and again after reset.
     */
    private String bhzId = "";

    private PlanProtectLogic protectLogic;
    private TemperatureLogic temperatureLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_temp_add;
    }

    private MyTimeCount timeCount;

    @Override
    public void init() {
        // Counts down 1,000,000,000 ms (about 11.6 days) with a 1,000 ms interval, so onTick
        // rewrites tvDate about once a second while the screen is open; onDestroy cancels it.
        timeCount = new MyTimeCount(1000000000, 1000);
        timeCount.start();
        // registLogic returns the registered instance, which is cast back to its concrete type for
        // the later request calls.
        protectLogic = (PlanProtectLogic) registLogic(new PlanProtectLogic(this, mContext));
        temperatureLogic = (TemperatureLogic) registLogic(new TemperatureLogic(this, mContext));
        initOption();
    }

    /**
     * Wires every picker field. A click fetches that field's list when nothing is cached, and the
     * selection listener writes the choice back. Choosing a plate also reconfigures the serial
     * field.
     */
    public void initOption() {
        ///车牌
        optionCarNo.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // Plates are fetched only once. The get_wddk_car_no response opens the dialog
                // itself, and later clicks reuse the cached plates.
                if (tempCarList.size() == 0) {
                    showProgress();
                    temperatureLogic.getWddkCarNo(R.id.get_wddk_car_no);
                } else {
                    optionCarNo.selectDialog(mContext, tempCarListStr, "车牌号");
                }
            }
        });
        optionCarNo.setOnCustomSelect(new OptionLayout.CustomSelectClick() {
            @Override
            public void onSelectItem(int options1, String selectStr) {
                optionCarNo.setEditText(selectStr);
                // A vehicle whose type is null leaves the serial field as it was.
                if (tempCarList.get(options1).type != null) {
                    // Type 5 with a bound thermometerSn fixes the serial to that value, with
                    // select mode 0, no arrow and no scan button. Type 5 without a bound serial,
                    // and every other type, switch the field to select mode 1 with arrow and scan
                    // button, clear it, and refetch the serial list.
                    if (tempCarList.get(options1).type == 5) {
                        //代表自带温度读卡器
                        optionSn.setHideRightArrow(true);
                        ivScan.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(tempCarList.get(options1).thermometerSn)) {
                            //没有绑定sn
                            optionSn.setSelectMode(1);
                            optionSn.setHideRightArrow(false);
                            ivScan.setVisibility(View.VISIBLE);
                            tempSnListStr.clear();
                            optionSn.setEditText("");
                            // 异步请求温度仪编号
                            showProgress();
                            temperatureLogic.getWddkSn(R.id.get_wddk_sn);
                        } else {
                            optionSn.setSelectMode(0);
                            optionSn.setEditText(tempCarList.get(options1).thermometerSn);
                        }
                    } else {
                        optionSn.setSelectMode(1);
                        optionSn.setHideRightArrow(false);
                        ivScan.setVisibility(View.VISIBLE);
                        tempSnListStr.clear();
                        optionSn.setEditText("");
                        // 异步请求温度仪编号
                        showProgress();
                        temperatureLogic.getWddkSn(R.id.get_wddk_sn);
                    }
                }
            }
        });


        ///温度仪编号
        optionSn.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // With no cached serials a plate must be chosen before fetching. The get_wddk_sn
                // response does not open the dialog, so a second tap shows the fetched list.
                if (tempSnListStr.size() == 0) {
                    if (optionCarNo.getEditText().equals("")) {
                        AppUtil.toast(mContext, "请先选择车牌号");
                        return;
                    }
                    showProgress();
                    temperatureLogic.getWddkSn(R.id.get_wddk_sn);
                } else {
                    optionSn.selectDialog(mContext, tempSnListStr, "测温仪编号");
                }
            }
        });
        optionSn.setOnCustomSelect(new OptionLayout.CustomSelectClick() {
            @Override
            public void onSelectItem(int options1, String selectStr) {
                optionSn.setEditText(selectStr);
            }
        });

        ///拌和站
        optionBhz.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // Stations are fetched only while the cache is empty; the response fills the
                // picker and shows it. With a cached list this listener does nothing further.
                if (tempBhzList.size() == 0) {
                    showProgress();
                    protectLogic.getStructBhzList(R.id.get_wddk_bhz);
                }
            }
        });
        optionBhz.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int option3, View v) {
                if (tempBhzList.size() > 0) {
                    // Keeps the station's shebeiid for submission while the field shows its picker
                    // text.
                    bhzId = tempBhzList.get(options1).shebeiid;
                    optionBhz.setEditText(tempBhzList.get(options1).getPickerViewText());
                }
            }
        });

        ///施工层位
        optionSgcw.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                if (tempSgcwList.size() == 0) {
                    showProgress();
                    protectLogic.getStructuralLayerList(R.id.get_wddk_sgcw);
                }
            }
        });
        optionSgcw.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int option3, View v) {
                if (tempSgcwList.size() > 0) {
                    // Changing the layer clears the material text and list, because the material
                    // list is fetched for a specific layer text.
                    optionSgcw.setEditText(tempSgcwList.get(options1).getPickerViewText());
                    optionMaterial.setEditText("");
                    tempMaterialList.clear();
                    optionMaterial.notifyDataSetChanged(tempMaterialList);
                }
            }
        });

        ///摊铺物料
        optionMaterial.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // Materials depend on the layer. They are fetched using the layer field's text and
                // are blocked with a toast until a layer is chosen.
                if (tempMaterialList.size() == 0) {
                    if (optionSgcw.getEditText().equals("")) {
                        AppUtil.toast(mContext, "请先选择施工层位");
                        return;
                    }
                    showProgress();
                    protectLogic.getProductMaterialList(optionSgcw.getEditText(), R.id.get_wddk_material);
                }
            }
        });
        optionMaterial.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int option3, View v) {
                if (tempMaterialList.size() > 0) {
                    optionMaterial.setEditText(tempMaterialList.get(options1).getPickerViewText());
                }
            }
        });

    }

    /**
     * Handles the scan, reset and submit views, which the generated binding wires to this method.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_scan) {
            // A plate is required first, because a scanned code is checked against the serial list
            // that is fetched once a plate is picked.
            if (optionCarNo.getEditText().equals("")) {
                AppUtil.toast(mContext, "请先选择车牌号");
                return;
            }
            scanRequest();

        } else if (i == R.id.tv_reset) {
            // Reset clears the field values, bhzId and the material list. The cached plate,
            // serial, station and layer lists stay, so later pickers open without refetching.
            optionCarNo.setEditText("");

            optionSn.setEditText("");

            bhzId = "";
            optionBhz.setEditText("");

            optionSgcw.setEditText("");

            tempMaterialList.clear();
            optionMaterial.notifyDataSetChanged(tempMaterialList);
            optionMaterial.setEditText("");


        } else if (i == R.id.tv_submit) {
            // Only plate and serial are required; station, layer and material may be sent empty.
            if (optionCarNo.getEditText().equals("")) {
                AppUtil.toast(mContext, "车牌号不能为空！");
                return;
            }

            if (optionSn.getEditText().equals("")) {
                AppUtil.toast(mContext, "测温仪编号不能为空！");
                return;
            }
            temperatureLogic.doWddkAdd(optionSn.getEditText(), "", bhzId, optionMaterial.getEditText(),
                    optionSgcw.getEditText(), optionCarNo.getEditText(), R.id.do_wddk_add);
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Each branch matches the R.id tag passed when the request was made.
        if (msg.what == R.id.get_wddk_sn) {
            List<String> kList = (List<String>) result.getData();
            ///每次先清空
            tempSnListStr.clear();
            // The list was cleared first, so it holds only this response. A null or empty response
            // leaves no serials and shows a toast, and blank entries are skipped.
            if (kList == null || kList.size() <= 0) {
                AppUtil.toast(mContext, "请维护测温仪设备 ！");
            } else {
                for (int i = 0; i < kList.size(); i++) {
                    if (!TextUtils.isEmpty(kList.get(i))) {
                        tempSnListStr.add(kList.get(i));
                    }
                }
            }
        } else if (msg.what == R.id.get_wddk_car_no) {
            List<TempItemBean> bdList = (List<TempItemBean>) result.getData();
            tempCarList.clear();
            tempCarList.addAll(bdList);
            // Plates are appended in tempCarList order and the dialog opens right away; an empty
            // result opens nothing.
            if (tempCarList.size() > 0) {
                for (int i = 0; i < tempCarList.size(); i++) {
                    tempCarListStr.add(tempCarList.get(i).plate);
                }
                optionCarNo.selectDialog(mContext, tempCarListStr, "车牌号");
            }
        } else if (msg.what == R.id.get_wddk_bhz) {
            // The response replaces the cache, refreshes the picker and shows it at once,
            // completing the click that asked for it.
            List<TempBhzBean> bList = (List<TempBhzBean>) result.getData();
            tempBhzList.clear();
            tempBhzList.addAll(bList);
            optionBhz.notifyDataSetChanged(tempBhzList);
            optionBhz.showPickVerView();
        } else if (msg.what == R.id.get_wddk_sgcw) {
            List<StructuralLayerBean> staList = (List<StructuralLayerBean>) result.getData();
            tempSgcwList.clear();
            tempSgcwList.addAll(staList);
            optionSgcw.notifyDataSetChanged(tempSgcwList);
            optionSgcw.showPickVerView();
        } else if (msg.what == R.id.get_wddk_material) {
            List<ProductMaterialBean> maList = (List<ProductMaterialBean>) result.getData();
            tempMaterialList.clear();
            tempMaterialList.addAll(maList);
            optionMaterial.notifyDataSetChanged(tempMaterialList);
            optionMaterial.showPickVerView();
        } else if (msg.what == R.id.do_wddk_add) {
            // On success the result's error text is shown as the message and the screen closes.
            AppUtil.toast(mContext, result.getError());
            finish();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Only submit failures show a toast here: the error text if present, otherwise the msg
        // text.
        if (msg.what == R.id.do_wddk_add) {
            if (TextUtils.isEmpty(result.getError())) {
                AppUtil.toast(mContext, result.getMsg());
            } else {
                AppUtil.toast(mContext, result.getError());
            }
        }
    }

    /**
     * 扫描操作
     */
    public void scanRequest() {
        // Camera and storage permissions must be granted before ScanActivity starts. On denial the
        // app's system settings page opens and a toast explains that scanning is unavailable.
        requestPermission(new BasePermissionActivity.GrantPermissionListener() {
            @Override
            public String[] initPermissionList() {
                String[] permissionList = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };

                return permissionList;
            }

            @Override
            public void grantPermission() {
                // The scan result returns to onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(mContext, ScanActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void denyPermission() {
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                AppUtil.toast(mContext, "没有权限无法扫描");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A scan can come back with no intent or no extras; both cases are ignored.
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Result type 1 carries a decoded string and type 2 means decoding failed; any other
            // type is ignored.
            if (bundle.getInt("result_type") == 1) {
                String resultString = bundle.getString("result_string");
                Log.i("qrscan", resultString);
                if (!AppUtil.isEmpty(resultString)) {
                    // A scanned code is accepted only if it exactly matches an entry in
                    // tempSnListStr. With no list fetched, every code is rejected with the same
                    // toast.
                    if (tempSnListStr.size() > 0) {
                        ///校验sn号
                        boolean isExitSn = false;
                        for (int i = 0; i < tempSnListStr.size(); i++) {
                            if (tempSnListStr.get(i).equals(resultString)) {
                                isExitSn = true;
                                break;
                            }
                        }
                        if (isExitSn) {
                            optionSn.setEditText(resultString);
                        } else {
                            AppUtil.toast(mContext, "请维护测温仪设备 ！");
                        }
                    } else {
                        AppUtil.toast(mContext, "请维护测温仪设备 ！");
                    }
                } else {
                    AppUtil.toast(mContext, "无效二维码");
                }

            } else if (bundle.getInt("result_type") == 2) {
                AppUtil.toast(mContext, "解析二维码失败");
            }
        }
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("车辆信息填写")
                .setShowToolbar(true)
                .setShowBackEnable()
                .build();
    }

    /**
     * Used only for its ticks; onFinish does nothing.
     */
    public class MyTimeCount extends CountDownTimer {
        public MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick writes the current time, formatted by TimeUtils, into tvDate.
            tvDate.setText(TimeUtils.getCurrentTime(new Date()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to tvDate after the activity is gone, and
        // nulling the field makes a second call a no-op.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * Does nothing with the queue it is given.
     */
    @Override
    protected void afterReloginAction(List<Integer> queue) {

    }

}
