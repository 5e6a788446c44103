/*
 * Entry screen that sets up a toolbar, a test label and a circular remote image, and offers a menu
 * item that opens LoginActivity. Fresco is initialized before the layout is inflated. ButterKnife
 * then fills the annotated fields, which the later steps of onCreate read.
 */
package com.lantenix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.view.lantenix.widget.PersonHeadView;

public class MainActivity extends BaseActivity  {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Fresco has to be initialized before a layout containing a SimpleDraweeView is inflated.
		Fresco.initialize(this);

		setContentView(R.layout.activity_main);


		//View注解
		ButterKnife.bind(MainActivity.this);



		// The toolbar and the other fields used from here on are filled by ButterKnife.bind above,
		// so these steps must stay after it.
		setSupportActionBar(toolbar);

		txtName.setText("测试");

		Uri uri = Uri.parse("http://www.yjz9.com/uploadfile/2014/1126/20141126115435256.jpg");
		imgTest.setImageURI(uri);

		// Crops the image to a circle and paints the area outside the circle in the red overlay
		// colour.
		RoundingParams roundingParams = RoundingParams.asCircle();
		roundingParams.setOverlayColor(Color.RED);
		imgTest.getHierarchy().setRoundingParams(roundingParams);



	}


	@Bind(R.id.txtName)
	TextView txtName;

	@Bind(R.id.toolBar)
    Toolbar toolbar;
	
	@Bind(R.id.img_test)
	SimpleDraweeView imgTest;

	@Bind(R.id.view_person_head)
	PersonHeadView view_person_head;



	//菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// menu_login opens the login screen and consumes the event; every other item is passed on
		// to the base class.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.menu_login)
		{
			startActivity(new Intent(this, LoginActivity.class));
			return true;
		}

		return super.onOptionsItemSelected(item);
	}




}
