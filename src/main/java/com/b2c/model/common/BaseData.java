package com.b2c.model.common;

import com.b2c.model.error.ErrorData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of every API answer: Status true carries Data, false carries the Errors list.
 */
public class BaseData<T> {

    @SerializedName("Status")
    private boolean status;
    @SerializedName("Data")
    private T data;
    @SerializedName("Errors")
    private List<ErrorData> errorDatas;

    public boolean isStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public List<ErrorData> getErrorDatas() {
        return errorDatas;
    }
}
