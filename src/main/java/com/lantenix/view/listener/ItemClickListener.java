package com.lantenix.view.listener;

/**
 * The CCOnItemClickListener of a slide show's pages, under the name some screens use.
 */
public interface ItemClickListener extends CCOnItemClickListener {
}
