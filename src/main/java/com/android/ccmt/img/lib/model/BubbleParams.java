/*
 * Serializable set of style values for a bubble. It holds four int edges named top, bottom, left
 * and right, an int bold, and an int shade with x and y offsets. It also holds string fields for
 * shaColor, color and tag. Values are stored exactly as set; nothing here parses the colour
 * strings or checks ranges.
 */
package com.android.ccmt.img.lib.model;

import java.io.Serializable;

public class BubbleParams implements Serializable
{
	/**
	 * A fixed UID lets instances written earlier be read back after compatible class changes.
	 * Changing it makes previously serialized data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6610925082938108542L;
	private int top;
	private int bottom;
	private int left;
	private int right;
	private int bold;
	private int shade;
	private int shadeOffsetX;
	private int shadeOffsetY;
	private String shaColor;
	private String tag;
    private String color;

    public int getBold()
    {
        return bold;
    }

    public int getBottom()
    {
        return bottom;
    }

    public String getColor()
    {
        return color;
    }

    public int getLeft()
    {
        return left;
    }

    public int getRight()
    {
        return right;
    }

    public String getShaColor()
    {
        return shaColor;
    }

    public int getShade()
    {
        return shade;
    }

    public int getShadeOffsetX()
    {
        return shadeOffsetX;
    }

    public int getShadeOffsetY()
    {
        return shadeOffsetY;
    }

    public String getTag()
    {
        return tag;
    }

    public int getTop()
    {
        return top;
    }

    public void setBold(int bold)
    {
        this.bold = bold;
    }

    public void setBottom(int bottom)
    {
        this.bottom = bottom;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setLeft(int left)
    {
        this.left = left;
    }

    public void setRight(int right)
    {
        this.right = right;
    }

    public void setShaColor(String shaColor)
    {
        this.shaColor = shaColor;
    }

    public void setShade(int shade)
    {
        this.shade = shade;
    }

    public void setShadeOffsetX(int shadeOffsetX)
    {
        this.shadeOffsetX = shadeOffsetX;
    }

    public void setShadeOffsetY(int shadeOffsetY)
    {
        this.shadeOffsetY = shadeOffsetY;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public void setTop(int top)
    {
        this.top = top;
    }
}
