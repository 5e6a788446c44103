/*
 * Derives, by reflection, how a class maps to a table: the table name, the primary key field,
 * whether that key auto-increments, and each field's column name. build is the entry point and
 * caches one instance per class name in a shared static map, so every caller for a class sees the
 * same object. The constructor reads the Entity annotation for the table name and then walks the
 * class's declared fields, applying the Column and NoColumn annotations. The checked flag is
 * per-class state that callers set and read through the cached instance.
 */
package com.lantenix.db;

import android.text.TextUtils;

import com.lantenix.db.ann.Column;
import com.lantenix.db.ann.Entity;
import com.lantenix.db.ann.NoColumn;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 实体信息
 */
public class EntityInfo {

    /**
     * Keyed by the fully qualified class name and filled lazily by build; entries are never
     * removed.
     */
    private static final Map<String, EntityInfo> entitys = new HashMap<String, EntityInfo>();

    /** 表名 */
    public String table;

    /** 主键字段名 */
    public String pk;

    /** 主键是否为自增长 */
    public boolean pkAuto;

    /**
     * Keys are Java field names and values are column names, so callers look up fields by key and
     * translate to columns by value.
     */
    public Map<String, String> columns = new HashMap<String, String>();

    public boolean checked = false;

    private EntityInfo(Class<?> clazz) {
        Entity ta = clazz.getAnnotation(Entity.class);
        if (null != ta) {
            this.table = TextUtils.isEmpty(ta.table()) ? clazz.getSimpleName() : ta.table();
        } else {
            this.table = clazz.getSimpleName();
        }

        // Only fields declared on this class itself are scanned, static ones included; inherited
        // fields are not.
        Field[] fields = clazz.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            Column a = f.getAnnotation(Column.class);
            NoColumn nc = f.getAnnotation(NoColumn.class);

            // A field carrying both annotations is still mapped, because Column takes precedence
            // over NoColumn.
            if (null == a && null != nc) {
                // no column
                continue;
            } else {
                String column = f.getName();
                if (null != a) {
                    column = TextUtils.isEmpty(a.name()) ? f.getName() : a.name();

                    if (a.pk()) {
                        // Records the field name rather than the column name; if several fields
                        // are marked pk, the last one scanned wins.
                        pk = f.getName();

                        Class<?> fieldClass = f.getType();
                        // Auto-increment is honoured only for int or long keys, so a String key
                        // declared with auto=true still gets pkAuto false.
                        if (fieldClass == int.class || fieldClass == Integer.class || fieldClass == long.class
                                || fieldClass == Long.class) {
                            this.pkAuto = a.auto();
                        } else {
                            this.pkAuto = false;
                        }

                    }

                }

                columns.put(f.getName(), column);
            }
        }
    }

    public Map<String, String> getColumns() {
        return columns;
    }

    public String getPk() {
        return pk;
    }

    public String getTable() {
        return table;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isPkAuto() {
        return pkAuto;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Repeated calls for the same class return the cached instance, so a setChecked value persists
     * across callers.
     */
    public static EntityInfo build(Class<?> clazz) {
        EntityInfo ed = entitys.get(clazz.getName());
        if (null == ed) {
            ed = new EntityInfo(clazz);
            entitys.put(clazz.getName(), ed);
        }

        return ed;
    }

}
