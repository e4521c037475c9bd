/*
 * Carries one row of a grouped list: the row's text, the name of the group it belongs to, an icon
 * resource id and a right-side text, plus one more string that only its setter fills. The
 * constructors fill successively more fields, and any field left out stays null, or 0 for the icon
 * id.
 */
package com.alvivik.road.construction.lib.ui.matchine.bean;

import com.alvivik.baselib.base.BaseBean;

public class HoverItemBean extends BaseBean {

	private String text;//扩展文字
	private String groupName;

	private int resId;//扩展icon

	private String rigthText;

	/**
	 * No constructor sets this, so it stays null until setFzr is called.
	 */
	private String fzr;

	public HoverItemBean(String text,String groupName) {
		this.text = text;
		this.groupName = groupName;
	}

	public HoverItemBean(String text,String groupName,int resId) {
		this.text = text;
		this.groupName = groupName;
		this.resId = resId;
	}

	public HoverItemBean(String text, String groupName, int resId, String rigthText) {
		this.text = text;
		this.groupName = groupName;
		this.resId = resId;
		this.rigthText = rigthText;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public String getRigthText() {
		return rigthText;
	}

	public void setRigthText(String rigthText) {
		this.rigthText = rigthText;
	}

	@Override
	public String getObjectName() {
		return null;
	}

	public String getFzr() {
		return fzr;
	}

	public void setFzr(String fzr) {
		this.fzr = fzr;
	}
}
