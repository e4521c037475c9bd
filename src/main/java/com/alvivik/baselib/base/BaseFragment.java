/*
 * Fragment counterpart of BaseActivity. onCreateView keeps one root view for the fragment's whole
 * life, and onViewCreated runs init and bus registration only the first time. EarlyEvents is
 * registered as soon as the fragment object is built; it records events from the default bus until
 * that first view and then replays them to this fragment alone. Result routing, 401 handling and
 * the loading dialog follow BaseActivity, and the dialog is delegated to a BaseActivity host when
 * there is one.
 */
package com.alvivik.baselib.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alvivik.baselib.net.EventLogic;
import com.alvivik.baselib.net.LogicHelper;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.ui.loading.LoadingDialog;
import com.alvivik.baselib.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Fragment父类。
 * <p>
 * 布局{@link #getContentView()}只建一次（页面切走再回来时沿用），建好后ButterKnife绑定、调{@link #init()}、注册默认EventBus，
 * 并把页面创建以来默认EventBus上已发出的事件补交给本页（ViewPager的页面要到首次布局才建，宿主在此之前发的事件不丢）。
 * 可见性变化（setUserVisibleHint）转给{@link #setUserVisibleStatus(boolean)}，可能早于init。
 * <p>
 * 请求结果的分发与{@link BaseActivity}相同：成功{@link #onResponse(Message)}，失败{@link #onErrorResponse(Message)}，
 * 登录失效(401){@link #onInvaildToken()}，重新登录回来{@link #afterReloginAction(List)}。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 是否已经去登录页（防止多个页面同时打开登录页），登录页重新登录成功或返回后复位
     */
    public static boolean isGoLogin = false;

    /**
     * 打开登录页重新登录的请求码
     */
    protected static final int REQUEST_CODE_RELOGIN = 0x4C4E;

    /**
     * Logic objects registered through registLogic, all unregistered in onDestroy.
     */
    private final LogicHelper logicHelper = new LogicHelper();
    /**
     * Request codes that failed with 401 and wait for afterReloginAction; the same code is never
     * stored twice.
     */
    private final List<Integer> reloginRequestCodes = new ArrayList<>();
    /**
     * The cached root view; it stays null when getContentView returns 0, so every onCreateView
     * call then asks again.
     */
    private View rootView;
    /**
     * 本页布局（getContentView()建的那个，子类可直接用）
     */
    protected View contentView;
    /**
     * 已绑定ButterKnife的布局（子类自己建布局时，布局重建后重新绑定）
     */
    private View boundView;
    /**
     * Guards init, bus registration and the replay of early events so they run once per fragment
     * instance, not once per created view.
     */
    private boolean isInitialized = false;
    private boolean isDestroyedPage = false;
    private LoadingDialog loadingDialog;
    /**
     * Built as a field initializer, so its constructor registers with the default bus while the
     * fragment itself is being constructed, before any lifecycle call.
     */
    private final EarlyEvents earlyEvents = new EarlyEvents(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            int layoutId = getContentView();
            // With a layout id of 0, the result comes from Fragment's own onCreateView, and
            // contentView stays null.
            if (layoutId == 0) {
                return super.onCreateView(inflater, container, savedInstanceState);
            }
            rootView = inflater.inflate(layoutId, container, false);
            contentView = rootView;
        } else {
            // A view can have only one parent, so the cached root is detached from the container
            // it was last in before it is returned again.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife binds again only when the view object changes, as can happen when a subclass
        // builds its own layout; the reused root is not rebound.
        if (view != boundView) {
            boundView = view;
            ButterKnife.bind(this, view);
        }
        if (!isInitialized) {
            isInitialized = true;
            // init runs before registration, so events posted during init are still captured by
            // earlyEvents and replayed right afterwards.
            init();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // Replaying after registration leaves no gap between the recorded events and live
            // delivery.
            earlyEvents.deliverTo(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before onCreateView, so an implementation must not assume that views or
        // bound fields exist.
        setUserVisibleStatus(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Delivers codes recorded while another page was handling login, once that login has
        // ended.
        if (!isGoLogin && !reloginRequestCodes.isEmpty()) {
            deliverReloginAction();
        }
    }

    @Override
    public void onDestroy() {
        isDestroyedPage = true;
        logicHelper.unregistAll();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // earlyEvents is still registered when the fragment is destroyed before its first view,
        // because deliverTo never ran.
        if (EventBus.getDefault().isRegistered(earlyEvents)) {
            EventBus.getDefault().unregister(earlyEvents);
        }
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RELOGIN) {
            isGoLogin = false;
            BaseActivity.isGoLogin = false;
            // Called whatever the resultCode is, with an empty list if nothing was recorded;
            // unlike BaseActivity, no other results are handled here.
            deliverReloginAction();
        }
    }

    /**
     * @return 布局
     */
    public abstract int getContentView();

    /**
     * 初始化（布局已绑定）
     */
    public abstract void init();

    /**
     * 对用户可见/不可见（ViewPager切换时），可能早于init
     */
    public abstract void setUserVisibleStatus(boolean isVisible);

    /**
     * 请求因登录失效(401)失败时调用
     */
    protected abstract void onInvaildToken();

    /**
     * 重新登录回来后调用
     *
     * @param requestCodes 因登录失效而失败的请求码
     */
    protected abstract void afterReloginAction(List<Integer> requestCodes);

    /**
     * 注册逻辑类，销毁时自动解注册
     */
    public <T extends EventLogic> T registLogic(EventLogic logic) {
        return logicHelper.registLogic(logic);
    }

    /**
     * 逻辑类投来的结果（以及默认EventBus上的Message），在主线程分发，规则同BaseActivity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseResultMessage(Message msg) {
        if (msg == null || isDestroyedPage) {
            return;
        }
        Object obj = msg.obj;
        if (obj instanceof BaseResult) {
            BaseResult result = (BaseResult) obj;
            if (result.isSuccessCode()) {
                // The success, 401, error and network-error branches are the same as in
                // BaseActivity; only the callback names differ.
                onResponse(msg);
            } else if (result.isInvalidToken()) {
                hideProgress();
                if (!reloginRequestCodes.contains(msg.what)) {
                    reloginRequestCodes.add(msg.what);
                }
                onInvaildToken();
            } else {
                onErrorResponse(msg);
            }
        } else if (BaseActivity.isNetErrorCode(msg.what)) {
            String text = obj == null ? "" : obj.toString();
            // Uses the host activity as the context for the toast.
            AppUtil.toast(getActivity(), text);
            Message error = new Message();
            error.what = msg.what;
            error.obj = new BaseResult<Object>(msg.what, text, text, null);
            onErrorResponse(error);
        }
    }

    /**
     * 请求成功，msg.obj为BaseResult。默认关闭加载框
     */
    protected void onResponse(Message msg) {
        hideProgress();
    }

    /**
     * 请求失败，msg.obj为BaseResult（网络错误时code为NetConfig中的错误码，error为提示文字）。默认关闭加载框
     */
    protected void onErrorResponse(Message msg) {
        hideProgress();
    }

    private void deliverReloginAction() {
        List<Integer> codes = new ArrayList<>(reloginRequestCodes);
        reloginRequestCodes.clear();
        afterReloginAction(codes);
    }

    /**
     * 显示加载框（所在页面是BaseActivity时用页面的加载框）
     */
    public void showProgress() {
        // With a BaseActivity host, the host's single dialog is used, so fragments and their
        // activity share one dialog.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            // Without such a host, the fragment's own dialog is used, and it never shows text.
            loadingDialog.setLoadingMsg(null);
            loadingDialog.showDialog();
        }
    }

    /**
     * 关闭加载框
     */
    public void hideProgress() {
        // Dismisses both the host's dialog and the fragment's own, so hiding from one fragment
        // also closes a dialog that the host or a sibling fragment opened.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * 页面创建起、注册默认EventBus前发出的事件（粘性事件除外：注册时EventBus自己补发）。页面未被加进宿主就被回收时自行解注册
     */
    public static class EarlyEvents {
        /**
         * A weak reference, so that the default bus holding this recorder does not keep an unused
         * fragment alive.
         */
        private final WeakReference<BaseFragment> page;
        private final List<Object> events = new ArrayList<>();

        EarlyEvents(BaseFragment page) {
            this.page = new WeakReference<>(page);
            EventBus.getDefault().register(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Object event) {
            // Once the fragment has been collected, the next event unregisters this recorder;
            // until an event arrives it stays registered.
            if (page.get() == null) {
                EventBus.getDefault().unregister(this);
            } else if (EventBus.getDefault().getStickyEvent(event.getClass()) != event) {
                events.add(event);
            }
        }

        /**
         * 停止记录，按发出顺序只交给subscriber
         */
        void deliverTo(Object subscriber) {
            EventBus.getDefault().unregister(this);
            // A separate bus carries the replay, so other subscribers of the default bus do not
            // receive the events a second time; the no-subscriber options are off, so events the
            // fragment does not handle pass silently.
            EventBus replay = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();
            replay.register(subscriber);
            for (Object event : events) {
                replay.post(event);
            }
            replay.unregister(subscriber);
            // Cleared after the replay, so recorded events are not held any longer.
            events.clear();
        }
    }
}
