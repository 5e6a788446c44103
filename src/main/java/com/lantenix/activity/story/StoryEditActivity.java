/*
 * Edits a story as an ordered list of StoryEntity entries in a draggable grid, where type 1 is a
 * photo, 2 text, 3 a date and 4 an address. Inserting starts a screen or the date picker with the
 * entry type as request code, and onActivityResult then appends or updates entries. Tapping an
 * entry stores its position in selectedIndex and opens an action sheet for that type. The entities
 * list is the same instance the ReorderAdapter draws, so each change needs notifyDataSetChanged or
 * onItemMoved before it shows.
 */
package com.lantenix.activity.story;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.ActionSheetHelper;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.my.ChooseImageDirectoryActivity;
import com.lantenix.adapter.reorder.ReorderAdapter;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.Logger;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.model.ActionSheetEntity;
import com.lantenix.model.my.PhotoChoose;
import com.lantenix.model.story.StoryEntity;
import com.lantenix.view.CCDragGridView;
import com.lantenix.view.DragChangeListener;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public class StoryEditActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, DragChangeListener {
	/**
	 * Index of the entry whose image is replaced when an edited image comes back under request
	 * 512.
	 */
	int photoIndex;
	@ViewInject(R.id.layout_header)
	View headerLayout;
	/**
	 * Looked up inside headerLayout in onCreate rather than injected; it shows the full title
	 * while the nav bar may show a shortened one.
	 */
	TextView titleView;
	@ViewInject(R.id.gridView)
	CCDragGridView gridView;
	/**
	 * Created in onCreate and passed to the adapter as the same instance, so any method touching
	 * it needs onCreate to have run first; its order is the story order that toJson serialises.
	 */
	public ArrayList<StoryEntity> entities;
	ReorderAdapter adapter;
	long createTime;
	String pid = "";
	boolean pendingFlag = false;
	public View.OnClickListener nextClickListener = new NextStepClickListener( this );
	public View.OnClickListener editClickListener = new EditClickListener( this );
	DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener( this );
	DatePickerDialog.OnDateSetListener todayDateSetListener = new TodayDateSetListener( this );
	/**
	 * Position of the last tapped entry, -1 until onItemClick runs; replacePhoto writes through
	 * it.
	 */
	int selectedIndex = -1;

	private void updateTitle( String title )
	{
		titleView.setText( title );
		// Titles of up to five characters show whole; longer ones keep four, so a six-character
		// title shows its first four characters followed by "...".
		if ( title.length() <= 5 )
			navBar.setTitleText( title );
		else
			navBar.setTitleText( title.substring( 0, 4 ) + "..." );
	}

	/**
	 * Compares the parsed date's midnight with the current moment, so today counts as past; a
	 * string that does not parse is logged and gives false.
	 */
	final boolean isPastDate( String date )
	{
		boolean isTrue = false;
		Date today = new Date();
		SimpleDateFormat sdf1 = new SimpleDateFormat( "yyyy-MM-dd" );
		try
		{
			Date date1 = sdf1.parse( date );
			if ( date1.getTime() <= today.getTime() )
				isTrue = true;
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		return isTrue;
	}

	@OnClick( { R.id.layout_insert, R.id.layout_yulan } )
	public void doInsertAndYuLanClick( View view )
	{
		switch ( view.getId() )
		{
		case R.id.layout_insert:
			startActivity( new Intent( this, StoryChooseInsertActivity.class ) );
			break;
		case R.id.layout_yulan:
			previewStory();
			break;
		default:
			break;
		}
	}

	private void previewStory()
	{
		// Fewer than five type-1 entries blocks the preview with a toast.
		if ( countPhotos() < 5 )
		{
			ToastUtils.show( "请至少插入五张图片" );
			return;
		}
		String logoPath = "";
		Iterator iterator = this.entities.iterator();
		while ( iterator.hasNext() )
		{
			StoryEntity entity = (StoryEntity) iterator.next();
			if ( entity.type != 1 )
				continue;
			// The first photo in list order becomes the cover passed as "photo".
			if ( StringUtils.isEmpty( logoPath ) )
				logoPath = entity.photo;
			if ( entity.getWidth() <= 0
					|| entity.getHeight() <= 0 )
			{
				// inJustDecodeBounds reads only the image header for its size without loading
				// pixels; storing the size on the entity lets later previews skip the decode.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile( entity.photo, options );
				entity.setWidth( options.outWidth );
				entity.setHeight( options.outHeight );
				Logger.log( "图片大小 width：%d  height:%d", options.outWidth,
						options.outHeight );
			}
		}
		Intent intent = new Intent( this, StoryContentActivity.class );
		intent.putExtra( "photo", logoPath );
		intent.putExtra( "title", this.titleView.getText().toString() );
		intent.putExtra( "from", "storyedit" );
		startActivity( intent );
	}

	/**
	 * Appends without refreshing the adapter; the refresh on returning from request 1 makes such
	 * additions visible.
	 */
	public void addPhoto( PhotoChoose choose )
	{
		StoryEntity entity = new StoryEntity();
		entity.type = 1;
		entity.photo = choose.getPath();
		this.entities.add( entity );
	}

	public void showActionSheet( ArrayList<ActionSheetEntity> data,
			int position )
	{
		// The first item, the delete entry in every menu built here, is drawn in red, so data
		// needs at least one item.
		data.get( 0 ).textColor = "#FD4A2E";
		ActionSheetHelper.show( this, new ActionSheetItemListener( this, position ),
				new ActionSheetCancelListener( this ), data );
	}

	/**
	 * Returns the photo count after the change: with 3 photos, choosing a new path adds it and
	 * returns 4, choosing a path already present returns 3, and unchoosing a present path removes
	 * it and returns 2. A null choice returns the count unchanged, and the adapter is not
	 * refreshed here.
	 */
	public int onPhotoChooseChanged( PhotoChoose choose )
	{
		int currentCount = this.countPhotos();
		if ( choose != null )
			if ( choose.isChoose() )
			{
				if ( this.findPhotoEntity( choose.path ) == null )
				{
					this.addPhoto( choose );
					currentCount = currentCount + 1;
				}
			} else
			{
				StoryEntity entity = this
						.findPhotoEntity( choose.path );
				if ( entity != null )
				{
					this.entities.remove( entity );
					currentCount = currentCount - 1;
				}
			}
		return currentCount;
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode,
			Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		if ( resultCode == RESULT_OK )
		{
			// The photo at photoIndex is replaced only when the returned extras report a changed
			// bitmap; the new file path comes from BitmapFileSaver.
			if ( requestCode == 512 )
			{
				Uri mImageCaptureUri = data.getData();
				Bundle extras = data.getExtras();
				if ( extras != null && extras.getBoolean( "bitmap-changed" ) )
				{
					String path = BitmapFileSaver.save( this, mImageCaptureUri );
					entities.get( photoIndex ).photo = path;
					adapter.notifyDataSetChanged();
				}
			}
		}
		// The insert and edit screens hand their input back with RESULT_CANCELED
		if ( resultCode == RESULT_CANCELED )
		{
			// Request 1 returns from image choosing; photos added meanwhile through addPhoto were
			// not drawn yet, so the grid is refreshed here.
			if ( requestCode == 1 )
			{
				adapter.notifyDataSetChanged();
			}
			// Requests 101, 102 and 104 edit an existing entry: the screen echoes the "poisition"
			// extra it was started with, and -1 returns from the whole method.
			if ( requestCode == 101 && data != null )
			{
				String text = data.getStringExtra( "text" );
				int position = data.getIntExtra( "poisition", -1 );
				if ( position == -1 )
				{
					return;
				}
				entities.get( position ).content = text;
				adapter.notifyDataSetChanged();
			}
			// Requests 4 and 2 come from onInsertTypeSelected and append a new address or text
			// entry at the end.
			if ( requestCode == 4 && data != null )
			{
				String address = data.getStringExtra( "address" );
				addAddress( address );
			}
			if ( requestCode == 104 && data != null )
			{
				String text = data.getStringExtra( "address" );
				int position = data.getIntExtra( "poisition", -1 );
				if ( position == -1 )
				{
					return;
				}
				entities.get( position ).content = text;
				adapter.notifyDataSetChanged();
			}
			if ( requestCode == 2 && data != null )
			{
				String text = data.getStringExtra( "text" );
				addText( text );
			}
			if ( requestCode == 102 && data != null )
			{
				String text = data.getStringExtra( "text" );
				int position = data.getIntExtra( "poisition", -1 );
				if ( position == -1 )
				{
					return;
				}
				entities.get( position ).content = text;
				adapter.notifyDataSetChanged();
			}
			// Request 5 carries a new title, shown in both the header and the nav bar.
			if ( requestCode == 5 && data != null )
			{
				String title = data.getStringExtra( "title" );
				updateTitle( title );
			}
		}
	}

	/**
	 * Counts only type-1 entries; text, date and address entries are skipped.
	 */
	public int countPhotos()
	{
		int currentCount = 0;
		Iterator iterator = this.entities.iterator();
		while ( iterator.hasNext() )
		{
			StoryEntity entity = (StoryEntity) iterator.next();
			if ( entity.type != 1 )
				continue;
			currentCount++;
		}
		return currentCount;
	}

	/**
	 * An empty list gives an empty string rather than a JSON array.
	 */
	public String toJson()
	{
		if ( !this.entities.isEmpty() )
			return JSON.toJSONString( this.entities );
		return "";
	}

	// Moves the dragged entry step by step from one position to the other
	@Override
	public void onChange( int from, int to )
	{
		// Moving from 1 to 3 swaps positions 1 and 2, then 2 and 3, so the entry lands at 3 and
		// those in between shift back by one; the adapter is told the target position.
		StoryEntity temp = entities.get( from );
		if ( from < to )
		{
			for ( int i = from; i < to; i++ )
			{
				Collections.swap( entities, i, i + 1 );
			}
		} else if ( from > to )
		{
			for ( int i = from; i > to; i-- )
			{
				Collections.swap( entities, i, i - 1 );
			}
		}
		this.entities.set( to, temp );
		adapter.onItemMoved( to );
	}

	@Override
	public void onStopDrag()
	{
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentLayout( R.layout.activity_stroy_edit );
		navBar = setupNavBar();
		navBar.setTitleText( "今天带宝宝..." );
		navBar.setLogo( R.drawable.drop_back );
		addRightTextButton( "下一步" ).setOnClickListener( nextClickListener );
		// The edit button and title view live in the header layout, so they are found through it.
		TextView editButton = (TextView) headerLayout
				.findViewById( R.id.btn_edit );
		editButton.setOnClickListener( editClickListener );

		titleView = (TextView) headerLayout.findViewById( R.id.txt_title );
		String title = getIntent().getStringExtra( "title" );
		updateTitle( title );
		pid = getIntent().getStringExtra( "pid" );
		entities = new ArrayList<StoryEntity>();
		// The adapter gets the same list the activity edits.
		adapter = new ReorderAdapter( this, entities );
		gridView.setAdapter( adapter );
		gridView.setOnChangeListener( this );
		gridView.setOnItemClickListener( this );
		// Creation moment in milliseconds since the epoch.
		createTime = new Date().getTime();
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position,
			long id )
	{
		// A tap on an empty grid selects nothing.
		if ( entities.isEmpty() )
		{
			return;
		}
		// Stored before the menu opens so later actions such as replacePhoto know which entry was
		// tapped.
		selectedIndex = position;
		StoryEntity entity = entities.get( position );
		if ( entity.type == 3 )
		{
			showDateMenu( position );
		} else if ( entity.type == 4 )
		{
			showAddressMenu( position );
		} else if ( entity.type == 2 )
		{
			showTextMenu( position );
		} else if ( entity.type == 1 )
		{
			showPhotoMenu( position );
		}
	}

	/**
	 * The type doubles as request code, so results arrive in onActivityResult as 1, 2 or 4; type 3
	 * opens the date picker and starts no screen, and any other type does nothing.
	 */
	public void onInsertTypeSelected( int type )
	{
		Intent intent = null;
		if ( type == 4 )
		{
			intent = new Intent( this, StoryEditAddressActivity.class );
		}
		if ( type == 2 )
		{
			intent = new Intent( this, StoryEditTextActivity.class );
		}
		if ( type == 1 )
		{
			intent = new Intent( this, ChooseImageDirectoryActivity.class );
			intent.putExtra( "from", "story" );
		}
		if ( type == 3 )
		{
			showDatePicker( "" );
		}
		if ( intent != null )
		{
			startActivityForResult( intent, type );
		}
	}

	/**
	 * Every menu puts delete at id 0 and the type's edit action at id 1, photos adding replace at
	 * id 2; the ids and the tapped position go to ActionSheetItemListener.
	 */
	public void showTextMenu( int position )
	{
		ArrayList<ActionSheetEntity> data = new ArrayList<ActionSheetEntity>();
		ActionSheetEntity item1 = new ActionSheetEntity( 0, "删除该项" );
		ActionSheetEntity item2 = new ActionSheetEntity( 1, "编辑文字" );
		data.add( item1 );
		data.add( item2 );
		showActionSheet( data, position );
	}

	public void showPhotoMenu( int position )
	{
		ArrayList<ActionSheetEntity> data = new ArrayList<ActionSheetEntity>();
		ActionSheetEntity item1 = new ActionSheetEntity( 0, "删除该项" );
		ActionSheetEntity item2 = new ActionSheetEntity( 1, "编辑描述" );
		ActionSheetEntity item3 = new ActionSheetEntity( 2, "更换图片" );
		data.add( item1 );
		data.add( item2 );
		data.add( item3 );
		showActionSheet( data, position );
	}

	public void showAddressMenu( int position )
	{
		ArrayList<ActionSheetEntity> data = new ArrayList<ActionSheetEntity>();
		ActionSheetEntity item1 = new ActionSheetEntity( 0, "删除该项" );
		ActionSheetEntity item2 = new ActionSheetEntity( 1, "编辑地点" );
		data.add( item1 );
		data.add( item2 );
		showActionSheet( data, position );
	}

	public void showDateMenu( int position )
	{
		ArrayList<ActionSheetEntity> data = new ArrayList<ActionSheetEntity>();
		ActionSheetEntity item1 = new ActionSheetEntity( 0, "删除该项" );
		ActionSheetEntity item2 = new ActionSheetEntity( 1, "编辑日期" );
		data.add( item1 );
		data.add( item2 );
		showActionSheet( data, position );
	}

	/**
	 * Writes to the entry at selectedIndex, so a tap must have set it first; an empty path is
	 * ignored.
	 */
	public void replacePhoto( String photoPath )
	{
		if ( StringUtils.isEmpty( photoPath ) )
		{
			return;
		}
		entities.get( this.selectedIndex ).photo = photoPath;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Removes only the first photo entry with this path and redraws the grid.
	 */
	public void removePhoto( String photoPath )
	{
		if ( StringUtils.isEmpty( photoPath ) )
		{
			return;
		}
		StoryEntity entity = findPhotoEntity( photoPath );
		if ( entity != null )
		{
			entities.remove( entity );
			adapter.notifyDataSetChanged();
		}
	}

	public boolean hasPhoto( String photoPath )
	{
		StoryEntity entity = findPhotoEntity( photoPath );
		return entity != null;
	}

	/**
	 * Returns the first type-1 entry whose photo equals the path, or null for no match or an empty
	 * list; equals is called on the stored path, so a null argument simply never matches.
	 */
	public StoryEntity findPhotoEntity( String photoPath )
	{
		if ( entities != null && !entities.isEmpty() )
		{
			for ( StoryEntity entity : entities )
			{
				if ( entity.type == 1 )
				{
					if ( entity.photo.equals( photoPath ) )
					{
						return entity;
					}
				}
			}
		}
		return null;
	}

	public void addAddress( String address )
	{
		StoryEntity entity = new StoryEntity();
		entity.type = 4;
		entity.content = address;
		this.entities.add( entity );
		adapter.notifyDataSetChanged();
	}

	public void addText( String text )
	{
		StoryEntity entity = new StoryEntity();
		entity.type = 2;
		entity.content = text;
		this.entities.add( entity );
		adapter.notifyDataSetChanged();
	}

	/**
	 * The date is kept as the string it came in, in content like text and address entries.
	 */
	public void addDate( String date )
	{
		StoryEntity entity = new StoryEntity();
		entity.type = 3;
		entity.content = date;
		this.entities.add( entity );
		adapter.notifyDataSetChanged();
	}

	public void showDatePicker( String date )
	{
		StoryDatePickerDialog dialog = null;
		// A non-empty date must be "yyyy-MM-dd"; its month minus one gives the zero-based month
		// the picker expects, so "03" becomes 2, and dateSetListener takes the result, while an
		// empty date opens on today with todayDateSetListener.
		if ( !StringUtils.isEmpty( date ) )
		{
			String dates[] = date.split( "-" );
			int year = Integer.parseInt( dates[0] );
			int month = Integer.parseInt( dates[1] ) - 1;
			int day = Integer.parseInt( dates[2] );
			dialog = new StoryDatePickerDialog( this, this, dateSetListener,
					year, month, day );
		} else
		{
			Time now = new Time();
			now.setToNow();
			int year = now.year;
			int month = now.month;
			int day = now.monthDay;
			dialog = new StoryDatePickerDialog( this, this,
					todayDateSetListener, year, month, day );
		}
		// Not cancelable, so back or an outside touch does not close the picker.
		dialog.setCancelable( false );
		dialog.show();
	}
}
