/*
 * Handles the first step of adding a pet: the user picks a header image through MultiImageActivity
 * and types a name, and the right button passes both to AddPetTwoActivity. The activity stays
 * registered on the event bus from onCreate to onDestroy, so a CloseAddPetEvent posted once the
 * pet is saved finishes it.
 */
package com.lantenix.activity.my;

import com.lantenix.R;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CloseAddPetEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.EditText;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AddPetOneActivity extends BaseActivity {

    @Bind(R.id.pet_header)
    SimpleDraweeView pet_header;

    @Bind(R.id.pet_name)
    EditText editText;

    /**
     * Path of the chosen image. It stays null until onActivityResult receives one, and the right
     * button checks it before moving on.
     */
    String petHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_add_pet_one);
        setTabTitleTxt(getResources().getString(R.string.add_pet_one_title));
        setTabRightBtnTxt("下一步");
        pet_header.setImageURI(Uri.parse("res://com.allavio.bonesocial.activity/"+R.drawable.add_pet_add));
        // Paired with the unregister in onDestroy; without this call the close subscriber would
        // never receive events.
        BusProvider.getInstance().register(this);
        initEvent();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    private void initEvent(){
        pet_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AddPetOneActivity.this, MultiImageActivity.class);
                // Uses request code 1. onActivityResult does not check the code, so it treats any
                // successful result that carries data as the image pick.
                intent.putExtra("pageType", Enum_PageType.OTHER.ordinal());
                intent.putExtra("select_count_mode", 0);
                startActivityForResult(intent, 1);
            }
        });
        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=editText.getText().toString();
                // The image is checked before the name, so if both are missing only the image
                // prompt shows. Nothing is cleared here, so the chosen image and name remain in
                // place after moving to the next step.
                if (StrUtil.isEmpty(petHeader)){
                    ToastUtil.getInstance().showToast(AddPetOneActivity.this, "请选择宠物头像!");
                }else if (StrUtil.isEmpty(name)){
                    ToastUtil.getInstance().showToast(AddPetOneActivity.this, "请給您的宝贝取一个独特的名称!");
                }else{
                    Intent intent = new Intent(AddPetOneActivity.this, AddPetTwoActivity.class);
                    intent.putExtra("pet_header", petHeader);
                    intent.putExtra("pet_name", name);
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> urls = data.getStringArrayListExtra("urls");
            petHeader = urls.get(0);
            int px = ViewUtil.dip2px(this,50);
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + petHeader))
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setResizeOptions(new ResizeOptions(px, px))
                    .build();

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(pet_header.getController())
                    .setImageRequest(imageRequest)
                    .build();

            pet_header.setController(controller);
        }
    }

    /**
     * Finishes this step when the last step posts CloseAddPetEvent after a successful save.
     */
    @Subscribe
    public void close(CloseAddPetEvent event){
        finish();
    }
}
