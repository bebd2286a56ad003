/*
 * Defines profile dialog options, each tied to a string resource, and maps a displayed label back
 * to its option.
 */
package com.b2c.common.dialogOptions;

import com.b2c.R;
import com.b2c.app.MyApplication;

import java.util.HashMap;
import java.util.Map;

public enum ProfileDilogOptionMenuEnum {
    SHARE(R.string.share),
    QR_CODE(R.string.my_qr_code),
    EDIT_PROFLE(R.string.edit_profile),
    TASK(R.string.task);

    private int optionId;

    ProfileDilogOptionMenuEnum(int optionId) {
        this.optionId = optionId;
    }

    public String getName() {
        return MyApplication.getInstance().getString(optionId);
    }

    public void setName(int name) {
        this.optionId = name;
    }

    /**
     * The static block resolves every label through MyApplication.getInstance(). The enum must
     * therefore first be used after the Application's onCreate, or getName throws a
     * NullPointerException.
     */
    private static final Map<String, ProfileDilogOptionMenuEnum> ENUM_MAP = new HashMap<>();

    static {
        for (ProfileDilogOptionMenuEnum s : ProfileDilogOptionMenuEnum.values()) {
            ENUM_MAP.put(s.getName(), s);
        }
    }

    /**
     * Matches the label text resolved at class load, and returns null for text that matches no
     * option.
     */
    public static ProfileDilogOptionMenuEnum getString(String name) {
        return ENUM_MAP.get(name);
    }
}
