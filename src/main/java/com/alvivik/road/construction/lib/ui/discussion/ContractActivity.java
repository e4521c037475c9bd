/*
 * Lists six fixed contacts in a vertical list and lets the user phone one of them. init builds the
 * ContractBean list from parallel logo and name arrays and hands it to ContractAdapter. A row tap
 * opens a centred confirmation dialog showing that contact's number. Confirming asks for
 * CALL_PHONE through the base activity's permission request and starts a direct call once the
 * permission is granted. The view fields are filled by ContractActivity_ViewBinding, so they must
 * be bound before init touches them.
 */
package com.alvivik.road.construction.lib.ui.discussion;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.discussion.adapter.ContractAdapter;
import com.alvivik.road.construction.lib.ui.discussion.bean.ContractBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ContractActivity extends BaseRoadConstructionActivity {

    /**
     * Assigned by ContractActivity_ViewBinding from R.id.super_recycle_commuion and set back to
     * null on unbind.
     */
    SuperRecyclerView superRecyclerView;
    LinearLayout layout_2;


    /**
     * Backing list shared with the adapter; the click handler indexes into this same list.
     */
    private List<ContractBean> contractBeans = new ArrayList<>();
    private ContractAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.road_fragment_communion;
    }

    @Override
    public void init() {
        // logos and names are parallel arrays. The loop runs to logos.length, so names needs at
        // least as many entries; both hold six here.
        int[] logos = {R.mipmap.icon_contract, R.mipmap.icon_contract_lh, R.mipmap.icon_contract_four, R.mipmap.icon_contract_five, R.mipmap.icon_contract_six, R.mipmap.icon_contract_seven};
        String[] names = {"张海", "张三", "张彬彬", "张长弓", "张三丰", "张朝阳"};
        for (int i = 0; i < logos.length; i++) {
            ContractBean contactBean = new ContractBean();
            contactBean.setName(names[i]);
            // Every contact gets the same fixed number.
            contactBean.setPhone("13000000000");
            contactBean.setHead(logos[i]);
            contractBeans.add(contactBean);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        adapter = new ContractAdapter(mContext, contractBeans);
        superRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The adapter reports positions one higher than the list index, so a tap at
                // position 1 shows contractBeans[0]. A position of 0 would make get(-1) throw.
                showDialogTip(contractBeans.get(i - 1).getPhone());
            }
        });
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(R.string.title_contract).build();
    }

    @Override
    protected void afterReloginAction(List<Integer> actionCodeList) {

    }


    /**
     * Builds a new dialog on every call, so repeated taps never reuse an old instance.
     */
    private void showDialogTip(String phone) {

        View inflate = View.inflate(mContext, R.layout.road_layout_save_dialog, null);
        final Dialog mDialog = new Dialog(mContext, com.bigkoo.pickerview.R.style.custom_dialog2);
        if (inflate != null) {
            mDialog.setCancelable(true);
            mDialog.setContentView(inflate);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_scale_anim);
                window.setGravity(Gravity.CENTER);

                // Sized from the display. For example, a 1080x1920 display gives a height of
                // 1920*0.2 = 384 and a width of 1080*0.72 = 777.6, truncated to 777.
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = window.getAttributes();
                p.height = (int) (d.getHeight() * 0.2);
                p.width = (int) (d.getWidth() * 0.72);
                window.setAttributes(p);
            }
        }
        // Declared final so the click listener below can read it. The call uses the text shown in
        // this view rather than the phone argument.
        final TextView number = (TextView) inflate.findViewById(R.id.text_number);
        number.setText(phone);

        inflate.findViewById(R.id.tv_option_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the permission request, so the permission prompt is not
                // stacked on top of it.
                mDialog.dismiss();

                BasePermissionActivity.GrantPermissionListener listener = new BasePermissionActivity.GrantPermissionListener() {
                    @Override
                    public void grantPermission() {
                        // ACTION_CALL dials straight away and needs CALL_PHONE, which is why it is
                        // started only from grantPermission.
                        Intent call = new Intent(Intent.ACTION_CALL);
                        call.setData(Uri.parse("tel:" + number.getText().toString()));
                        startActivity(call);
                    }

                    @Override
                    public void denyPermission() {

                    }

                    @Override
                    public String[] initPermissionList() {
                        return new String[]{
                                Manifest.permission.CALL_PHONE
                        };
                    }
                };
                // Nothing happens at once: the call waits on the outcome of this request, reported
                // through the listener.
                requestPermission(listener);
            }
        });

        // Cancel just closes the dialog without any permission request.
        inflate.findViewById(R.id.tv_option_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }
}
