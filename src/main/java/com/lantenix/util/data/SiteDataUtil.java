/*
 * Builds the rows of the settings screen in display order. The first three rows read the local
 * database and the current user inside a try block. An exception there ends that block: rows
 * already added stay and the rest of the block is skipped. The feedback, cache, about and logout
 * rows after the block are added in every case. The string constants are the type keys by which a
 * row's consumer tells rows apart.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.enums.Enum_SiteDataType;
import com.lantenix.bean.my.MD_BindAccount;
import com.lantenix.bean.my.MD_SiteArrow;
import com.lantenix.bean.my.MD_SiteDes;
import com.lantenix.bean.release.MD_UploadBean;
import com.lantenix.bean.user.MD_Bind;
import com.lantenix.db.DhDB;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;

public class SiteDataUtil {
    
    /**
     * Type keys stored on the rows via setType; the bind row and the logout row get none.
     */
    public static final String LXDL = "LXDL";
    
    public static final String ZHBD = "ZHBD";
    
    public static final String XGMM = "XGMM";
    
    public static final String FK = "FK";
    
    public static final String QCHC = "QCHC";
    
    public static final String GYWM = "GYWM";

    public static ArrayList<BaseBean> getData(){
        
        ArrayList<BaseBean> beans = new ArrayList<BaseBean>();
        try {
            MD_SiteDes lxdl = new MD_SiteDes();
            lxdl.setDataCellType(Enum_SiteDataType.DES.ordinal());
            lxdl.setLable("离线队列");
            lxdl.setType(LXDL);
            // Counts the MD_UploadBean records whose uid matches the current user and shows that
            // count as the row's text, for example 3 records show "3".
            DhDB dhDB = IocContainer.getShare().get(DhDB.class);
            ArrayList<MD_UploadBean> temp = 
                    (ArrayList<MD_UploadBean>) dhDB.queryList(MD_UploadBean.class,":uid=?",
                            XUserMannager.getInstance().getUserInfo().getUid());
            lxdl.setDes(""+temp.size());
            beans.add(lxdl);
            
            MD_BindAccount zhbd = new MD_BindAccount();
            zhbd.setDataCellType(Enum_SiteDataType.BIND.ordinal());
            MD_UserInfo md_userinfo = XUserMannager.getInstance().getUserInfo();
            zhbd.setQqBind(md_userinfo.getQqBind());
            zhbd.setWeixinBind(md_userinfo.getWeixinBind());
            zhbd.setWeiboBind(md_userinfo.getWeiboBind());
            MD_Bind phone = new MD_Bind();
            // A phone binding is shown only when the user has a bound mobile number; otherwise the
            // phone slot is set to null.
            if(StrUtil.isEmpty(md_userinfo.getBdmobile())){
                zhbd.setPhoneBind(null);
            }else{
                phone.setSite("phone");
                zhbd.setPhoneBind(phone);
            }
            
            zhbd.setLable("账号绑定");
            beans.add(zhbd);
            
            MD_SiteArrow xgmm = new MD_SiteArrow();
            xgmm.setDataCellType(Enum_SiteDataType.ARROW.ordinal());
            xgmm.setLable("修改密码");
            xgmm.setType(XGMM);
            beans.add(xgmm);
        } catch (Exception ex) {
        }
        MD_SiteArrow fk = new MD_SiteArrow();
        fk.setDataCellType(Enum_SiteDataType.ARROW.ordinal());
        fk.setLable("反馈");
        fk.setType(FK);
        beans.add(fk);
        
        MD_SiteDes qchc = new MD_SiteDes();
        qchc.setDataCellType(Enum_SiteDataType.DES.ordinal());
        qchc.setLable("清除缓存");
        qchc.setType(QCHC);
        beans.add(qchc);
        
        MD_SiteArrow gywm = new MD_SiteArrow();
        gywm.setDataCellType(Enum_SiteDataType.ARROW.ordinal());
        gywm.setLable("关于我们");
        gywm.setType(GYWM);
        beans.add(gywm);
        
        // The logout row is a bare BaseBean holding only its cell type.
        BaseBean log = new BaseBean();
        log.setDataCellType(Enum_SiteDataType.LOGOUT.ordinal());
        beans.add(log);
        return beans;
    }
    
}
