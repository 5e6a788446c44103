/*
 * Builds the profile tab: a pull-to-refresh list whose header shows the user's info and photos,
 * with rows for menus, pets and an add-pet cell taken from one home request. onCreateView inflates
 * the layout once and builds the header, then init, common and sendNet wire the adapter and fill
 * mDatas, and initEvent attaches click, long-click, site and refresh handlers to the current
 * adapter. Later resumes, pull-to-refresh and a bus event reload the same data. The header calls
 * back into selectImage and showImage, whose picker results return through onActivityResult.
 * mengceng lays one-time guide overlays over header views, using on-screen positions.
 */
package com.lantenix.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.activity.my.AddPetOneActivity;
import com.lantenix.activity.my.MyEditMeansActivity;
import com.lantenix.activity.my.SiteActivity;
import com.lantenix.activity.my.UserDynamicActivity;
import com.lantenix.activity.pet.PetHomeActivity;
import com.lantenix.adapter.my.MyHomeAdapter;
import com.lantenix.adapter.view.recyclerview.OnRecyclerViewScrollListener;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MyHome;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.my.MD_MyData;
import com.lantenix.bean.my.MD_MyMenu;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.bean.user.MD_UserMainInfo;
import com.lantenix.interfase.SelectUserBackGroupImageCallBack;
import com.lantenix.interfase.ShowSelectImageCallBack;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.OnPageReturnManager;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PetApi;
import com.lantenix.net.request.UserRequests;
import com.lantenix.ottoevent.RefreshUserDataEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.data.MyDataUtil;
import com.lantenix.view.ActionSheet;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.my.MyHeaderView;
import com.lantenix.view.widget.AnimRFLinearLayoutManager;
import com.lantenix.view.widget.RHRecyclerView;
import com.lantenix.view.widget.TextView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 我 -- 导航  （Android）个人详情页
 *
 */
public class MyFragment extends BaseFragment implements SelectUserBackGroupImageCallBack, ShowSelectImageCallBack {

    @Bind(R.id.listView)
    RHRecyclerView listView;

    @Bind(R.id.tool_bar)
    Toolbar tool_bar;

    @Bind(R.id.nickname)
    TextView nickname;

    @Bind(R.id.view_empty)
    ListEmptyView view_empty;

    @Bind(R.id.site_btn)
    ImageView site_btn;       //我的站点

    @Bind(R.id.sex_imge)
    ImageView sex_imge;

    @Bind(R.id.level_imge)
    SimpleDraweeView level_imge;

    /**
     * Replaced by refreshNet, so initEvent must run again after each new instance to reattach the
     * listeners.
     */
    MyHomeAdapter adapter;
    /**
     * Backs the adapter. Indexes here exclude the list header, which is why every notify call adds
     * getHeaderViewsCount().
     */
    ArrayList<BaseBean> mDatas = new ArrayList<>();

    /**
     * Created in onCreateView before init(), because common() adds it to the list and sendNet
     * fills it.
     */
    public MyHeaderView header;
    /**
     * Full header height for the toolbar fade, in the same units as the scroll distance.
     * minHeaderHeight (50dp in px, set in init) is the collapsed limit.
     */
    float headerHeight = 300;
    float minHeaderHeight;

    /**
     * False until the first onResume, which only flips it, because onCreateView has already loaded
     * the data.
     */
    public boolean resume = false;


    private void common() {
        adapter = new MyHomeAdapter(getActivity(), mDatas);
        listView.setLayoutManager(new AnimRFLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listView.addOnScrollListener(new OnRecyclerViewScrollListener() {
            @Override
            public void onMoved(int distanceX, int distanceY) {

                // Alpha is min(1, distanceY / (headerHeight - minHeaderHeight)) times 255. With
                // minHeaderHeight at 100 px, the range is 200: distanceY 50 gives rate 0.75, then
                // 0.25, so alpha 63; distanceY 250 is clamped to 0, then 1, so alpha 255.
                float hDistance = headerHeight - minHeaderHeight;
                float distance = distanceY;
                float rate = (hDistance - distance) / hDistance;
                rate = Math.max(0, rate);
                rate = 1 - rate;
                tool_bar.setBackgroundColor(Color.argb((int) (rate * 255), 0xfd, 0x64, 0x66));


            }


            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {

            }
        });
        // Shows the cached nickname at once; the network reply overwrites it.
        nickname.setText(XUserMannager.getInstance().getUserInfo().getNickname());
        // Empties the header's photo container before the header is attached and refilled from the
        // response.
        header.photos.removeAllViews();
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        // Each call to common(), including the one from refreshNet, starts a fresh home load.
        sendNet();

    }


    /**
     * Overlay container for the guide masks; created by editInfoMengceng and reused by
     * dycMengCeng, which does nothing while it is still null.
     */
    public RelativeLayout parent = null;

    /**
     * Set by mengceng so the guide overlays are built at most once per fragment instance.
     */
    boolean init = false;

    //动态引导蒙层
    private void dycMengCeng(int offset) {
        View layout_info = header.layout_info;
        // parent stays null when editInfoMengceng found no first photo, so this guide is then
        // skipped as well.
        if (layout_info != null && parent != null) {
            int location[] = new int[2];
            layout_info.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            FragmentActivity activity = getActivity();
            int dipvalue = 5;
            int itemMar = ViewUtil.dip2px(activity, dipvalue);
            SimpleDraweeView img = new SimpleDraweeView(getActivity());
            img.setId(R.id.my2);
            // With itemMar = 10 px at 2x density, a 300x80 info block yields a 260x100 highlight,
            // placed at left+20 and top-offset-10.
            int width = layout_info.getWidth() - 4 * itemMar;
            RelativeLayout.LayoutParams imgPar = new RelativeLayout.LayoutParams(width, layout_info.getHeight() + 2 * itemMar);

            // offset, the top of the window's visible display frame, converts the on-screen y into
            // the overlay's coordinates.
            imgPar.setMargins(2 * itemMar + left, top - offset - itemMar, 0, 0);

            GenericDraweeHierarchy hierarchy = img.getHierarchy();
            RoundingParams roundingParams = new RoundingParams();
            int borderWidthInPx = ViewUtil.dip2px(activity, 2.0f);
            roundingParams.setRoundAsCircle(true);
            roundingParams.setBorder(Color.WHITE, borderWidthInPx);
            hierarchy.setRoundingParams(roundingParams);
            img.setLayoutParams(imgPar);

            ImageView descImg = new ImageView(activity);
            descImg.setId(R.id.my3);
            Picasso.with(activity).load(2130903312).into(descImg);
            RelativeLayout.LayoutParams descImgPar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The description image relies on the id set on the highlight so it can sit to its
            // right and align with its top.
            descImgPar.addRule(RelativeLayout.RIGHT_OF, R.id.my2);
            descImgPar.addRule(RelativeLayout.ALIGN_TOP, R.id.my2);
            descImgPar.setMargins(itemMar, 0, 0, itemMar);
            descImg.setLayoutParams(descImgPar);

            // parent is already attached to rootView by editInfoMengceng, so these views join the
            // existing overlay.
            parent.addView(img);
            parent.addView(descImg);
            // Returning true consumes touches on the dimmed area, so only the highlight's click
            // listener responds.
            parent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RelativeLayout) rootView).removeView(parent);
                    // The tap removes the whole overlay, including the edit-profile highlight. It
                    // records "editinfo" as "true" and opens UserDynamicActivity with the current
                    // user's uid.
                    SharePrefenceUtil.defaultCenter().putKeyForValue("editinfo", "true");
                    Intent intent = new Intent(getActivity(), UserDynamicActivity.class);
                    intent.putExtra("uid", XUserMannager.getInstance().getUserInfo().getUid());
                    getActivity().startActivity(intent);
                }
            });
        }
    }

    //编辑资料
    private void editInfoMengceng(int offset) {

        // With no first photo, no overlay is created and nothing is added to rootView.
        View childAt = header.photos.getChildAt(0);
        if (childAt != null) {
            int location[] = new int[2];
            childAt.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            FragmentActivity activity = getActivity();
            // A new overlay on each call; mengceng's init flag limits this to one call.
            parent = new RelativeLayout(getActivity());

            parent.setBackgroundColor(Color.parseColor("#82000000"));
            RelativeLayout.LayoutParams parParmas = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            parent.setLayoutParams(parParmas);
            // The rule still takes effect because parParmas is the same object already set on
            // parent.
            parParmas.addRule(RelativeLayout.CENTER_IN_PARENT);

            SimpleDraweeView img = new SimpleDraweeView(getActivity());
            img.setId(R.id.my0);
            RelativeLayout.LayoutParams imgPar = new RelativeLayout.LayoutParams(childAt.getWidth(), childAt.getHeight());
            // The highlight matches the first photo's size and on-screen position, shifted up by
            // offset.
            imgPar.setMargins(left, top - offset, 0, 0);
            GenericDraweeHierarchy hierarchy = img.getHierarchy();
            RoundingParams roundingParams = new RoundingParams();
            // The 5dp value serves both as the corner radius and as the description image's left
            // and bottom margins.
            int radius = ViewUtil.dip2px(activity, 5);
            int borderWidthInPx = ViewUtil.dip2px(activity, 2.0f);
            roundingParams.setCornersRadius(radius);
            roundingParams.setBorder(Color.WHITE, borderWidthInPx);
            hierarchy.setRoundingParams(roundingParams);
            img.setLayoutParams(imgPar);

            ImageView descImg = new ImageView(activity);
            descImg.setId(R.id.my1);
            Picasso.with(activity).load(2130903314).into(descImg);
            RelativeLayout.LayoutParams descImgPar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            descImgPar.addRule(RelativeLayout.RIGHT_OF, R.id.my0);
            descImgPar.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.my0);
            descImgPar.setMargins(radius, 0, 0, radius);
            descImg.setLayoutParams(descImgPar);

            parent.addView(img);
            parent.addView(descImg);
            ((RelativeLayout) rootView).addView(parent);
            // Consumes touches on the dimmed background so the list underneath cannot be used
            // while the guide shows.
            parent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RelativeLayout) rootView).removeView(parent);
                    // Marks the guide as seen, as the other highlight does, and opens the profile
                    // editor.
                    SharePrefenceUtil.defaultCenter().putKeyForValue("editinfo", "true");
                    editMeans();
                }
            });
        }
    }

    /**
     * Opens the profile editor for the current uid and passes "myfragment" as an extra under the
     * same name.
     */
    final void editMeans(){
        Intent intent = new Intent(getActivity(), MyEditMeansActivity.class);
        intent.putExtra("uid", XUserMannager.getInstance().getUserInfo().getUid());
        intent.putExtra("myfragment", "myfragment");
        getActivity().startActivity(intent);
    }

    /**
     * 找到主宠物的位置和当前修改主宠物的位置
     *
     * @return
     */
    final int findMainPetIndexAndupdateIsMain() {
        // index counts every item, not just pets. For [menu, menu, main pet, pet] it returns 2 and
        // clears that pet's flag. With no main pet it returns mDatas.size().
        int index = 0;
        for (BaseBean item : mDatas) {
            if (Enum_MyHome.CELL_PET.ordinal() == item.getDataCellType()) {
                MD_PetInfo petInfo = (MD_PetInfo) item;
                if (petInfo.getIs_main() == 1) {
                    petInfo.setIs_main(0);
                    break;
                }
            }
            index++;
        }

        return index;

    }

    /**
     * 初始化性别
     *
     * @param gender
     */
    final void iniGender(String gender) {
        // Only the exact string "1" counts as male; null, empty or any other value shows the
        // female icon.
        boolean isman = "1".equals(gender);
        if (isman) {
            sex_imge.setImageResource(R.mipmap.icon_male);
        } else {
            sex_imge.setImageResource(R.mipmap.icon_female);
        }
    }

    /**
     * 判断是否有小红点
     *
     * @return
     */
    final boolean checkHasRedpoint() {
        // Only menu cells are checked. A cell counts when redtips is non-empty and its JSON has a
        // non-empty "point_txt"; the first match ends the loop.
        boolean hasRedPoint = false;
        for (BaseBean item : mDatas) {
            if (Enum_MyHome.CELL_MENU.ordinal() == item.getDataCellType()) {
                MD_MyMenu menuData = (MD_MyMenu) item;
                if (StrUtil.isEmpty(menuData.getRedtips())) {
                    continue;
                }
                if (StrUtil.isEmpty(JSON.parseObject(menuData.getRedtips()).getString("point_txt"))) {
                    continue;
                }
                hasRedPoint = true;
                break;
            }
        }
        return hasRedPoint;
    }


    private void init() {
        // Set before common() so the scroll listener has its collapse limit from the first scroll.
        minHeaderHeight = ViewUtil.dip2px(getActivity(), 50);
        common();

    }


    private void initEvent() {
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mDatas directly, while the notify below adds the header count
                // back.
                BaseBean item = mDatas.get(position);
                if (Enum_MyHome.CELL_MENU.ordinal() == item.getDataCellType()) {
                    MD_MyMenu menuData = (MD_MyMenu) item;
                    // Clearing the tip before checkHasRedpoint keeps this item from counting, so
                    // the tab dot is removed once no other menu still has a point.
                    menuData.setRedtips("");
                    MyFragment.this.adapter.notifyItemChanged(position + adapter.getHeaderViewsCount());
                    OnPageReturnManager.intent(MyFragment.this.getActivity(), menuData.getTarget(), XUserMannager.getInstance().getUserInfo().getUid());
                    if (!checkHasRedpoint()) {
                        XUserMannager.getInstance().removeRedPointByKey("tab_my");
                    }
                }
                // Separate ifs rather than else-if; each cell type matches at most one branch.
                if (Enum_MyHome.CELL_ADD_PET.ordinal() == item.getDataCellType()) {
                    //添加爱宠
                    Intent intent = new Intent(getActivity(), AddPetOneActivity.class);
                    getActivity().startActivity(intent);
                }
                if (Enum_MyHome.CELL_PET.ordinal() == item.getDataCellType()) {
                    MD_PetInfo petInfo = (MD_PetInfo) item;
                    Intent intent = new Intent(getActivity(), PetHomeActivity.class);
                    intent.putExtra("id", petInfo.getPid());
                    intent.putExtra("isMy", true);
                    intent.putExtra("showUser", "FROM_SHOW_USER_FALSE");
                    getActivity().startActivity(intent);
                }
            }
        });
        adapter.setmOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                BaseBean item = mDatas.get(position);
                // Only pet cells react. Every long press returns true, so it is always consumed.
                if (item.getDataCellType() == Enum_MyHome.CELL_PET.ordinal()) {
                    final MD_PetInfo petInfo = (MD_PetInfo) item;

                    /**
                     * 如果是主宠物，不需要弹出菜单
                     */
                    int isMain = petInfo.getIs_main();
                    // The main pet gets no sheet, since it can be neither made main nor deleted
                    // from here.
                    if (isMain == 1) {
                        return true;
                    }

                    ArrayList<ActionSheetEntity> menuItems = new ArrayList<>();
                    ActionSheetEntity itemFirst = new ActionSheetEntity(0, "设置主宠");
                    ActionSheetEntity itemSecond = new ActionSheetEntity(1, "删除宠物");
                    menuItems.add(itemFirst);
                    menuItems.add(itemSecond);
                    ActionSheet.showSheet(getActivity(), new ActionSheet.OnActionSheetSelected() {
                        @Override
                        public void onClick(int whichButton) {
                            // -1 is ignored; 0 sets the main pet and 1 deletes it, matching the
                            // entity ids above.
                            if (whichButton == -1) return;
                            if (whichButton == 0) {
                                PetApi.setMainPet(getActivity(), petInfo.getPid(), new JsonResponseListener() {
                                    @Override
                                    public void didFail(String code, String message) {

                                    }

                                    @Override
                                    public void didSuccess(String code, JSONObject json) {
                                        // 移除之前已经存在的主宠物
                                        int mainPetPosition = MyFragment.this.findMainPetIndexAndupdateIsMain();
                                        // The old flag is cleared by the finder before this one is
                                        // set; otherwise the finder could return this pet's own
                                        // index.
                                        petInfo.setIs_main(1);

                                        // The swap only happens when the old main pet was found at
                                        // an index above 0. Example: tapped pet at 4, old main at
                                        // 3, the two rows trade places and both are redrawn.
                                        if (mainPetPosition > 0 && mainPetPosition < mDatas.size()) {
                                            MD_PetInfo mainPet = (MD_PetInfo) mDatas.get(mainPetPosition);
                                            XUserMannager.getInstance().changeMainPet(mainPet.getPid(), petInfo.getPid());
                                            Collections.swap(mDatas, position, mainPetPosition);
                                            adapter.notifyItemChanged(position + adapter.getHeaderViewsCount());
                                            adapter.notifyItemChanged(mainPetPosition + adapter.getHeaderViewsCount());
                                        }
                                    }
                                }).execute();
                            }
                            if (whichButton == 1) {
                                PetApi.deletePet(getActivity(), petInfo.getPid(), new JsonResponseListener() {
                                    @Override
                                    public void didFail(String code, String message) {

                                    }

                                    @Override
                                    public void didSuccess(String code, JSONObject json) {
                                        XUserMannager.getInstance().deletePet(petInfo.getPid());
                                        // The second call removes the item that shifted into
                                        // position, so the pet and the row after it are dropped,
                                        // matching the count of 2 below.
                                        mDatas.remove(position);
                                        mDatas.remove(position);
                                        // Positions here are offset by header count, like
                                        // notifyItemChanged elsewhere.
                                        adapter.notifyItemRangeRemoved(position + adapter.getHeaderViewsCount(), 2);
                                        // Rebinds every row from the removed spot onward so cached
                                        // positions in later rows are refreshed.
                                        adapter.notifyItemRangeChanged(position + adapter.getHeaderViewsCount(), adapter.getItemCount());

                                    }
                                }).execute();
                            }

                        }
                    }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    }, menuItems).show();

                }
                return true;
            }
        });

        //站点
        site_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SiteActivity with no extras.
                Intent intent = new Intent(getActivity(), SiteActivity.class);
                getActivity().startActivity(intent);
            }
        });

        listView.setRefreshLister(new RHRecyclerView.OnRefreshLister() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the resume reload, which ends the refresh indicator on
                // success and on failure.
                onResumeRequest();
            }
        });
    }

    final void onResumeRequest(){
        UserRequests.getHome(getActivity(), "0", new JsonResponseListener() {
            @Override
            public void didFail(String code, String message) {
                listView.onRefreshComplete();
            }

            @Override
            public void didSuccess(String code, JSONObject json) {
                // The payload under "data" is parsed into MD_MyData, and its pet list replaces the
                // cached user's pets.
                String dataString = json.getString("data");
                AppLogUtil.log_i(MyFragment.class.getSimpleName(), dataString);
                MD_MyData homeData = JSON.parseObject(dataString, MD_MyData.class);
                XUserMannager.getInstance().getUserInfo().setPets(homeData.getPet_info());

                nickname.setText(homeData.getUser_info().getNickname());
                // The limit passed to recalMyData is one less than END's ordinal.
                int maxSelectPicTime = Enum_MyHome.END.ordinal() - 1;
                ArrayList<BaseBean> myData = MyDataUtil.recalMyData(homeData, maxSelectPicTime);

                // Uses header.init, unlike sendNet, which calls initViews and also sets the gender
                // and level icons and the callbacks.
                header.init(homeData.getUser_info());
                // mDatas is cleared and refilled in place, so the adapter keeps the same list
                // instance.
                MyFragment.this.mDatas.clear();
                MyFragment.this.mDatas.addAll(myData);
                MyFragment.this.adapter.notifyDataSetChanged();
                listView.onRefreshComplete();
            }
        }).execute();
    }

    /**
     * First load. On failure nothing is shown and the list stays as it was.
     */
    private void sendNet() {
        UserRequests.getHome(getActivity(), "0", new JsonResponseListener() {
            @Override
            public void didFail(String code, String message) {
            }

            @Override
            public void didSuccess(String code, JSONObject json) {
                String dataString = json.getString("data");
                AppLogUtil.log_i(MyFragment.class.getSimpleName(), dataString);
                MD_MyData homeData = JSON.parseObject(dataString, MD_MyData.class);
                XUserMannager.getInstance().getUserInfo().setPets(homeData.getPet_info());

                // Copies the top-level sign value onto the user info before the header reads it.
                homeData.getUser_info().setIs_sign(homeData.getSign());

                nickname.setText(homeData.getUser_info().getNickname());
                int maxSelectPicTime = Enum_MyHome.END.ordinal() - 1;

                ArrayList<BaseBean> myData = MyDataUtil.recalMyData(homeData, maxSelectPicTime);

                MD_UserMainInfo infoData = homeData.getUser_info();
                iniGender(infoData.getGender());
                // Fresco loads the level icon from the URL in the response.
                level_imge.setImageURI(Uri.parse(infoData.getLevel_icon()));
                header.initViews(infoData);
                // Registers this fragment for the header's image callbacks: showImage and
                // selectImage.
                header.setShowSelectImageCallBack(MyFragment.this);
                header.setSelectUserBackGroupImageCallBack(MyFragment.this);
                MyFragment.this.mDatas.clear();
                MyFragment.this.mDatas.addAll(myData);
                MyFragment.this.adapter.notifyDataSetChanged();

            }
        }).execute();

    }

    // 首次调用时显示引导蒙层
    public void mengceng() {
        // Runs once; later calls do nothing because init is set at the end.
        if (!init) {
            Rect rect = new Rect();
            // The visible frame's top is passed as the offset to both overlays so they line up
            // with the views they highlight.
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int top = rect.top;
            // Must run before dycMengCeng, which only adds to the overlay this call creates.
            editInfoMengceng(top);
            dycMengCeng(top);
            init = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled. requestCode 1 comes from showImage
        // and 2 from selectImage.
        if (resultCode == getActivity().RESULT_OK && data != null) {
            if (requestCode == 1) {
                //header 布局照片的修改
                ArrayList<String> arrayFilesUrl = data.getStringArrayListExtra("urls");
                // Only the first URL is used; the picker is opened with select_count_mode 0.
                String filesUrl = arrayFilesUrl.get(0);
                // index is the photo slot passed in as area by showImage; it defaults to 0 if the
                // extra is missing.
                int index = data.getIntExtra("index", 0);
                header.addPhoto(filesUrl, index);
            } else if (requestCode == 2) {
                //  替换头部背景
                ArrayList<String> arrayFilesUrl = data.getStringArrayListExtra("urls");
                // Request 2 replaces the header background with the picked image.
                String filesUrl = arrayFilesUrl.get(0);
                header.uploadUserBackGround(filesUrl);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view re-creation, so binding, bus registration and list setup
        // happen once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fg_my, null);
            ButterKnife.bind(this, rootView);
            // Registers for RefreshUserDataEvent, which is delivered to refreshNet; onDestroy
            // unregisters it.
            BusProvider.getInstance().register(MyFragment.this);
            header = new MyHeaderView(getActivity(), 1);
            // Passes the header's my_display_center view to the list; the header must exist before
            // init().
            listView.setRhView(header.findViewById(R.id.my_display_center));
            init();
            initEvent();

        }
        // A view can have only one parent, so the reused root is detached from its old container
        // before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bus registration ends with the fragment itself, not its view, matching the once-only
        // registration in onCreateView.
        BusProvider.getInstance().unregister(this);
        mDatas.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes reload only when the user is logged in.
        if (resume) {
            if (XUserMannager.getInstance().isLogin(getActivity(), false)) {
                onResumeRequest();
            }
        }
        if (!resume) {
            resume = true;
        }
    }

    /**
     * Bus event handler: drops the adapter and rebuilds list wiring and listeners. common() hands
     * the header to the list again (which holds it once) and issues a new network load.
     */
    @Subscribe
    public void refreshNet(RefreshUserDataEvent refreshUserDataEvent) {
        mDatas.clear();
        adapter.notifyDataSetChanged();
        adapter = null;
        this.common();
        // Reattaches the item, long-click, site and refresh listeners, because the adapter
        // instance changed.
        this.initEvent();
    }

    @Override
    public void selectImage() {            //选择大图
        Intent intent = new Intent(getActivity(), MultiImageActivity.class);
        intent.putExtra("pageType", Enum_PageType.OTHER.ordinal());
        intent.putExtra("select_count_mode", 0);
        // Request code 2 is routed to the background branch in onActivityResult.
        this.startActivityForResult(intent, 2);
    }

    @Override
    public void showImage(int type, final int area, final boolean newImage, boolean selectNew) {
        // Area 0 opens the profile editor; any other area is a photo slot.
        if (area == 0) {
            editMeans();
        }

        if (area != 0) { //点击照片，根据照片的位置进行相应的业务处理
            // An empty slot goes straight to the picker; a filled slot shows an edit/delete sheet
            // first.
            if (selectNew) {
                Intent intent = new Intent(getActivity(), MultiImageActivity.class);
                intent.putExtra("pageType", Enum_PageType.OTHER.ordinal());
                intent.putExtra("select_count_mode", 0);
                intent.putExtra("index", area);
                intent.putExtra("newImage", newImage);
                // Request code 1 carries area as "index", which onActivityResult passes to
                // header.addPhoto.
                this.startActivityForResult(intent, 1);
            } else {
                ArrayList<ActionSheetEntity> menuItems = new ArrayList<>();
                ActionSheetEntity itemFirst = new ActionSheetEntity(0, "编辑");
                ActionSheetEntity itemSecond = new ActionSheetEntity(1, "删除");
                menuItems.add(itemFirst);
                menuItems.add(itemSecond);
                ActionSheet.showSheet(getActivity(), new ActionSheet.OnActionSheetSelected() {
                    @Override
                    public void onClick(int whichButton) {
                        // -1 is ignored. 0 reopens the picker for this slot, and 1 deletes the
                        // photo on the server.
                        if (whichButton == -1) return;
                        if (whichButton == 0) {
                            Intent intent = new Intent(getActivity(), MultiImageActivity.class);
                            intent.putExtra("pageType", Enum_PageType.OTHER.ordinal());
                            intent.putExtra("select_count_mode", 0);
                            intent.putExtra("index", area);
                            intent.putExtra("newImage", newImage);
                            MyFragment.this.startActivityForResult(intent, 1);
                        }
                        if (whichButton == 1) {
                            // 删除
                            UserRequests.deleteRecommPhoto(getActivity(), String.valueOf(area), new JsonResponseListener() {
                                @Override
                                public void didFail(String code, String message) {

                                }

                                @Override
                                public void didSuccess(String code, JSONObject json) {
                                    // The header drops the image only after the server confirms
                                    // the delete, so a failed request leaves it visible.
                                    header.delImage(area);
                                }
                            }).execute();

                        }

                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }, menuItems).show();
            }
        }
    }


}
