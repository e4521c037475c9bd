/*
 * Plain serializable holder for a menu entry, with getters and setters only. getObjectName returns
 * menuName, so the entry's display name for the base type is its menu title. children may be null
 * when the entry has no sub menus, and flag, resId and checked default to 0 and false when unset.
 */
package com.alvivik.road.construction.lib.ui.transport;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * A module menu entry (getModulesByUserAndProject) with its sub menus in children. menuIcon
 * names the entry ("icon_home_bhdk", ...) and picks its icon; name is a display name set by the app;
 * flag 0 marks an editable entry of the menu editor and resId its icon; checked marks the chosen
 * entry of a menu bar. Passed between screens as a Serializable extra.
 */
public class MenuBean extends BaseBean {

    private String id;
    private String menuName;
    private String menuIcon;
    private List<MenuBean> children;
    private String name;
    /**
     * AsphalTransActivity never reads flag, resId or checked; it only uses menuName, menuIcon and
     * name.
     */
    private int flag;
    private int resId;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public List<MenuBean> getChildren() {
        return children;
    }

    public void setChildren(List<MenuBean> children) {
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns menuName, which may be null when the entry was built without one.
     */
    @Override
    public String getObjectName() {
        return menuName;
    }
}
