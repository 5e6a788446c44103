/*
 * Serializable snapshot of how an image is placed: its rotation angle, center x and y, scale and
 * parent width, plus text and id. The getters and setters pass values straight through with no
 * validation.
 */
package com.android.ccmt.img.lib.model;

import java.io.Serializable;

public class ImageLocalMode implements Serializable
{

	private static final long	serialVersionUID	= 1L;
	/**
	 * All four floats default to 0, so scale reads 0 until it is set, unlike BaseView's scale,
	 * which starts at 1.
	 */
	private float angle,centerX,centerY,scale;
    private int parentWidth;
    private String text;
    private String id;

    public float getAngle()
    {
        return angle;
    }

    public float getCenterX()
    {
        return centerX;
    }

    public float getCenterY()
    {
        return centerY;
    }

    public String getId()
    {
        return id;
    }

    public int getParentWidth()
    {
        return parentWidth;
    }

    public float getScale()
    {
        return scale;
    }

    public String getText()
    {
        return text;
    }

    public void setAngle(float angle)
    {
        this.angle = angle;
    }

    public void setCenterX(float centerX)
    {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY)
    {
        this.centerY = centerY;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setParentWidth(int parentWidth)
    {
        this.parentWidth = parentWidth;
    }

    public void setScale(float scale)
    {
        this.scale = scale;
    }

    public void setText(String text)
    {
        this.text = text;
    }

}
