/*
 * Gives one shared entry point for two connection actions on another user: answering a connection
 * request and sending a new one. Each method hands its request to the DataManager, with
 * MessageResponse as the expected answer type, and passes success or error unchanged to the
 * caller's listener. The manager holds no state of its own.
 */
package com.b2c.module.friend.manager;

import com.b2c.http.DataManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.connect.PostConnectStatusRequest;
import com.b2c.model.suggestions.AddSuggestionRequest;

public class UserProfileManager {

    private UserProfileManager() {

    }

    public static UserProfileManager getInstance() {
        return UserProfileManagerSingleton.INSTANCE;
    }

    /**
     * Holder class: the JVM creates INSTANCE once, when getInstance first touches this class.
     */
    private static class UserProfileManagerSingleton {
        private static final UserProfileManager INSTANCE = new UserProfileManager();

    }

    /**
     * Sends the status request exactly as the caller filled it in.
     */
    public <T> void acceptAndRejectRequest(PostConnectStatusRequest request, final UserProfileManagerListener<MessageResponse> userProfileManagerListener) {

        DataManager.getInstance().postConnectStatus(request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                userProfileManagerListener.onSuccess(response);

            }

            @Override
            public void onError(Object response) {
                userProfileManagerListener.onError(response);
            }
        });


    }


    public <T> void addConnect(String userId, final UserProfileManagerListener<MessageResponse> userProfileManagerListener) {
        AddSuggestionRequest request = new AddSuggestionRequest();
        // Only the receiver is set on the request, and it takes the user id passed in.
        request.setReciever(userId);
        DataManager.getInstance().postConnection(request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                userProfileManagerListener.onSuccess(response);

            }


            @Override
            public void onError(Object response) {
                userProfileManagerListener.onError(response);

            }
        });


    }


    /**
     * onError receives whatever object the DataManager reports, without a type.
     */
    public interface UserProfileManagerListener<T> {
        void onSuccess(T response);

        void onError(Object response);

    }
}
