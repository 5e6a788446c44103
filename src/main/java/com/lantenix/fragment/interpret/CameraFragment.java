/*
 * Connects the camera screen to the ListenerRegistry singleton. The fragment registers itself as
 * the listener when its view is created and unregisters when the view is destroyed, so
 * onPhotoCaptured and onSxtVisibilityChanged are routed here only while the view exists. The
 * shutter and switch buttons only send requests to the registry. The result comes back either as a
 * captured file path or as the album path given to newInstance, and both are handed to the hosting
 * CameraActivity as a file Uri.
 */
package com.lantenix.fragment.interpret;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.ccmt.img.lib.control.ListenerRegistry;
import com.android.ccmt.img.lib.control.RegistryListener;
import com.lantenix.R;
import com.lantenix.activity.interpret.CameraActivity;
import com.lantenix.bean.release.MD_Beckon;
import com.lantenix.view.lantenix.basicrelease.CCAUDIO_CameraBottomAudio;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照: the camera preview with the beckon sounds below it; the shutter takes a photo and the
 * album picture beside it chooses the album's latest photo instead. Either goes back to the
 * caller through CameraActivity.
 */
public class CameraFragment extends Fragment implements RegistryListener {
	private ImageView sxtButton;

	/**
	 * The album path is stored in the arguments, so it is still there when the fragment is
	 * recreated. A null path leaves the album image empty and without a click handler.
	 */
	public static CameraFragment newInstance(String albumImagePath) {
		CameraFragment fragment = new CameraFragment();
		Bundle args = new Bundle();
		args.putString("albumImagePath", albumImagePath);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_camera, container, false);
		ListenerRegistry.getInstance().register(this);
		final String albumImagePath = getArguments().getString("albumImagePath");
		ImageView album = (ImageView) root.findViewById(R.id.dcim_src);
		if (albumImagePath != null) {
			// The album file is decoded at 120×120 and centre-cropped to make the thumbnail.
			Picasso.with(getActivity()).load(new File(albumImagePath)).resize(120, 120).centerCrop().into(album);
			album.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((CameraActivity) getActivity()).returnPhotoUri(Uri.fromFile(new File(albumImagePath)));
				}
			});
		}
		root.findViewById(R.id.btn_shutter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The photo does not come back from this call; the registry later delivers its
				// path to onPhotoCaptured.
				ListenerRegistry.getInstance().takePicture(getActivity());
			}
		});
		sxtButton = (ImageView) root.findViewById(R.id.sxt);
		sxtButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ListenerRegistry.getInstance().switchCamera();
			}
		});
		// The beckon strip starts with an empty list.
		CCAUDIO_CameraBottomAudio beckons = new CCAUDIO_CameraBottomAudio(getActivity());
		beckons.init(new ArrayList<MD_Beckon>());
		((LinearLayout) root.findViewById(R.id.vo_layout)).addView(beckons);
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onCreateView, so callbacks stop once sxtButton and the
		// rest of the view are gone.
		ListenerRegistry.getInstance().unregister();
	}

	/**
	 * The host activity must be a CameraActivity, or the cast fails.
	 */
	@Override
	public void onPhotoCaptured(String url) {
		((CameraActivity) getActivity()).returnPhotoUri(Uri.fromFile(new File(url)));
	}

	@Override
	public void onSxtVisibilityChanged(boolean visible) {
		// GONE rather than INVISIBLE, so the hidden button gives up its space in the layout.
		sxtButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
