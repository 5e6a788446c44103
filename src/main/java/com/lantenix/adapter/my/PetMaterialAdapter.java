/*
 * Multi-type RecyclerView adapter over BaseBean items whose initItemView reads the type object as
 * an Enum_PetInfoMaterialDataType ordinal and builds a header or basic editing cell with the
 * stored context.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_PetInfoMaterialDataType;
import com.lantenix.view.lantenix.my.CellPersonalEditBasicView;
import com.lantenix.view.lantenix.my.CellPersonalEditHeaderView;

import java.util.ArrayList;

public class PetMaterialAdapter extends ExCommonRcvAdapter<BaseBean> {
    ArrayList<BaseBean> mDatas;
    Context context;

    public PetMaterialAdapter(Context context, ArrayList<BaseBean> datas) {
        super(datas);
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object object) {
        // The type is matched by its decimal text, so non-numeric text makes parseInt throw
        // NumberFormatException.
        int obj_ = Integer.parseInt(object.toString());
        AdapterItem cell = null;
        // Reuses the same personal editing cells that PersnoalAdapter builds, here for this enum's
        // HEADER and BAISC types.
        if (obj_ == Enum_PetInfoMaterialDataType.HEADER.ordinal())
            cell = new CellPersonalEditHeaderView(context);
        if (obj_ == Enum_PetInfoMaterialDataType.BAISC.ordinal())
            cell = new CellPersonalEditBasicView(context);
        return cell;
    }
}
