/*
 * Persists, through Sugar ORM, one row per completed order, reconcile or inventory entry of a
 * business, storing only ids and a date. Each of the three save helpers fills the field that
 * identifies its entry and writes -1 into the others. getFirstDTO returns the first stored row.
 */
package com.dalvoza.android.pojo;

import com.orm.SugarRecord;

import java.util.List;

/*
* This class is used to store the ids of the items that have been completed
* */

public class DBCompleteRecordDTO extends SugarRecord<DBCompleteRecordDTO> {

    /**
     * -1 marks a field that does not apply: saveOrder(5, 2) stores orderId 5, reconcileId -1,
     * businessId 2, date -1.
     */
    int orderId,reconcileId,businessId;
    long date;

    public int getReconcileId() {
        return reconcileId;
    }

    public void setReconcileId(int reconcileId) {
        this.reconcileId = reconcileId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Sugar ORM needs this empty constructor to build objects when it loads rows.
     */
    public DBCompleteRecordDTO() {
    }


    public DBCompleteRecordDTO(int orderId,int reconcileId, int businessId, long date) {
        this.orderId = orderId;
        this.reconcileId = reconcileId;
        this.businessId = businessId;
        this.date = date;
    }

    /**
     * Loads every row with listAll and keeps the first, returning null when the table is empty, so
     * callers must check for null.
     */
    public static DBCompleteRecordDTO getFirstDTO(){

        List<DBCompleteRecordDTO> records = DBCompleteRecordDTO.listAll(DBCompleteRecordDTO.class);

        if(records.size() > 0)
            return records.get(0);

        return null;

    }

    public static void saveOrder(int orderId,int businessId){

        DBCompleteRecordDTO DTO = new DBCompleteRecordDTO(orderId,-1,businessId,-1);
        DTO.save();

    }

    public static void saveReconcile(int reconcileId,int businessId){

        DBCompleteRecordDTO DTO = new DBCompleteRecordDTO(-1,reconcileId,businessId,-1);
        DTO.save();
    }

    public static void saveInventory(int businessId,long date){

        DBCompleteRecordDTO DTO = new DBCompleteRecordDTO(-1,-1,businessId,date);
        DTO.save();

    }
}
