/*
 * Picks the target screen from the tapped item's phase. It passes both "pkid" and the whole
 * PkMovable as extras.
 */
package com.lantenix.activity.find.pk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lantenix.model.find.pk.PkMovable;

/**
 * A tapped PK opens the screen of its phase: "0" (not started) the next entry with sign-up,
 * "3" (finals) the current poll, the others (heat, rematch, settled) the heat/rematch pages.
 */
class PkHomeItemClickListener implements AdapterView.OnItemClickListener {

    final PkHomeActivity activity;

    PkHomeItemClickListener(PkHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PkMovable item = activity.items.get(position);
        // HeatRematchActivity is the default, so any phase other than "0" or "3", null included,
        // opens it.
        Class<?> target = HeatRematchActivity.class;
        if ("0".equals(item.getPhase())) {
            target = NextEntryActivity.class;
        } else if ("3".equals(item.getPhase())) {
            target = CurrentPollActivity.class;
        }
        Intent intent = new Intent(activity, target);
        intent.putExtra("pkid", item.getPkid());
        intent.putExtra("pkMovable", item);
        activity.startActivity(intent);
    }
}
