/*
 * Defines task list filters and a create-task entry, each with a string resource and an integer
 * value. It maps either a shown label or a value back to the constant.
 */
package com.b2c.common.dialogOptions;

import com.b2c.R;
import com.b2c.app.MyApplication;

import java.util.HashMap;
import java.util.Map;

public enum TaskOptionMenuEnum{
    TODAY(R.string.today,0),
    PENDING_TASK(R.string.upcoming,1),
    ASSIGNED_BY_ME(R.string.assigned_by_me,2),
    COMPLETED(R.string.completed,3),
    ADD_TASK(R.string.create_task,10);

    private int optionId;
    private int value;

    TaskOptionMenuEnum(int optionId,int value) {
        this.optionId = optionId;
        this.value = value;
    }

    public String getName() {
        return MyApplication.getInstance().getString(optionId);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Keys come from getName in the static block, so the class must first be used after
     * MyApplication.onCreate has stored the instance.
     */
    private static final Map<String, TaskOptionMenuEnum> ENUM_MAP = new HashMap<>();

    static {
        for (TaskOptionMenuEnum s : TaskOptionMenuEnum.values()) {
            ENUM_MAP.put(s.getName(), s);
        }
    }

    /**
     * Returns null for a label that matched no option's text at class load.
     */
    public static TaskOptionMenuEnum getString(String name) {
        return ENUM_MAP.get(name);
    }

    /**
     * Uses a fixed switch on literals rather than the value fields, so setValue has no effect
     * here. Values 0 to 3 return their own constants, and every other value returns ADD_TASK,
     * whether 10, 7 or -1.
     */
    public static TaskOptionMenuEnum getEnumByValue(int value){
        switch (value){
            case 0: return TODAY;
            case 1: return PENDING_TASK;
            case 2: return ASSIGNED_BY_ME;
            case 3: return COMPLETED;
            default:  return ADD_TASK;
        }
    }

}
