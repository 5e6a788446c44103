/*
 * Opens SupportItPetActivity for the tapped row with its entity as "meEntity". Unlike the my-PK
 * list, no "applyId" extra is sent.
 */
package com.lantenix.activity.find.pk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped entry opens its page with the friends who support it.
 */
class NextEntryItemClickListener implements AdapterView.OnItemClickListener {

    final NextEntryActivity activity;

    NextEntryItemClickListener(NextEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SupportItPetActivity.class);
        // position indexes the screen's entities list directly, the list that PkListLoadCallback
        // fills.
        intent.putExtra("meEntity", activity.entities.get(position));
        activity.startActivity(intent);
    }
}
