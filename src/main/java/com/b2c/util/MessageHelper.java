package com.b2c.util;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.ProfessionalInfoEnum;

/**
 * Class help to get various messages
 */
public interface MessageHelper {

    /**
     * Method to get professional dialog title based on Type
     *
     * @param infoEnum Professional Info type
     * @return title
     */
    static String getAddProfessionalDialogTitle(ProfessionalInfoEnum infoEnum) {
        // A null infoEnum throws NullPointerException at the switch. Any constant other than these
        // three falls through and gets an empty string.
        switch (infoEnum) {
            case COMPANY: {
                return MyApplication.getInstance().getString(R.string.add_company);
            }
            case INDUSTRY: {
                return MyApplication.getInstance().getString(R.string.add_industry);
            }
            case FUNCTION: {
                return MyApplication.getInstance().getString(R.string.add_function);
            }
        }
        return "";
    }

    /**
     * Method to get professional dialog validation message based on Type
     *
     * @param infoEnum Professional Info type
     * @return validation message
     */
    static String getAddProfessionalDialogValidationMessage(ProfessionalInfoEnum infoEnum) {
        // Same mapping as the title helper. A constant not listed here gets an empty message, not
        // an exception.
        switch (infoEnum) {
            case COMPANY: {
                return MyApplication.getInstance().getString(R.string.enter_company);
            }
            case INDUSTRY: {
                return MyApplication.getInstance().getString(R.string.enter_industry);
            }
            case FUNCTION: {
                return MyApplication.getInstance().getString(R.string.enter_function);
            }
        }
        return "";
    }

    /**
     * Method to get professional dialog name hint based on Type
     *
     * @param infoEnum Professional Info type
     * @return name hint
     */
    static String getAddProfessionalDialogNameHint(ProfessionalInfoEnum infoEnum) {
        // The strings are read through the MyApplication singleton, so this needs that instance to
        // exist before it is called.
        switch (infoEnum) {
            case COMPANY: {
                return MyApplication.getInstance().getString(R.string.company_hint);
            }
            case INDUSTRY: {
                return MyApplication.getInstance().getString(R.string.industry_hint);
            }
            case FUNCTION: {
                return MyApplication.getInstance().getString(R.string.function_hint);
            }
        }
        return "";
    }
}
