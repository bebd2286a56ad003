/*
 * Provides one shared instance of helpers that work on events, invitee lists and tasks. To find
 * the signed-in user, it reads the stored user from AppPreference under the key "pref_user_data",
 * or gets it from UserManager, and compares that user's id with organiser and invitee ids. Many
 * methods branch on the row text from getEventRowRSVPText, including the responded/awaiting split,
 * invitee counts and option menus. Methods that change the cached event lists get the list from
 * MyApplication, change it, and hand it back through the matching setter.
 */
package com.b2c.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.MediaStatusEnum;
import com.b2c.common.MeetinTemplateEnum;
import com.b2c.common.UserEventTypeEnum;
import com.b2c.constant.AppConstants;
import com.b2c.model.MoM.TaskData;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.addEvent.OrganiserData;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.profile.MediaData;
import com.b2c.model.user.UserData;
import com.b2c.module.common.RSVPEnum;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.events.activities.NoEventDetailActivity;
import com.b2c.module.events.activities.ReminderDetailActivity;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.AppPreference;
import com.b2c.util.SimpleDateFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class EventManager implements AppConstants {

    /**
     * The instance is built the first time the holder class loads, and the JVM's
     * class-initialisation locking makes that happen only once without explicit synchronisation.
     */
    public static EventManager getInstance() {
        return EventManagerManagerSingleton.INSTANCE;
    }

    private static class EventManagerManagerSingleton {
        private static final EventManager INSTANCE = new EventManager();
    }

    /**
     * Keeps entries whose invitee id is non-empty. getConnectByContact keeps the rest, so each
     * entry lands in exactly one of the two. TextUtils.isEmpty treats both null and "" as empty.
     */
    public ArrayList<ConnectUserData> getConnectAsInvitees(ArrayList<ConnectUserData> connectUserData) {
        ArrayList<ConnectUserData> data= new ArrayList<>();
        for(int i=0;i<connectUserData.size();i++){
            if(!TextUtils.isEmpty(connectUserData.get(i).getInviteeId())){
                data.add(connectUserData.get(i));
            }
        }
        return data;
    }

    /**
     * Complement of getConnectAsInvitees: keeps entries whose invitee id is null or "". Input
     * order is preserved.
     */
    public ArrayList<ConnectUserData> getConnectByContact(ArrayList<ConnectUserData> connectUserData) {
        ArrayList<ConnectUserData> data= new ArrayList<>();
        for(int i=0;i<connectUserData.size();i++){
            if(TextUtils.isEmpty(connectUserData.get(i).getInviteeId())){
                data.add(connectUserData.get(i));
            }
        }
        return data;
    }

    /**
     * A stored user must exist, because its id is dereferenced before the comparison. An id
     * argument of null simply yields false.
     */
    public boolean isMyEvent(String id) {
        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject(
                "pref_user_data",
                UserData.class
        );
        if (userData.getId().equals(id))
            return true;

        return false;


    }

    /**
     * Returns the first event whose id equals eventid, or null when none does. Each event's id
     * must be non-null, since equals is called on it.
     */
    public EventData getEventById(ArrayList<EventData> eventData, String eventid) {

        for (int i = 0; i < eventData.size(); i++) {
            if (eventData.get(i).getId().equals(eventid)) {
                return eventData.get(i);
            }

        }
        return null;
    }

    /**
     * Replaces only the first matching event, in place, and returns the same list object. With no
     * match, the list comes back unchanged.
     */
    public ArrayList<EventData> updateEventsById(ArrayList<EventData> eventData, EventData updatedEvent) {

        for (int i = 0; i < eventData.size(); i++) {
            if (eventData.get(i).getId().equals(updatedEvent.getId())) {
                eventData.set(i,updatedEvent);
                return eventData;
            }

        }
        return eventData;
    }


    /**
     * True as soon as any invitee entry of any event has the current user's id and the INTERESTED
     * status code. An empty event list gives false.
     */
    public boolean areYouInterested(ArrayList<EventData> eventDatas){

        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject(
                "pref_user_data",
                UserData.class
        );
        for(int i=0;i<eventDatas.size();i++){
            for(int j=0;j<eventDatas.get(i).getInvitees().size();j++){
                if(userData.getId().equals(eventDatas.get(i).getInvitees().get(j).getInviteeId()) && eventDatas.get(i).getInvitees().get(j).getRsvpResponse()==RSVPEnum.INTERESTED.getStatus()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Single-event form of the check above. Each event must carry a non-null invitee list.
     */
    public boolean areYouInterested(EventData eventDatas){

        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject(
                "pref_user_data",
                UserData.class
        );

            for(int j=0;j<eventDatas.getInvitees().size();j++){
                if(userData.getId().equals(eventDatas.getInvitees().get(j).getInviteeId()) && eventDatas.getInvitees().get(j).getRsvpResponse()==RSVPEnum.INTERESTED.getStatus()){
                    return true;
                }
            }

        return false;
    }

    /**
     * Same scan as areYouInterested, but for the GOING status code.
     */
    public boolean areYouGoing(ArrayList<EventData> eventDatas){

        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject(
                "pref_user_data",
                UserData.class
        );
        for(int i=0;i<eventDatas.size();i++){
            for(int j=0;j<eventDatas.get(i).getInvitees().size();j++){
                if(userData.getId().equals(eventDatas.get(i).getInvitees().get(j).getInviteeId()) && eventDatas.get(i).getInvitees().get(j).getRsvpResponse()==RSVPEnum.GOING.getStatus()){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean areYouGoing(EventData eventDatas){

        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject(
                "pref_user_data",
                UserData.class
        );

        for(int j=0;j<eventDatas.getInvitees().size();j++){
            if(userData.getId().equals(eventDatas.getInvitees().get(j).getInviteeId()) && eventDatas.getInvitees().get(j).getRsvpResponse()==RSVPEnum.GOING.getStatus()){
                return true;
            }
        }

        return false;
    }

    /**
     * Scans invitee entries for the current user and returns the enum for the first matching entry
     * whose code is one of the three listed. A matching entry with any other code is passed over.
     * The result is null when the user is not an invitee or has none of those codes.
     */
    public RSVPEnum getRSVPStatus(EventData eventDatas){

        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject(
                "pref_user_data",
                UserData.class
        );

        for(int j=0;j<eventDatas.getInvitees().size();j++){
            if(userData.getId().equals(eventDatas.getInvitees().get(j).getInviteeId())){

                // RSVP response codes: 1 interested, 2 going, 3 not going
                if(eventDatas.getInvitees().get(j).getRsvpResponse()==RSVPEnum.INTERESTED.getStatus()){
                    return RSVPEnum.INTERESTED;
                }
                if(eventDatas.getInvitees().get(j).getRsvpResponse()==RSVPEnum.GOING.getStatus()){
                    return RSVPEnum.GOING;
                }
                if(eventDatas.getInvitees().get(j).getRsvpResponse()==RSVPEnum.NOT_GOINT.getStatus()){
                    return RSVPEnum.NOT_GOINT;
                }
            }
        }

        return null;
    }


    /**
     * Keeps events whose row text equals the NO_RESPONSE name. getResponseEvents keeps exactly the
     * others, so together they partition the input.
     */
    public ArrayList<EventData> getNoResponseEvents(ArrayList<EventData> eventdatas) {

        ArrayList<EventData> noReponseData= new ArrayList<>();
        for(int i=0;i<eventdatas.size();i++){

            if((getEventRowRSVPText(eventdatas.get(i)).equals(RSVPEnum.NO_RESPONSE.getName()))){
                noReponseData.add(eventdatas.get(i));
            }

        }

        return noReponseData;
    }

    public ArrayList<EventData> getResponseEvents(ArrayList<EventData> eventdatas) {

        ArrayList<EventData> responseData= new ArrayList<>();
        for(int i=0;i<eventdatas.size();i++){

            if(!(getEventRowRSVPText(eventdatas.get(i)).equals(RSVPEnum.NO_RESPONSE.getName()))
            ){
                responseData.add(eventdatas.get(i));
            }

        }
        return responseData;
    }


    /**
     * Default text is "NoResponse". It becomes "My Event" when the user is the organiser, and any
     * invitee entry with the user's id then overrides it with that entry's response text. The loop
     * does not stop at a match, so the last matching entry wins. For example, an organiser who
     * also appears as an invitee with a response text gets that text, not "My Event". Organiser
     * data must be non-null.
     */
    public String getEventRowRSVPText(EventData eventDatas) {

        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject(
                "pref_user_data",
                UserData.class
        );
        String getEventRSVPStatus="NoResponse";

        if(userData.getId().equals(eventDatas.getOrganiserData().getId())){
            getEventRSVPStatus= "My Event";
        }
        for(int j=0;j<eventDatas.getInvitees().size();j++){

            if(!TextUtils.isEmpty(eventDatas.getInvitees().get(j).getInviteeId())){
                if(userData.getId().equals(eventDatas.getInvitees().get(j).getInviteeId()) ){

                    getEventRSVPStatus= eventDatas.getInvitees().get(j).getRsvpResponseText();

                }
            }
        }
        return getEventRSVPStatus;
    }

    public void updateEvent(EventData data) {

        MyApplication.getInstance().getMyAllEvents();
    }

    /**
     * Replaces every event with the same id (the loop does not stop at the first) and then stores
     * the list back in MyApplication.
     */
    public void updateAllEventsData(EventData data) {

        ArrayList<EventData> myAllEvents = MyApplication.getInstance().getMyAllEvents();
        for (int i = 0; i < myAllEvents.size(); i++) {
            if (myAllEvents.get(i).getId().equals(data.getId())) {
                myAllEvents.set(i, data);
            }
        }
        MyApplication.getInstance().setMyAllEvents(myAllEvents);
    }


    /**
     * Each part is added only when its source is present. With organiser "Ann", title "Party" and
     * no date or URL, the result is "Ann has invited you to Party". Without an organiser name, the
     * text starts with " has invited you to".
     */
    public String getShareMessage(EventData mEventData) {

        String msgShare = "";
        if (mEventData.getOrganiserData() != null && !TextUtils.isEmpty(mEventData.getOrganiserData().getName())) {
            msgShare = msgShare + mEventData.getOrganiserData().getName();
        }

        if (!TextUtils.isEmpty(mEventData.getTitle())) {
            msgShare = msgShare + " has invited you to " + mEventData.getTitle();
        }

        if (!TextUtils.isEmpty(mEventData.getStartDate()) && !TextUtils.isEmpty(mEventData.getStartTime())) {
            msgShare = msgShare + " on " +
                    SimpleDateFormatter.getAppDateFormat(mEventData.getStartDate()) + " " +
                    SimpleDateFormatter.getAppTimeFormat(mEventData.getStartTime()) + ".";

        }

        if (!TextUtils.isEmpty(mEventData.getEventBaseUrl()) && !TextUtils.isEmpty(mEventData.getEventUrlPath())) {
            msgShare = msgShare + " Check the event here " + mEventData.getEventBaseUrl() + mEventData.getEventUrlPath();
        }


        return msgShare;
    }


    /**
     * Unlike getShareMessage, the inviter's name here comes from the stored current user, not the
     * event's organiser. The result is styled text for share targets that keep spans.
     */
    public SpannableStringBuilder getNewShareMessage(EventData mEventData) {

        SpannableStringBuilder msgShare = new SpannableStringBuilder("");

        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject(
                "pref_user_data",
                UserData.class
        );

        if (userData != null && !TextUtils.isEmpty(userData.getName())) {
            msgShare.append(userData.getName());
        }


        if (!TextUtils.isEmpty(mEventData.getTitle())) {
            msgShare.append(" has invited you to ");
            msgShare.append(mEventData.getTitle());
            // The bold span starts at the length just after the title is appended minus the title
            // length, so it covers exactly the title. With user "Sam", the prefix "Sam has invited
            // you to " is 23 characters, so a title "Lunch" is bolded from 23 to 28.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of the span.
            msgShare.setSpan(new StyleSpan(Typeface.BOLD), msgShare.length()- mEventData.getTitle().length(), msgShare.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(mEventData.getStartDate()) && !TextUtils.isEmpty(mEventData.getStartTime())) {
            msgShare.append(" on ");
            msgShare.append(SimpleDateFormatter.getShareEventDateFormat(mEventData.getStartDate())+" at ");
            // Only the start date and start time are checked for emptiness; the end time is
            // formatted as it is.
            msgShare.append(SimpleDateFormatter.getAppTimeFormat(mEventData.getStartTime())+" to "+SimpleDateFormatter.getAppTimeFormat(mEventData.getEndTime())+".");
        }


        if (!TextUtils.isEmpty(mEventData.getEventBaseUrl()) && !TextUtils.isEmpty(mEventData.getEventUrlPath())) {

            msgShare.append(" Check the "+ MyApplication.getInstance().getString(R.string.hangout)+" here - ");
            msgShare.append("\n");
            // The URL length is taken before appending, so the blue span (length minus URL length
            // up to the end) covers only the URL and not the label or the newline before it.
            int length = mEventData.getEventBaseUrl().length()+mEventData.getEventUrlPath().length();
            msgShare.append(mEventData.getEventBaseUrl() + mEventData.getEventUrlPath());
            msgShare.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getColor(R.color.colorBlue)), msgShare.length()- length, msgShare.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return msgShare;
    }

    /**
     * Same replace-all-matches-and-store-back pattern as updateAllEventsData, applied to the
     * suggestion events list.
     */
    public void updateAllSuggestionEventsData(EventData data) {

        ArrayList<EventData> mySuggestionEvents = MyApplication.getInstance().getMySuggestionEvents();
        for (int i = 0; i < mySuggestionEvents.size(); i++) {
            if (mySuggestionEvents.get(i).getId().equals(data.getId())) {
                mySuggestionEvents.set(i, data);
            }
        }
        MyApplication.getInstance().setMySuggestionEvents(mySuggestionEvents);
    }


    /**
     * Removes every event with the same id. The i-- after remove makes the loop re-check the
     * element that shifted into slot i; without it, adjacent duplicates would be skipped.
     */
    public void deleteAllEventById(EventData mEventData) {

        ArrayList<EventData> myAllEvents = MyApplication.getInstance().getMyAllEvents();

        for(int i=0;i<myAllEvents.size();i++){
            if (myAllEvents.get(i).getId().equals(mEventData.getId())){
                myAllEvents.remove(i--);
            }
        }
        MyApplication.getInstance().setMyAllEvents(myAllEvents);
    }


    public void deleteMySuggestedEventById(EventData mEventData) {


        // Same removal loop as deleteAllEventById, over the suggestion list.
        ArrayList<EventData> mySuggestionEvents = MyApplication.getInstance().getMySuggestionEvents();
        for(int i=0;i<mySuggestionEvents.size();i++){
            if (mySuggestionEvents.get(i).getId().equals(mEventData.getId())){
                mySuggestionEvents.remove(i--);
            }
        }
        MyApplication.getInstance().setMySuggestionEvents(mySuggestionEvents);
    }






    //MM/dd/yyyy
    static ArrayList<EventData> getEventForSpecificDateExceptNotInteresetd(String filterDate) {

        // filterDate must use the MM/dd/yyyy form produced by getEventsFilterDateFormat. An event
        // whose start date fails to parse converts to "" and so never matches a non-empty filter.
        ArrayList<EventData> allEvents = MyApplication.getInstance().getMyAllEvents();
        ArrayList<EventData> filterEventData = new ArrayList<>();

        if (allEvents == null)
            return filterEventData;


        for (int i = 0; i < allEvents.size(); i++) {

            String convertedEventStartDate = getEventsFilterDateFormat(allEvents.get(i).getStartDate());

            if (convertedEventStartDate.equals(filterDate)) {
                // Both branches add the event, so an event on the date is dropped only when the
                // user's status is NOT_GOINT. A null status, where the user is not an invitee,
                // keeps it.
                if(getInstance().getRSVPStatus(allEvents.get(i))==RSVPEnum.MY_EVENT){
                    filterEventData.add(allEvents.get(i));
                }else if(!(getInstance().getRSVPStatus(allEvents.get(i))==RSVPEnum.NOT_GOINT)){
                    filterEventData.add(allEvents.get(i));
                }


            }
        }

        return filterEventData;
    }

    /**
     * Converts a "yyyy-MM-dd'T'HH:mm:ss" timestamp to "MM/dd/yyyy" and drops the time part. On a
     * ParseException it logs the stack trace and returns "".
     */
    static String getEventsFilterDateFormat(String startDate) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());

        String outputDate = "";
        try {
            outputDate = outputFormat.format(simpleDateFormat.parse(startDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputDate;
    }

    /**
     * Returns a new list holding every input entry in the same order; no entry is filtered out.
     */
    public ArrayList<ConnectUserData> getInviteViaInvitation(ArrayList<ConnectUserData> connectUserData) {
        ArrayList<ConnectUserData> data= new ArrayList<>();
        for(int i=0;i<connectUserData.size();i++){

                data.add(connectUserData.get(i));

        }
        return data;
    }

    /**
     * Builds the list shown in sections: responded events in their natural sort order, then, only
     * if any exist, a header item followed by the sorted awaiting-response events. An empty input
     * gives an empty list, and with no awaiting events no header is added.
     */
    public ArrayList<EventData> prepareEventSectionData(ArrayList<EventData> response) {
        ArrayList<EventData> dualEvents= new ArrayList<>();
        ArrayList<EventData> repsponseEvents = EventManager.getInstance().getResponseEvents(response);
        Collections.sort(repsponseEvents);
        dualEvents.addAll(repsponseEvents);

        ArrayList<EventData> noRepsponseEvents = EventManager.getInstance().getNoResponseEvents(response);
        if(noRepsponseEvents.size()>0){
            // Section header row above the events awaiting a response
            EventData eventData= new EventData();
            eventData.setTitle(MyApplication.getInstance().getString(R.string.event_awaiting_response));
            eventData.setViewType(2);
            dualEvents.add(eventData);
            Collections.sort(noRepsponseEvents);
            dualEvents.addAll(noRepsponseEvents);
        }

        return dualEvents;
    }

    /**
     * Keeps entries with the given response code, then reorders them. Contacts without an invitee
     * id come first in their original order, followed by connections sorted by name ignoring case.
     * Connection names must be non-null for the comparator.
     */
    public ArrayList<ConnectUserData> getUserByRSVPResponse(ArrayList<ConnectUserData> connectUser, int response) {
        ArrayList<ConnectUserData> data= new ArrayList<>();
        for(int i=0;i<connectUser.size();i++){

            if(connectUser.get(i).getRsvpResponse()==response){
                data.add(connectUser.get(i));
            }

        }

        ArrayList<ConnectUserData> connectByContact = getConnectByContact(data);
        ArrayList<ConnectUserData> connectAsInvitees = getConnectAsInvitees(data);

        Collections.sort(connectAsInvitees,new Comparator<ConnectUserData>() {
            @Override
            public int compare(ConnectUserData o1, ConnectUserData o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
        // Clearing data is possible here because both split lists were already copied out of it.
        data.clear();
        data.addAll(connectByContact);
        data.addAll(connectAsInvitees);


        return data;
    }

    /**
     * Same filter as getConnectByContact, but it also marks each kept contact as checked. That
     * changes the caller's objects, not copies.
     */
    public ArrayList<ConnectUserData> getConnectByContactInEdit(ArrayList<ConnectUserData> connectUserData) {
        ArrayList<ConnectUserData> data= new ArrayList<>();
        for(int i=0;i<connectUserData.size();i++){
            if(TextUtils.isEmpty(connectUserData.get(i).getInviteeId())){
                connectUserData.get(i).setChecked(true);
                data.add(connectUserData.get(i));
            }
        }
        return data;
    }

    public void deleteAllEventByEventId(String eventId) {
        ArrayList<EventData> myAllEvents = MyApplication.getInstance().getMyAllEvents();

        for(int i=0;i<myAllEvents.size();i++){
            if (myAllEvents.get(i).getId().equals(eventId)){
                myAllEvents.remove(i--);
            }
        }
        MyApplication.getInstance().setMyAllEvents(myAllEvents);
    }

    /**
     * The organiser is shown the full invitee count, and others see only the invitees who are
     * interested or going. With invitee responses interested, going and not going, the organiser
     * gets 3 and anyone else gets 2.
     */
    public int getInviteeCount(EventData item) {

        String selectionRSVP = EventManager.getInstance().getEventRowRSVPText(item);
        if(selectionRSVP.equals(RSVPEnum.MY_EVENT.getName())){
            return item.getInvitees().size();
        }

        return getInviteeCountExceptOwner(item);
    }

    private int getInviteeCountExceptOwner(EventData item) {

        ArrayList<ConnectUserData> users= new ArrayList<>();

        for(int i=0;i<item.getInvitees().size();i++){
            if((item.getInvitees().get(i).getRsvpResponse()==RSVPEnum.INTERESTED.getStatus()) || (item.getInvitees().get(i).getRsvpResponse()==RSVPEnum.GOING.getStatus())){
                users.add(item.getInvitees().get(i));
            }
        }

        return users.size();
    }

    /**
     * Joins the formatted end date and end time into one string and passes it to
     * isValidEventForEdit. A negative return value is taken to mean the end has already passed.
     */
    public boolean isEventFinished(EventData mEventData) {

        String strFormattedDate=SimpleDateFormatter.getEditEventDateFormat(mEventData.getEndDate())+" "+SimpleDateFormatter.getAppTimeFormat(mEventData.getEndTime());
        long endMilli = SimpleDateFormatter.isValidEventForEdit(strFormattedDate);

        if(endMilli<0)
            return true;

        return false;
    }

    /**
     * Same check as isEventFinished, but built from the start date and start time.
     */
    public boolean isEventStarted(EventData mEventData) {

        String strFormattedDate=SimpleDateFormatter.getEditEventDateFormat(mEventData.getStartDate())+" "+SimpleDateFormatter.getAppTimeFormat(mEventData.getStartTime());
        long endMilli = SimpleDateFormatter.isValidEventForEdit(strFormattedDate);

        if(endMilli<0)
            return true;


        return false;
    }

    public ArrayList<String> getMoreOptionForEvent(EventData data) {

        boolean isMyEvent=false;
        boolean isEventFinished=false;

        ArrayList<String> moreOptions= new ArrayList<>();
        isMyEvent = EventManager.getInstance().getEventRowRSVPText(data).equals(RSVPEnum.MY_EVENT.getName());


        // The flag is set from isEventStarted, so it is true once the start time has passed, not
        // the end.
        isEventFinished = EventManager.getInstance().isEventStarted(data);

        if(isMyEvent){
            // add(2, ...) inserts the minutes-of-meeting entry at position 2 and shifts later
            // entries down. The list must already hold at least two entries, or add throws
            // IndexOutOfBoundsException.
            moreOptions=AppConstants.getMyEventMoreOptions();
            if(isEventFinished)
            moreOptions.add(2,MyApplication.getInstance().getString(R.string.add_mom));

        }else {

            if(isEventFinished){
                moreOptions=AppConstants.getOtherEventMoreOptionsForPastEvent();
                moreOptions.add(2,MyApplication.getInstance().getString(R.string.add_mom));
            }else{
                moreOptions=AppConstants.getOtherEventMoreOptions();
            }
        }

        return moreOptions;
    }

    /**
     * Does nothing when the current user is the organiser. Otherwise it appends an entry built
     * from the organiser's id, name and profile path, unless
     * checkEventOrganiserAddedAsInviteeForMom finds one. The invitee list is changed in place and
     * then set back on the event.
     */
    public void addOrganiserAsInvitee(EventData mEventData) {

        OrganiserData organiserData = mEventData.getOrganiserData();
        UserData userData = UserManager.getInstance().getUserData();
        if( userData.getId().equals(organiserData.getId())){
            return;
        }
        ArrayList<ConnectUserData> invitees = mEventData.getInvitees();
        ConnectUserData connectUserData = new ConnectUserData();
        connectUserData.setNewInviteeId(organiserData.getId());
        connectUserData.setName(organiserData.getName());
        connectUserData.setProfileUrlPath(organiserData.getProfileUrlPath());

        // The duplicate check uses the new entry's getInviteeId(), after the organiser id was
        // passed to setNewInviteeId.
        boolean isOrganiserAdded = checkEventOrganiserAddedAsInviteeForMom(mEventData.getInvitees(), connectUserData.getInviteeId());

        if(isOrganiserAdded){
            return;
        }

        invitees.add(connectUserData);
        mEventData.setInvitees(invitees);
    }

    /**
     * Entries with an empty invitee id are skipped. A null organiserId never matches, because
     * equals on a non-null id returns false for null.
     */
    public boolean checkEventOrganiserAddedAsInviteeForMom(ArrayList<ConnectUserData> mInvitees, String organiserId) {

        for(int i=0;i<mInvitees.size();i++){
            if(!TextUtils.isEmpty(mInvitees.get(i).getInviteeId())){
                if(mInvitees.get(i).getInviteeId().equals(organiserId)){
                   return true;
                }
            }
        }

        return false;
    }

    /**
     * A null or empty input returns a fresh empty list. Otherwise the result keeps the events
     * whose view type equals the enum's type.
     */
    public ArrayList<EventData> getFilteredEventByEventType(ArrayList<EventData> mEventList, UserEventTypeEnum userAcceptedEventEnum) {

        if(mEventList==null || mEventList.size()==0){
            return new ArrayList<EventData>();
        }

        ArrayList<EventData> filterList = mEventList.stream()
                .filter(item -> item.getViewType() == userAcceptedEventEnum.getType())
                .collect(Collectors.toCollection(ArrayList::new));

        return filterList;
    }

    /**
     * Checks the creator first, then the assignee only when one is set. createdBy must be
     * non-null, since equals is called on it.
     */
    public boolean checkIsTaskCreatedOrAssignedToMe(TaskData data) {

        UserData userData = UserManager.getInstance().getUserData();

        if(data.getCreatedBy().equals(userData.getId())){
            return true;
        }else if((!TextUtils.isEmpty(data.getAssignedTo())) && (data.getAssignedTo().equals(userData.getId()))){
            return true;
        }
        return false;
    }

    /**
     * Drops each item whose status maps to the given enum value and returns the rest in a new
     * ArrayList; the input list is not changed.
     */
    public ArrayList<MediaData> getMediaDatasExcludeStatus(ArrayList<MediaData> mediaData, MediaStatusEnum mediaStatusEnum) {

      List<MediaData> list=mediaData.stream().filter(
                mediaData1 -> mediaData1.getMediaStatusEnum(mediaData1.getStatus())!=mediaStatusEnum
        ).collect(Collectors.toList());

      ArrayList<MediaData> filterList= new ArrayList<>(list);

        return filterList;
    }

    public void deleteEventByEventId(String mEventID, EventData eventData) {

        ArrayList<EventData> myAllEvents = MyApplication.getInstance().getMyAllEvents();

        // removeIf deletes every event with the id in one pass, so there is no index adjustment as
        // in the loop versions.
        myAllEvents.removeIf(data->data.getId().equals(mEventID));

        MyApplication.getInstance().setMyAllEvents(myAllEvents);

    }

    public void updateEventByEventData(EventData eventData) {

        ArrayList<EventData> myAllEvents = MyApplication.getInstance().getMyAllEvents();
        // Builds a new list in which each event with a matching id is replaced, and stores that
        // new list object. updateAllEventsData, by contrast, edits and stores back the same list.
        ArrayList<EventData> filterList = myAllEvents.stream()
                .map(item -> !item.getId().equals(eventData.getId()) ? item : eventData)
                .collect(Collectors.toCollection(ArrayList::new));

        MyApplication.getInstance().setMyAllEvents(filterList);
    }


    /**
     * Links parent and child both ways through ids, URL paths and deleted flags. The parent is
     * updated first, then the list is fetched again so the child is appended to the list just
     * stored. Nothing checks whether the child is already present, so calling this twice adds it
     * twice.
     */
    public void addFollowUp(EventData currentEvent, EventData childEventData) {
        currentEvent.setChildEventIsDeleted(false);
        currentEvent.setChildEventUrlPath(childEventData.getEventUrlPath());
        currentEvent.setChildId(childEventData.getId());
        updateEventByEventData(currentEvent);

        childEventData.setParentEventIsDeleted(false);
        childEventData.setParentEventUrlPath(currentEvent.getEventUrlPath());
        childEventData.setParentId(currentEvent.getId());

        ArrayList<EventData> myAllEvents = MyApplication.getInstance().getMyAllEvents();

        myAllEvents.add(childEventData);
        MyApplication.getInstance().setMyAllEvents(myAllEvents);


    }

    /**
     * Copies the list and drops entries whose invitee id equals the current user's id. With no
     * user, or a user with an empty id, the copy is returned unfiltered. The caller's list is
     * never changed.
     */
    public ArrayList<ConnectUserData> removeOrganiserFromInvitees(ArrayList<ConnectUserData> connectUserData) {

        ArrayList<ConnectUserData> mInvitees= new ArrayList<>(connectUserData);
        UserData userData = UserManager.getInstance().getUserData();

        if(userData==null ||TextUtils.isEmpty(userData.getId()))
            return mInvitees;

        String userId=userData.getId();

        mInvitees.removeIf(data->isEventCreatedByMe(data,userId));

        return mInvitees;
    }

    /**
     * True only when the entry has a non-empty invitee id equal to userId.
     */
    public boolean isEventCreatedByMe(ConnectUserData connectUserData,String userId){

        if(TextUtils.isEmpty(connectUserData.getInviteeId()))
            return false;

        if(connectUserData.getInviteeId().equals(userId)){
            return true;
        }else{
            return false;
        }
    }


    /**
     * Reorders the caller's list in place: entries with a non-null invitee id come first, then
     * those with a null id. An empty-string id counts as non-null here, unlike the TextUtils
     * checks elsewhere.
     */
    public ArrayList<ConnectUserData> getConnectStackData(ArrayList<ConnectUserData> rsvpData) {

        ArrayList<ConnectUserData> connectUser = rsvpData.stream()
                .filter(user -> (user.getInviteeId() != null))
                .collect(Collectors.toCollection(ArrayList::new));

        ArrayList<ConnectUserData> invitationUser = rsvpData.stream()
                .filter(user -> (user.getInviteeId() == null))
                .collect(Collectors.toCollection(ArrayList::new));

        ArrayList<ConnectUserData> mConnect= new ArrayList<>();
        rsvpData.clear();
        rsvpData.addAll(connectUser);
        rsvpData.addAll(invitationUser);
        // With more than four users, keep the first three and add a "+n" item for the rest
        if(rsvpData.size()>4){
             // For example, six users give the first three plus an item with the more text "+3".
             // With four or fewer, the reordered input list itself is returned, not a copy.
             mConnect= new ArrayList<>(rsvpData.subList(0,3));
             ConnectUserData connectUserData= new ConnectUserData();
             connectUserData.setMoreText("+"+ (rsvpData.size()-3));
             mConnect.add(connectUserData);
            return mConnect;
        }else{
            mConnect=rsvpData;
        }
        return mConnect;
    }

    /**
     * Both branches pass the event's own invitee list, so the event's invitees are reordered in
     * place by getConnectStackData.
     */
    public ArrayList<ConnectUserData> getConnectStack(EventData item) {

        String selectionRSVP = EventManager.getInstance().getEventRowRSVPText(item);
        if(selectionRSVP.equals(RSVPEnum.MY_EVENT.getName())){
            return getConnectStackData(item.getInvitees());
        }
        return getConnectStackData(item.getInvitees());
    }

    /**
     * Same filter as getInviteeCountExceptOwner, but it returns the interested-or-going entries
     * instead of their count.
     */
    private ArrayList<ConnectUserData> getInviteeExceptOwner(EventData item) {

        ArrayList<ConnectUserData> users= new ArrayList<>();

        for(int i=0;i<item.getInvitees().size();i++){
            if((item.getInvitees().get(i).getRsvpResponse()==RSVPEnum.INTERESTED.getStatus()) || (item.getInvitees().get(i).getRsvpResponse()==RSVPEnum.GOING.getStatus())){
                users.add(item.getInvitees().get(i));
            }
        }

        return users;

    }


    public ArrayList<String> getUpdatedMoreOptionForEvent(EventData data) {

        boolean isMyEvent=false;
        boolean isEventFinished=false;

         ArrayList<String> moreOptions= new ArrayList<>();
        isMyEvent = EventManager.getInstance().getEventRowRSVPText(data).equals(RSVPEnum.MY_EVENT.getName());


        isEventFinished = EventManager.getInstance().isEventStarted(data);

        if(isMyEvent){
            moreOptions=AppConstants.getMyEventMoreOptions();
            if(isEventFinished)
                moreOptions.add(2,MyApplication.getInstance().getString(R.string.add_mom));

        }else {

            if(isEventFinished){
                moreOptions=AppConstants.getOtherEventMoreOptionsForPastEvent();
                // Same as getMoreOptionForEvent, except that for non-organisers after the start
                // time the minutes entry goes in at position 1, which requires at least one
                // existing entry.
                moreOptions.add(1,MyApplication.getInstance().getString(R.string.add_mom));
            }else{
                moreOptions=AppConstants.getOtherEventMoreOptions();
            }
        }

        return moreOptions;
    }

    /**
     * No start-time check here. Organisers get the full list, and everyone else gets the
     * other-event list with its first entry removed, which requires that list to be non-empty.
     */
    public ArrayList<String> getUpdatedMoreOptionForEventForReminder(EventData data) {

        boolean isMyEvent=false;

        ArrayList<String> moreOptions= new ArrayList<>();
        isMyEvent = EventManager.getInstance().getEventRowRSVPText(data).equals(RSVPEnum.MY_EVENT.getName());

        if(isMyEvent){
            moreOptions=AppConstants.getMyEventMoreOptions();

        }else {
                moreOptions=AppConstants.getOtherEventMoreOptions();
                moreOptions.remove(0);
        }

        return moreOptions;
    }

    /**
     * NO_MEETIN_DAY and REMINDER each open their own detail screen, and every other template opens
     * the regular event detail. A null templateEnum throws when the switch runs.
     */
    public Intent getIntentByTemplateType(Context mContext, MeetinTemplateEnum templateEnum) {

        Intent mIntent;
        switch (templateEnum) {
            case NO_MEETIN_DAY:
                mIntent=new Intent(mContext, NoEventDetailActivity.class);
                break;
            case REMINDER:
                mIntent=new Intent(mContext, ReminderDetailActivity.class);
                break;
            default:
                mIntent=new Intent(mContext, EventDetailActivity.class);
                break;
        }

        return mIntent;
    }

    /**
     * Uses the same template split as getIntentByTemplateType to pick the card background color.
     */
    public void updateCardColor(Context mContext,MeetinTemplateEnum templateEnum, ConstraintLayout layout) {

        switch (templateEnum) {
            case NO_MEETIN_DAY:
                layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPinkRedAlpha));
                break;
            case REMINDER:
                layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAddReminderCard));
                break;
                default:
                    layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_event_card));
                    break;
        }
    }

    /**
     * Returns the selected entries whose invitee id matches no connect's user id. A missing user
     * id is filled in from the invitee id, which changes the selected objects themselves. For
     * example, a selected entry with invitee id "7" and no user id, and no connect with user id
     * "7", is returned with its user id set to "7".
     */
    public ArrayList<ConnectUserData> getNotConnectedUserData(ArrayList<ConnectUserData> myConnects,ArrayList<ConnectUserData> mSelectedConnects) {

        ArrayList<ConnectUserData> userLefts= new ArrayList<>();

        for (int i=0;i<mSelectedConnects.size();i++){
            if(!isExist(mSelectedConnects.get(i).getInviteeId(),myConnects)){
                ConnectUserData connectUserData=mSelectedConnects.get(i);
                if(connectUserData.getUserId()==null){
                    connectUserData.setUserId(connectUserData.getInviteeId());
                }
                userLefts.add(connectUserData);
            }
        }

        return userLefts;
    }

    /**
     * Compares each connect's user id with inviteeId, so every connect must have a non-null user
     * id. A null inviteeId never matches, which makes the entry count as not connected.
     */
    private boolean isExist(String inviteeId, ArrayList<ConnectUserData> myConnects) {

       long count= myConnects.stream()
                .filter(item -> item.getUserId().equals(inviteeId))
                .count();

        if(count>0)
            return true;

        return false;
    }
}
