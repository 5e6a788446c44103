/*
 * Builds the rows of a pet profile edit screen from an MD_EditPetMaterial_PetInfo. An avatar
 * header comes first, then basic label/value rows for name, gender, age, breed and character, in
 * that order. The basic rows share the BAISC cell type and are told apart by their type keys.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_PetInfoMaterialDataType;
import com.lantenix.bean.my.MD_EditPetMaterial_PetInfo;
import com.lantenix.bean.my.MD_PersonalBaisc;
import com.lantenix.bean.my.MD_PersonalHeader;

import java.util.ArrayList;

public class PetMaterialDataUtil {

    /**
     * The argument is dereferenced immediately and must be non-null.
     */
    public static ArrayList<BaseBean> getData(MD_EditPetMaterial_PetInfo md_personal_info) {
        ArrayList<BaseBean> beans = new ArrayList<BaseBean>();
        MD_PersonalHeader header = new MD_PersonalHeader();
        header.setLable("头像");
        header.setPath(md_personal_info.getAvatar());
        header.setDataCellType(Enum_PetInfoMaterialDataType.HEADER.ordinal());
        beans.add(header);
        MD_PersonalBaisc baisc = new MD_PersonalBaisc();
        baisc.setDataCellType(Enum_PetInfoMaterialDataType.BAISC.ordinal());
        baisc.setType("petname");
        baisc.setLable("宠物名");
        baisc.setDes(md_personal_info.getPetname());
        
        beans.add(baisc);
        MD_PersonalBaisc baisc3 = new MD_PersonalBaisc();
        baisc3.setDataCellType(Enum_PetInfoMaterialDataType.BAISC.ordinal());
        baisc3.setType("gender");
        // Only the gender row is marked as belonging to a pet, which separates it from the user
        // profile's gender row with the same "gender" key.
        baisc3.setIsPet(true);
        baisc3.setLable("性别");
        baisc3.setDes(md_personal_info.getSex());
        beans.add(baisc3);
        // Unlike the other basic rows, the age row is added without a type key.
        MD_PersonalBaisc age = new MD_PersonalBaisc();
        age.setDataCellType(Enum_PetInfoMaterialDataType.BAISC.ordinal());
        age.setLable("年龄");
        age.setDes(md_personal_info.getAge());
        
        beans.add(age);
        MD_PersonalBaisc type = new MD_PersonalBaisc();
        type.setDataCellType(Enum_PetInfoMaterialDataType.BAISC.ordinal());
        type.setType("type");
        type.setLable("品种");
        type.setDes( md_personal_info.getType());
        
        beans.add(type);
        MD_PersonalBaisc character = new MD_PersonalBaisc();
        character.setDataCellType(Enum_PetInfoMaterialDataType.BAISC.ordinal());
        character.setType("character");
        character.setLable("性格");
        character.setDes(md_personal_info.getCharacter());
        
        beans.add(character);
        return beans;
    }
    
}
