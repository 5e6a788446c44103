/*
 * A list cell with a single Sina Weibo toggle that decides whether a release is also shared there.
 * The per-user choice lives in shared preferences under "isSina" plus the user id. initViews
 * copies that choice into the MD_Share model and sets the icon to match. If the user has no Weibo
 * binding, a tap starts third-party authorization through ThreeAuthoriseManager, and a success
 * turns the toggle on and saves it. If the user is bound, a tap flips both the saved flag and the
 * model. showIsSinaImage keeps the icon in step with the model's selected flag.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.release.MD_Share;
import com.lantenix.interfase.OnAuthorizeListener;
import com.lantenix.manager.ThreeAuthoriseManager;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.ToastUtil;

public class CellShareView extends RelativeLayout  implements AdapterItem<MD_Share>{
    /**
     * Read once when the view is built. Its uid makes the preference key per user, for example uid
     * 42 gives "isSina42".
     */
    MD_UserInfo userinfo;
    public CellShareView(Context context) {
        super(context);
        initView(context);
    }

    public CellShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    ImageView share_sina;


    @Override
    public int getLayoutResId() {
        return R.layout.cell_release_share_view;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        // Inflates into this layout with attach true and takes the current user from
        // XUserMannager, and later code relies on that user being non-null.
        LayoutInflater.from(context).inflate(R.layout.bottombar_cell_view, this, true);
        userinfo=XUserMannager.getInstance().getUserInfo();
    }

    @Override
    public void initViews(ViewHolder holder, final MD_Share share, int position) {
        share_sina=holder.getView(R.id.share_sina);
        // The saved preference is the source of truth on each bind: it overwrites the model's sel
        // flag, and a missing key leaves the toggle off.
        if(SharePrefenceUtil.defaultCenter().getBooleanValueForKey(("isSina"+userinfo.getUid()))){
            share.setSel(true);
            share_sina.setImageDrawable(getResources().getDrawable(R.drawable.sina));
        }else{
            share.setSel(false);
            share_sina.setImageDrawable(getResources().getDrawable(R.drawable.nosina));
        }
        share_sina.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null Weibo binding means the account is not linked, so the tap authorizes
                // instead of toggling.
                if(userinfo.getWeiboBind()==null){
                    Platform xinlang= ShareSDK.getPlatform (SinaWeibo.NAME);
                    // The context is cast to Activity for authorization, so this cell must be
                    // created with an Activity context or the cast throws ClassCastException.
                    ThreeAuthoriseManager.getInstance().authorize(xinlang,"weibo", (Activity) getContext());
                    // State 0 counts as success. Any other state shows a "binding failed" toast
                    // and leaves both the selection and the preference unchanged.
                    ThreeAuthoriseManager.getInstance().setOnAuthorizeListener(new OnAuthorizeListener() {
                        @Override
                        public void callBack(int state, String msg, PlatformDb db) {
                            if(state==0){
                                share.setSel(true);
                                showIsSinaImage(share);
                                // Persists the new selection so that later binds, which read the
                                // preference, keep the toggle on.
                                SharePrefenceUtil.defaultCenter().putKeyForBooleanValue(("isSina"+userinfo.getUid()),share.isSel());

                            }else{
                                ToastUtil.getInstance().showToast(getContext(),"绑定失败！");

                            }
                        }
                    });
                }else{
                    if (share.isSel()){//原来是选中的，现在就需要去除
                            SharePrefenceUtil.defaultCenter().putKeyForBooleanValue(("isSina"+userinfo.getUid()),false);
                            share.setSel(false);

                    }else{
                            SharePrefenceUtil.defaultCenter().putKeyForBooleanValue(("isSina"+userinfo.getUid()),true);
                           share.setSel(true);

                    }
                    // Refreshes the icon after either branch so it matches the flag just written
                    // to the model and the preference.
                    showIsSinaImage(share);
                }
            }
        });
    }
    /**
     * Picks the sina or nosina drawable from the model's sel flag. The click paths use it after
     * they change that flag.
     */
    final void  showIsSinaImage(MD_Share shareInfo) {
        if (!shareInfo.isSel()){
            share_sina.setImageDrawable(getResources().getDrawable(R.drawable.nosina));
        }else{
            share_sina.setImageDrawable(getResources().getDrawable(R.drawable.sina));
        }
    }
}
