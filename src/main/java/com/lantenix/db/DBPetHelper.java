/*
 * Static helpers that keep DBPetEntity rows in the shared dbUtils database keyed by the pet's pid,
 * plus one method that edits the current user's in-memory pet list. Writes go through
 * saveOrUpdatePet, which inserts when no row has the pet's pid and otherwise overwrites the rows
 * that match it. saveOrUpdatePetList repeats that for each element. Database errors are printed
 * and swallowed, so callers get null, an unchanged list or no effect instead of an exception.
 */
package com.lantenix.db;

import com.lantenix.db.model.DBPetEntity;
import com.lantenix.util.Logger;
import com.lantenix.manager.UserManager;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class DBPetHelper extends BaseDBHelper {

    public static void delAllPet(){
        try {
            // The id >= 0 condition matches every row with a non-negative id, which empties the
            // table but keeps it, unlike delTable, which drops the table itself.
            dbUtils.delete(DBPetEntity.class,WhereBuilder.b("id",">=",0));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * 删除宠物
     * @param petid
     */
    public static void delPetByPid(String petid){
        try {
            dbUtils.delete(DBPetEntity.class,WhereBuilder.b("pid","=",petid));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void delTable(){
        try {
            dbUtils.dropTable(DBPetEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static DBPetEntity getPetEntityByPid(String pid){
        DBPetEntity petEntity = null;
        try {
            petEntity = dbUtils.findFirst(Selector.from(DBPetEntity.class).where(WhereBuilder.b("pid", "=", pid)));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return petEntity;

    }

    public static List<DBPetEntity> getPetLists(){
        List<DBPetEntity> list = new ArrayList<DBPetEntity>();
        try {
             // The caller gets the pre-built empty list only when findAll throws; otherwise
             // findAll's own result replaces it.
             list = dbUtils.findAll(DBPetEntity.class);
        }catch (Exception e) {
            e.printStackTrace();
        }
       return list;
    }

    public static void  saveOrUpdatePet(DBPetEntity pet){
        if (pet==null)
            return;
        try {
            // Existence is decided by pid alone, and the update branch rewrites every row with
            // that pid.
            DBPetEntity dbPetEntity = dbUtils.findFirst(Selector.from(DBPetEntity.class).where(WhereBuilder.b("pid", "=", pet.getPid())));
            if (dbPetEntity==null){
                dbUtils.save(pet);
            }else {
                dbUtils.update(pet,WhereBuilder.b("pid", "=", pet.getPid()));
            }
        } catch (DbException e) {
            e.printStackTrace();
            Logger.error("保存或更新宠物列表到数据库错误+\n"+e.toString());
        }
    }

    public static void  saveOrUpdatePetList(ArrayList<DBPetEntity> petLists){
        if (petLists== null || petLists.isEmpty())
            return;
        for (DBPetEntity petEntity: petLists) {
            saveOrUpdatePet(petEntity);
        }
    }

    public static void updateUserPetList(String pid,int fnum){
        List<DBPetEntity> petList = null;
        // Only the pet objects the current user holds in memory change here; nothing in this
        // method writes fnum to the database.
        if (UserManager.getInstance().getCurrentUser()!=null){
            petList = UserManager.getInstance().getCurrentUser().getPetList();
            if (petList==null || petList.isEmpty())
                return;
            for (DBPetEntity pe: petList) {
                if (pe.getPid().equals(pid)){
                    pe.setFnum(fnum);
                }
            }
        }else {
            return;
        }
    }
}
