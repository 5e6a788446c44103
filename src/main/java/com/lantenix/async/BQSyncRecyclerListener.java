/*
 * Stops the shared XMediaPlayManager player when a row bound to audio-state data is recycled out
 * of the list.
 */
package com.lantenix.async;

import android.support.v7.widget.RecyclerView;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_Audio;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.manager.XMediaPlayManager;

class BQSyncRecyclerListener implements RecyclerView.RecyclerListener {
    private final BQSync sync;

    BQSyncRecyclerListener(BQSync sync) {
        this.sync = sync;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        final int pos = holder.getLayoutPosition();
        // pos > 0 skips row 0 and the -1 an unbound holder can report, and the size check keeps
        // get() in range.
        if(pos < sync.mDatas.size() && pos > 0) {
            BaseBean bean = sync.mDatas.get(pos);
            // The data type's string form must parse as an integer, or parseInt throws
            // NumberFormatException. A match with either the CELL_COMENTS_AUDIO or the
            // CELL_COMENTS_PERSON ordinal stops playback unless the audio state is NOMARL.
            if(Integer.parseInt(bean.getDataType().toString())==Enum_MainDataType.CELL_COMENTS_AUDIO.ordinal()){
                if(bean.getEnum_audio()!= Enum_Audio.NOMARL){
                    XMediaPlayManager.getInstance().onStop();
                }
            }
            if(Integer.parseInt(bean.getDataType().toString())==Enum_MainDataType.CELL_COMENTS_PERSON.ordinal()){
                if(bean.getEnum_audio()!= Enum_Audio.NOMARL){
                    XMediaPlayManager.getInstance().onStop();
                }
            }
        }
    }
}
