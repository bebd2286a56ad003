/*
 * Builds intents for other apps: opening a URL, sharing text, and adding a contact from scanned
 * card fields. Each is passed through resolvable(), which asks the application's PackageManager
 * for a matching activity. Callers get the intent back only when one exists and null otherwise, so
 * they must check before calling startActivity.
 */
package com.b2c.util;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.b2c.app.MyApplication;

import java.util.ArrayList;

/**
 * Intents for other apps. Each returns null when no installed app can handle it.
 */
public class IntentHelper {

    public static Intent getBrowserIntent(String url) {
        // A null or empty URL returns null without building an intent.
        if (TextUtils.isEmpty(url))
            return null;
        return resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static Intent getShareIntent(String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The subject extra is added only when non-empty, so receivers get no subject rather than
        // a blank one.
        if (!TextUtils.isEmpty(subject))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        return resolvable(intent);
    }

    /**
     * Opens the contacts app's "new contact" form filled in from a scanned business card.
     */
    public static Intent openContactIntentForBuisnessCard(ArrayList<String> phones, String name,
                                                          ArrayList<String> emails, String org) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        if (!TextUtils.isEmpty(name))
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        if (!TextUtils.isEmpty(org))
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, org);

        // Each phone and email becomes its own data row tagged with its item MIME type. Null lists
        // add no rows, and the list is sent even when empty.
        ArrayList<ContentValues> data = new ArrayList<>();
        if (phones != null) {
            for (String phone : phones) {
                ContentValues row = new ContentValues();
                row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
                data.add(row);
            }
        }
        if (emails != null) {
            for (String email : emails) {
                ContentValues row = new ContentValues();
                row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                row.put(ContactsContract.CommonDataKinds.Email.ADDRESS, email);
                data.add(row);
            }
        }
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        return resolvable(intent);
    }

    private static Intent resolvable(Intent intent) {
        // Uses the application's PackageManager, so no activity context is needed.
        return intent.resolveActivity(MyApplication.getInstance().getPackageManager()) != null ? intent : null;
    }
}
