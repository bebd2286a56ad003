/*
 * Static helpers over lists of ForteAndObejectiveData: extracting checked items, matching by name,
 * copying checked state across lists by name, and collecting ids.
 */
package com.b2c.module.common;

import com.b2c.model.forteAndObjective.ForteAndObejectiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public interface CategoryManager {

    static ArrayList<ForteAndObejectiveData> getSelectedCategories(ArrayList<ForteAndObejectiveData> data) {
        return (ArrayList<ForteAndObejectiveData>) data.stream()
                .filter(ForteAndObejectiveData::isChecked)
                .collect(Collectors.toCollection(ArrayList::new));
    }


    /**
     * Matches by name, not by id; category must be non-null because equals is called on it.
     */
    static boolean isSelected(ArrayList<ForteAndObejectiveData> data, String category) {
        return data.stream().map(ForteAndObejectiveData::getName).anyMatch(x -> category.equals(x));
    }


    /**
     * Checks each entry of updatedData whose name matches any entry in data, e.g. [A,B,C] against
     * [B] checks only B; it never unchecks, mutates updatedData in place and returns that same
     * list.
     */
    static ArrayList<ForteAndObejectiveData> getUpdatedDatas(ArrayList<ForteAndObejectiveData> updatedData, ArrayList<ForteAndObejectiveData> data) {
        for (int i = 0; i < updatedData.size(); i++) {
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).getName().equals(updatedData.get(i).getName())) {
                    updatedData.get(i).setChecked(true);
                }
            }
        }
        return updatedData;
    }

    /**
     * Returns the id of every item given, checked or not, in list order.
     */
    static List<String> getSeletedcategoryIds(ArrayList<ForteAndObejectiveData> data) {
        return data.stream().map(c -> c.getId()).collect(Collectors.toList());
    }


}
