/*
 * Holds one shared instance that updates the status of connections kept in the application object
 * and builds option-menu labels for a connection status. updateMyConnectData edits the shared list
 * in place and stores it back, so every holder of that list sees the change.
 */
package com.b2c.manager;

import com.b2c.app.MyApplication;
import com.b2c.constant.AppConstants;
import com.b2c.model.connect.ConnectUserData;

import java.util.ArrayList;

public class ConnectUserManager implements AppConstants{

    /**
     * The nested holder class is loaded only on the first getInstance call, so the JVM's class
     * initialization creates the instance lazily and exactly once.
     */
    private static class EventManagerManagerSingleton {
        private static final ConnectUserManager INSTANCE = new ConnectUserManager();
    }

    /**
     * get instance
     */
    public static ConnectUserManager getInstance() {
        return EventManagerManagerSingleton.INSTANCE;
    }

    public ArrayList<ConnectUserData> updateMyConnectData(String id, int status){
        ArrayList<ConnectUserData> data = MyApplication.getInstance().getmMyConnectionData();
        // Every entry whose id equals the given id is updated, not just the first; with no match
        // the list is returned unchanged.
        for(int i = 0; i < data.size(); i++){
            if(data.get(i).getId().equals(id)){
                data.get(i).setStatus(status);
            }
        }
        // Stores back the same list object that was just edited.
        MyApplication.getInstance().setmMyConnectionData(data);
        return data;
    }

    /**
     * Maps a status to labels, always ending with "Cancel": 1 gives six labels, 4 or 12 give
     * three, 3 gives four, and any other value gives five. For example, status 3 yields Share
     * Profile, Add To Address Book, Report Abuse, Cancel.
     */
    public ArrayList<String> getMenuForOption(int status){

        ArrayList<String> item= new ArrayList<>();
        switch (status){
            case 1:
                item.add("Share Profile");
                item.add("Add To Address Book");
                item.add("Remove Connect");
                item.add("Block Connect");
                item.add("Report Abuse");
                item.add("Cancel");
                break;
            case 4:
            case 12:
                item.add("Share Profile");
                item.add("Add To Address Book");
                item.add("Cancel");
                break;
            case 3:
                item.add("Share Profile");
                item.add("Add To Address Book");
                item.add("Report Abuse");
                item.add("Cancel");
                break;
            default:
                item.add("Share Profile");
                item.add("Add To Address Book");
                item.add("Block Connect");
                item.add("Report Abuse");
                item.add("Cancel");
                break;
        }

        return item;
    }
}
