/*
 * Groups the images found in one folder: its name, absolute path, parent folder name, list of
 * ImageBean entries and one cover ImageBean. equals treats two folders as the same when their
 * paths match, ignoring case.
 */
package com.lantenix.bean;

import java.util.List;

public class FolderBean
{


    /**
     * 图片folder的名字
     */
    private String folderName;
    /**
     * folder的绝对路径
     */
    private String folderPath;

    /**
     * folder的父包的名称
     */
    private String parentFolderName;

    /**
     * 文件夹内的图片
     */
    private List<ImageBean> imageBeans;
    /**
     * 这个文件夹的封面图片
     */
    private ImageBean folderCover;


    public String getFolderName()
    {
        return folderName;
    }

    public void setFolderName(String folderName)
    {
        this.folderName = folderName;
    }

    public String getFolderPath()
    {
        return folderPath;
    }

    public void setFolderPath(String folderPath)
    {
        this.folderPath = folderPath;
    }

    public List<ImageBean> getImageBeans()
    {
        return imageBeans;
    }

    public void setImageBeans(List<ImageBean> imageBeans)
    {
        this.imageBeans = imageBeans;
    }

    public ImageBean getFolderCover()
    {
        return folderCover;
    }

    public void setFolderCover(ImageBean folderCover)
    {
        this.folderCover = folderCover;
    }

    public String getParentFolderName() {
        return parentFolderName;
    }

    public void setParentFolderName(String parentFolderName) {
        this.parentFolderName = parentFolderName;
    }


    @Override
    public boolean equals(Object o)
    {
        try
        {
            FolderBean other = (FolderBean) o;
            // Case is ignored, so "/sdcard/DCIM" and "/SDCARD/dcim" count as the same folder.
            // Name, cover and images play no part in the comparison.
            return folderPath.equalsIgnoreCase(other.folderPath);
        } catch (ClassCastException e)
        {
            // Reached only when o is not a FolderBean; the stack trace is printed and control
            // falls through to the identity check.
            e.printStackTrace();
        }

        // This is Object's identity check. Since o is not a FolderBean at this point, it cannot be
        // this object, so the result is false.
        return super.equals(o);
    }

}
