/*
 * Gives every page one frame, one order of setup hooks and one way of handling request results.
 * onCreate builds the frame and calls the subclass hooks. onBaseResultMessage turns default-bus
 * messages into success, error or 401 callbacks. onResume and onActivityResult hand the saved 401
 * request codes back once login has finished. isGoLogin is static, so it is shared by all
 * activities, and BaseFragment also clears it, so one login round serves both kinds of page. The
 * nested TitleBuilder only drives the title-bar views that the frame layout contains.
 */
package com.alvivik.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.R;
import com.alvivik.baselib.net.EventLogic;
import com.alvivik.baselib.net.LogicHelper;
import com.alvivik.baselib.net.NetConfig;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.ui.loading.LoadingDialog;
import com.alvivik.baselib.util.AppUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 页面父类。
 * <p>
 * 创建顺序：{@link #initbeforeFile()} → 页面布局{@link #getLayoutID()}放进带标题栏的外框 → ButterKnife绑定 →
 * {@link #initMapInstanceState(Bundle)} → {@link #initToolbar()} → 注册默认EventBus（页面里的其它@Subscribe方法由此收到事件，init里投的也收得到）→ {@link #init()}。
 * <p>
 * 请求结果：逻辑类（{@link #registLogic(EventLogic)}注册）把结果以{@link Message}（what为请求码，obj为{@link BaseResult}）
 * 投到它自己的EventBus上，本页在主线程收到后分发：
 * <ul>
 * <li>code为1000或0：{@link #onSuccessResponse(Message)}</li>
 * <li>code为401（登录失效）：记下请求码，调{@link #onInvalidToken()}（去登录页），登录页返回后以记下的请求码调
 * {@link #afterReloginAction(List)}</li>
 * <li>其它code：{@link #onErrorResponse(Message)}</li>
 * <li>{@link NetConfig}里的网络错误（obj为提示文字）：提示该文字，并把它包成BaseResult（code为该错误码，error/msg为文字）
 * 交给{@link #onErrorResponse(Message)}</li>
 * </ul>
 * 两个默认实现都会关闭加载框。页面销毁时解注册全部逻辑类。
 */
public abstract class BaseActivity extends AppCompatActivity implements TakePhoto.TakeResultListener {

    /**
     * 是否已经去登录页（防止多个页面同时打开登录页），登录页重新登录成功或返回后复位
     */
    public static boolean isGoLogin = false;

    /**
     * 打开登录页重新登录的请求码
     */
    protected static final int REQUEST_CODE_RELOGIN = 0x4C4F;

    /**
     * Set to the activity itself in onCreate and null before that, so field initializers cannot
     * use it.
     */
    protected Context mContext;

    /**
     * Holds the logic objects added through registLogic; onDestroy unregisters them all, so their
     * lifetime ends with this page.
     */
    private final LogicHelper logicHelper = new LogicHelper();
    /**
     * 因登录失效而失败的请求码，重新登录后交给afterReloginAction
     */
    private final List<Integer> reloginRequestCodes = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private TakePhoto takePhoto;
    /**
     * Set first thing in onDestroy; onBaseResultMessage and showProgress check it, so results and
     * dialog requests that arrive during teardown are ignored.
     */
    private boolean isDestroyedPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Read before initbeforeFile and before any layout exists, so an override must not depend
        // on views or on fields set in initbeforeFile.
        if (isNeedFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Runs before setContentView, so findViewById and ButterKnife fields are not usable here
        // yet.
        initbeforeFile();
        // The frame supplies the title bar that TitleBuilder looks up and the container that the
        // page layout goes into.
        setContentView(R.layout.base_activity_frame);
        int layoutId = getLayoutID();
        // A layout id of 0 leaves the container empty, and the page shows only the frame.
        if (layoutId != 0) {
            ViewGroup container = (ViewGroup) findViewById(R.id.base_content_container);
            // attachToRoot is true, so the page layout becomes a child of the container and its
            // root layout params are resolved against that container.
            getLayoutInflater().inflate(layoutId, container, true);
        }
        // Binding after inflation lets ButterKnife find both the frame views and the page views;
        // binding earlier would leave the page's fields unset.
        ButterKnife.bind(this);
        initMapInstanceState(savedInstanceState);
        initToolbar();
        // EventBus throws if the same object is registered twice, and a subclass may already have
        // registered in one of the earlier hooks.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Called last, so views, the title bar and bus delivery are all ready when the subclass
        // starts.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 别的页面去登录期间本页也有请求失效时，登录结束回到本页再交给afterReloginAction
        if (!isGoLogin && !reloginRequestCodes.isEmpty()) {
            deliverReloginAction();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before the teardown steps, so any message delivered while they run is dropped.
        isDestroyedPage = true;
        logicHelper.unregistAll();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses a dialog that is still open before the window goes away; it does nothing if no
        // dialog was ever created.
        hideProgress();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both static flags are reset, so either kind of page may open login again.
        // deliverReloginAction runs whatever the resultCode is, even when the user backed out of
        // login, and with an empty list if this page recorded nothing.
        if (requestCode == REQUEST_CODE_RELOGIN) {
            isGoLogin = false;
            BaseFragment.isGoLogin = false;
            deliverReloginAction();
            // The early return keeps the login result from being passed to TakePhoto.
            return;
        }
        // TakePhoto only sees results after getTakePhoto has created it; results that arrive
        // before that are not forwarded.
        if (takePhoto != null) {
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * @return 页面布局
     */
    public abstract int getLayoutID();

    /**
     * 初始化页面（布局已绑定、标题栏已建好）
     */
    public abstract void init();

    /**
     * 建标题栏，一般用{@link TitleBuilder}
     */
    protected abstract void initToolbar();

    /**
     * 请求因登录失效(401)失败时调用
     */
    protected abstract void onInvalidToken();

    /**
     * 重新登录回来后调用
     *
     * @param requestCodes 因登录失效而失败的请求码
     */
    protected abstract void afterReloginAction(List<Integer> requestCodes);

    /**
     * 是否全屏（无状态栏），默认否
     */
    public boolean isNeedFullScreen() {
        return false;
    }

    /**
     * 放入布局之前调用
     */
    protected void initbeforeFile() {
    }

    /**
     * 布局绑定之后、initToolbar之前调用，带着页面保存的状态（地图页在此创建地图）
     */
    public void initMapInstanceState(Bundle savedInstanceState) {
    }

    /**
     * 注册逻辑类，页面销毁时自动解注册
     */
    public <T extends EventLogic> T registLogic(EventLogic logic) {
        // Returns whatever LogicHelper.registLogic returns, typed as the caller's T; the logic
        // object is unregistered automatically when the page is destroyed.
        return logicHelper.registLogic(logic);
    }

    /**
     * 逻辑类投来的结果（以及默认EventBus上的Message）。在主线程分发，见类说明。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseResultMessage(Message msg) {
        // Handles a null message, and also results that arrive for a page that has already entered
        // onDestroy.
        if (msg == null || isDestroyedPage) {
            return;
        }
        Object obj = msg.obj;
        // A Message whose obj is neither a BaseResult nor paired with a network error code falls
        // through both branches and is ignored, so other Message traffic on the default bus passes
        // through untouched.
        if (obj instanceof BaseResult) {
            BaseResult result = (BaseResult) obj;
            if (result.isSuccessCode()) {
                onSuccessResponse(msg);
            } else if (result.isInvalidToken()) {
                // Neither onSuccessResponse nor onErrorResponse runs for a 401, so the loading
                // dialog is closed here instead.
                hideProgress();
                // Duplicates are skipped. If request 7 fails with 401 twice, the list holds 7
                // once, yet onInvalidToken is still called on every 401 message.
                if (!reloginRequestCodes.contains(msg.what)) {
                    reloginRequestCodes.add(msg.what);
                }
                onInvalidToken();
            } else {
                onErrorResponse(msg);
            }
        } else if (isNetErrorCode(msg.what)) {
            // A null obj becomes the empty text, so the toast and the BaseResult never receive
            // null.
            String text = obj == null ? "" : obj.toString();
            AppUtil.toast(mContext, text);
            // A new Message is built instead of changing msg, because EventBus hands the same
            // object to every subscriber and the others must still see the original text.
            Message error = new Message();
            error.what = msg.what;
            // For example, what = NETWORK_IS_UNAVAILABLE with text t gives a BaseResult whose code
            // is that constant, msg and error are both t, and data is null.
            error.obj = new BaseResult<Object>(msg.what, text, text, null);
            onErrorResponse(error);
        }
    }

    /**
     * 请求成功，msg.obj为BaseResult。默认关闭加载框
     */
    public void onSuccessResponse(Message msg) {
        hideProgress();
    }

    /**
     * 请求失败，msg.obj为BaseResult（网络错误时code为NetConfig中的错误码，error为提示文字）。默认关闭加载框
     */
    public void onErrorResponse(Message msg) {
        hideProgress();
    }

    /**
     * NetConfig中不带BaseResult的错误码（网络不可用、连接异常等）
     */
    public static boolean isNetErrorCode(int what) {
        // Only these six codes are treated as network errors; any other what without a BaseResult
        // is ignored by onBaseResultMessage.
        return what == NetConfig.NETWORK_IS_UNAVAILABLE
                || what == NetConfig.RESPONSE_CODE_UNKNOW_HOST
                || what == NetConfig.RESPONSE_CODE_SOCKET_EXCEPTION
                || what == NetConfig.RESPONSE_CODE_SOCKET_TIME_OUT
                || what == NetConfig.RESPONSE_CODE_UNKNOW_ERROR
                || what == NetConfig.RESPONSE_CODE_GET_RESULT_ERROR;
    }

    private void deliverReloginAction() {
        // The list is copied and cleared before the callback runs. A code recorded during
        // afterReloginAction, for example when a resent request fails with 401 again, therefore
        // waits for the next round instead of being wiped, and the subclass gets a list of its
        // own.
        List<Integer> codes = new ArrayList<>(reloginRequestCodes);
        reloginRequestCodes.clear();
        afterReloginAction(codes);
    }

    /**
     * 显示加载框（无文字）
     */
    public void showProgress() {
        showProgress(null);
    }

    /**
     * 显示加载框
     *
     * @param msg 提示文字
     */
    public void showProgress(String msg) {
        // Returns when the page is finishing or destroyed, so no dialog is opened on a window that
        // is going away.
        if (isFinishing() || isDestroyedPage) {
            return;
        }
        // One dialog is created on first use and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The text is passed on every show, null included, so showProgress() does not keep the
        // text from an earlier showProgress(msg).
        loadingDialog.setLoadingMsg(msg);
        loadingDialog.showDialog();
    }

    /**
     * 关闭加载框
     */
    public void hideProgress() {
        // Before the first show there is no dialog and the call does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * 拍照/选图（结果回到takeSuccess/takeFail/takeCancel）
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // This page is both the host and the TakeResultListener, so results come back to its
            // takeSuccess, takeFail or takeCancel.
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * Empty defaults; a page that picks pictures overrides the ones it needs.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * 标题栏：页面外框顶部的一条（默认隐藏）。setShowToolbar(true)后build()显示；
     * build()之后再调的设置立即生效。
     */
    public static class TitleBuilder {

        /**
         * All the view fields are looked up in the constructor; they stay null when the context is
         * not an Activity.
         */
        private Activity activity;
        private View titleBar;
        private TextView backView;
        private TextView titleView;
        private TextView rightActionView;
        private ImageView rightImgView;

        private boolean showToolbar = false;
        private boolean showBack = false;
        private CharSequence title = "";
        private boolean showRightAction = false;
        private CharSequence rightActionTxt = "";
        private View.OnClickListener rightActionListener;
        private boolean showRightImg = false;
        private int rightDrawableId = 0;
        private View.OnClickListener rightImgListener;
        /**
         * Set by build(); after that, every setter reapplies all settings at once instead of only
         * recording them.
         */
        private boolean built = false;

        /**
         * The views are looked up in the constructor, so the builder must be created after
         * setContentView, for example in initToolbar. With any other kind of context every later
         * apply does nothing.
         */
        public TitleBuilder(Context context) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                titleBar = activity.findViewById(R.id.base_title_bar);
                backView = (TextView) activity.findViewById(R.id.base_title_back);
                titleView = (TextView) activity.findViewById(R.id.base_title_text);
                rightActionView = (TextView) activity.findViewById(R.id.base_title_right_action);
                rightImgView = (ImageView) activity.findViewById(R.id.base_title_right_img);
            }
        }

        public TitleBuilder setShowToolbar(boolean showToolbar) {
            this.showToolbar = showToolbar;
            return applyIfBuilt();
        }

        /**
         * 显示返回键，点击等同按返回键
         */
        public TitleBuilder setShowBackEnable() {
            // Only ever sets true; no setter hides the back button again once it is shown.
            this.showBack = true;
            return applyIfBuilt();
        }

        public TitleBuilder setTitle(String title) {
            // A null title is stored as the empty text.
            this.title = title == null ? "" : title;
            return applyIfBuilt();
        }

        public TitleBuilder setTitle(int titleResId) {
            // The resource is resolved when this is called; with no activity the title becomes the
            // empty text.
            this.title = activity == null ? "" : activity.getString(titleResId);
            return applyIfBuilt();
        }

        /**
         * 右侧文字按钮
         */
        public TitleBuilder setShowRightAction(boolean showRightAction) {
            this.showRightAction = showRightAction;
            return applyIfBuilt();
        }

        public TitleBuilder setRightActionTxt(String rightActionTxt) {
            this.rightActionTxt = rightActionTxt == null ? "" : rightActionTxt;
            return applyIfBuilt();
        }

        public TitleBuilder setRightActionTxt(int rightActionTxtResId) {
            this.rightActionTxt = activity == null ? "" : activity.getString(rightActionTxtResId);
            return applyIfBuilt();
        }

        public TitleBuilder setOnRightActionClickListener(View.OnClickListener listener) {
            this.rightActionListener = listener;
            return applyIfBuilt();
        }

        /**
         * 右侧图片按钮
         */
        public TitleBuilder setShowRightImgEnable(boolean showRightImg) {
            this.showRightImg = showRightImg;
            return applyIfBuilt();
        }

        public TitleBuilder setRightDrawableId(int rightDrawableId) {
            this.rightDrawableId = rightDrawableId;
            return applyIfBuilt();
        }

        public TitleBuilder setOnRightImgClickListener(View.OnClickListener listener) {
            this.rightImgListener = listener;
            return applyIfBuilt();
        }

        /**
         * 把设置用到标题栏上
         */
        public TitleBuilder build() {
            // The flag is set before apply, so any setter called after this point refreshes the
            // bar immediately.
            built = true;
            apply();
            return this;
        }

        /**
         * Before build() the setters only record values, so they can be chained in any order.
         */
        private TitleBuilder applyIfBuilt() {
            if (built) {
                apply();
            }
            return this;
        }

        private void apply() {
            // Covers a non-Activity context and a layout with no title bar; in both cases nothing
            // is applied.
            if (titleBar == null) {
                return;
            }
            // All state is written on every call, so a single setter after build() also rewrites
            // every other view and listener.
            titleBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
            titleView.setText(title);
            // INVISIBLE keeps the back button's space in the layout, and widthOf measures it
            // either way, so the title margins do not change when the back button is hidden.
            backView.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
            // The back listener is removed whenever the back button is not shown.
            backView.setOnClickListener(showBack ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            } : null);
            rightActionView.setText(rightActionTxt);
            rightActionView.setVisibility(showRightAction ? View.VISIBLE : View.GONE);
            rightActionView.setOnClickListener(rightActionListener);
            // A drawable id of 0 leaves whatever image the view already shows.
            if (rightDrawableId != 0) {
                rightImgView.setImageResource(rightDrawableId);
            }
            rightImgView.setVisibility(showRightImg ? View.VISIBLE : View.GONE);
            rightImgView.setOnClickListener(rightImgListener);
            // 标题居中：两边各让出返回键与右侧按钮中较宽的一边，长标题不会压到按钮下
            int right = (showRightAction ? widthOf(rightActionView) : 0)
                    + (showRightImg ? rightImgView.getLayoutParams().width : 0);
            // For example, a back button measuring 48 and a visible right action measuring 96,
            // with the image hidden, give right = 96 and both margins 96. The image counts by its
            // declared layout width, not by its measured width.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
            params.leftMargin = Math.max(widthOf(backView), right);
            params.rightMargin = params.leftMargin;
            titleView.setLayoutParams(params);
        }

        private static int widthOf(View view) {
            // Measuring with UNSPECIFIED gives the natural content width even before the first
            // layout pass, when getWidth would still be 0.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return view.getMeasuredWidth();
        }
    }
}
