/*
 * Adds no requests of its own: the constructor only hands subscriber and context to BaseLogic.
 */
package com.alvivik.road.construction.lib.ui.home.logic;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;

/**
 * 天翼帐号登录的接口逻辑。登录页注册它，结果与其它逻辑类一样以请求码投给登录页；
 * 目前登录页不经它发送请求。
 */
public class TongyiLogic extends BaseLogic {

    public TongyiLogic(Object subscriber, Context context) {
        super(subscriber, context);
    }
}
