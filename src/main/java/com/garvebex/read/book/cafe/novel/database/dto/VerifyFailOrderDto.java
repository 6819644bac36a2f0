/*
 * Room entity for one row of verify_order, also Gson-serializable, holding an order's numbers,
 * type, product and receipt.
 */
package com.garvebex.read.book.cafe.novel.database.dto;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "verify_order")
public class VerifyFailOrderDto implements Serializable {
    /**
     * Primary key, so each orderNo can be stored once; a second insert with it aborts.
     */
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("orderNo")
    @ColumnInfo(name = "orderNo")
    public String orderNo;

    /**
     * Boxed so a missing type is stored and read back as NULL rather than 0.
     */
    @Expose
    @SerializedName("orderType")
    @ColumnInfo(name = "orderType")
    public Integer orderType;

    @Expose
    @SerializedName("outOrderNo")
    @ColumnInfo(name = "outOrderNo")
    public String outOrderNo;

    @Expose
    @SerializedName("googleProduct")
    @ColumnInfo(name = "googleProduct")
    public String googleProduct;

    @Expose
    @SerializedName("receipt")
    @ColumnInfo(name = "receipt")
    public String receipt;
}
