/*
 * Describes one image file by path, name and a long time value, set through either constructor or
 * the setters. equals matches images by path alone, ignoring case.
 */
package com.lantenix.bean;

public class ImageBean
{

    /**
     * 图片文件的地址
     */
    private String imagePath;
    /**
     * 图片文件的名称
     */
    private String imageName;
    /**
     * 图片文件的日期
     */
    private long time;

    public ImageBean()
    {

    }

    public ImageBean(String path, String name, long time)
    {
        this.imagePath = path;
        this.imageName = name;
        this.time = time;
    }

    public String getImageName()
    {
        return imageName;
    }

    public void setImageName(String imageName)
    {
        this.imageName = imageName;
    }

    public String getImagePath()
    {
        return imagePath;
    }

    public void setImagePath(String imagePath)
    {
        this.imagePath = imagePath;
    }

    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }


    @Override
    public boolean equals(Object o)
    {
        try
        {
            ImageBean other = (ImageBean) o;
            // Name and time are ignored, so two beans for "/a/B.jpg" with different times are
            // equal.
            return imagePath.equalsIgnoreCase(other.imagePath);
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        }

        // Only reached after a failed cast, where the identity comparison yields false because o
        // is not an ImageBean.
        return super.equals(o);
    }
}
