/*
 * Holds an add-friend header view together with a reference to the adapter that created it.
 */
package com.lantenix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class AddFriendHeaderHolder extends RecyclerView.ViewHolder {

    final AddFriendAdapter adapter;

    AddFriendHeaderHolder(AddFriendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
