/*
 * Renders one pet-home feed entry in a recycler row: the author's avatar, a type icon, the title,
 * the time, the parsed text and up to three square photo thumbnails. The adapter calls initViews
 * for each bind, and it takes every child view from the supplied ViewHolder rather than from this
 * instance's own inflated layout. Rows are recycled, so each bind first resets the delete button
 * and the thumbnails to hidden and then reveals only what the entry needs. Tapping the row opens
 * the entry's target. Where deletion is allowed, a confirmed delete request removes the entry from
 * the holder's data list.
 */
package com.lantenix.view.lantenix.pet;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.my.UserDynamicActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_PetHomeLive;
import com.lantenix.bean.MD_Photo;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.UserRequests;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

/**
 * Serves as both an inflatable view and the AdapterItem that binds MD_PetHomeLive data; getLayout
 * returns this instance and getLayoutResId names the same layout that initView inflates.
 */
public class PetHomeLiveCellView extends RelativeLayout implements AdapterItem<MD_PetHomeLive> {

    Context context = null;
    @Bind(R.id.img_head)
    SimpleDraweeView img_head;
    @Bind(R.id.img_type)
    SimpleDraweeView img_type;
    @Bind(R.id.txt_content)
    TextView txt_content;
    @Bind(R.id.txt_title)
    TextView txt_title;
    @Bind(R.id.txt_time)
    TextView txt_time;
    @Bind(R.id.img_1)
    SimpleDraweeView img_1;
    @Bind(R.id.img_2)
    SimpleDraweeView img_2;
    @Bind(R.id.img_3)
    SimpleDraweeView img_3;
    @Bind(R.id.layout_photos)
    LinearLayout layout_photos;
    @Bind(R.id.layout_parent)
    View layout_parent;
    @Bind(R.id.img_del)
    ImageView img_del;

    /**
     * This is the only constructor that fills the context field; binding code uses getContext()
     * instead.
     */
    public PetHomeLiveCellView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public PetHomeLiveCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public PetHomeLiveCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_pet_home_live;
    }

    protected void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.cell_pet_home_live, this, true);
        ButterKnife.bind(this,view);
    }

    @Override
    public void initViews(final ViewHolder holder, final MD_PetHomeLive live, final int position) {
        img_head = holder.getView(R.id.img_head);
        img_type = holder.getView(R.id.img_type);
        txt_content = holder.getView(R.id.txt_content);
        txt_title = holder.getView(R.id.txt_title);
        txt_time = holder.getView(R.id.txt_time);
        layout_photos = holder.getView(R.id.layout_photos);
        layout_parent = holder.getView(R.id.layout_parent);
        img_del = holder.getView(R.id.img_del);
        // The delete button is hidden on every bind so that a recycled row never keeps a button
        // left visible by an earlier entry.
        img_del.setVisibility(View.GONE);
        img_1 = holder.getView(R.id.img_1);
        img_2 = holder.getView(R.id.img_2);
        img_3 = holder.getView(R.id.img_3);
        // INVISIBLE rather than GONE keeps each slot's space, so one or two photos stay
        // left-aligned at the same size as in a full row of three.
        img_1.setVisibility(View.INVISIBLE);
        img_2.setVisibility(View.INVISIBLE);
        img_3.setVisibility(View.INVISIBLE);
        // The delete button appears only when the entry's is_candel flag is exactly "1" and the
        // hosting context is a UserDynamicActivity; both conditions must hold.
        if ("1".equals(live.getIs_candel()) && getContext() instanceof UserDynamicActivity) {
            img_del.setVisibility(View.VISIBLE);
            img_del.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IocContainer.getShare().get(DialogFactory.class).showTwoButtonDialog(holder.getConvertView().getContext(), "提示","您是否确定删除该条动态","确定","取消",new DialogClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Only a which value of -1 sends the delete request; any other button
                            // closes the dialog without further action.
                            if (which == -1) {
                                UserRequests.deleteDt(live.getDt_id(), getContext(), new JsonResponseListener() {
                                    @Override
                                    public void didFail(String failFlag, String msg) {

                                    }

                                    @Override
                                    public void didSuccess(String flag, JSONObject obj) {
                                        // The entry's current index is looked up in the holder's
                                        // data list, and the entry at that index is removed.
                                        int index = holder.getData().indexOf(live);
                                        // indexOf returns -1 once the entry is no longer in the
                                        // list, so the removal and the notifications are skipped
                                        // rather than removing a wrong row.
                                        if (index >= 0) {
                                            holder.getData().remove(index);
                                            holder.getAdapter().notifyItemRemoved(index);
                                            holder.getAdapter().notifyItemChanged(index);
                                        }

                                    }
                                }).execute();
                            }
                        }
                    });

                }
            });
        }

        txt_time.setText(live.getAdd_time());

        // Text is passed through ContentParseUtil with the entry's content format. Entries with
        // photos need at least one line of text and entries without photos need two, so text-only
        // rows keep a minimum height.
        if (!StrUtil.isEmpty(live.getContent())) {
            this.txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(live
                    .getContent(), this.txt_content, live.getContent_format()));
            this.txt_content.setVisibility(VISIBLE);
            if (live.getPhoto() != null && !live.getPhoto().isEmpty()) {
                txt_content.setMinLines(1);
            } else {
                txt_content.setMinLines(2);
            }
        } else {
            this.txt_content.setVisibility(GONE);
        }
        txt_title.setText(live.getTitle());
        // The avatar is requested at 200×200 and the type icon at its original size.
        img_head.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200,200,live.getAvatar())));
        img_type.setImageURI(Uri.parse(ImageUtil.getImageOriginalUrl(live.getIco())));
        // The click listener is replaced on every bind, and an empty target makes the tap do
        // nothing.
        layout_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StrUtil.isEmpty(live.getTarget())) {
                    AppLogUtil.log_i(PetHomeLiveCellView.class.getSimpleName(),"target:" + live.getTarget());
                    IntentUtil.starIntent(getContext(), live.getTarget());
                }
            }
        });
        if (live.getPhoto() != null && !live.getPhoto().isEmpty()) {
            layout_photos.setVisibility(VISIBLE);
            // three square thumbnails share the screen width minus 90dp of margins
            int maxWidth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 90)) / 3;
            // For example, on a 1080px-wide screen where 90dp is 270px, each thumbnail becomes
            // (1080 − 270) / 3 = 270px square.
            ViewUtil.setViewSize(img_1, maxWidth, maxWidth);
            ViewUtil.setViewSize(img_2, maxWidth, maxWidth);
            ViewUtil.setViewSize(img_3, maxWidth, maxWidth);
            // The checks are cumulative, so with two photos img_1 and img_2 show and img_3 stays
            // invisible; any photos after the third are never displayed.
            if (live.getPhoto().size() >= 1) {
                img_1.setVisibility(VISIBLE);
                MD_Photo photo = live.getPhoto().get(0);
                // Thumbnails are requested at 500×500 whatever their displayed size.
                img_1.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500,500,photo.getUrl())));
            }
            if (live.getPhoto().size() >= 2) {
                img_2.setVisibility(VISIBLE);
                MD_Photo photo = live.getPhoto().get(1);
                img_2.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500,500,photo.getUrl())));
            }
            if (live.getPhoto().size() >= 3) {
                img_3.setVisibility(VISIBLE);
                MD_Photo photo = live.getPhoto().get(2);
                img_3.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500,500,photo.getUrl())));
            }
        } else {
            layout_photos.setVisibility(GONE);
        }


    }




}
