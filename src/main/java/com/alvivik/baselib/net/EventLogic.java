/*
 * Wraps an EventBus and tracks the subscribers registered on it so they can be removed together;
 * onResult posts results to that bus as android.os.Message objects.
 */
package com.alvivik.baselib.net;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *事件消息（EventBus)逻辑层父类，引入后对其进行注册，并对消息进行接收
 */
public class EventLogic {

    protected EventBus mEventBus;

    /**
     * A null eventBus selects the process-wide default bus; the subscriber is registered before
     * the constructor returns.
     */
    public EventLogic(Object subscriber, EventBus eventBus) {
        if (eventBus == null) {
            mEventBus = EventBus.getDefault();
        } else {
            mEventBus = eventBus;
        }

        register(subscriber);
    }

    public EventLogic(Object subscriber) {
        // Each instance gets its own new EventBus, so its posts reach only subscribers registered
        // through it.
        this(subscriber, new EventBus());
    }

    /**
     * 注册
     * 当前类则传入this
     * @param subscriber 订阅者
     */
    public void register(Object subscriber) {
        // contains uses equals, so a subscriber already in the list is not registered a second
        // time.
        if (!subscribers.contains(subscriber)){
            mEventBus.register(subscriber);
            subscribers.add(subscriber);
        }
    }

    /**
     * 解注册
     * 当前类则传入this
     * @param subscriber 订阅者
     */
    public void unregister(Object subscriber) {
        if (subscribers.contains(subscriber)){
            mEventBus.unregister(subscriber);
            subscribers.remove(subscriber);
        }
    }

    /**
     * Although it appears below the constructors, this initializer runs before their bodies, so
     * register starts with an empty list.
     */
    private List<Object> subscribers = new ArrayList<>();

    /**
     * 解注册所有
     */
    public void unregisterAll() {
        for (Object subscriber : subscribers) {
            mEventBus.unregister(subscriber);
        }
        subscribers.clear();
    }

    /**
     * 消息发送回调
     *
     * @param what 消息号
     * @param obj  消息对象
     */
    public void onResult(int what, Object obj) {
        // Subscribers read the request code from what and the payload from obj.
        Message m = new Message();
        m.what = what;
        m.obj = obj;
        mEventBus.post(m);
    }

}
