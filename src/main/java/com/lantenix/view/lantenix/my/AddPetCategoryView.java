/*
 * Builds one category tile from an icon and a text label. Each call inflates a new view with no
 * parent, which the caller must add to a container.
 */
package com.lantenix.view.lantenix.my;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantenix.R;
import com.lantenix.view.widget.TextView;

public class AddPetCategoryView {


    public static View initCateGory(LayoutInflater inflate,int desWidth,int desHeight,Drawable icon,String lable){
        View view=inflate.inflate(R.layout.cs_add_pet_categery,null);
        ImageView category_img=(ImageView)view.findViewById(R.id.category_img);
        TextView category_lable=(TextView)view.findViewById(R.id.category_lable);
        category_img.setImageDrawable(icon);

        // The cast needs category_img's parent in the layout to be a LinearLayout. desWidth and
        // desHeight go straight into its params as pixels, so 120 and 120 give a 120×120 px icon.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)category_img.getLayoutParams();
        layoutParams.width=desWidth;
        layoutParams.height=desHeight;
        category_img.setLayoutParams(layoutParams);
        category_lable.setText(lable);
        return view;
    }
}
