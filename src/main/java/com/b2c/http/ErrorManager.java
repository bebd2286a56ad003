/*
 * Reacts to a failed server call, turning whatever error object the caller supplies into user
 * feedback or navigation. The caller builds it with the current activity, a view to anchor
 * snackbars and the error object, then calls handleErrorResponse. That method checks the object's
 * type in sequence: a Response with code 500, a ResponseBody holding an HTML page or JSON
 * ErrorData, a Throwable raised by the request, or a parsed ErrorData. Some ErrorData codes lead
 * to an OTP screen, a logout or an alert depending on the activity.
 */
package com.b2c.http;

import android.app.Activity;
import android.view.View;

import com.b2c.constant.AppConstants;
import com.b2c.model.error.ErrorData;
import com.b2c.module.mom.MoMActivity;
import com.b2c.module.user.activities.ForgotPasswordActivity;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.SnackBarHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * process error response comes from server in error class
 * */

public class ErrorManager implements AppConstants {

    /**
     * The activity decides which screen-specific action an ErrorData code can trigger.
     */
    private Activity mActivity;
    private View mView;
    /**
     * May be a Response, ResponseBody, Throwable or ErrorData; other types produce no feedback.
     */
    private Object mObject;

    public ErrorManager(Activity context, View mainView, Object object){
        this.mActivity = context;
        this.mView = mainView;
        this.mObject = object;
    }
    public void handleErrorResponse(){

        // handle general errors from server part - eg 500
        if(mObject == null)
            return;

        if(mObject instanceof Response){
            // Only code 500 gets a message here; any other status code is ignored.
            if(((Response)mObject).code()==500){
                SnackBarHelper.show(mView, "Internal Server Error");
            }
        }

        // handle errors which will receive on error in body
        if(mObject instanceof ResponseBody){
            ResponseBody response = (ResponseBody)mObject;

            // An HTML body is a server error page, not JSON, so it is not parsed.
            if (response.contentType() != null && response.contentType().subtype().equals("html")){
                SnackBarHelper.show(mView, "Internal Server Error");
            }else {
                Gson gson = new Gson();
                try {
                    // string() reads the whole body, which OkHttp allows only once, so this
                    // manager cannot re-read the same body.
                    ErrorData errorData = gson.fromJson(((ResponseBody) mObject).string(), ErrorData.class);
                    if (errorData != null) {
                        SnackBarHelper.show(mView, errorData.getMessage());
                    }
                } catch (Exception ex) {
                    // Unreadable or malformed JSON falls back to the generic server error message.
                    ex.printStackTrace();
                    SnackBarHelper.show(mView, "Internal Server Error");
                }
            }
        }

        // handle exceptions raised while making the request
        if(mObject instanceof Throwable){

            // Socket failures are dropped silently with no message.
            if (mObject instanceof SocketException) {
                return;
            }

            // An IOException whose message is "Canceled" is treated as a cancelled call and shows
            // nothing.
            if(mObject instanceof IOException && "Canceled".equals(((Throwable) mObject).getLocalizedMessage())){
                return;
            }

            SnackBarHelper.show(mView, ((Throwable)mObject).getLocalizedMessage());
        }

        if(mObject instanceof ErrorData) {

            // Code 102 opens the OTP screen only on the login or forgot password activity, and 106
            // shows an alert only on MoMActivity; on any other activity these codes fall through
            // to the snackbar.
            ErrorData errorData =(ErrorData)mObject;
            // navigate to OTP screen if user have not verified their otp
            if(errorData.getCode() == 102){
                if(mActivity instanceof LoginActivity) {
                    ((LoginActivity) mActivity).navigateToOtp();
                    return;
                }
            }
            if(errorData.getCode() == 102){
                if(mActivity instanceof ForgotPasswordActivity) {
                    ((ForgotPasswordActivity) mActivity).navigateToOtp();
                    return;
                }
            }
            // A 401 logs the user out from any activity without a message.
            if (errorData.getCode() == 401 ) {
                UserManager.getInstance().logout(mActivity);
                return;
            }
            if(errorData.getCode() == 106){
                if(mActivity instanceof MoMActivity) {
                    ((MoMActivity) mActivity).showAlert(errorData.getMessage());
                    return;
                }
            }
            SnackBarHelper.show(mView,((ErrorData)mObject).getMessage());
        }

    }
}
