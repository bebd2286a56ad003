/*
 * Defines task action options backed by string resources, and maps a shown label back to its
 * action.
 */
package com.b2c.common.dialogOptions;

import com.b2c.R;
import com.b2c.app.MyApplication;

import java.util.HashMap;
import java.util.Map;

public enum TaskActionOptionMenuEnum{
    ASSIGN(R.string.assign),
    DUE_DATE(R.string.due_date),
    EDIT(R.string.edit),
    ESTIMATE(R.string.estimate_time),
    DELETE(R.string.delete);

    private int optionId;

    TaskActionOptionMenuEnum(int optionId) {
        this.optionId = optionId;
    }

    public String getName() {
        return MyApplication.getInstance().getString(optionId);
    }

    public void setName(int name) {
        this.optionId = name;
    }

    /**
     * Built by calling getName on each constant, which needs MyApplication.getInstance() to be
     * non-null when this class first loads.
     */
    private static final Map<String, TaskActionOptionMenuEnum> ENUM_MAP = new HashMap<>();

    static {
        for (TaskActionOptionMenuEnum s : TaskActionOptionMenuEnum.values()) {
            ENUM_MAP.put(s.getName(), s);
        }
    }

    /**
     * Exact match against the labels as resolved at class load. If two labels resolved to the same
     * text, the later constant would replace the earlier one, and unknown text gives null.
     */
    public static TaskActionOptionMenuEnum getString(String name) {
        return ENUM_MAP.get(name);
    }
}
