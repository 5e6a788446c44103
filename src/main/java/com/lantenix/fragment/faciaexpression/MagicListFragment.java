/*
 * Shows a horizontal list with one item per entry of VoiceEffect.getAudioDatas(), in the same
 * order, with the first item marked selected. The list and its adapter are built once together
 * with the view. A tap posts a MagicAudioEvent with the tapped position to the bus from
 * BusProvider, so that position is also the index into the effect list.
 */
package com.lantenix.fragment.faciaexpression;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.page.FaciExpressionMagicAudioAdapter;
import com.lantenix.audio.VoiceEffect;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.faciexpression.AudioItem;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.MagicAudioEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 魔法音Fragment
 */
public class MagicListFragment extends BaseFragment implements OnItemClickListener {
    @Bind(R.id.list)
    RecyclerView list;
    View view;
    private static final String PETAUDIO="petaudio";
    /**
     * Created and filled in onCreateView before the adapter receives it; null until then.
     */
    public ArrayList<AudioItem> mDatas;

    private void initData() {
        List<VoiceEffect> voiceEffects = VoiceEffect.getAudioDatas();
            for (int i = 0; i < voiceEffects.size(); i++) {
                VoiceEffect v = voiceEffects.get(i);
                AudioItem faciItem = new AudioItem();
                // Only index 0 starts selected; an empty effect list leaves no item selected.
                if(i==0)
                    faciItem.setSelected(true);
                // Example: an effect whose imgSource is "cat" gets the path petaudio/cat.png.
                faciItem.setFilePath(PETAUDIO+"/" + v.imgSource + ".png");
                faciItem.setText(v.title);
                mDatas.add(faciItem);
            }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_facia_magic_list, container, false);
            // Binding must come before any use of list, which is null until then.
            ButterKnife.bind(this, view);
            mDatas = new ArrayList<>();
            initData();
            FaciExpressionMagicAudioAdapter adapter = new FaciExpressionMagicAudioAdapter(getActivity(), mDatas);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);

            list.setLayoutManager(llm);
            adapter.setOnItemClickListener(this);
            list.setAdapter(adapter);
        }
        // A reused view is removed from its earlier parent so it can be returned and attached
        // again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;

    }

    @Override
    public void onItemClick(View view, int position) {
        // The event carries only the position, which matches the index in mDatas and in the effect
        // list.
        MagicAudioEvent magicAudioEvent = new MagicAudioEvent(position);
        BusProvider.getInstance().post(magicAudioEvent);
    }
}
