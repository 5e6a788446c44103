/*
 * Turns a bean into an insert target: a table name plus a ContentValues holding one entry per
 * mapped column. insert takes its mapping from EntityInfo.build, reads each field through
 * BeanUtil, and converts the value by its runtime type. Auto-increment keys and null values are
 * left out, and so is any value whose type is not handled here.
 */
package com.lantenix.db;

import android.content.ContentValues;

import com.lantenix.util.BeanUtil;

import java.util.Date;
import java.util.Set;

public class InsertProxy {
    /**
     * Both fields are set only by insert.
     */
    String table;

    ContentValues values;

    @SuppressWarnings("rawtypes")
    public static InsertProxy insert(Object bean) {
        InsertProxy ip = new InsertProxy();
        Class clazz = bean.getClass();

        EntityInfo ed = EntityInfo.build(clazz);
        ip.table = ed.getTable();

        Set<String> columns = ed.getColumns().keySet();

        ContentValues cv = new ContentValues();
        ip.values = cv;

        for (String column : columns) {
            // This comparison works because the keys are field names, the same form in which
            // EntityInfo stores pk.
            if (column.equals(ed.pk) && ed.pkAuto) {
                continue;
            }

            // Values are fetched by field name; the column name is looked up afterwards when the
            // value is put.
            Object property = BeanUtil.getProperty(bean, column);
            if (null == property) {
                continue;
            }

            if (property instanceof String) {
                String v = (String) property;
                cv.put(ed.getColumns().get(column), v);
            }

            // Values of other types, such as Short or byte arrays, match no branch and are
            // silently omitted.
            if (property.getClass() == Integer.class || property.getClass() == int.class) {
                Integer v = (Integer) property;
                cv.put(ed.getColumns().get(column), v);
            }

            if (property.getClass() == Long.class || property.getClass() == long.class) {
                Long v = (Long) property;
                cv.put(ed.getColumns().get(column), v);
            }

            if (property.getClass() == Float.class || property.getClass() == float.class) {
                Float v = (Float) property;
                cv.put(ed.getColumns().get(column), v);
            }

            if (property.getClass() == Double.class || property.getClass() == double.class) {
                Double v = (Double) property;
                cv.put(ed.getColumns().get(column), v);
            }

            if (property.getClass() == Boolean.class || property.getClass() == boolean.class) {
                Boolean v = (Boolean) property;
                cv.put(ed.getColumns().get(column), v);
            }

            if (property.getClass() == Date.class) {
                Date v = (Date) property;
                // A Date is stored as epoch milliseconds, so new Date(0) becomes 0L.
                cv.put(ed.getColumns().get(column), Long.valueOf(v.getTime()));
            }
        }

        return ip;
    }
}
