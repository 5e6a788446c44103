/*
 * Shows another user's profile and pets, and only lets the viewer open a private chat if they have
 * a pet and the two are partners. onCreate sets up the fixed info rows with placeholder text and
 * hides the write button when nobody is logged in. It then starts an asynchronous user-info
 * request whose response goes to UserDetailCallback. Nothing in onCreate assigns user, so onClick
 * returns early until it is set. showTags turns a tag list into wrapped rows of fixed-width text
 * views sized from measured text.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.my.PetAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.msg.ChatActivity;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.TagEntity;
import com.lantenix.model.UserEntity;
import com.lantenix.net.api.AppUpdateRequest;
import com.lantenix.net.NetRequest;
import com.lantenix.view.CCHeadImageView;
import com.lantenix.view.CCScollerListView;
import com.lantenix.view.weight.CustomMyItem;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 查看主人信息
 */
public class MasterHomeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @ViewInject(R.id.layout_tags)
    LinearLayout tagLayout;
    @ViewInject(R.id.master_head)
    CCHeadImageView headImage;
    @ViewInject(R.id.master_sex)
    ImageView sexImage;
    @ViewInject(R.id.master_nike)
    TextView nickTextView;
    @ViewInject(R.id.master_grade)
    TextView gradeText;
    /**
     * Right-hand nav button added in onCreate; tapping it runs onClick, the chat entry point.
     */
    ImageView writeButton;
    TextView birthdayText;
    TextView cityText;
    TextView petCareTimeText;
    PetAdapter petAdapter;
    CCScollerListView listView;
    /**
     * Set to an empty list in onCreate; showTags works on the list passed to it, not on this
     * field.
     */
    ArrayList<TagEntity> tags = null;

    /**
     * onClick checks this for null, but onItemClick and startChat read it directly.
     */
    public UserEntity user;
    /**
     * Raw "index" extra from the starting intent, passed on unchanged as "position" when a pet is
     * opened; it may be null.
     */
    private String position;

    /**
     * Returns the pixel width of the glyphs' tight bounding box at the given pixel text size. This
     * can be slightly narrower than the text's advance width.
     */
    private int textWidth(String text, final float textSize) {
        Paint pFont = new Paint();
        Rect rect = new Rect();
        pFont.setTextSize(textSize);
        pFont.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    /**
     * Lays tags out left to right in horizontal rows and wraps when the next tag would overflow. A
     * null or empty list returns before removeAllViews, so any existing rows stay on screen.
     */
    void showTags(ArrayList<TagEntity> tags) {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        tagLayout.removeAllViews();
        // Usable row width is the screen width less 20dp. Worked example at 2 pixels per dp on a
        // 720px screen: 720 − 40 = 680px, margins 16px, padding 50px.
        int layoutAWidth = getScreenMetrics().widthPixels - DensityUtils.dpToPx(MasterHomeActivity.this, 20.0f);
        int margins = DensityUtils.dpToPx(MasterHomeActivity.this, 8.0f);
        int tagPadding = DensityUtils.dpToPx(MasterHomeActivity.this, 25.0f);
        int width = 0;
        int rowWidth = 0;
        LinearLayout.LayoutParams wordParams;
        LinearLayout childLayout = null;
        for (int i = 0; i < tags.size(); i++) {
            String tagText = tags.get(i).getTag_name();
            TextView word = new TextView(this);
            word.setTextSize(15); // 修改字号
            word.setTextColor(getResources().getColor(R.color.font_color));
            int textViewWidth;
            float textSize = word.getPaint().getTextSize();
            // Each tag has a fixed width: the text plus 25dp padding on both sides. A 60px text
            // gives 50 + 50 + 60 = 160px.
            textViewWidth = tagPadding * 2 + textWidth(tagText, textSize);
            // width is 0 only before the first non-empty tag, so this branch opens the first row.
            if (width == 0) {
                childLayout = new LinearLayout(MasterHomeActivity.this);
                wordParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                wordParams.setMargins(0, margins, 0, 0);
                childLayout.setLayoutParams(wordParams);
                childLayout.setOrientation(LinearLayout.HORIZONTAL);// 设置显示方向为水平方向
                // 为LinearLayout添加子结点
                tagLayout.addView(childLayout);
                width = 0;
                rowWidth = 0;

            } else {
                // Wrap when the tag plus its margin no longer fits. With 680px rows, 160px tags
                // and a 16px margin, rowWidth goes 176, 352, 528. Then 680 − 528 − 160 − 16 = −24
                // sends the fourth tag to a new row.
                if (layoutAWidth - rowWidth - textViewWidth - margins < 0) {
                    childLayout = new LinearLayout(MasterHomeActivity.this);
                    wordParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    wordParams.setMargins(0, margins, 0, 0);
                    childLayout.setLayoutParams(wordParams);
                    childLayout.setOrientation(LinearLayout.HORIZONTAL);// 设置显示方向为水平方向
                    // 为LinearLayout添加子结点
                    tagLayout.addView(childLayout);
                    width = 0;
                    rowWidth = 0;
                }
            }
            // An empty tag name gets no view, though it has already passed through the row checks
            // above.
            if (!StringUtils.isEmpty(tagText)) {
                wordParams = new LinearLayout.LayoutParams(textViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                word.setLayoutParams(wordParams);
                word.setBackgroundDrawable(getResources().getDrawable(R.drawable.tag_bg));
                // width is always positive here, so every tag, including the first in a row, gets
                // the left margin and rowWidth grows by tag plus margin.
                width = textViewWidth + margins;
                if (width > 0) {
                    wordParams.setMargins(margins, 0, 0, 0);
                    rowWidth += textViewWidth + margins;
                } else {
                    rowWidth += textViewWidth;
                }
                word.setText(tagText);
                word.setGravity(Gravity.CENTER);
                childLayout.addView(word);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void loadUserInfo(final String uid) {
        // Queues an asynchronous user-info request for uid; the result is handled by
        // UserDetailCallback, which is given this activity and the uid.
        NetRequest updateRequest = AppUpdateRequest.getInstance().getUserInfo(
                uid, "1", new UserDetailCallback(MasterHomeActivity.this, uid),
                MasterHomeActivity.this);
        RequestManager.getInstance().addRequest(updateRequest);
    }

    /**
     * Metrics of the default display; showTags uses widthPixels as the full screen width.
     */
    private DisplayMetrics getScreenMetrics() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    /**
     * Opens the one-to-one chat with this user: its session id is "1_" plus the uid.
     */
    final void startChat() {
        // Requires user to be loaded; onClick is the path here and checks that first.
        Intent langIntent = new Intent(this, ChatActivity.class);
        langIntent.putExtra("session_id", "1_" + user.uid);
        langIntent.putExtra("name", user.nickName);
        langIntent.putExtra("avatar", user.avater);
        startActivity(langIntent);
    }

    /**
     * Shared click handler, bound only to the write button. It checks in order: user loaded,
     * current pet exists, then partnership. It opens the chat only when all three pass.
     */
    @Override
    public void onClick(View v) {
        if (user == null) {
            return;
        }
        // Without a pet of one's own, an alert offers to add one; AlertDialogListener with code 0
        // handles that choice.
        if (UserManager.getInstance().getCurrentPet() == null) {
            showAlertDialog(false, "E仔提醒", "没有自己宠物是不能发私信的哟！", true, "添加宠物", true);
            setResultCallback(new AlertDialogListener(this, 0));
        } else {
            // getIsmyfriend() of 0 means the two are not partners. The alert offers to become
            // partners and code 1 handles the answer. Any other value goes straight to chat.
            if (user.getIsmyfriend() == 0) {
                showAlertDialog(false, "E仔提醒", "不是伙伴，要成为伙伴后才能聊天哟，是否认" + user.nickName + "为伙伴！", true, "认伙伴", true);
                setResultCallback(new AlertDialogListener(this, 1));
            } else {
                startChat();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        super.setContentLayout(R.layout.my_master_home);
        navBar = setupNavBar();
        navBar.setLogo(R.drawable.drop_back);
        writeButton = addRightImageButton(R.drawable.drop_btn_write);
        Intent intent = getIntent();
        String uid = intent.getStringExtra("uid");
        position = intent.getStringExtra("index");
        tags = new ArrayList<TagEntity>();
        CustomMyItem careTimeItem = (CustomMyItem) findViewById(R.id.pet_care_time_layout);
        CustomMyItem birthdayItem = (CustomMyItem) findViewById(R.id.master_birthday);
        CustomMyItem cityItem = (CustomMyItem) findViewById(R.id.master_city);
        ViewStub stubPet = (ViewStub) findViewById(R.id.stub_pet_list);
        careTimeItem.titleText.setText("首次养宠");
        // Each row's right-hand view exists only after its ViewStub is inflated, so inflate must
        // come before the txt_right lookup. Inflating the same stub a second time throws
        // IllegalStateException.
        careTimeItem.rightStub.inflate();
        petCareTimeText = (TextView) careTimeItem.findViewById(R.id.txt_right);
        // Placeholder text for a field the user has not filled in.
        petCareTimeText.setText("主人很懒，未完善");
        careTimeItem.arrow.setVisibility(View.GONE);

        birthdayItem.titleText.setText("生日");
        birthdayItem.rightStub.inflate();
        birthdayText = (TextView) birthdayItem.findViewById(R.id.txt_right);
        birthdayText.setText("主人很懒，未完善");
        birthdayItem.arrow.setVisibility(View.GONE);

        cityItem.titleText.setText("居住城市");
        cityItem.rightStub.inflate();
        cityText = (TextView) cityItem.findViewById(R.id.txt_right);
        cityText.setText("主人很懒，未完善");
        cityItem.arrow.setVisibility(View.GONE);
        cityItem.divider.setVisibility(View.GONE);
        stubPet.inflate();
        stubPet.setVisibility(View.VISIBLE);
        listView = (CCScollerListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        if (UserManager.getInstance().getUser() == null) {
            writeButton.setVisibility(View.GONE);
        } else {
            writeButton.setVisibility(View.VISIBLE);
        }
        // The request is sent before the click listener is bound; taps made before the response
        // arrives stop at the null check in onClick.
        loadUserInfo(uid);
        writeButton.setOnClickListener(this);
        DensityUtils.resizeView(headImage.getHeadView(), MasterHomeActivity.this, 70);
    }

    /**
     * position is the tapped row and shadows the field, so this.position is the intent's index.
     * The row index goes straight into user.getPetList(), so the list rows must be in that order
     * and user must be loaded.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DBPetEntity petInfoEntity = user.getPetList().get(position);
        Intent intent = new Intent(MasterHomeActivity.this, PetHomePageActivity.class);
        intent.putExtra("PetInfoEntity", petInfoEntity);
        intent.putExtra("position", this.position);
        intent.putExtra("pid", petInfoEntity.getPid());
        startActivity(intent);
    }

}
