/*
 * Binds one applicant row for managing a plan's members. initViews fills the avatar, name, time,
 * batch, a colored status line and as many pet thumbnails as the layout has image slots, and
 * stores tags that the click handlers read back. The accept, reject and phone views are registered
 * once in initView with this cell as listener. onClick turns accept and reject into a
 * NearbyOnItemClickEvent of type 2 carrying an action code and the row position, and turns the
 * phone icon into a dial intent. The avatar and each pet thumbnail get their own listeners that
 * open the user or pet home page.
 */
package com.lantenix.view.lantenix.nearby.plans;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Pet;
import com.lantenix.bean.nearby.MD_MemberManagementItem;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.NearbyOnItemClickEvent;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

public class CellNemberManagementView extends RelativeLayout implements View.OnClickListener,AdapterItem<MD_MemberManagementItem> {
    LinearLayout pets_layout = null;
    SimpleDraweeView view_person_head = null;
    TextView txt_name = null;
    TextView txt_des = null;
    TextView text_yes = null;
    TextView text_no = null;
    ImageView image_phone = null;
    TextView txt_phone_num = null;
    TextView txt_user_num = null;
    TextView txt_pet_num = null;
    TextView txt_pici = null;
    Context context = null;
    public CellNemberManagementView(Context context) {
        super(context);
        initView(context);
    }

    public CellNemberManagementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellNemberManagementView(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.gt_layout_table_listview_3;
    }

    @Override
    public View getLayout() {
        return this;
    }

    /**
     * Registers this cell as click listener for accept, reject and phone once, at construction;
     * onClick tells them apart by view id.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_member_management_item, this, true);
        this.context = context;
        findViewById(R.id.text_yes).setOnClickListener(this);
        findViewById(R.id.text_no).setOnClickListener(this);
        findViewById(R.id.image_phone).setOnClickListener(this);
    }

    @Override
    public void initViews(ViewHolder holder,final MD_MemberManagementItem item, int position) {
        pets_layout = (LinearLayout) holder.getView(R.id.pets_layout);
        view_person_head = (SimpleDraweeView) holder.getView(R.id.view_person_head);
        txt_name = (TextView) holder.getView(R.id.txt_name);
        txt_des = (TextView) holder.getView(R.id.txt_des);
        txt_phone_num = (TextView) holder.getView(R.id.txt_phone_num);
        txt_pet_num = (TextView) holder.getView(R.id.txt_pet_num);
        txt_user_num = (TextView) holder.getView(R.id.txt_user_num);
        text_yes = (TextView) holder.getView(R.id.text_yes);
        text_no = (TextView) holder.getView(R.id.text_no);
        image_phone = (ImageView) holder.getView(R.id.image_phone);
        txt_pici = (TextView) holder.getView(R.id.txt_pici);

        // Tags carry what onClick needs: the phone number for dialing, and the position as a
        // string for accept and reject.
        image_phone.setTag(item.getPhone());
        text_yes.setTag(position+"");
        text_no.setTag(position+"");
        view_person_head.setImageURI(Uri.parse(item.getAvatar()));
        view_person_head.setTag(item.getId());
        txt_name.setText(item.getNickname());
        txt_des.setText(item.getTime());
        if (!StrUtil.isEmpty(item.getBatch_str())) {
            txt_pici.setVisibility(VISIBLE);
            txt_pici.setText(item.getBatch_str());
        } else {
            txt_pici.setVisibility(GONE);
        }

        // Both buttons start hidden and the status text empty. Status "1" shows both buttons with
        // no text. "0" shows accept with "已拒绝" (rejected), or "用户自行取消" (cancelled by the user)
        // when reject is empty. "2" shows reject with "已通过" (approved).
        String status = "";
        text_yes.setVisibility(GONE);
        text_no.setVisibility(GONE);
        if ("1".equals(item.getStatus())) {
            text_yes.setVisibility(VISIBLE);
            text_no.setVisibility(VISIBLE);
        } else if ("0".equals(item.getStatus())) {
            text_yes.setVisibility(VISIBLE);
            status = "已拒绝";
            if ("".equals(item.getReject())) {
                status = "用户自行取消";
            } else {
                text_yes.setVisibility(VISIBLE);
            }
        } else if ("2".equals(item.getStatus())) {
            text_no.setVisibility(VISIBLE);
            status = "已通过";
        }

        // This overrides any text chosen above. An empty reject with a reject_num other than "0"
        // yields "曾拒绝N次 " followed by the empty reject: status "0", reject "" and reject_num "2"
        // end as "曾拒绝2次 " rather than "用户自行取消".
        if (item.getReject().isEmpty()&&!"0".equals(item.getReject_num())) {
            status = "曾拒绝" + item.getReject_num()+"次 "+item.getReject();
        }

        txt_phone_num.setText("手机："+item.getPhone());
        // The status text and the user count are drawn in #CC3636; for status "2" and 3 users the
        // line reads "已通过 共 3 人". The pet line reads "等 N 只宠物".
        txt_user_num.setText(Html
                .fromHtml("<html><body><a><font color=\"#CC3636\">"
                        + status
                        + "</font></a> 共 <a><font color=\"#CC3636\">"
                        + item.getUser_num()
                        + "</font></a> 人</body></html>"));
        txt_pet_num.setText(Html
                .fromHtml("<html><body>等 <a><font color=\"#CC3636\">"
                        + item.getPet_num()
                        + "</font></a>只宠物 </body></html>"));

        // The pet strip starts hidden and stays hidden for a null or empty pet list.
        pets_layout.setVisibility(GONE);
        if(item.getPets()==null||item.getPets().size()==0){
        }else {
            pets_layout.setVisibility(VISIBLE);
            // item_step counts only SimpleDraweeView children, so other children of pets_layout
            // are skipped. The n-th image slot gets the n-th pet, slots past the list end turn
            // INVISIBLE and keep their space, and pets beyond the slot count are not shown. With 3
            // slots and 2 pets, slots 1 and 2 show photos and slot 3 is invisible.
            int item_step = 0;
            for (int i = 0; i < pets_layout.getChildCount(); i++) {
                View tmpView = pets_layout.getChildAt(i);
                if (tmpView instanceof SimpleDraweeView) {
                    if (item.getPets() != null && item_step < item.getPets().size()) {
                        // The photo URL is requested from ImageUtil with a size string of width,
                        // "X", then height, both from ViewUtil.dip2px of 50.
                        MD_Pet pet = item.getPets().get(item_step);
                        ((SimpleDraweeView) tmpView).setImageURI(Uri.parse(ImageUtil.getImageUrlBySize((ViewUtil.dip2px(getContext(), 50)) + "X"
                                + ViewUtil.dip2px(getContext(), 50), pet.getPhoto())));
                        tmpView.setVisibility(View.VISIBLE);
                        // The pet id rides on the view tag, and the click handler reads it back
                        // from the clicked view to open that pet's home page.
                        tmpView.setTag(pet.getPid());
                        tmpView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                IntentPushUtil.pushToPetHome(CellNemberManagementView.this.getContext(), v.getTag().toString());
                            }
                        });
                    } else {
                        tmpView.setVisibility(View.INVISIBLE);
                    }
                    item_step++ ;
                }
            }
        }

        view_person_head.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentPushUtil.pushToUserHome(getContext(),item.getUid());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_yes:
                // The position comes back from the string tag set in initViews. Accept posts
                // action code 0 and reject posts code 1, each with that position and type 2, so
                // the subscriber gets the row position rather than the item.
                int acceptPos =  Integer.parseInt(v.getTag().toString());
                BusProvider.getInstance().post(new NearbyOnItemClickEvent(0,acceptPos).setType(2));
                break;
            case R.id.text_no:
                int rejectPos =  Integer.parseInt(v.getTag().toString());
                BusProvider.getInstance().post(new NearbyOnItemClickEvent(1,rejectPos).setType(2));
                break;
            case R.id.image_phone:
                // ACTION_DIAL opens the dialer with the tagged number filled in after "tel:"; it
                // does not place the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL)
                        .setData(Uri.parse("tel:"
                                + v.getTag().toString()));
                context.startActivity(intent);

                break;
            default:
                break;
        }

    }
}
