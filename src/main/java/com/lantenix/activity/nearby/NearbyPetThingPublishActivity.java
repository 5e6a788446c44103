package com.lantenix.activity.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.view.lantenix.main.cell.MainImageView;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

public class NearbyPetThingPublishActivity extends BaseActivity
{
    @Bind(R.id.img_list_view)
    ExRecyclerView img_list_view;

    @Bind(R.id.des_edtext)
    EditText des_edtext;

    /**
     * Set at construction so the anonymous click listener and the adapter's item views can reach
     * the activity.
     */
    Context context = this;
    ArrayList<MD_Photo> mDatas = new ArrayList<>();
    ImageAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_nearby_pet_thing_publish);
        setTabTitleTxt("发布宠事", false);
        initView();
        initImageData();
        setRightOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submitWish("");
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mDatas.clear();
    }

    private void initView()
    {
        img_list_view.setLayoutManager(new LinearLayoutManager(NearbyPetThingPublishActivity.this,LinearLayoutManager.HORIZONTAL,false));
    }

    private void initImageData()
    {
        // The "add" entry stays last and opens the image picker
        MD_Photo addInfo = new MD_Photo();
        addInfo.setUrl("add");
        mDatas.add(addInfo);
        adapter = new ImageAdapter(mDatas);
        img_list_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Only the last row, the add entry, reacts to a tap; taps on chosen images do
                // nothing.
                if (position == mDatas.size() - 1)
                {
                    Intent i = new Intent(new Intent(context, MultiImageActivity.class));
                    i.putExtra("select_count_mode",1);
                    i.putExtra("pageType", Enum_PageType.OTHER.ordinal());
                    // Request code 1; the picked paths come back through onActivityResult.
                    startActivityForResult(i, 1);
                }
            }
        });
    }

    final void submitWish(String content)
    {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK && data != null)
        {
            // The paths arrive in the "urls" extra. A null or empty list leaves the strip
            // unchanged.
            ArrayList<String> paths = data.getStringArrayListExtra("urls");
            if (paths != null && !paths.isEmpty())
            {
                for (String path : paths)
                {
                    MD_Photo photo = new MD_Photo();
                    photo.setUrl("file://" + path);
                    // Each path is inserted at index 0, so the add entry stays last and the order
                    // is reversed: picking p1 then p2 gives [p2, p1, add].
                    mDatas.add(0, photo);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public class ImageAdapter extends ExCommonRcvAdapter<MD_Photo>
    {
        /**
         * This is the same list object as the activity's mDatas, so inserts made there show up
         * after notifyDataSetChanged.
         */
        ArrayList<MD_Photo> mDatas;

        public ImageAdapter(ArrayList datas)
        {
            super(datas);
            this.mDatas = datas;
        }

        @NonNull
        @Override
        protected AdapterItem<MD_Photo> initItemView(Object object)
        {
            // Every item, including the add entry, gets a MainImageView.
            return new MainImageView(context);
        }
    }
}
