/*
 * Serializable data holder for one audio entry: an id, a selected flag, text, the asset paths of
 * its audio and its image, and a BubbleParams for styling. The accessors store and return values
 * exactly as given, with no checks, so unset fields stay null or false.
 */
package com.android.ccmt.img.lib.model;

import java.io.Serializable;

public class AudioItem implements Serializable
{

	private static final long	serialVersionUID	= 1L;
	private String id;
	private boolean selected;
	private String text;
    /** path of the audio asset file*/
	private String audioPath;
	/** path of image asset file*/
	private String filePath;
	/**
	 * Serializing an AudioItem also writes this object, so BubbleParams has to stay Serializable
	 * for that to work.
	 */
	private BubbleParams bubbleParams;

    public String getAudioPath()
    {
        return audioPath;
    }

    public BubbleParams getBubbleParams()
    {
        return bubbleParams;
    }
    
    public String getFilePath()
    {
        return filePath;
    }

    public String getId()
    {
        return id;
    }

    public String getText()
    {
        return text;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setAudioPath(String audioPath)
    {
        this.audioPath = audioPath;
    }

    public void setBubbleParams(BubbleParams bubbleParams)
    {
        this.bubbleParams = bubbleParams;
    }
    
    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void setText(String text)
    {
        this.text = text;
    }
}
