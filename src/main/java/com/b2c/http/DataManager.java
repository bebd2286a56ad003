package com.b2c.http;

import android.os.Handler;
import android.os.Looper;

import com.b2c.app.MyApplication;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.MoM.CheckListData;
import com.b2c.model.MoM.NotesData;
import com.b2c.model.MoM.TaskData;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.addEvent.EventSlotData;
import com.b2c.model.addEvent.RsvpData;
import com.b2c.model.addEvent.ShareCalendarToData;
import com.b2c.model.calendar.CalendarDateRequest;
import com.b2c.model.calendar.CalendarGenerateAuth;
import com.b2c.model.common.BaseData;
import com.b2c.model.common.DeviceInfoData;
import com.b2c.model.connect.PostConnectStatusRequest;
import com.b2c.model.forteAndObjective.CategoryRequest;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.model.login.LoginRequest;
import com.b2c.model.more.AppSettingData;
import com.b2c.model.notes.PostNotesData;
import com.b2c.model.otpVerification.MobileData;
import com.b2c.model.otpVerification.OtpVerificationRequest;
import com.b2c.model.profile.EmailVerifyData;
import com.b2c.model.profile.IdNameData;
import com.b2c.model.profile.ProfileData;
import com.b2c.model.register.RegisterRequest;
import com.b2c.model.suggestions.AddSuggestionRequest;
import com.b2c.model.tag.TagData;
import com.b2c.model.taskComment.PostCommentData;
import com.b2c.util.AppPreference;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataManager implements AppConfigurations, AppConstants {

    private HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    private static Retrofit retrofit;
    private Call<BaseData<JsonElement>> call;

    {
        // keep the bearer token out of the logs
        logging.redactHeader("Authorization");
    }

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES)
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(logging).addInterceptor(new ConnectivityInterceptor())
            .build();

    private DataManager() {
    }

    public static DataManager getInstance() {
        return DataManagerSingleton.INSTANCE;
    }

    /**
     * get the service interface
     *
     * @return ServiceInterface
     */
    private ServiceInterface getService() {

        if (retrofit == null) {
            // callbacks on the main thread, as Retrofit gives them on a device
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).client(okHttpClient).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit.create(ServiceInterface.class);
    }


    private static class DataManagerSingleton {
        private static final DataManager INSTANCE = new DataManager();
    }

    //*************************API with no token**********************//

    /**
     * Builds the headers sent with each authenticated request.
     *
     * @return header map
     */
    public Map<String, String> getHeader() {
        AppPreference mAppPreference = AppPreference.getAppPreference(MyApplication.getInstance());
        Map<String, String> headerData = new HashMap<>();
        headerData.put("Authorization", "bearer " + mAppPreference.getString("pref_auth_token"));
        headerData.put("Locale", Locale.getDefault().toLanguageTag());
        headerData.put("Timezone", TimeZone.getDefault().getDisplayName(Locale.US));
        headerData.put("Connection", "close");
        return headerData;
    }


    public <T> void getCountryCodes(Type country_response_class, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> call = getService().getCountryCode();
        handleResponse(call, country_response_class, dataManagerListener);
    }

    public <T> void register(RegisterRequest requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> registerRequest = getService().register(requestData);
        handleResponse(registerRequest, responseClassType, dataManagerListener);
    }

    /**
     * Validate the otp received by the user .
     *
     * @param requestData         OtpVerificationRequest
     * @param responseClassType   :  OtpVerificationResponse
     * @param dataManagerListener Listener
     */
    public <T> void validateOTP(OtpVerificationRequest requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> otpVerifyCall = getService().validateOTP(requestData);
        handleResponse(otpVerifyCall, responseClassType, dataManagerListener);
    }

    /**
     * api for login
     *
     * @param requestData         :: LoginRequest
     * @param responseClassType   :: Type
     * @param dataManagerListener :: Listener
     */
    public <T> void login(LoginRequest requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> loginApiCall = getService().login(requestData);
        handleResponse(loginApiCall, responseClassType, dataManagerListener);
    }


    public <T> void resendOTP(MobileData requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> resendOtpCall = getService().resendOTP(requestData);
        handleResponse(resendOtpCall, responseClassType, dataManagerListener);
    }

    /**
     * api for resending the otp at the time of forgot password
     *
     * @param requestData         :: MobileData
     * @param responseClassType   :: MobileData
     * @param dataManagerListener ::Listener
     */
    public <T> void forgotPassword(MobileData requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> forgotPasswordCall = getService().forgotPassword(requestData);
        handleResponse(forgotPasswordCall, responseClassType, dataManagerListener);
    }

    /**
     * api for otp validation at the time of forgot password
     *
     * @param requestData         :: OtpVerificationRequest
     * @param responseClassType   :: OtpVerificationRequest
     * @param dataManagerListener ::Listener
     */
    public <T> void validateForgotPasswordOTP(OtpVerificationRequest requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> validateForgotPasswordOtpCall = getService().validateForgotPasswordOTP(requestData);
        handleResponse(validateForgotPasswordOtpCall, responseClassType, dataManagerListener);
    }

    /**
     * api for resending the otp  at the time of forgot password
     *
     * @param requestData         :: MobileData
     * @param responseClassType   :: MobileData
     * @param dataManagerListener ::Listener
     */
    public <T> void resendForgotPasswordOTP(MobileData requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> resendForgotPasswordOtpCall = getService().resendForgotPasswordOTP(requestData);
        handleResponse(resendForgotPasswordOtpCall, responseClassType, dataManagerListener);
    }

    /**
     * api for changing the password
     *
     * @param requestData       :: String
     * @param responseClassType :: Type
     */
    public <T> void changePassword(String requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> changePasswordCall = getService().changePassword(getHeader(), requestData);
        handleResponse(changePasswordCall, responseClassType, dataManagerListener);
    }

    /**
     * api for getting User profile Data
     *
     * @param responseClassType   :: ProfileData
     * @param dataManagerListener ::Listener
     */
    public <T> void getUserProfile(Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getUserProfileCall = getService().getUserProfile(getHeader());
        handleResponse(getUserProfileCall, responseClassType, dataManagerListener);
    }

    /**
     * api for update the user's  profile
     *
     * @param requestData         :: ProfileData
     * @param responseClassType   : : ProfileData
     * @param dataManagerListener
     */
    public <T> void updateProfile(ProfileData requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> updateProfileCall = getService().updateUserProfile(getHeader(), requestData);
        handleResponse(updateProfileCall, responseClassType, dataManagerListener);
    }

    /**
     * Api to upload the cover and profile image
     *
     * @param requestData         :: MultipartBody.Part
     * @param responseClassType   :: Type
     * @param dataManagerListener ::Listener
     */
    public <T> void uploadProfileImage(MultipartBody.Part requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> uploadProfileImageCall = getService().uploadProfileImage(getHeader(), requestData);
        handleResponse(uploadProfileImageCall, responseClassType, dataManagerListener);
    }

    /**
     * fetch allForte from server
     *
     * @param url                 :: String
     * @param responseClassType   :: Type
     * @param dataManagerListener ::Listener
     */
    public <T> void getForte(String url, String searchtext, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        call = getService().getForte(url, getHeader(), searchtext);
        handleResponse(call, responseClassType, dataManagerListener);
    }

    /**
     * post Forte category
     *
     * @param url                 :: String
     * @param requestData         :: CategoryRequest
     * @param responseClassType   :: CategoryRequest
     * @param dataManagerListener ::Listener
     */
    public <T> void postCategory(String url, CategoryRequest requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> postBusinessVertical = getService().postCategory(url, getHeader(), requestData);
        handleResponse(postBusinessVertical, responseClassType, dataManagerListener);
    }


    /**
     * fetch professional data from server
     *
     * @param url                 :: String
     * @param responseClassType   :: Type
     * @param dataManagerListener ::Listener
     */
    public <T> void getProfessionalData(String url, String searchText, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        call = getService().getProfessionInfo(url, getHeader(), searchText);
        handleResponse(call, responseClassType, dataManagerListener);
    }


    /**
     * Api to get the suggestions
     *
     * @param responseClassType   :: SuggestionsData
     * @param dataManagerListener ::Listener
     */
    public <T> void getSuggessions(Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        call = getService().getSuggestions(getHeader());
        handleResponse(call, responseClassType, dataManagerListener);
    }


    public <T> void getPublicUserProfile(String public_url_name, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getUserPublicProfile = getService().getPublicUserProfile(getHeader(), public_url_name);
        handleResponse(getUserPublicProfile, responseClassType, dataManagerListener);
    }

    /**
     * api to post Event
     *
     * @param requestData         :: EventData
     * @param responseClassType   :: EventData
     * @param dataManagerListener ::Listener
     */
    public <T> void postEvents(EventData requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> postEvents = getService().postEvents(getHeader(), requestData);
        handleResponse(postEvents, responseClassType, dataManagerListener);
    }

    /**
     * api to get Calendar events of a  particular date
     *
     * @param dateOfEvent         :: String
     * @param responseClassType   :: EventData
     * @param dataManagerListener ::Listener
     */
    public <T> void getEventForSpecificDate(String dateOfEvent, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getCalendarCall = getService().getEventForSpecificDate(getHeader(), dateOfEvent);
        handleResponse(getCalendarCall, responseClassType, dataManagerListener);
    }

    /**
     * api to  Go into details page of Particular event
     *
     * @param event_url           :: String
     * @param responseClassType   :: EventData
     * @param dataManagerListener ::Listener
     */
    public <T> void getEventDetail(String event_url, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getEventDetailByApiCall = getService().getEventDetail(getHeader(), event_url);
        handleResponse(getEventDetailByApiCall, responseClassType, dataManagerListener);
    }

    /**
     * get my connects
     *
     * @param responseClassType   :: Type
     * @param dataManagerListener ::Listener
     */

    public <T> void getMyConnects(String searchtext, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        call = getService().getMyConnects(getHeader(), searchtext);
        handleResponse(call, responseClassType, dataManagerListener);
    }

    /**
     * add new Connect
     *
     * @param requestData req
     * @param responseType resp
     * @param dataManagerListener
     */
    public <T> void postConnection(AddSuggestionRequest requestData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> sendConnectionRequest = getService().postConnection(getHeader(), requestData);
        handleResponse(sendConnectionRequest, responseType, dataManagerListener);
    }

    /**
     * get all connects
     *
     * @param type type
     * @param dataManagerListener
     */
    public <T> void getAllConnects(String searchText, Type type, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> allConnectsCall = getService().getAllConnects(getHeader(), searchText);
        handleResponse(allConnectsCall, type, dataManagerListener);
    }


    /**
     * cancel sent request
     *
     * @param request             req
     * @param type                type
     * @param dataManagerListener listener
     */
    public <T> void cancelSentRequest(String request, Type type, final DataManagerListener<T> dataManagerListener) {
        call = getService().cancelSentRequest(getHeader(), request);
        handleResponse(call, type, dataManagerListener);
    }

    public <T> void postConnectStatus(PostConnectStatusRequest statusRequest, Type type, final DataManagerListener<T> dataManagerListener) {
        call = getService().postConnectStatus(getHeader(), statusRequest);
        handleResponse(call, type, dataManagerListener);
    }

    public <T> void getUserProfileStatus(String statusRequest, Type type, final DataManagerListener<T> dataManagerListener) {
        call = getService().getUserProfileStatus(getHeader(), statusRequest);
        handleResponse(call, type, dataManagerListener);
    }

    public <T> void getEventSuggestion(Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        call = getService().getEventSuggestions(getHeader());
        handleResponse(call, responseClassType, dataManagerListener);
    }


    public <T> void updateEvents(EventData requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> postEvents = getService().updateEvents(getHeader(), requestData);
        handleResponse(postEvents, responseClassType, dataManagerListener);
    }

    public <T> void getAllEvents(Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getEvents = getService().getAllEvents(getHeader());
        handleResponse(getEvents, responseClassType, dataManagerListener);
    }

    /**
     * @param requestData         requestData
     * @param responseClassType   responseClassType
     * @param dataManagerListener dataManagerListener
     */
    public <T> void postRSVP(RsvpData requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> postRsvp = getService().postRSVP(getHeader(), requestData);
        handleResponse(postRsvp, responseClassType, dataManagerListener);

    }

    /**
     * @param responseClassType   responseClassType
     * @param dataManagerListener dataManagerListener
     */
    public <T> void getAllNotifications(Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> allNotificationCall = getService().getAllNotifications(getHeader());
        handleResponse(allNotificationCall, responseClassType, dataManagerListener);
    }

    /**
     * @param urlPath             page url
     * @param responseClassType   class type
     * @param dataManagerListener listener
     */
    public <T> void getEventByUrlPath(String urlPath, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> eventDetailCallByUrlPath = getService().getEventDetailByUrlPath(getHeader(), urlPath);
        handleResponse(eventDetailCallByUrlPath, responseClassType, dataManagerListener);
    }

    /**
     * @param data req
     * @param responseClassType res class type
     * @param dataManagerListener listener
     */
    public <T> void deleteEvent(String data, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> eventCall = getService().deleteEvent(getHeader(), data);
        handleResponse(eventCall, responseClassType, dataManagerListener);
    }

    /**
     * @param logoutCall call
     * @param responseClassType responseClassType
     * @param dataManagerListener dataManagerListener
     */
    public <T> void logout(DeviceInfoData logoutCall, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> callLogout = getService().logout(getHeader(), logoutCall);
        handleResponse(callLogout, responseClassType, dataManagerListener);
    }

    /**
     * @param url url
     * @param data data
     * @param responseClassType class
     * @param dataManagerListener listener
     */
    public <T> void postProfessionalData(String url, IdNameData data, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        call = getService().postProfessionInfo(url, data, getHeader());
        handleResponse(call, responseClassType, dataManagerListener);
    }

    /**
     * @param requestData addForteRequest
     * @param responseClassType addForteType
     * @param dataManagerListener addForteListener
     */
    public <T> void addManualForte(ForteAndObejectiveData requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        call = getService().addForte(getHeader(), requestData);
        handleResponse(call, responseClassType, dataManagerListener);
    }

    /**
     * @param requestData addObjectiveRequest
     * @param responseClassType addObjectiveType
     * @param dataManagerListener addObjectiveListener
     */
    public <T> void addManualObjective(ForteAndObejectiveData requestData, Type responseClassType, final DataManagerListener<T> dataManagerListener) {
        call = getService().addObjectives(getHeader(), requestData);
        handleResponse(call, responseClassType, dataManagerListener);
    }


    /**
     * Api to add a new Event with  file and remaining data
     *
     * @param file file
     * @param requestBody1 requestBody1
     * @param requestBody2 requestBody2
     * @param responseClassType responseClassType
     * @param dataManagerListener dataManagerListener
     */
    public <T> void addEventWithMedia(ArrayList<MultipartBody.Part> file, RequestBody requestBody1, RequestBody requestBody2, Type responseClassType,
                                      final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> eventWithMediaCall = getService().addEventWithMedia(getHeader(), file, requestBody1, requestBody2);
        handleResponse(eventWithMediaCall, responseClassType, dataManagerListener);
    }

    public <T> void updateEventWithMedia(ArrayList<MultipartBody.Part> file, RequestBody requestBody1, RequestBody requestBody2, Type responseClassType,
                                         final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> eventWithMediaCall = getService().updateEventWithMedia(getHeader(), file, requestBody1, requestBody2);
        handleResponse(eventWithMediaCall, responseClassType, dataManagerListener);
    }


    /**
     * @param multiMediaFiles     : MultipartBody.Part
     * @param rb                  : RequestBody.class
     * @param responseType        : Type
     * @param dataManagerListener ::Listener
     */
    public <T> void uploadMedia(ArrayList<MultipartBody.Part> multiMediaFiles, RequestBody rb,
                                RequestBody eventId, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> mediaUploadCall = getService().uploadMedia(getHeader(), multiMediaFiles, rb, eventId);
        handleResponse(mediaUploadCall, responseType, dataManagerListener);
    }

    /**
     * @param part         part
     * @param requestBody  requestBody
     * @param responseType responseType
     * @param dataManagerListener dataManagerListener
     */
    public <T> void postFeedback(MultipartBody.Part part, RequestBody requestBody, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> call = getService().postFeedback(getHeader(), part, requestBody);
        handleResponse(call, responseType, dataManagerListener);
    }

    /**
     * api for news feed
     *
     * @param Id : Integer
     * @param responseType : NewsFeedData.class
     * @param dataManagerListener ::Listener
     */
    public <T> void getNewsFeed(int Id, Type responseType,
                                final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> newsFeedCall = getService().getNewsFeed(getHeader(), Id);
        handleResponse(newsFeedCall, responseType, dataManagerListener);
    }

    /**
     * Api for post app setting data
     *
     * @param appSettingData : AppSettingData
     * @param responseType: AppSettingData
     * @param dataManagerListener ::Listener
     */
    public <T> void postAppSetting(AppSettingData appSettingData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> appSettingCall = getService().postAppSettings(getHeader(), appSettingData);
        handleResponse(appSettingCall, responseType, dataManagerListener);
    }

    /**
     * Api for get user app setting data
     *
     * @param data : String
     * @param responseType: AppSettingData
     * @param dataManagerListener ::Listener
     */
    public <T> void getUserAppSetting(String data, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> call = getService().getUserAppSetting(getHeader(), data);
        handleResponse(call, responseType, dataManagerListener);
    }

    /**
     * Api to get Past notes
     *
     * @param eventId : String
     * @param responseType: NotesData
     * @param dataManagerListener ::Listener
     */
    public <T> void getPastNotes(String eventId, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> call = getService().getNotes(getHeader(), eventId);
        handleResponse(call, responseType, dataManagerListener);
    }

    /**
     * api to post notes
     *
     * @param notesData : NotesData
     * @param responseType: Type
     * @param dataManagerListener ::Listener
     */
    public <T> void postNotes(NotesData notesData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> postNotesCall = getService().postNotes(getHeader(), notesData);
        handleResponse(postNotesCall, responseType, dataManagerListener);
    }

    /**
     * Api to get the mutual connects
     *
     * @param publicUrlName :String
     * @param type :MutualConnectsData (ArrayList<MutualConnectsData>)
     * @param dataManagerListener ::Listener
     */
    public <T> void getMutualConnects(String publicUrlName, Type type, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getMutualConnectsCall = getService().getMutualConnects(getHeader(), publicUrlName);
        handleResponse(getMutualConnectsCall, type, dataManagerListener);
    }

    /**
     *  edit note in particular event
     *
     * @param notesData : NotesData
     * @param responseType : NotesData
     * @param dataManagerListener ::Listener
     */
    public <T> void editNote(NotesData notesData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> editNotesCall = getService().editNote(getHeader(), notesData);
        handleResponse(editNotesCall, responseType, dataManagerListener);
    }

    /**
     *   delete note from particular event
     *
     * @param noteId : String
     * @param responseType: NotesData
     * @param dataManagerListener ::Listener
     */
    public <T> void deleteNote(String noteId, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> deleteNoteCall = getService().deleteNote(getHeader(), noteId);
        handleResponse(deleteNoteCall, responseType, dataManagerListener);
    }

    /**
     * api to get Checklists
     *
     * @param event_id : String
     * @param responseType : CheckListData
     * @param dataManagerListener ::Listener
     */
    public <T> void getChecklists(String event_id, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getTaskCall = getService().getCheckList(getHeader(), event_id);
        handleResponse(getTaskCall, responseType, dataManagerListener);
    }

    /**
     * api to post Task
     *
     * @param taskData : TaskData
     * @param responseType: TaskData
     * @param dataManagerListener ::Listener
     */

    public <T> void postTask(TaskData taskData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> postTaskCall = getService().postTask(getHeader(), taskData);
        handleResponse(postTaskCall, responseType, dataManagerListener);
    }

    /**
     * update the task
     *
     * @param checkListData : TaskData
     * @param responseType: Type
     * @param dataManagerListener ::Listener
     */
    public <T> void updateTask(TaskData checkListData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> updateTaskCall = getService().updateTask(getHeader(), checkListData);
        handleResponse(updateTaskCall, responseType, dataManagerListener);
    }

    /**
     * delete the task
     *
     * @param id : String
     * @param responseType : TaskData
     * @param dataManagerListener ::Listener
     */

    public <T> void deleteTask(String id, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> deleteTaskCall = getService().deleteTask(getHeader(), id);
        handleResponse(deleteTaskCall, responseType, dataManagerListener);
    }

    /**
     * api to post  checklist
     *
     * @param checkListData : CheckListData
     * @param responseType Retuen Type: CheckListData
     * @param dataManagerListener ::Listener
     */
    public <T> void postChecklist(CheckListData checkListData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> postCheckListCall = getService().postChecklist(getHeader(), checkListData);
        handleResponse(postCheckListCall, responseType, dataManagerListener);
    }

    /**
     * @param event_id
     * @param responseType
     * @param dataManagerListener
     * Get My Invitee in next event with IsMyInnvitee , User as My Event and Other
     */
    public <T> void getMyInviteeWithConnects(String event_id, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> callAttendeesWithConnects = getService().getMyInviteeWithConnects(getHeader(), event_id);
        handleResponse(callAttendeesWithConnects, responseType, dataManagerListener);
    }


    public <T> void getMyInviteeWithConnectsForMention(String searchTerm, String eventId, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Map<String, String> header = getHeader();
        header.put("searchTerm", searchTerm);
        Call<BaseData<JsonElement>> call = getService().getMyInviteeWithConnectsForMention(header, eventId);
        handleResponse(call, responseType, dataManagerListener);
    }

    /**
     * @param emailRequestData
     * @param responseType
     * @param dataManagerListener
     * Api to send a verification email
     */
    public <T> void sendVerificationEmail(EmailVerifyData emailRequestData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> callSendEmail = getService().sendVerificationEmail(getHeader(), emailRequestData);
        handleResponse(callSendEmail, responseType, dataManagerListener);
    }

    /**
     * @param searchTerm
     * @param responseType
     * @param dataManagerListener
     * Global search in app
     */
    public <T> void globalSearchList(String searchTerm, Type responseType, final DataManagerListener<T> dataManagerListener) {
        call = getService().globalSearchList(getHeader(), searchTerm);
        handleResponse(call, responseType, dataManagerListener);
    }

    /**
     * @param filter
     * @param responseType
     * @param dataManagerListener
     * To get the list of task by filter
     */
    public <T> void getTaskByFilter(int filter, Type responseType, final DataManagerListener<T> dataManagerListener) {
        call = getService().getTaskByFilter(getHeader(), filter);
        handleResponse(call, responseType, dataManagerListener);
    }

    /**
     * @param responseType
     * @param dataManagerListener
     * To get All tags
     */
    public <T> void getAllTags(Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> call = getService().getAllTags(getHeader());
        handleResponse(call, responseType, dataManagerListener);
    }

    public <T> void addTag(TagData tagData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> call = getService().addTag(getHeader(), tagData);
        handleResponse(call, responseType, dataManagerListener);
    }

    public <T> void deleteTag(String requestData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> call = getService().deleteTag(getHeader(), requestData);
        handleResponse(call, responseType, dataManagerListener);
    }

    /**
     * @param myId
     * @param responseType
     * @param dataManagerListener
     * To get the list of media
     */
    public <T> void getAllProfileMedia(String myId, Type responseType, final DataManagerListener<T> dataManagerListener) {
        call = getService().getAllProfileMedias(getHeader(), myId);
        handleResponse(call, responseType, dataManagerListener);

    }

    public <T> void checkEventStatus(String currentEventId, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> call = getService().checkEventStatus(getHeader(), currentEventId);
        handleResponse(call, responseType, dataManagerListener);
    }

    public <T> void checkUserStatus(String myId, Type responseType, final DataManagerListener<T> dataManagerListener) {

        Call<BaseData<JsonElement>> call = getService().checkUserStatus(getHeader(), myId);
        handleResponse(call, responseType, dataManagerListener);
    }

    /**
     *
     * @param responseType task status count
     * @param dataManagerListener
     */

    public <T> void getTaskCounts(Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> call = getService().getTaskCounts(getHeader());
        handleResponse(call, responseType, dataManagerListener);

    }

    /**
     * @param responseClassType
     * @param requestData        to create profile using vCard
     * @param dataManagerListener
     */
    public <T> void registerUsingVCard(Type responseClassType, String requestData, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> registerCall = getService().registerUsingVCard(getHeader(), requestData);
        handleResponse(registerCall, responseClassType, dataManagerListener);
    }


    public <T> void checkEventTimeSlotStatus(Type responseClassType, EventSlotData eventSlotData, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> eventSlotCall = getService().checkEventSlotStatus(getHeader(), eventSlotData);
        handleResponse(eventSlotCall, responseClassType, dataManagerListener);
    }


    /**
     * @param multiMediaFiles part image
     * @param responseType BusinessCardData
     * @param dataManagerListener callback
     */
    public <T> void uploadBuisnessCard(MultipartBody.Part multiMediaFiles,
                                       Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> mediaUploadCall = getService().uploadBuisnessCard(getHeader(), multiMediaFiles);
        handleResponse(mediaUploadCall, responseType, dataManagerListener);
    }

    /**
     * @param responseType
     * @param dataManagerListener
     * Api to to get data for popular search
     */
    public <T> void getPopularSearchData(Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> popularSearchTermCall = getService().getPopularSearchTerm(getHeader());
        handleResponse(popularSearchTermCall, responseType, dataManagerListener);
    }


    public <T> void shareCalenderAsPublic(Type responseType, int calenderShareType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> shareCalenderCall = getService().shareCalender(getHeader(), calenderShareType);
        handleResponse(shareCalenderCall, responseType, dataManagerListener);

    }

    public <T> void shareCalenderTo(Type responseType, ShareCalendarToData shareCalendarToData, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> shareCalenderCall = getService().shareCalenderTo(getHeader(), shareCalendarToData);
        handleResponse(shareCalenderCall, responseType, dataManagerListener);

    }


    public <T> void getEventForSpecificUser(Type responseType, String requestData, final DataManagerListener<T> dataManagerListener) {

        Call<BaseData<JsonElement>> getCalendarCall = getService().getEventForSpecificUser(getHeader(), requestData);
        handleResponse(getCalendarCall, responseType, dataManagerListener);

    }


    public <T> void getTrackerForEvent(Type responseType, String eventId, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getTrackForEventCall = getService().getTrackForEvent(getHeader(), eventId);
        handleResponse(getTrackForEventCall, responseType, dataManagerListener);
    }

    public <T> void getUserPlanUsage(Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> call = getService().getUserPlanUsage(getHeader());
        handleResponse(call, responseType, dataManagerListener);
    }

    // V1 api to get all events
    public <T> void getAllEventsV1(Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> callAllEvent = getService().getAllEventsV1(getHeader());
        handleResponse(callAllEvent, responseType, dataManagerListener);
    }

    /**
     * @param requestData      :: Post Comment in Task
     * @param responseType
     * @param dataManagerListener ::Listener
     */
    public <T> void postCommentInTask(PostCommentData requestData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> postCommentInTaskCall = getService().postCommentInTask(getHeader(), requestData);
        handleResponse(postCommentInTaskCall, responseType, dataManagerListener);
    }

    /**
     * @param taskId          :: Get Comment In Task
     * @param responseType
     * @param dataManagerListener ::Listener
     */
    public <T> void getCommentInTask(Type responseType, String taskId, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getCommentInTaskCall = getService().getCommentInTask(getHeader(), taskId);
        handleResponse(getCommentInTaskCall, responseType, dataManagerListener);

    }

    /**
     * @param taskCommentId   :: Delete Comment in task
     * @param responseType
     * @param dataManagerListener ::Listener
     */
    public <T> void deleteCommentInTask(Type responseType, String taskCommentId, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> deleteCommentInTaskCall = getService().deleteCommentInTask(getHeader(), taskCommentId);
        handleResponse(deleteCommentInTaskCall, responseType, dataManagerListener);

    }

    /**
     * @param postCommentData :: Edit Comment in task
     * @param responseType
     * @param dataManagerListener ::Listener
     */
    public <T> void editCommentInTask(Type responseType, PostCommentData postCommentData, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> editCommentInTaskCall = getService().editCommentInTask(getHeader(), postCommentData);
        handleResponse(editCommentInTaskCall, responseType, dataManagerListener);

    }

    /**
     * @param responseType
     * @param calendarDateRequest :: Get Calendar Dates
     * @param dataManagerListener ::Listener
     */
    public <T> void getCalendarDates(Type responseType, CalendarDateRequest calendarDateRequest, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getCalendarDateCall = getService().calendarDates(getHeader(), calendarDateRequest);
        handleResponse(getCalendarDateCall, responseType, dataManagerListener);
    }

    /**
     * @param responseType
     * @param calendarDateRequest :: Get Events by date and month
     * @param dataManagerListener ::Listener
     */
    public <T> void getEventsForCalendarDate(Type responseType, CalendarDateRequest calendarDateRequest, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getEventsForCalendarDateCall = getService().getEventsForCalendarDate(getHeader(), calendarDateRequest);
        handleResponse(getEventsForCalendarDateCall, responseType, dataManagerListener);
    }

    /**
     * @param responseType
     * @param connectId  :: GetUserProfileTracker  using connectId
     * @param dataManagerListener ::Listener
     */
    public <T> void getUserProfileTracker(Type responseType, String connectId, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getUserProfileTrackerCall = getService().getUserProfileTracker(getHeader(), connectId);
        handleResponse(getUserProfileTrackerCall, responseType, dataManagerListener);
    }


    /**
     * @param requestData :: Post Comment In notes
     * @param responseType
     * @param dataManagerListener ::Listener
     */
    public <T> void postCommentInNotes(PostNotesData requestData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getNotesCall = getService().postCommentInNotes(getHeader(), requestData);
        handleResponse(getNotesCall, responseType, dataManagerListener);
    }

    /**
     * @param responseType
     * @param connectId :Get Connect in Comment notes
     * @param dataManagerListener ::Listener
     */
    public <T> void getConnectInNotes(Type responseType, String connectId, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getConnectInNotesCall = getService().getConnectInNotes(getHeader(), connectId);
        handleResponse(getConnectInNotesCall, responseType, dataManagerListener);

    }

    /**
     * @param responseType
     * @param noteId :: Delete note of a connect
     * @param dataManagerListener ::Listener
     */
    public <T> void deleteConnectInNotes(Type responseType, String noteId, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> deleteConnectInNotesCall = getService().deleteConnectInNotes(getHeader(), noteId);
        handleResponse(deleteConnectInNotesCall, responseType, dataManagerListener);

    }

    /**
     * @param responseType
     * @param dataManagerListener ::Listener
     */
    public <T> void isUserPlanExpired(Type responseType, String userId, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> isUserPlanExpiredCall = getService().isUserPlanExpired(getHeader(), userId);
        handleResponse(isUserPlanExpiredCall, responseType, dataManagerListener);
    }

    /**
     * @param postNotesData
     * @param responseType
     * @param dataManagerListener ::Listener
     */
    public <T> void editConnectInNotes(Type responseType, PostNotesData postNotesData, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> editConnectInNotesCall = getService().editConnectInNotes(getHeader(), postNotesData);
        handleResponse(editConnectInNotesCall, responseType, dataManagerListener);

    }


    /**
     * @param requestData :: Get details of task
     * @param responseType
     * @param dataManagerListener ::Listener
     */
    public <T> void getTaskDetail(Type responseType, String requestData, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> getTaskDetailCall = getService().getTaskDetail(getHeader(), requestData);
        handleResponse(getTaskDetailCall, responseType, dataManagerListener);
    }

    /**
     * @param generateAuthToken :: Calendar Generate Auth
     * @param responseType
     * @param dataManagerListener ::Listener
     */
    public <T> void generateOneTimeAuthToken(Type responseType, CalendarGenerateAuth generateAuthToken, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> generateOneTimeAuthTokenCall = getService().generateOneTimeAuthToken(getHeader(), generateAuthToken);
        handleResponse(generateOneTimeAuthTokenCall, responseType, dataManagerListener);
    }

    /**
     * @param requestData :: Share Calendar URL
     * @param responseType
     * @param dataManagerListener ::Listener
     */
    public <T> void shareCalendarURL(String requestData, Type responseType, final DataManagerListener<T> dataManagerListener) {
        Call<BaseData<JsonElement>> shareCalendarURLCall = getService().shareCalendarURL(getHeader(), requestData);
        handleResponse(shareCalendarURLCall, responseType, dataManagerListener);
    }

    private <T> void handleResponse(Call<BaseData<JsonElement>> call, Type clazz, final DataManagerListener<T> dataManagerListener) {

        call.enqueue(new Callback<BaseData<JsonElement>>() {
            @Override
            public void onResponse(Call<BaseData<JsonElement>> call, Response<BaseData<JsonElement>> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        dataManagerListener.onSuccess(convertIntoRequiredClass(response.body().getData().toString(), clazz));
                    } else {
                        dataManagerListener.onError(response.body().getErrorDatas().get(0));
                    }
                } else {
                    dataManagerListener.onError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseData<JsonElement>> call, Throwable t) {
                dataManagerListener.onError(t);
            }
        });
    }


    private <T> T convertIntoRequiredClass(String response, Type clazz) {
        return new Gson().fromJson(response, clazz);
    }


    public interface DataManagerListener<T> {
        void onSuccess(T mResponseClass);

        void onError(Object object);

    }


    public <T> void retrieveProfileImageData(final DataManagerListener<ResponseBody> dataManagerListener) {

        Call<ResponseBody> profileImageCall = getService().retrieveProfileImageData(getHeader());

        profileImageCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    dataManagerListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }

}
