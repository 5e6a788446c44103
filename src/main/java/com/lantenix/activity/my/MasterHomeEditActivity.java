/*
 * Lets the logged-in user edit their own avatar, nickname, birthday, gender and tags. onCreate
 * shows the cached avatar and gender from UserManager's user, requests fresh profile data through
 * ProfileLoadCallback, then binds the listeners. Field edits go through saveProfileField, which
 * queues an update task with FieldSaveCallback; the avatar goes through updateAvatar with
 * AvatarCallback. Tags live in an in-memory list: adding one re-renders the rows with renderTags
 * and saves the whole list via joinTags. The birthday can be set only while empty, and the
 * nickname only while empty or equal to the user name; the arrow icons mirror this.
 */
package com.lantenix.activity.my;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.ActionSheetHelper;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.TaskManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.ActionSheetEntity;
import com.lantenix.model.TagEntity;
import com.lantenix.model.UserEntity;
import com.lantenix.net.api.AppUpdateRequest;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetTask;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;

/**
 * 编辑主人
 */
@SuppressWarnings("deprecation")
public class MasterHomeEditActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @ViewInject(R.id.head_layout)
    RelativeLayout headLayout;
    @ViewInject(R.id.nick_layout)
    RelativeLayout nickLayout;
    @ViewInject(R.id.layout_tags)
    LinearLayout tagLayout;
    @ViewInject(R.id.tag)
    EditText tagInput;
    @ViewInject(R.id.add_tag)
    Button addTagButton;
    @ViewInject(R.id.radio_group)
    RadioGroup sexGroup;
    @ViewInject(R.id.img_head)
    ImageView headImage;
    @ViewInject(R.id.txt_nickname)
    public TextView nickText;
    @ViewInject(R.id.txt_brith)
    TextView birthText;
    @ViewInject(R.id.img_rown_nick)
    ImageView nickArrow;
    @ViewInject(R.id.img_rown_birthdy)
    ImageView birthdayArrow;
    @ViewInject(R.id.male)
    RadioButton maleButton;
    @ViewInject(R.id.female)
    RadioButton femaleButton;
    /**
     * Starts true, so onCheckedChanged saves nothing, including for the setChecked call in
     * onCreate. Gender saves happen only after it is set to false.
     */
    boolean ignoreCheckChange = true;
    /**
     * Captured from UserManager when the activity object is constructed, before onCreate runs.
     */
    UserEntity currentUser = UserManager.getInstance().getUser();
    ArrayList<TagEntity> tags = null;
    String pendingValue;
    int pendingIndex;

    /**
     * Pixel width of the text's tight glyph bounding box at the given pixel size.
     */
    private int textWidth(String text, final float textSize) {
        Paint pFont = new Paint();
        Rect rect = new Rect();
        pFont.setTextSize(textSize);
        pFont.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    /**
     * Hides the birthday arrow once a birthday exists and never shows it again. This matches
     * onBirthdayLayoutClick, which ignores taps after that.
     */
    final void updateBirthdayArrow(String birth) {
        if (!StringUtils.isEmpty(birth)) {
            birthdayArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The arrow is visible exactly when onClick would open the nickname editor: nickname null,
     * empty, or equal to the user name.
     */
    final void updateNickArrow() {
        if (currentUser.nickName == null || "".equals(currentUser.nickName) || currentUser.userName.equals(currentUser.nickName)) {
            nickArrow.setVisibility(View.VISIBLE);
        } else {
            nickArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called last in onCreate, after the gender radio has already been set.
     */
    private void bindClickListeners() {
        headLayout.setOnClickListener(this);
        nickLayout.setOnClickListener(this);
        addTagButton.setOnClickListener(this);
        sexGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Opens the picker with dialog id 1 only while no birthday is stored, so the birthday can be
     * set from here only once.
     */
    @OnClick(R.id.layout_birthday)
    public void onBirthdayLayoutClick(View v) {
        // 需检测有过生日
        if (StringUtils.isEmpty(currentUser.birth)) {
            showDialog(1);
        }
    }

    private DisplayMetrics getScreenMetrics() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    /**
     * Joins tag names with "|", so ["cat", "dog"] gives "cat|dog"; an empty list gives an empty
     * string. The substring drops the trailing separator.
     */
    final String joinTags() {
        String tagsValue = "";
        if (!tags.isEmpty()) {
            StringBuffer tagsBuff = new StringBuffer();
            for (TagEntity tag : tags) {
                tagsBuff.append(tag.getTag_name()).append("|");
            }
            tagsValue = tagsBuff.substring(0, tagsBuff.length() - 1);
        }
        return tagsValue;
    }

    /**
     * Shows the loading dialog and queues an update of one field; FieldSaveCallback receives the
     * value and the field name. Used for gender ("1" or "2") and for the joined tag string.
     */
    public void saveProfileField(String field, String value) {
        showLoadingDialog();
        NetTask updateRequest = AppUpdateRequest.getInstance().updateUserInfo(field, value, "", new FieldSaveCallback(this, value, field), this);
        TaskManager.getInstance().addTask(updateRequest);
    }

    /**
     * Colors the first entry, so actionItems must not be empty. TagActionListener is given
     * tagPosition along with this activity.
     */
    public void showActionSheet(final ArrayList<ActionSheetEntity> actionItems, int tagPosition) {
        actionItems.get(0).textColor = "#FD4A2E";
        ActionSheetHelper.show(this, new TagActionListener(this, tagPosition), new CancelListener(this), actionItems);
    }

    /**
     * Builds a one-entry sheet, with id 0, for deleting the tag at tagPosition.
     */
    public void showDeleteTagMenu(int tagPosition) {
        ArrayList<ActionSheetEntity> actionItems = new ArrayList<ActionSheetEntity>();
        actionItems.add(new ActionSheetEntity(0, "删除该项"));
        showActionSheet(actionItems, tagPosition);
    }

    /**
     * Shows the new image in headImage right away, before the server responds, then queues the
     * update.
     */
    public void updateAvatar(String imageUrl) {
        getBitmapUtils().display(headImage, imageUrl);
        showLoadingDialog();
        // Unlike saveProfileField, the URL goes in the third argument and the value argument is
        // empty.
        NetTask updateRequest = AppUpdateRequest.getInstance().updateUserInfo("avatar", "", imageUrl,
                new AvatarCallback(MasterHomeEditActivity.this), MasterHomeEditActivity.this);
        TaskManager.getInstance().addTask(updateRequest);
    }

    /**
     * Rebuilds the tag rows from tags. It works like the view-only screen but uses 10dp margins,
     * makes tags clickable, and adds a left margin only between tags in the same row. An empty
     * list just clears the layout.
     */
    public void renderTags() {
        tagLayout.removeAllViews();
        int layoutAWidth = getScreenMetrics().widthPixels - DensityUtils.dpToPx(MasterHomeEditActivity.this, 20.0f);
        int margins = DensityUtils.dpToPx(MasterHomeEditActivity.this, 10.0f);
        int tagPadding = DensityUtils.dpToPx(MasterHomeEditActivity.this, 25.0f);
        int width = 0;
        int rowWidth = 0;
        // One params object is shared by every row layout; each row sets the same top margin on
        // it.
        LinearLayout.LayoutParams wordParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        StringBuffer tagStrBuffer = new StringBuffer();
        LinearLayout childLayout = null;
        for (int i = 0; i < tags.size(); i++) {
            TagEntity tagEntity = tags.get(i);
            String tagText = tagEntity.getTag_name();
            tagStrBuffer.append(tagText).append(",");
            TextView word = new TextView(this);
            word.setTextSize(15); // 修改字号
            word.setTextColor(getResources().getColor(R.color.font_color));
            int textViewWidth;
            float textSize = word.getPaint().getTextSize();
            textViewWidth = tagPadding * 2 + textWidth(tagText, textSize);
            // Stores the list index as a string view tag so a click can be mapped back to its
            // entry in tags. The indices shift whenever a tag is inserted at the front.
            word.setTag(i + "");
            if (width == 0) {
                childLayout = new LinearLayout(this);
                wordParams.setMargins(0, margins, 0, 0);
                childLayout.setLayoutParams(wordParams);
                childLayout.setOrientation(LinearLayout.HORIZONTAL);// 设置显示方向为水平方向
                // 为LinearLayout添加子结点
                tagLayout.addView(childLayout);
                width = 0;
                rowWidth = 0;

            } else {
                // Wrap when the tag and its margin no longer fit. At 2 pixels per dp on a 720px
                // screen, the row is 680px, the margin 20px, and a 60px text gives 160px tags.
                // rowWidth goes 160, 340, 520, then 680 − 520 − 160 − 20 = −20 starts a new row.
                if (layoutAWidth - rowWidth - textViewWidth - margins < 0) {
                    childLayout = new LinearLayout(this);
                    wordParams.setMargins(0, margins, 0, 0);
                    childLayout.setLayoutParams(wordParams);
                    childLayout.setOrientation(LinearLayout.HORIZONTAL);// 设置显示方向为水平方向
                    // 为LinearLayout添加子结点
                    tagLayout.addView(childLayout);
                    width = 0;
                    rowWidth = 0;
                }
            }
            if (!StringUtils.isEmpty(tagEntity.getTag_name())) {
                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(textViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                word.setLayoutParams(tagParams);
                word.setBackgroundDrawable(getResources().getDrawable(R.drawable.tag_bg));
                width = textViewWidth + margins;
                // rowWidth is 0 for the first tag in a row, so that tag gets no left margin; later
                // tags get one, and it counts toward the row width.
                if (rowWidth > 0) {
                    tagParams.setMargins(margins, 0, 0, 0);
                    rowWidth += textViewWidth + margins;
                } else {
                    rowWidth += textViewWidth;
                }
                word.setText(tagEntity.getTag_name());
                word.setGravity(Gravity.CENTER);
                word.setOnClickListener(new TagClickListener(MasterHomeEditActivity.this));
                childLayout.addView(word);
            }
        }
    }

    /**
     * Saves gender as "1" for male and "2" for female, the same codes onCreate reads; ignored
     * while ignoreCheckChange is true.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (ignoreCheckChange) {
            return;
        }
        switch (checkedId) {
            case R.id.male:
                saveProfileField("gender", "1");
                break;

            case R.id.female:
                saveProfileField("gender", "2");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_layout:
                Intent intent = new Intent(MasterHomeEditActivity.this, ChooseImageDirectoryActivity.class);
                intent.putExtra("from", "infoedit");
                startActivity(intent);
                break;
            case R.id.nick_layout:
                // Same condition as updateNickArrow; otherwise the tap does nothing.
                if (currentUser.nickName == null || "".equals(currentUser.nickName) || currentUser.userName.equals(currentUser.nickName)) {
                    Intent nickIntent = new Intent(MasterHomeEditActivity.this, OneEditActivity.class);
                    nickIntent.putExtra("title", "修改昵称");
                    startActivity(nickIntent);
                }
                break;
            case R.id.add_tag:
                String tagText = tagInput.getText().toString();
                if (StringUtils.isEmpty(tagText)) {
                    ToastUtils.show("请输入标签！");
                } else {
                    // Tags of 10 or more characters are rejected, so the limit is 9. The code does
                    // not check for duplicate tags.
                    if (tagText.length() >= 10) {
                        ToastUtils.show("标签长度过长");
                        return;
                    }
                    TagEntity newTag = new TagEntity();
                    newTag.setTag_name(tagText);
                    // New tags go to the front, then the rows are redrawn and the whole list is
                    // saved, not just the new tag.
                    tags.add(0, newTag);
                    tagInput.setText("");
                    renderTags();
                    saveProfileField("tags", joinTags());
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_master_info_edit);
        navBar = setupNavBar();
        navBar.setTitleText("编辑资料");
        navBar.setLogo(R.drawable.drop_back);
        navBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        tags = new ArrayList<TagEntity>();
        ImageLoader.getInstance().displayImage(headImage, currentUser.avater + "-100-100-c.jpg");
        // Any gender other than "1", including an empty one, checks female. Both setChecked calls
        // happen before the listener is bound.
        if (currentUser.gender.equals("1")) {
            maleButton.setChecked(true);
        } else {
            femaleButton.setChecked(true);
        }
        // Keeps the keyboard hidden on entry even though the tag field is an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        @SuppressWarnings("unchecked")
        NetRequest updateRequest = AppUpdateRequest.getInstance().getUserInfo(currentUser.uid, "0", new ProfileLoadCallback(this), this);
        RequestManager.getInstance().addRequest(updateRequest);
        bindClickListeners();
    }

    /**
     * Receives the date picked in the dialog built by onCreateDialog; created together with the
     * activity object.
     */
    DatePickerDialog.OnDateSetListener dateListener = new DateSetListener(this);

    /**
     * Builds dialog id 1, the birthday picker, starting at the stored birth date or at today.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1:
                int year;
                int monthOfYear;
                int dayOfMonth;
                if (!StringUtils.isEmpty(currentUser.birth)) {
                    String dateString = currentUser.birth;
                    // birth is read as year-month-day split on "-". The month is reduced by 1
                    // because DatePickerDialog counts months from 0, so "1990-05-17" opens at
                    // 1990, month index 4, day 17. Time.month is already 0-based.
                    String[] birthArray = dateString.split("-");
                    year = Integer.parseInt(birthArray[0]);
                    monthOfYear = Integer.parseInt(birthArray[1]) - 1;
                    dayOfMonth = Integer.parseInt(birthArray[2]);
                } else {
                    Time t = new Time();
                    t.setToNow();
                    year = t.year;
                    monthOfYear = t.month;
                    dayOfMonth = t.monthDay;
                }
                return new DatePickerDialog(this, dateListener, year, monthOfYear, dayOfMonth);
        }
        return super.onCreateDialog(id);
    }

}
