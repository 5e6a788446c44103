/*
 * Binds story rows through FindRowAdapter: a cover, a title, and one line joining the author,
 * comment count and like count.
 */
package com.lantenix.adapter.story;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;

import java.util.List;

/**
 * 故事列表：封面、标题，以及作者、评论数和赞数
 */
public class StoryAdapter extends FindRowAdapter<BaseEntity> {

	public StoryAdapter(Context context, List<BaseEntity> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, BaseEntity item, Row row) {
		// Every item must be a MainEntity; any other BaseEntity makes this cast throw
		// ClassCastException.
		MainEntity story = (MainEntity) item;
		showImage(row.image, story.getPhoto());
		row.title.setText(story.getTitle());
		row.text.setText(story.getDisname() + "  评论 " + story.getPlnum() + "  赞 " + story.getZan());
	}
}
