/*
 * Multi-type RecyclerView adapter over BaseBean items whose initItemView reads the type object as
 * an Enum_PersonalDataType ordinal and returns a new header, basic-info or interest editing cell
 * built with the stored context.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_PersonalDataType;
import com.lantenix.view.lantenix.my.CellPersonalEditBasicView;
import com.lantenix.view.lantenix.my.CellPersonalEditHeaderView;
import com.lantenix.view.lantenix.my.CellPersonalInterestView;

import java.util.ArrayList;

public class PersnoalAdapter extends ExCommonRcvAdapter<BaseBean> {
    ArrayList<BaseBean> mDatas;
    Context context;

    public PersnoalAdapter(Context context, ArrayList<BaseBean> datas) {
        super(datas);
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object object) {
        // For example, a type whose text is the ordinal of INTEREST yields
        // CellPersonalInterestView; the constants have distinct ordinals, so at most one branch
        // assigns cell.
        int obj_ = Integer.parseInt(object.toString());
        AdapterItem cell = null;
        if (obj_ == Enum_PersonalDataType.HEADER.ordinal())
            cell = new CellPersonalEditHeaderView(context);
        if (obj_ == Enum_PersonalDataType.BAISC.ordinal())
            cell = new CellPersonalEditBasicView(context);
        // Only this adapter's interest type maps to CellPersonalInterestView; the header and basic
        // cells are shared with PetMaterialAdapter.
        if (obj_ == Enum_PersonalDataType.INTEREST.ordinal())
            cell = new CellPersonalInterestView(context);
        return cell;
    }
}
