/*
 * Base for list-item data objects. It implements AdapterModel by reporting dataCellType as the
 * item's data type and dataTypeCount as the type count, both defaulting to 1. Subclasses inherit a
 * dataTag string, a base_target string, an int id and an Enum_Audio value that starts at NOMARL.
 */
package com.lantenix.bean;

import com.lantenix.adapter.view.recyclerview.AdapterModel;
import com.lantenix.bean.enums.Enum_Audio;

public class BaseBean implements AdapterModel{

	protected String dataTag;

        protected int dataCellType = 1;
		protected int dataTypeCount=1;

        public int getDataCellType() {
            return dataCellType;
        }

        @Override
        public Object getDataType() {
            // Returns the same int as getDataCellType, boxed as an Integer, so setDataCellType
            // changes both results at once.
            return dataCellType;
        }

    @Override
    public int getDataTypeCount() {
        return dataTypeCount;
    }

    public void setDataCellType(int dataCellType) {
            this.dataCellType = dataCellType;
        }

		public void setDataTag(String dataTag) {
			this.dataTag = dataTag;
		}

		public void setDataTypeCount(int dataTypeCount) {
			this.dataTypeCount = dataTypeCount;
		}

		public String getDataTag() {
		return dataTag;
	}

	protected String base_target;
	protected int id;
	protected Enum_Audio enum_audio = Enum_Audio.NOMARL;


	public String getBase_target() {
		return base_target;
	}

	public void setBase_target(String base_target) {
		this.base_target = base_target;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Enum_Audio getEnum_audio() {
		return enum_audio;
	}

	public void setEnum_audio(Enum_Audio enum_audio) {
		this.enum_audio = enum_audio;
	}
}
