/*
 * Write-only Gson body that sends a whole list of ForteAndObejectiveData items under the Datas
 * key.
 */
package com.b2c.model.forteAndObjective;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryRequest {

    @SerializedName("Datas")
    private ArrayList<ForteAndObejectiveData> datas;

    public void setDatas(ArrayList<ForteAndObejectiveData> datas) {
        this.datas = datas;
    }
}
