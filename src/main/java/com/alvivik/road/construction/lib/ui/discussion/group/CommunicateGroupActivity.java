/*
 * Shows a chat-style message list. init fills msgBeanList with five MsgBean entries and attaches a
 * vertical CommunicateMsgAdapter over that same list. onClick appends the typed text as a new
 * message. Because the activity and the adapter share one list, an addition appears only after
 * notifyDataSetChanged. The bound views and the onClick wiring come from the companion binding
 * class, so they are usable only after binding has run.
 */
package com.alvivik.road.construction.lib.ui.discussion.group;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class CommunicateGroupActivity extends BaseRoadConstructionActivity {
    @BindView(R.id.recycleview_message)
    SuperRecyclerView msgRecyclerView;
    @BindView(R.id.tv_send)
    TextView textSend;
    @BindView(R.id.edit_content)
    EditText mEditText;
    private CommunicateMsgAdapter communicateMsgAdapter;
    /**
     * Created at declaration so it exists before init runs, then handed to the adapter by
     * reference rather than copied.
     */
    private List<MsgBean> msgBeanList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_communicate;
    }

    @Override
    public void init() {
        initAdapter();
    }

    private void initAdapter() {

        // Seeds five rows before any text has been sent; none of them has content set.
        for (int i = 0; i < 5; i++) {
            MsgBean msgBean = new MsgBean();
            msgBeanList.add(msgBean);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        msgRecyclerView.setLayoutManager(layoutManager);

        communicateMsgAdapter = new CommunicateMsgAdapter(mContext, msgBeanList);
        msgRecyclerView.setAdapter(communicateMsgAdapter);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("日常工作交流")
                .build();
    }

    @Override
    protected void afterReloginAction(List<Integer> paramCode) {
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_send) {
            // Empty input is ignored. Whitespace-only text still counts, because TextUtils.isEmpty
            // checks only for null or zero length.
            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                MsgBean msgBean = new MsgBean();
                msgBean.setContent(mEditText.getText().toString());
                msgBeanList.add(msgBean);
                communicateMsgAdapter.notifyDataSetChanged();
                // The field is cleared only after the new message is added and the adapter is
                // refreshed.
                mEditText.setText("");
            }

        }
    }
}
