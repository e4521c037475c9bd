/*
 * Collects EventLogic instances so that all their subscribers can be unregistered with one call.
 */
package com.alvivik.baselib.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LogicHelper {

    private List<EventLogic> logics = new ArrayList<EventLogic>();

    /**
     * 注册逻辑类
     *
     * @param logic 逻辑类
     */
    public <T extends EventLogic> T registLogic(EventLogic logic) {
        logics.add(logic);
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment.
        return (T) logic;
    }

    /**
     * 解注册
     *
     * @param logic 逻辑类
     */
    public void unregist(EventLogic... logic) {
        // Entries stay in logics; repeating the call is harmless because each unregisterAll has
        // already cleared its list.
        for (EventLogic el : logic) {
            if (el != null) {
                el.unregisterAll();
            }
        }
    }

    /**
     * 解注册所有的逻辑
     */
    public void unregistAll() {
        Iterator<EventLogic> iterator = logics.iterator();
        while (iterator.hasNext()) {
            unregist(iterator.next());
        }
    }
}
