/*
 * Builds a channel page with a banner carousel and nine feature tiles, each of which opens its own
 * screen and shows a "new content" badge. The carousel is filled from the "channel" config
 * request, but only when the network is available and wifi is enabled; otherwise it gets one
 * placeholder image. Each tile carries a string key, set in onCreateView, and these keys are
 * shared with TabActivity.extraValues. onResume shows the badge of each tile whose key is in that
 * map. A tile click opens its screen, then sends requestDetail with the key; on success the key
 * leaves the map and the tile badge is hidden.
 */
package com.lantenix.fragment.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.find.AudioActivity;
import com.lantenix.activity.find.StoryActivity;
import com.lantenix.activity.find.adorable.AdorableActivity;
import com.lantenix.activity.find.duihuan.FindDuiHuanActivity;
import com.lantenix.activity.find.guaguajiang.GuaGuaJiangActivity;
import com.lantenix.activity.find.homecard.HomeCardActivity;
import com.lantenix.activity.find.one.OneDiscountActivity;
import com.lantenix.activity.find.pk.PkHomeActivity;
import com.lantenix.activity.find.task.TaskActivity;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.NetworkUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.ActivityJumper;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.ImageLoader;
import com.lantenix.model.GGEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ConfigRequest;
import com.lantenix.view.CCSlidingPlayView;
import com.lantenix.view.listener.CCOnItemClickListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

@SuppressLint("ValidFragment")
public class FindPinDaoFragment extends BaseFragment implements View.OnClickListener {
	Context context;
	@ViewInject(R.id.view_pager)
	CCSlidingPlayView view_pager;
	@ViewInject(R.id.txt_story)
	TextView txt_story;
	@ViewInject(R.id.txt_pk)
	TextView txt_pk;
	@ViewInject(R.id.txt_task)
	TextView txt_task;
	@ViewInject(R.id.txt_yizhe)
	TextView txt_yizhe;
	@ViewInject(R.id.guaguajiang)
	TextView guaguajiang;
	@ViewInject(R.id.txt_mcb)
	TextView txt_mcb;
	@ViewInject(R.id.txt_huijiaka)
	TextView txt_huijiaka;
	@ViewInject(R.id.txt_duihuan)
	TextView txt_duihuan;
	@ViewInject(R.id.txt_audio)
	TextView txt_audio;

	@ViewInject(R.id.txt_story_img)
	ImageView txt_story_img;// 有故事更新
	@ViewInject(R.id.txt_audio_img)
	ImageView txt_audio_img;// 有有声更新
	@ViewInject(R.id.txt_pk_img)
	ImageView txt_pk_img;// pk有数据
	@ViewInject(R.id.txt_task_img)
	ImageView txt_task_img;// 有任务更新
	@ViewInject(R.id.txt_duihuan_img)
	ImageView txt_duihuan_img;// 有兑换数据更新
	@ViewInject(R.id.txt_mcb_img)
	ImageView txt_mcb_img;// 有可爱有更新
	@ViewInject(R.id.txt_huijiaka_img)
	ImageView txt_huijiaka_img;// 有会卡更新
	@ViewInject(R.id.txt_yizhe_img)
	ImageView txt_yizhe_img;// 有一折更新
	@ViewInject(R.id.guaguajiang_img)
	ImageView guaguajiang_img;// 刮刮奖

	/**
	 * A null entity gives a center-cropped placeholder drawable with no tag. Otherwise the
	 * entity's target becomes the view tag, which the pager click listener reads. The image URL is
	 * the entity image with a size suffix appended; the suffix comes from the entity size, the
	 * pager and the top activity.
	 */
	@SuppressLint("InlinedApi")
	final ImageView createImageView(GGEntity entity) {
		ImageView imageView = new ImageView(getActivity());
		if (null == entity) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageDrawable(getResources().getDrawable(
					R.drawable.pindao_advance));
		} else {
			imageView.setTag(entity.getTarget());
			StringBuffer ads = new StringBuffer();
			BaseActivity activity=ActivityManager.getInstance().getTopActivity();
			String sizeSuffix =BitmapFileSaver.getSizeSuffix(entity.getSize(), view_pager, activity);
			ImageLoader.getInstance().displayImage(imageView,
					ads.append(entity.getImage()).append(sizeSuffix).toString(),
					 activity);
		}
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return imageView;
	}

	/**
	 * 频道ViewPager内容加载
	 * 
	 */
	void initViewPager() {
		// Both checks must pass, so a mobile-data connection also gets only the placeholder page.
		if (NetworkUtils.isNetworkAvailable()&&NetworkUtils.isWifiEnabled()) {
			// 创建网络数据请求
			view_pager.setOnItemClickListener(new CCOnItemClickListener() {
				@Override
				public void onClick(int position, View view) {
					// Placeholder pages have no tag, so clicking them does nothing.
					if (null != view.getTag()) {
						String target = view.getTag().toString();
						if (!StringUtils.isEmpty(target)) {

							// "http" anywhere in the target counts, so "xhttp" also opens the web
							// view with the target as its "url" extra. Any other non-empty target
							// is handed to ActivityJumper.
							if (target.indexOf("http") != -1) {
								Intent i = new Intent(getActivity(),
										WebViewActivity.class);
								i.putExtra("url", target);
								getActivity().startActivity(i);
							} else {
								// A target that ActivityJumper cannot start only prints a stack
								// trace, so the click does nothing.
								try {
									ActivityJumper.jump(
											(BaseActivity) getActivity(),
											target).start();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			});
			ConfigRequest.getInstance().request("", "channel", new JsonResponseListener() {
				@Override
				public void didFail(String url, String msg) {
					view_pager.addView(createImageView(null));

				}

				@Override
				public void didSuccess(String url, JSONObject obj) {
					String data_json_string = obj.getString("data");
					// Only the literal string "[]" gets the placeholder. A null or empty parsed
					// list adds nothing and leaves the pager empty.
					if ("[]".equals(data_json_string)) {
						view_pager.addView(createImageView(null));
					} else {
						List<GGEntity> json = JSON.parseArray(
								data_json_string, GGEntity.class);
						if (json != null && !json.isEmpty()) {
							for (GGEntity g : json) {
								view_pager.addView(createImageView(g));
							}
						}
					}
				}
			},(BaseActivity) getActivity()).execute();
		} else {
			view_pager.addView(createImageView(null));
		}

	}

	@Override
	public void onClick(View v) {
		// Views without a matching case start nothing, but still reach the detail request below.
		switch (v.getId()) {
		case R.id.txt_story:
			onTxtStoryClick(v);
			break;
		case R.id.txt_pk:
			onTxtPkClick(v);
			break;
		case R.id.txt_task:
			onTxtTaskClick(v);
			break;
		case R.id.txt_duihuan:
			onTxtDuihuanClick(v);
			break;
		case R.id.txt_audio:
			onTxtAudioClick(v);
			break;
		case R.id.txt_mcb:
			onTxtMCClick(v);
			break;
		case R.id.txt_yizhe:
			onTxtYizheClick(v);
			break;
		case R.id.txt_huijiaka:
			onTxtYPindaoClick(v);
			break;
		case R.id.guaguajiang:
			onTxtSp(v);
			break;
		}
		// The detail request is sent on every click, keyed by the tile tag, whether or not the
		// tile had a badge or its screen was started. For example, a task click by a logged-out
		// user still sends "task".
		ConfigRequest.getInstance().requestDetail((String)v.getTag(), new JsonResponseListener() {
			
			@Override
			public void didSuccess(String url, JSONObject obj) {
				try {
					TabActivity tabActivity=TabActivity.getInstanse();
					if(null!=tabActivity){
						
						HashMap<String, String> hashMap = tabActivity.extraValues;
						// The key is removed only if present. The tab-level badge hides only when
						// the last key goes: with {pk, task}, clicking pk leaves {task}, so the
						// tab badge stays.
						if(null!=hashMap&&!hashMap.isEmpty()&&hashMap.containsKey((String)v.getTag())){
							hashMap.remove((String)v.getTag());
							if(hashMap.isEmpty()){
								tabActivity.findBadgeText.setVisibility(View.GONE);
							}
							
						}
					// The tile badge is hidden whenever TabActivity exists, even if its key was
					// not in the map.
					switch (v.getId()) {
					case R.id.txt_story:
						txt_story_img.setVisibility(View.GONE);
						break;
					case R.id.txt_pk:
						txt_pk_img.setVisibility(View.GONE);
						break;
					case R.id.txt_task:
						txt_task_img.setVisibility(View.GONE);
						break;
					case R.id.txt_duihuan:
						txt_duihuan_img.setVisibility(View.GONE);
						break;
					case R.id.txt_audio:
						txt_audio_img.setVisibility(View.GONE);
						break;
					case R.id.txt_mcb:
						txt_mcb_img.setVisibility(View.GONE);
						break;
					case R.id.txt_yizhe:
						txt_yizhe_img.setVisibility(View.GONE);
						break;
					case R.id.txt_huijiaka:
						txt_huijiaka_img.setVisibility(View.GONE);
						break;
					case R.id.guaguajiang:
						guaguajiang_img.setVisibility(View.GONE);
						break;
					}
					}
					
				} catch (Exception e) {
				}
				
			}
			
			@Override
			public void didFail(String url, String msg) {
				
			}
		}, null).execute();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = setAbContentView(inflater, R.layout.fragment_pindao);
		// Kept for building the Intents in the click handlers.
		context = inflater.getContext();
		txt_duihuan.setOnClickListener(this);
		txt_yizhe.setOnClickListener(this);
		txt_pk.setOnClickListener(this);
		txt_huijiaka.setOnClickListener(this);
		txt_task.setOnClickListener(this);
		guaguajiang.setOnClickListener(this);
		txt_story.setOnClickListener(this);
		txt_audio.setOnClickListener(this);
		txt_mcb.setOnClickListener(this);
		// These keys must match the cases in onResume and the keys in extraValues. Renaming one
		// stops its badge from being shown or cleared.
		txt_duihuan.setTag("exchange");
		txt_pk.setTag("pk");
		txt_task.setTag("task");
		txt_story.setTag("story");
		txt_audio.setTag("audio");
		txt_mcb.setTag("ranking");
		txt_yizhe.setTag("tiyan");
		txt_huijiaka.setTag("homecard");
		guaguajiang.setTag("guaguaka");
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		
		// Only ever sets badges to VISIBLE; hiding happens in the onClick success path. Map keys
		// with no matching tile are ignored.
		TabActivity tabActivity=TabActivity.getInstanse();
		if(null!=tabActivity){
			HashMap<String, String> hashMap = tabActivity.extraValues;
			if(null!=hashMap&&!hashMap.isEmpty()){
				Set<Entry<String,String>> es = hashMap.entrySet();
				for (Iterator<Entry<String, String>> iterator = es.iterator(); iterator
						.hasNext();) {
					Entry<String, String> entry = iterator.next();
					String target=entry.getKey();
					if("pk".equals(target)){
						txt_pk_img.setVisibility(View.VISIBLE);
					}else if("task".equals(target)){
						txt_task_img.setVisibility(View.VISIBLE);
					}else if("exchange".equals(target)){
						txt_duihuan_img.setVisibility(View.VISIBLE);
					}else if("story".equals(target)){
						txt_story_img.setVisibility(View.VISIBLE);
					}else if("audio".equals(target)){
						txt_audio_img.setVisibility(View.VISIBLE);
					}else if("ranking".equals(target)){
						txt_mcb_img.setVisibility(View.VISIBLE);
					}else if("tiyan".equals(target)){
						txt_yizhe_img.setVisibility(View.VISIBLE);
					}else if("homecard".equals(target)){
						txt_huijiaka_img.setVisibility(View.VISIBLE);
					}else if("guaguaka".equals(target)){
						guaguajiang_img.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		
	}
	// 故事
	public void onTxtStoryClick(View view) {
		Intent i = new Intent(context, StoryActivity.class);
		startActivity(i);

	}

	// pk
	public void onTxtPkClick(View view) {
		Intent i = new Intent(context, PkHomeActivity.class);
		startActivity(i);
	}

	// 任务
	public void onTxtTaskClick(View view) {
		// Logged-out users get the login prompt and no screen.
		if (!getBaseActivity().isUserLoggedIn()) {
			getBaseActivity().showLoginPrompt("");
			return;
		}
		Intent i = new Intent(context, TaskActivity.class);
		startActivity(i);
	}

	// 刮刮奖
	public void onTxtSp(View view) {
		// Gated on login like the task tile. The started screen gets a fixed "url" extra.
		if (!getBaseActivity().isUserLoggedIn()) {
			getBaseActivity().showLoginPrompt("");
			
		} else {
			Intent i = new Intent(context, GuaGuaJiangActivity.class);
			i.putExtra("url", "http://api.channel-host.example/v2/video.html");
			

			startActivity(i);
			
		}
	}

	// 兑换
	public void onTxtDuihuanClick(View view) {
		// The exchange, audio, sing-along, one-fold and home-card tiles open without a login
		// check.
		Intent i = new Intent(context, FindDuiHuanActivity.class);
		startActivity(i);
	}

	// 有声
	public void onTxtAudioClick(View view) {
		Intent audio = new Intent(context, AudioActivity.class);
		startActivity(audio);
	}
	// 萌力唱吧
	public void onTxtMCClick(View view) {
		Intent mcb = new Intent(context, AdorableActivity.class);
		startActivity(mcb);
	}
	// 一折
	public void onTxtYizheClick(View view) {
		Intent yizhe = new Intent(context, OneDiscountActivity.class);
		startActivity(yizhe);
	}
	// 会卡
	public void onTxtYPindaoClick(View view) {
		Intent yPindao = new Intent(context, HomeCardActivity.class);
		startActivity(yPindao);
	}

}
