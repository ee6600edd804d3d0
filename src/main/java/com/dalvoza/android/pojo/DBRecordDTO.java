/*
 * Persists, through Sugar ORM, one row per file linked to an order, a reconcile or an inventory
 * date of a business. The save helpers write a single row with -1 in the fields that do not apply
 * and isTemp false. The query helpers filter on one column and return either the matching rows or
 * their count, without filtering by businessId. The condition strings are the snake_case column
 * names Sugar ORM derives from the fields, so renaming orderId or reconcileId means changing those
 * strings too.
 */
package com.dalvoza.android.pojo;

import com.orm.SugarRecord;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.util.List;

public class DBRecordDTO extends SugarRecord<DBRecordDTO> {

    int orderId, reconcileId,businessId;
    /**
     * Starts false, and none of the save helpers set it true; only the full constructor or setTemp
     * can.
     */
    boolean isTemp = false;
    String file;
    long date;

    /**
     * Sugar ORM needs this empty constructor to build objects when it loads rows.
     */
    public DBRecordDTO() {
    }


    public DBRecordDTO(int orderId,int reconcileId, int businessId, String file,long date,boolean isTemp) {
        this.orderId = orderId;
        this.reconcileId = reconcileId;
        this.businessId = businessId;
        this.file = file;
        this.date = date;
        this.isTemp = isTemp;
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

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isTemp() {
        return isTemp;
    }

    public void setTemp(boolean temp) {
        isTemp = temp;
    }

    public int getReconcileId() {
        return reconcileId;
    }

    public void setReconcileId(int reconcileId) {
        this.reconcileId = reconcileId;
    }

    /**
     * Returns the first row of a full listAll, or null for an empty table.
     */
    public static DBRecordDTO getFirstDTO(){

        List<DBRecordDTO> records = DBRecordDTO.listAll(DBRecordDTO.class);

        if(records.size() > 0)
            return records.get(0);

        return null;

    }

    public static void saveOrder(int orderId, int businessId, String file){

        // saveOrder(5, 2, f) stores orderId 5, reconcileId -1, businessId 2, file f, date -1 and
        // isTemp false.
        DBRecordDTO DTO = new DBRecordDTO(orderId,-1,businessId,file,-1,false);
        DTO.save();

    }

    public static void saveReconcile(int reconcileId, int businessId, String file){

        DBRecordDTO DTO = new DBRecordDTO(-1,reconcileId,businessId,file,-1,false);
        DTO.save();
    }

    public static void saveInventory(int businessId,long date, String file){

        DBRecordDTO DTO = new DBRecordDTO(-1,-1,businessId,file,date,false);
        DTO.save();

    }

    /**
     * Rows saved for reconciles or inventory hold order_id -1, so passing -1 returns those rows
     * instead of order files.
     */
    public static List<DBRecordDTO> getOrderImages(int orderId){
        return Select.from(DBRecordDTO.class)
                .where(Condition.prop("order_id").eq(orderId))
                .list();
    }

    /**
     * Loads the matching rows and counts them; no match gives 0.
     */
    public static int getOrderImagesCount(int orderId){

        return Select.from(DBRecordDTO.class)
                .where(Condition.prop("order_id").eq(orderId))
                .list().size();

    }

    /**
     * The argument is matched against reconcile_id.
     */
    public static List<DBRecordDTO> getReconcileImages(int reconcileId){
        return Select.from(DBRecordDTO.class)
                .where(Condition.prop("reconcile_id").eq(reconcileId))
                .list();
    }

    /**
     * The same -1 rule applies here: order and inventory rows hold reconcile_id -1.
     */
    public static int getReconcileImagesCount(int reconcileId){

        return Select.from(DBRecordDTO.class)
                .where(Condition.prop("reconcile_id").eq(reconcileId))
                .list().size();

    }

    /**
     * Order and reconcile rows store date -1, so a real date matches only inventory rows, from any
     * business.
     */
    public static List<DBRecordDTO> getInventoryImages(long date){
        return Select.from(DBRecordDTO.class)
                .where(Condition.prop("date").eq(date))
                .list();
    }

    public static int getInventoryImagesCount(long date){

        return Select.from(DBRecordDTO.class)
                .where(Condition.prop("date").eq(date))
                .list().size();

    }

    @Override
    public String toString() {
        // Lists every declared field, but not the row id that Sugar ORM assigns.
        return "DBRecordDTO{" +
                "orderId=" + orderId +
                ", reconcileId=" + reconcileId +
                ", businessId=" + businessId +
                ", file='" + file + '\'' +
                ", date=" + date +
                ", isTemp=" + isTemp +
                '}';
    }
}
