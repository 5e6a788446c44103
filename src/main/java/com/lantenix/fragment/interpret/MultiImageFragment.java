/*
 * Loads every external image through a CursorLoader, and onLoadFinished groups them into an
 * all-images entry plus one FolderBean per parent directory. The images list holds every photo,
 * shown holds what the grid displays now, and resultList holds the checked paths, which the grid
 * adapter looks up for each cell. Taps go through select, which either opens a one-photo preview
 * or toggles a check capped at maxCount; the preview button and single-mode taps both end in
 * openPreview. A MultiSelectedChangeEvent posted on the bus replaces resultList, so the bus
 * registration must stay paired with onDestroyView.
 */
package com.lantenix.fragment.interpret;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lantenix.R;
import com.lantenix.activity.interpret.PreviewActivity;
import com.lantenix.adapter.multiimg.MuitiFolderAdapter;
import com.lantenix.bean.FolderBean;
import com.lantenix.bean.ImageBean;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.MultiSelectedChangeEvent;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 多图选择: the phone's photos, newest first, in a grid that can be narrowed to one folder. In
 * single mode a tap opens the photo's preview at once; in multi mode up to max_select_count are
 * checked and 预览/完成 opens the preview of the checked ones. The arguments are handed on to
 * PreviewActivity, which goes on to the page the caller asked for.
 */
public class MultiImageFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
	/**
	 * Column order matters: onLoadFinished reads path, name and date added by index 0, 1 and 2.
	 */
	private static final String[] PROJECTION = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED };
	private ArrayList<ImageBean> images = new ArrayList<ImageBean>();
	/**
	 * The grid's positions index into shown, which is refilled from images or from one folder's
	 * list.
	 */
	private ArrayList<ImageBean> shown = new ArrayList<ImageBean>();
	private ArrayList<FolderBean> folders = new ArrayList<FolderBean>();
	/**
	 * Checked image paths in the order they were checked; the list is seeded from default_result.
	 */
	private ArrayList<String> resultList = new ArrayList<String>();
	private int maxCount;
	private int mode;
	private ImageAdapter adapter;
	private MuitiFolderAdapter folderAdapter;
	private Button categoryButton;
	private TextView numText;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fg_multi_image, container, false);
		Bundle args = getArguments();
		// By default up to 9 photos can be chosen and mode is 1 (multi); in mode 0 a tap previews
		// a single photo.
		maxCount = args.getInt("max_select_count", 9);
		mode = args.getInt("select_count_mode", 1);
		if (args.getStringArrayList("default_result") != null) {
			resultList.addAll(args.getStringArrayList("default_result"));
		}
		GridView grid = (GridView) root.findViewById(R.id.grid);
		adapter = new ImageAdapter();
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				select(shown.get(position).getImagePath());
			}
		});
		folderAdapter = new MuitiFolderAdapter(getActivity());
		categoryButton = (Button) root.findViewById(R.id.category_btn);
		categoryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showFolders(v);
			}
		});
		numText = (TextView) root.findViewById(R.id.multi_num_txt);
		root.findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openPreview(resultList);
			}
		});
		// Shows the seeded count before any image loads, for example 2/9 when two default results
		// were passed.
		updateCount();
		getLoaderManager().initLoader(0, null, this);
		BusProvider.getInstance().register(this);
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);
	}

	/** Keeps the checks in step with what was left checked in the preview. */
	@Subscribe
	public void onSelectedChange(MultiSelectedChangeEvent event) {
		// The list is replaced as a whole, so the preview's list and its order override any checks
		// made here.
		resultList.clear();
		resultList.addAll(event.getSelecteds());
		adapter.notifyDataSetChanged();
		updateCount();
	}

	private void select(String path) {
		if (mode == 0) {
			ArrayList<String> one = new ArrayList<String>();
			one.add(path);
			openPreview(one);
			return;
		}
		// Toggle. A path that is already checked is unchecked even at the cap, and a new path is
		// refused once the size reaches maxCount. With maxCount 9, a tenth tap shows the toast and
		// changes nothing.
		if (resultList.contains(path)) {
			resultList.remove(path);
		} else if (resultList.size() >= maxCount) {
			Toast.makeText(getActivity(), "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
			return;
		} else {
			resultList.add(path);
		}
		adapter.notifyDataSetChanged();
		updateCount();
	}

	private void updateCount() {
		numText.setText(resultList.size() + "/" + maxCount);
	}

	private void openPreview(ArrayList<String> urls) {
		// This happens when the preview button is pressed with nothing checked; single-mode taps
		// always pass one path.
		if (urls.isEmpty()) {
			Toast.makeText(getActivity(), "请选择图片", Toast.LENGTH_SHORT).show();
			return;
		}
		Bundle args = getArguments();
		Intent intent = new Intent(getActivity(), PreviewActivity.class);
		// The list is copied so the intent does not share resultList, which keeps changing.
		intent.putStringArrayListExtra("urls", new ArrayList<String>(urls));
		intent.putExtra("pageType", args.getInt("pageType", 0));
		intent.putExtra("id", args.getString("id"));
		intent.putExtra("title", args.getString("title"));
		intent.putExtra("select_count_mode", mode);
		intent.putExtra("max_select_count", maxCount);
		intent.putExtra("edit", args.getBoolean("edit", false));
		intent.putExtra("index", args.getInt("index", 0));
		intent.putExtra("newImage", args.getBoolean("newImage", false));
		if (args.getBoolean("edit", false) || args.getInt("pageType", 0) == com.lantenix.bean.enums.Enum_PageType.OTHER.ordinal()) {
			// The preview answers the caller itself (the picker forwards its result), so the picker is no longer needed.
			startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
			getActivity().finish();
		} else {
			// Here the picker stays underneath the preview, so going back returns to the grid with
			// the checks updated over the bus.
			startActivity(intent);
		}
	}

	private void showFolders(View anchor) {
		final ListPopupWindow popup = new ListPopupWindow(getActivity());
		popup.setAdapter(folderAdapter);
		popup.setAnchorView(anchor);
		popup.setModal(true);
		popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				folderAdapter.setSelectIndex(position);
				FolderBean folder = folderAdapter.getItem(position);
				// The folder's list is copied into shown. The all-images entry holds the images
				// list itself, so picking it restores the full grid.
				shown.clear();
				shown.addAll(folder.getImageBeans());
				categoryButton.setText(folder.getFolderName());
				adapter.notifyDataSetChanged();
				popup.dismiss();
			}
		});
		popup.show();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// No selection is given, so this queries every external image, newest first by DATE_ADDED.
		return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// Everything is rebuilt from scratch because a CursorLoader delivers again whenever the
		// media store changes.
		images.clear();
		folders.clear();
		FolderBean all = new FolderBean();
		all.setFolderName("所有图片");
		// The all-images entry holds images itself, not a copy, so it picks up the photos added in
		// the loop below.
		all.setImageBeans(images);
		folders.add(all);
		while (data != null && data.moveToNext()) {
			String path = data.getString(0);
			// Rows whose file is no longer on disk are skipped, so they never reach the grid or a
			// folder.
			if (path == null || !new File(path).exists()) {
				continue;
			}
			ImageBean image = new ImageBean(path, data.getString(1), data.getLong(2));
			images.add(image);
			File dir = new File(path).getParentFile();
			FolderBean folder = null;
			// A linear search over the folders seen so far; it does not stop at the first match.
			for (FolderBean f : folders) {
				if (dir.getAbsolutePath().equals(f.getFolderPath())) {
					folder = f;
				}
			}
			if (folder == null) {
				folder = new FolderBean();
				folder.setFolderName(dir.getName());
				folder.setFolderPath(dir.getAbsolutePath());
				// The first image met in a folder becomes its cover, and with the DESC order that
				// is the folder's newest photo.
				folder.setFolderCover(image);
				folder.setImageBeans(new ArrayList<ImageBean>());
				folders.add(folder);
			}
			folder.getImageBeans().add(image);
		}
		if (!images.isEmpty()) {
			// In the same way, the newest photo overall becomes the cover of the all-images entry.
			all.setFolderCover(images.get(0));
		}
		folderAdapter.setData(folders);
		shown.clear();
		// A reload resets the grid to all images even when a folder had been picked, while
		// categoryButton still shows that folder's name.
		shown.addAll(images);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	/** One photo per cell, dimmed and checked while it is chosen. */
	private class ImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return shown.size();
		}

		@Override
		public ImageBean getItem(int position) {
			return shown.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells are reused as they are; the image, mask and checkmark are all set
			// again below, so nothing from the cell's previous photo stays visible.
			View cell = convertView != null ? convertView : LayoutInflater.from(getActivity()).inflate(R.layout.cell_multi_image, parent, false);
			String path = getItem(position).getImagePath();
			boolean checked = resultList.contains(path);
			Picasso.with(getActivity()).load(new File(path)).placeholder(R.drawable.bg_rev_bg_4_jin_ting_weishangchuan4)
					.resize(200, 200).centerCrop().into((ImageView) cell.findViewById(R.id.image));
			cell.findViewById(R.id.mask).setVisibility(checked ? View.VISIBLE : View.GONE);
			ImageView check = (ImageView) cell.findViewById(R.id.checkmark);
			// In single mode the checkmark is hidden, because taps open the preview instead of
			// checking.
			check.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
			check.setImageResource(checked ? R.mipmap.selected : R.mipmap.selected_not);
			return cell;
		}
	}
}
