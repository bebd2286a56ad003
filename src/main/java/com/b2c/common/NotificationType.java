/*
 * Binds each notification kind to a string name, such as "Task_Comment" for TASK_COMMENT, and
 * converts a received name back to its constant with getString.
 */
package com.b2c.common;

import java.util.HashMap;

public enum NotificationType {

    EVENT_CREATE("Event_Create"),
    EVENT_UPDATE("Event_Update"),
    EVENT_SENDINVITATION("Event_SendInvitation"),
    EVENT_NOTIFYME("Event_NotifyMe"),
    CONNECT_ADD_REQUEST("Connect_AddRequest"),
    CONNECT_ACCEPT_REQUEST("Connect_AcceptRequest"),
    EVENT_MOM("Event_MoM"),
    NOTIFY_SIX_REMINDER("Notify_SixReminder"),
    TASK_TAGGING("Task_Tagging"),
    TASK_COMPLETION("Task_Completion"),
    TASK_REMINDER("Task_Reminder"),
    NOTE_TAGGING("Note_Tagging"),
    TASK_SIX_REMINDER("Task_SixReminder"),
    BUISNESS_PUSH("Business_Push"),
    TASK_COMMENT("Task_Comment"),
    PAYMENT_PLAN("Payment_Plan"),
    LATE_TASk("Late_Task"),
    REMINDER_EVENT("Reminder_Event");

    private String name;

    NotificationType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    private static final HashMap<String, NotificationType> ENUM_MAP = new HashMap<>();

    static {
        for (NotificationType s : NotificationType.values()) {
            ENUM_MAP.put(s.getName(), s);
        }
    }

    /**
     * The lookup is exact and case-sensitive in a map built at class load, so an unknown name
     * returns null. A name changed later through setName is not re-keyed, so the constant is still
     * found only under its original string.
     */
    public static NotificationType getString(String name) {
        return ENUM_MAP.get(name);
    }

}
