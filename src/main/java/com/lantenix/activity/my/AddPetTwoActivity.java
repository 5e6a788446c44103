/*
 * Second step of adding a pet. It shows three category choices as square icon-and-label views and
 * forwards the chosen one to CategoryActivity. The views are rebuilt each time the window gains
 * focus, because only then does category_layout have a measured height to size them from. A tap
 * passes the pet_header and pet_name extras this screen received, plus a type tag "1" to "3". The
 * activity registers on the Otto bus in onCreate and unregisters in onDestroy, so a
 * CloseAddPetEvent posted while it is alive finishes it.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CloseAddPetEvent;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.my.AddPetCategoryView;
import com.squareup.otto.Subscribe;

public class AddPetTwoActivity extends BaseActivity
{
    @Bind(R.id.category_layout)
    LinearLayout category_layout;
    
    
    /**
     * drawble and category are parallel arrays read by the same loop index 0 to 2, so both must
     * keep exactly three entries.
     */
    int[] drawble = new int[] { R.mipmap.add_pet_dog, R.mipmap.add_pet_cat, R.mipmap.add_pet_other };
    String[] category = new String[] { "汪星人", "喵星人", "其他" };
    
    
    /**
     * Otto invokes this only while the activity is registered, which is between onCreate and
     * onDestroy.
     */
    @Subscribe
    public void close(CloseAddPetEvent event)
    {
        finish();
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_addpet_two);
        setTabTitleTxt(getResources().getString(R.string.add_pet_two_title), true);
        BusProvider.getInstance().register(this);
    }
    
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
    
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus)
            return;
        // Focus can be regained many times, so old children are removed first; otherwise each
        // regain would append three more items.
        category_layout.removeAllViews();
        
        // each category item is square and fills a third of the layout height minus its text and spacing
        int h = category_layout.getHeight() / 3 - ViewUtil.dip2px(this, 25)
                - ViewUtil.sp2px(this, 14) - ViewUtil.dip2px(this, 5);
        // Example, assuming standard dp and sp conversion at density 2: a 900px layout gives 300 -
        // 50 - 28 - 10 = 212px for both sides.
        int w = h;
        LayoutInflater lay = LayoutInflater.from(this);
        
        for (int i = 0; i < 3; i++)
        {
            View view = AddPetCategoryView.initCateGory(lay, w, h,
                    getResources().getDrawable(drawble[i]), category[i]);
            // The tag is 1-based, so index 0 becomes "1"; the click handler sends this string as
            // the pttype extra.
            view.setTag(i + 1 + "");
            view.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(AddPetTwoActivity.this,
                            CategoryActivity.class);
                    // Extras are read from this activity's launching intent at click time; if
                    // either one is absent, getStringExtra yields null and null is forwarded.
                    Intent data = getIntent();
                    String header = data.getStringExtra("pet_header");
                    String pet_name = data.getStringExtra("pet_name");
                    intent.putExtra("pttype", view.getTag().toString());
                    intent.putExtra("pet_header", header);
                    intent.putExtra("pet_name", pet_name);
                    // This screen is not finished here; it stays on the back stack until a
                    // CloseAddPetEvent arrives.
                    startActivity(intent);
                }
            });
            category_layout.addView(view);
        }
    }
}
