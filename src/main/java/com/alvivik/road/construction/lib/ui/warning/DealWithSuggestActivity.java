/*
 * Shows a single-choice list of expert opinions fetched for a warning's module and type, with a
 * free-text entry appended last, and returns the chosen entry to the caller as an activity result.
 * init reads the warning or schedule record and any earlier choice from the intent, sends the
 * request, and wires up the list, the footer text box and the submit button. onSuccessResponse
 * refills suggestBeans and preselects one entry. The click listener and submit both work through
 * the checked flags on that shared list.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.warning.adapter.SuggestAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DealWithSuggestActivity extends BaseRoadConstructionActivity{
    SuperRecyclerView superRecyclerView;
    LinearLayout submit;
    TextView textSubmit;
    private  EditText editText;
    /**
     * Refilled in place with clear then addAll, and each change is followed by
     * notifyDataSetChanged; after a load its last element is the entry with id OTHER.
     */
    private List<SuggestBean>suggestBeans =new ArrayList<>();
    private InputFilter inputFilter;
    private SuggestAdapter suggestAdapter;
    private SuggestBean suggestBean;
    private TextView textShowInput;
    private View footView;
    private WarningLogic warningLogic;
    private WarningInfoBean warningInfoBean;
    /**
     * getStringExtra may return null, and TextUtils.isEmpty treats null like an empty string, so
     * either one means there is no earlier choice.
     */
    private  String zhuanjiayijianid="";
    private  String note="";
    @Override
    public int getLayoutID() {
        return R.layout.road_dealwith_suggest;
    }

    @Override
    public void init() {
        warningLogic = registLogic(new WarningLogic(mContext,this));
        submit.setVisibility(View.VISIBLE);
        if(getIntent()!=null){
            // A WarningInfoBean under "WarnInfoBean" takes precedence; only when it is absent is a
            // ScheduleBean.RecordsBean read instead, and either one supplies the module name and
            // type for the request.
            warningInfoBean = (WarningInfoBean) getIntent().getSerializableExtra("WarnInfoBean");
           zhuanjiayijianid =getIntent().getStringExtra("zhuanjiayijianid");
            note =getIntent().getStringExtra("note");
            if(warningInfoBean!=null){
                getZhuanjiayijian(warningInfoBean.getModulename(), warningInfoBean.getType());
            }else{
                ScheduleBean.RecordsBean recordsBean = (ScheduleBean.RecordsBean) getIntent().getSerializableExtra("ScheduleBean");
                getZhuanjiayijian(recordsBean.getModulename(),recordsBean.getType());
            }

        }

        // The footer holds the free-text box and its hint label; it starts hidden and sits after
        // the list entries once it is added to the adapter below.
        footView = LayoutInflater.from(mContext).inflate(R.layout.road_feed_back,null);
        footView.setVisibility(View.GONE);
        editText = (EditText) footView.findViewById(R.id.edit_feedback);
        editText.setTextColor(mContext.getResources().getColor(R.color.text_show_black));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textShowInput = (TextView) footView.findViewById(R.id.tv_show_input);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(manager);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        suggestAdapter = new SuggestAdapter(mContext,suggestBeans);
        suggestAdapter.addFooterView(footView);
        superRecyclerView.setAdapter(suggestAdapter);
        suggestAdapter.notifyDataSetChanged();
        suggestAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                if(view.getId() == R.id.text_suggest_item){

                    // The selection behaves like a radio group: the tapped entry becomes checked
                    // and every other entry is cleared, and tapping an already checked entry
                    // leaves it checked. The adapter position is one more than the list index.
                    for(int i=0;i<suggestBeans.size();i++){
                        if(i == position-1){
                            if(!suggestBeans.get(i).isChecked()){
                                suggestBeans.get(i).setChecked(true);
                            }
                        }else{
                            suggestBeans.get(i).setChecked(false);
                        }
                    }
                    suggestAdapter.notifyDataSetChanged();
                    // Position equal to the list size means the last entry, which is OTHER. For
                    // example, with three fetched opinions plus OTHER, tapping OTHER gives
                    // position 4, which equals size 4, so the text box is shown.
                    if(position == suggestBeans.size()){
                        footView.setVisibility(View.VISIBLE);
                    }else{
                        footView.setVisibility(View.GONE);
                    }

                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString())){
                    textShowInput.setVisibility(View.GONE);
                }else{
                    textShowInput.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // filterEmoji must run first because it creates inputFilter; otherwise setFilters would
        // receive an array holding null.
        filterEmoji();
        editText.setFilters(new InputFilter[]{inputFilter});
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down on the box, the list is told not to intercept touches so
                // the box can scroll its own text; ACTION_UP allows interception again, and
                // returning false still lets the EditText handle the event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    superRecyclerView.requestDisallowInterceptTouchEvent(false);
                } else {
                    superRecyclerView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        textSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 submit();
            }
        });

    }
    private void getZhuanjiayijian(String modulename,String type){
        Map<String,Object>map =new HashMap<>();
        map.put("modulename",modulename);
        map.put("type",type);
        warningLogic.getZhuanjiayijian(map, R.id.get_expertise);
    }

    private void filterEmoji() {
        inputFilter = new InputFilter() {
            // The character class is negated, so a match means the inserted text contains at least
            // one character outside the allowed letters, digits, CJK ideographs and listed
            // punctuation.
            Pattern pattern =Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher=pattern.matcher(source);
                // Returning null keeps the insertion as typed. An empty string drops the whole
                // inserted chunk, so a paste containing one disallowed character is rejected
                // entirely.
                if (!matcher.find()) {
                    return null;
                } else {
                    return "";
                }
            }
        };

    }
    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle(R.string.text_title_deal_with)
                .setShowToolbar(true)
                .setShowBackEnable()
                .build();
    }

    private void submit(){
        if(suggestBeans.size()>0){
            // Only the first checked entry is used. For the OTHER entry, the typed text replaces
            // its detail and marks it as custom; an empty box shows a toast and returns without
            // finishing.
            for(int i=0;i<suggestBeans.size();i++){
                SuggestBean suggestBean1 = suggestBeans.get(i);
                if(suggestBean1.isChecked()){
                    if(suggestBean1.getDetail().equals("其他")){
                        if(TextUtils.isEmpty(editText.getText())){
                            AppUtil.toast(mContext,"请输入自定义的专家意见");
                            return;
                        }else{
                            suggestBean1.setDetail(editText.getText().toString());
                            suggestBean1.setOther(true);
                        }
                    }
                    suggestBean=suggestBean1;
                    break;
                }
            }
            // The chosen bean goes back under "SUGGESTBEAN" with RESULT_OK; when the list is
            // empty, nothing is returned and the screen stays open.
            Intent intent = new Intent();
            intent.putExtra("SUGGESTBEAN",suggestBean);
            setResult(RESULT_OK,intent);
            finish();
        }

    }
    @Override
    protected void afterReloginAction(List<Integer> loginFailureWhat) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult)msg.obj;
        if("true".equals(baseResult.getSuccess())){
            if(msg.what == R.id.get_expertise){
                suggestBeans.clear();
                suggestBeans.addAll((List<SuggestBean>)baseResult.getData());
                // OTHER is appended after the fetched opinions so that it always comes last, which
                // the click listener's footer check relies on.
                SuggestBean suggestBean1 = new SuggestBean();
                suggestBean1.setId("OTHER");
                suggestBean1.setDetail("其他");
                suggestBean1.setChecked(false);
                suggestBeans.add(suggestBean1);
                // A matching earlier id wins. Without an id, an earlier note selects OTHER and
                // refills the box with the cursor at its end. With neither, the first entry is
                // checked. An id that matches nothing leaves every entry unchecked.
                if(!TextUtils.isEmpty(zhuanjiayijianid)){
                    for(int i=0;i<suggestBeans.size();i++){
                        if(suggestBeans.get(i).getId().equals(zhuanjiayijianid)){
                            suggestBeans.get(i).setChecked(true);
                        }else{
                            suggestBeans.get(i).setChecked(false);
                        }
                    }
                }else if(!TextUtils.isEmpty(note)){
                    suggestBean1.setChecked(true);
                    editText.setText(note);
                    editText.setSelection(note.length());
                    footView.setVisibility(View.VISIBLE);
                }else{
                    suggestBeans.get(0).setChecked(true);
                }
                suggestAdapter.notifyDataSetChanged();
                // When the server returned no opinions, the list holds only OTHER, which the
                // branch above has just checked, so the text box is shown straight away.
                if(suggestBeans.size()==1){
                    footView.setVisibility(View.VISIBLE);
                }

            }
        }else{
            if(msg.what == R.id.deal_with_expertise){

            }
        }

    }
}
