/*
 * Parses "data" into a MyPkListEntity, keeps its ppid in the screen's targetUid and binds the
 * entity to the screen; a failure changes nothing.
 */
package com.lantenix.activity.find.pk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.net.NetCallback;

/**
 * Shows the loaded application; its post id is what the detail screen opens.
 */
class FriendsLoadCallback implements NetCallback {

    final SupportItPetActivity activity;

    FriendsLoadCallback(SupportItPetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        MyPkListEntity entity = JSON.parseObject(json.getString("data"), MyPkListEntity.class);
        // A null parse, such as an answer without "data", leaves targetUid and the views
        // unchanged.
        if (entity != null) {
            activity.targetUid = entity.getPpid();
            activity.bindEntity(entity);
        }
    }

    @Override
    public void didFail(String url, String message) {
    }
}
