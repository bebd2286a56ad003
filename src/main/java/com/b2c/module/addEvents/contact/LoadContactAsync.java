/*
 * Reads every phone-number row from the device contacts on a background thread, turns each into a
 * ConnectUserData with its name and stripped number, keeps one entry per number and sorts the
 * result by name. The caller builds it with a context and a listener and calls execute();
 * doInBackground runs the query, and onPostExecute hands the list to IContactListener on the main
 * thread.
 */
package com.b2c.module.addEvents.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.b2c.model.connect.ConnectUserData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class LoadContactAsync extends AsyncTask<Void, Void, ArrayList<ConnectUserData>> {

    private Context          mContext;
    /**
     * Called once with the sorted list after the background query finishes.
     */
    private IContactListener iContactListener;

    public LoadContactAsync( Context context, IContactListener iContactListener ) {
        this.mContext = context;
        this.iContactListener = iContactListener;
    }

    @Override
    protected void onPreExecute( ) {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<ConnectUserData> doInBackground( Void... voids ) {
        return loadContact();
    }

    @Override
    protected void onPostExecute( ArrayList<ConnectUserData> contactData ) {
        super.onPostExecute(contactData);
        iContactListener.onContactLoaded(contactData);
    }

    private ArrayList<ConnectUserData> loadContact( ) {
        // The query goes through the application context's resolver, so the query itself holds no
        // reference to the activity.
        ContentResolver cr = mContext.getApplicationContext().getContentResolver();
        final Cursor phoneCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // keyed by normalized number so each number appears only once
        Map<String, ConnectUserData> uniqueContacts = new HashMap<>();

        while (phoneCur.moveToNext()) {
            String contactId = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
            String name = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            // Parentheses, whitespace and hyphens are stripped while a leading "+" stays, so "(01)
            // 23-45" becomes "012345".
            String number = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[()\\s-]+", "");

            ConnectUserData connectUserData = new ConnectUserData();
            connectUserData.setName(name);
            connectUserData.setMobile(number);

            // A later row with the same stripped number replaces the earlier one; because the
            // cursor runs in ascending name order, the alphabetically last name for that number is
            // kept.
            uniqueContacts.put(number, connectUserData);
            uniqueContacts.values();
        }
        phoneCur.close();
        // HashMap order is arbitrary, so the list has to be sorted by name again here.
        ArrayList<ConnectUserData> sortedUserList = new ArrayList<>(uniqueContacts.values());
        sortedUserList.sort(new Comparator<ConnectUserData>() {
            @Override
            public int compare( ConnectUserData connectUserData, ConnectUserData t1 ) {
                // String.compareTo is case-sensitive, so "Zoe" sorts before "adam". A row without a
                // name sorts last.
                return Comparator.<String>nullsLast(Comparator.naturalOrder()).compare(connectUserData.getName(), t1.getName());
            }
        });
        return sortedUserList;
    }

    private boolean checkAlreadyExist( ArrayList<ConnectUserData> datas, String name ) {
        boolean ifExist = false;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getMobile().replace(" ", "").equals(name.replace(" ", ""))) {
                ifExist = true;
            }
        }
        return ifExist;
    }

    public interface IContactListener {
        void onContactLoaded( ArrayList<ConnectUserData> contactDatas );
    }
}
