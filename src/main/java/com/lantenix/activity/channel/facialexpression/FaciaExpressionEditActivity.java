/*
 * Edit screen where the user places up to five text or voice expression labels on one picture,
 * then moves on to publishing. onCreate shows the picture from the "imagePath" extra, initView
 * adds a square overlay panel holding a hidden placeholder label, and initEvent wires clicks, the
 * single-tap listener and the event bus. A tap on the picture, the add button or an edit event
 * opens FaciaExpressionListActivity with request 8080. onActivityResult then either adds a label
 * or changes the one at the returned position, and each label's tag matches its index in labels.
 * The right button turns the labels into JSON and starts BasicReleaseActivity.
 */
package com.lantenix.activity.channel.facialexpression;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.interpret.BasicReleaseActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_FaciExpressionType;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.faciexpression.TagItem;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.FaciaEditEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.BitMapUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.data.FaciaExpressionUtil;
import com.lantenix.util.faciexpression.EffectUtil;
import com.lantenix.view.lantenix.channel.faciexpression.ExpAudioView;
import com.lantenix.view.lantenix.channel.faciexpression.LableView;
import com.lantenix.view.lantenix.channel.faciexpression.MyHighlightView;
import com.lantenix.view.lantenix.channel.tiezhi.ImageViewTouch;
import com.lantenix.view.lantenix.channel.tiezhi.ImageViewTouchBase;
import com.lantenix.view.lantenix.channel.tiezhi.MyImageViewDrawableOverlay;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 表情文编辑
 */
public class FaciaExpressionEditActivity extends BaseActivity
        implements View.OnClickListener, MyImageViewDrawableOverlay.OnDrawableEventListener {

    @Bind(R.id.image_layout)
    RelativeLayout image_layout;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.add_face)
    LinearLayout add_face;

    //对应的索引是标签的索引
    private List<LableView> labels = new ArrayList<LableView>();
    /**
     * Square overlay panel inflated in initView; labels are placed on it, and its last touch
     * position moves the placeholder.
     */
    MyImageViewDrawableOverlay mImageView;
    /**
     * Hidden placeholder label: a single tap moves it to the touch point and shows it, and the
     * next added label is positioned from it.
     */
    LableView emptyLabelView;
    //表情文的资源文件，仅支持一张图片，所有内容合成一个json
    private ArrayList<String> resultList = new ArrayList<String>();

    /**
     * 功能描述: 添加一个表情文标签(文字或语音)
     *
     * @param tagItem  文字信息
     * @param type     表情文的类型及图标
     * @param isLable 是文字
     */
    private void addLabel(TagItem tagItem, MD_FaciExpressionType type,boolean isLable) {
        // The placeholder is hidden before the limit check, so it disappears even when a sixth
        // label is refused.
        emptyLabelView.setVisibility(View.INVISIBLE);
        int infoWidth_Window = this.labels.size();
        if (infoWidth_Window >= 5) {
            ToastUtil.getInstance().showToast(FaciaExpressionEditActivity.this, "只能添加5个表情文");
            return;
        }

        // A new label goes left of the placeholder by the width of the placeholder's text, at its
        // top. The first label instead goes near the panel centre: on a 1080 px panel, left 530
        // and top 540.
        int left, top;
        left = emptyLabelView.getLeft() - emptyLabelView.labelTxtLeft.getWidth();
        top = emptyLabelView.getTop();
        if (labels.size() == 0) {
            left = mImageView.getWidth() / 2 - 10;
            top = mImageView.getWidth() / 2;
        }

        LableView label = null;
        // Both branches fill the label the same way, and the voice label also gets its audio path.
        // The tag is the label's index as a string, e.g. "0" for the first label.
        if (isLable) {
            label = new LableView(FaciaExpressionEditActivity.this);
            label.setEmoji(type.getEid());
            label.initView(FaciaExpressionEditActivity.this);
            label.setImage(type);
            label.setEtype(type.getType() + "");
            label.init(tagItem);

            EffectUtil.addLabelEditable(mImageView, image_layout, label, left, top);
            labels.add(label);
            label.setTag((labels.size() - 1) + "");
        } else {
            ExpAudioView audioLabel = new ExpAudioView(this);
            audioLabel.setAudioPath(tagItem.getAudioPath());
            audioLabel.setEmoji(type.getEid());
            audioLabel.initView(FaciaExpressionEditActivity.this);
            audioLabel.setImage(type);
            audioLabel.setEtype(type.getType() + "");
            //仅仅是插入在相对父元素布局中,位置不固定
            audioLabel.init(tagItem);
            audioLabel.stop();//锁定为停止状态 每次插入位置都不固定，不需要动画循环播放

            EffectUtil.addLabelEditable(mImageView, image_layout, audioLabel, left, top);
            labels.add(audioLabel);
            audioLabel.setTag((labels.size() - 1) + "");
        }
    }

    /**
     * 获取语音地址列表
     *
     * @return 每项为 "语音地址,时长"
     */
    private ArrayList<String> audioPaths(String faciJson) {
        // Reads the "audios" array from the label JSON built by FaciaExpressionUtil; an entry with
        // audio "a.amr" and time "3" becomes "a.amr,3".
        JSONArray audioJsonArray = JSON.parseObject(faciJson).getJSONArray("audios");
        int size = audioJsonArray.size();
        ArrayList<String> audioPaths = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject audioJsonObject = audioJsonArray.getJSONObject(i);
            String path = audioJsonObject.getString("audio");
            String amrTime = audioJsonObject.getString("time");
            audioPaths.add(path + "," + amrTime);
        }
        return audioPaths;
    }

    /**
     * Must run after initView, which creates mImageView and emptyLabelView; the bus registration
     * here is undone in onDestroy.
     */
    private void initEvent() {
        add_face.setOnClickListener(this);
        mImageView.setOnDrawableEventListener(this);
        getBtn_right().setOnClickListener(this);
        BusProvider.getInstance().register(this);

        mImageView.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {

            @Override
            public void onSingleTapConfirmed() {
                // The placeholder moves to the last touch point before the picker opens, so a
                // label added on return is placed there.
                emptyLabelView.updateLocation((int) mImageView.getmLastMotionScrollX(), (int) mImageView.getmLastMotionScrollY());
                emptyLabelView.setVisibility(View.VISIBLE);
                image_layout.postInvalidate();

                Intent intent = new Intent(FaciaExpressionEditActivity.this, FaciaExpressionListActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivityForResult(intent, 8080);
            }
        });
    }

    private void initView() {
        // Inflates the panel without a parent and sizes both the panel and its image view to a
        // screen-width square before adding it to image_layout.
        View v = LayoutInflater.from(this).inflate(R.layout.facialexpression_edit, null);
        mImageView = (MyImageViewDrawableOverlay) v.findViewById(R.id.image_panel);

        int width = ScreenUtil.defaultCenter().getWidth();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, width);
        mImageView.setLayoutParams(params);
        v.setLayoutParams(params);
        image_layout.addView(v);

        emptyLabelView = new LableView(FaciaExpressionEditActivity.this);
        emptyLabelView.initView(FaciaExpressionEditActivity.this);
        emptyLabelView.setEmpty();
        EffectUtil.addLabelEditable(mImageView, image_layout, emptyLabelView, mImageView.getWidth() / 2, mImageView.getWidth() / 2);
        // The placeholder starts hidden and only becomes visible when a single tap moves it.
        emptyLabelView.setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void editFaciExpression(FaciaEditEvent faciaEditEvent) {
        // Event 2 removes the label at the given position; the remaining labels are re-tagged so
        // their indexes stay aligned with the tags.
        if (faciaEditEvent.getEvent() == 2) {
            //删除
            LableView removed = labels.remove(faciaEditEvent.getPosition());
            EffectUtil.removeLabelEditable(mImageView, image_layout, removed);
            for (int i = 0; i < labels.size(); i++) {
                labels.get(i).setTag(i + "");
            }
        }else {
            // Any other event edits an existing label. The picker gets the label's position,
            // content, type and face data, and type 2 also sends the time, so the result returns
            // to onActivityResult as a replacement.
            Intent intent = new Intent(FaciaExpressionEditActivity.this, FaciaExpressionListActivity.class);
            int type = faciaEditEvent.getType();
            String content = faciaEditEvent.getContent();

            if (type == 2) {
                intent.putExtra("time",faciaEditEvent.getTime());
            }
            intent.putExtra("position", faciaEditEvent.getPosition());
            intent.putExtra("content", content);
            intent.putExtra("type", type + "");
            intent.putExtra("id", getIntent().getStringExtra("id"));

            intent.putExtra("emoji", faciaEditEvent.getEmoji());
            intent.putExtra("etype", faciaEditEvent.getEtype());
            intent.putExtra("facePath", faciaEditEvent.getFacePath());
            startActivityForResult(intent, 8080);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry data are handled; a "contentType" of "audio" selects the
        // voice branch, and anything else the text branch.
        if (8080 == requestCode && data != null) {
            String text = data.getStringExtra("PARAM_EDIT_TEXT");//文字时是文字内容，语音时是语音路径
            String contentType = data.getStringExtra("contentType");
            MD_FaciExpressionType imageType = (MD_FaciExpressionType) data.getSerializableExtra("imageType");
            String type = data.getStringExtra("type");//有值表示修改已有的表情文，为空表示新添加
            if ("audio".equals(contentType)) {//语音处理
                // The label text is the duration plus a double-prime mark: amrTime 12 gives "12″",
                // and 0 is used when the extra is absent.
                TagItem tagItem = new TagItem(0, data.getIntExtra("amrTime", 0) + "″");
                tagItem.setAudioPath(text);
                if (StrUtil.isEmpty(type)) {//新添加
                    addLabel(tagItem, imageType,false);
                }else {
                    //查找位置
                    int position = data.getIntExtra("position",-1);
                    // Replacement casts the stored label to ExpAudioView, so the position has to
                    // point at a voice label. The label is updated in place and keeps its index
                    // and tag.
                    if (position != -1){
                        //取代指定位置的内容
                        ExpAudioView expressionLayout = (ExpAudioView)labels.get(position);
                        expressionLayout.setAudioPath(tagItem.getAudioPath());
                        expressionLayout.setImage(imageType);
                        expressionLayout.setEmoji(imageType.getEid());
                        expressionLayout.setImage(imageType);
                        expressionLayout.setEtype(imageType.getType() + "");
                        expressionLayout.init(tagItem);
                    }
                }

            } else {//文字处理
                // Empty text adds or changes nothing. A replaced text label updates both its left
                // and right text views, so either side shows the new text.
                if (!StrUtil.isEmpty(text)) {
                    if (StrUtil.isEmpty(type)){
                        //只做添加
                        addLabel(new TagItem(0, text), imageType,true);
                    }else {
                        //取代指定位置的内容
                        int position = data.getIntExtra("position",-1);
                        if (position != -1){
                            LableView expressionLayout = labels.get(position);
                            expressionLayout.labelTxtLeft.setText(text);
                            expressionLayout.labelTxtRight.setText(text);
                            expressionLayout.setImage(imageType);
                            expressionLayout.setEmoji(imageType.getEid());
                            expressionLayout.setImage(imageType);
                            expressionLayout.setEtype(imageType.getType() + "");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                if (labels.isEmpty())//必须有一个表情文
                {
                    Toast.makeText(this, "请添加表情文哟!", Toast.LENGTH_SHORT).show();
                    break;
                }

                // All labels are serialized into one JSON string, sent as "extra", and their voice
                // entries are extracted into "audioPaths"; "urls" holds the single picture path
                // from onCreate.
                MobclickAgent.onEvent(this, "event_release");
                String faciJson = FaciaExpressionUtil.getFaciJson(labels);
                Intent intent = new Intent(this, BasicReleaseActivity.class);
                intent.putStringArrayListExtra("urls", resultList);
                intent.putExtra("pageType", Enum_PageType.FACI.ordinal());
                intent.putStringArrayListExtra("audioPaths", audioPaths(faciJson));
                intent.putExtra("extra", faciJson);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("title", getIntent().getStringExtra("title"));
                startActivity(intent);
                finish();
                break;
            case R.id.add_face:
                Intent intent1 = new Intent(FaciaExpressionEditActivity.this, FaciaExpressionListActivity.class);
                intent1.putExtra("id", getIntent().getStringExtra("id"));
                startActivityForResult(intent1, 8080);
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(LableView label) {
        // The check uses exact class comparison, so only a plain LableView or an exact
        // ExpAudioView matches, and only the voice label reacts, by starting playback.
        if (label.getClass() == LableView.class) {
            //文字的地方不做处理
        } else if (label.getClass() == ExpAudioView.class) {
            //语音的地方
            ((ExpAudioView) label).startPlay();
        }
    }

    @Override
    public void onClick(MyHighlightView view) {

    }

    @Override
    public void onDoubleClick(LableView label) {
        //双击是对文字的编辑处理
        AppLogUtil.log_i(ImageViewTouchBase.class.getSimpleName(), "双击");
        // A double tap opens the label's own edit window, passing the label itself.
        label.showEditWindow(label);

    }

    @Override
    public void onDown(MyHighlightView view) {

    }

    @Override
    public void onMove(MyHighlightView view) {

    }

    @Override
    public void onFocusChange(MyHighlightView newView, MyHighlightView oldView) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLyContentByLayoutId(this, R.layout.ly_facialexpression_edit);
        setTitleBarBackground(this.getResources().getColor(R.color.purple));
        getBtn_right().setText("下一步");

        int width = ScreenUtil.defaultCenter().getWidth();
        image_layout.getLayoutParams().height = width;
        image_layout.setLayoutParams(image_layout.getLayoutParams());
        //加载数据
        String intent = getIntent().getStringExtra("imagePath");
        resultList.add(intent);
        Uri uri = Uri.fromFile(new File(intent));
        Bitmap bitm = BitMapUtil.getBitMap(this, uri);

        image.setImageBitmap(bitm);

        // initView needs image_layout, which is sized just above, and initEvent needs the views
        // initView creates, so this order matters.
        initView();
        initEvent();
        MobclickAgent.onEvent(this, "event_edit_facialexpression");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus joined in initEvent, so edit events stop reaching this activity
        // once it is destroyed.
        BusProvider.getInstance().unregister(this);
        labels.clear();
        resultList.clear();
    }
}
