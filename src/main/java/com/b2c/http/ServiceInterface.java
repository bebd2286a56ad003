/*
 * Declares, for Retrofit to implement at runtime, the client's HTTP calls to one backend, each
 * mapping a relative path and a verb to a typed Call. Paths carry no leading slash, so Retrofit
 * resolves them against the base URL given when the instance is built, and that base must end in a
 * slash for the last segment to be kept. Nearly every call takes a header map that the caller
 * fills for each request, and all but one return the same wrapper with an untyped JSON payload
 * that callers decode themselves. A returned Call does nothing until it is executed or enqueued,
 * and each one can run only once. The interface is package-private, so only code in this package
 * can reach these calls.
 */
package com.b2c.http;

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
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/*
* In this Class refers the API links
*
* */

interface ServiceInterface {

    /**
     * Register, login and the OTP calls take no header map, so they send only headers the shared
     * HTTP client adds, which suits a caller that is not yet signed in.
     */
    @POST("User/Register")
    Call<BaseData<JsonElement>> register(@Body RegisterRequest registerRequest);

    /**
     * Resend and forgot-password share the same MobileData body, so one request object built from
     * the typed number can serve both flows.
     */
    @POST("User/ResendRegistrationOTP")
    Call<BaseData<JsonElement>> resendOTP(@Body MobileData mobileData);

    @POST("User/ValidateRegistrationOTP")
    Call<BaseData<JsonElement>> validateOTP(@Body OtpVerificationRequest otpVerificationRequest);

    @POST("User/ForgotPassword")
    Call<BaseData<JsonElement>> forgotPassword(@Body MobileData mobileData);

    /**
     * The OTP body type is shared with registration validation, so the two flows differ only by
     * path.
     */
    @POST("User/ValidateForgotPasswordOTP")
    Call<BaseData<JsonElement>> validateForgotPasswordOTP(@Body OtpVerificationRequest otpVerificationRequest);

    @POST("User/ResendForgotPasswordOTP")
    Call<BaseData<JsonElement>> resendForgotPasswordOTP(@Body MobileData mobileData);

    @POST("User/Authenticate")
    Call<BaseData<JsonElement>> login(@Body LoginRequest loginRequest);

    @GET("Country/GetCallingCodes")
    Call<BaseData<JsonElement>> getCountryCode();

    /**
     * Each entry of the map becomes one request header, so a header missing from the map is simply
     * not sent.
     */
    @GET("UserProfile")
    Call<BaseData<JsonElement>> getUserProfile(@HeaderMap Map<String, String> headers);

    /**
     * The raw ResponseBody is not passed through any converter, so the caller reads the image
     * bytes itself and must close the body to release the connection.
     */
    @GET("UserProfile/Photo")
    Call<ResponseBody> retrieveProfileImageData(@HeaderMap Map<String, String> headers);

    /**
     * The single unnamed part must already carry its own form-data name and file name, since
     * Retrofit adds none for a MultipartBody.Part.
     */
    @Multipart
    @POST("UserProfile/Photo")
    Call<BaseData<JsonElement>> uploadProfileImage(@HeaderMap Map<String, String> headers,@Part MultipartBody.Part image);

    @POST("UserProfile")
    Call<BaseData<JsonElement>> updateUserProfile(@HeaderMap Map<String, String> headers,@Body ProfileData profileData);

    @POST("User/EmailVerificationMail")
    Call<BaseData<JsonElement>> sendVerificationEmail(@HeaderMap Map<String, String> headers,@Body EmailVerifyData emailVerifyData);

    @POST("User/SignOut")
    Call<BaseData<JsonElement>> logout(@HeaderMap Map<String, String> headers,@Body DeviceInfoData deviceInfoData);

    /**
     * Form encoding sends the password as a Password=value field in an
     * application/x-www-form-urlencoded body rather than as JSON, and Retrofit URL-encodes the
     * value.
     */
    @FormUrlEncoded
    @POST("User/ChangePassword")
    Call<BaseData<JsonElement>> changePassword(@HeaderMap Map<String, String> headers,@Field("Password") String password);

    @POST("AppSettings")
    Call<BaseData<JsonElement>> postAppSettings(@HeaderMap Map<String, String> headers,@Body AppSettingData appSettingData);

    /**
     * The id is substituted into the path and URL-encoded by default, so a value containing a
     * slash becomes an escaped segment, not extra path levels.
     */
    @GET("AppSettings/{userId}")
    Call<BaseData<JsonElement>> getUserAppSetting(@HeaderMap Map<String, String> headers,@Path("userId") String userId);

    /**
     * When searchTerm is null Retrofit leaves the query parameter out, so the same method can list
     * every connect or filter them.
     */
    @GET("Connects")
    Call<BaseData<JsonElement>> getMyConnects(@HeaderMap Map<String, String> headers,@Query("searchTerm") String searchTerm);

    @GET
    Call<BaseData<JsonElement>> getForte(@Url String url, @HeaderMap Map<String, String> headers, @Query("searchTerm") String searchTerm);

    @GET
    Call<BaseData<JsonElement>> getProfessionInfo(@Url String url, @HeaderMap Map<String, String> headers, @Query("searchTerm") String searchTerm);

    /**
     * Argument order matters only to callers: Retrofit reads the annotations, so the body coming
     * before the headers here changes nothing in the request.
     */
    @POST
    Call<BaseData<JsonElement>> postProfessionInfo(@Url String url, @Body IdNameData idNameData, @HeaderMap Map<String, String> headers);

    /**
     * Shares the dynamic-URL pattern with the two lookups above, so the category endpoint is
     * chosen by the caller.
     */
    @POST
    Call<BaseData<JsonElement>> postCategory(@Url String url, @HeaderMap Map<String, String> headers, @Body CategoryRequest categoryRequest);

    /**
     * Fortes and objectives post the same body type to different paths, so a caller switches
     * between them by method, not by payload.
     */
    @POST("Fortes/Add")
    Call<BaseData<JsonElement>> addForte(@HeaderMap Map<String, String> headers,@Body ForteAndObejectiveData data);

    @POST("Objectives/Add")
    Call<BaseData<JsonElement>> addObjectives(@HeaderMap Map<String, String> headers,@Body ForteAndObejectiveData data);

    @POST("EventCheckList")
    Call<BaseData<JsonElement>> postChecklist(@HeaderMap Map<String, String> headers,@Body CheckListData checkListData);

    /**
     * Creating and editing a task send the same TaskData body; only the path tells the server
     * which action to take.
     */
    @POST("EventCheckList/Task")
    Call<BaseData<JsonElement>> postTask(@HeaderMap Map<String, String> headers,@Body TaskData taskData);

    @POST("EventCheckList/Task/Edit")
    Call<BaseData<JsonElement>> updateTask(@HeaderMap Map<String, String> headers,@Body TaskData taskData);

    @GET("EventCheckList/Task/{taskId}")
    Call<BaseData<JsonElement>> getTaskDetail(@HeaderMap Map<String, String> headers,@Path("taskId") String taskId);

    @GET("EventCheckList/{eventId}")
    Call<BaseData<JsonElement>> getCheckList(@HeaderMap Map<String, String> headers,@Path("eventId") String eventId);

    /**
     * Deletion is a POST with the id in the path and no body, rather than an HTTP DELETE.
     */
    @POST("EventCheckList/Task/Delete/{taskId}")
    Call<BaseData<JsonElement>> deleteTask(@HeaderMap Map<String, String> headers,  @Path("taskId") String taskId);

    /**
     * The int status is written into the path as its decimal text, for example 2 gives
     * EventCheckList/TaskAggregator/2.
     */
    @GET("EventCheckList/TaskAggregator/{taskStatus}")
    Call<BaseData<JsonElement>> getTaskByFilter(@HeaderMap Map<String, String> headers, @Path("taskStatus") int taskStatus);

    @GET("EventCheckList/TaskAggregator")
    Call<BaseData<JsonElement>> getTaskCounts(@HeaderMap Map<String, String> headers);

    /**
     * Create and edit of task comments share PostCommentData, mirroring the task calls above.
     */
    @POST("EventCheckList/TaskComment")
    Call<BaseData<JsonElement>> postCommentInTask(@HeaderMap Map<String, String> headers,@Body PostCommentData postCommentData);

    @GET("EventCheckList/TaskComment/{taskId}")
    Call<BaseData<JsonElement>> getCommentInTask(@HeaderMap Map<String, String> headers,@Path("taskId") String taskId);

    @POST("EventCheckList/TaskComment/Edit")
    Call<BaseData<JsonElement>> editCommentInTask(@HeaderMap Map<String, String> headers,@Body PostCommentData postCommentData);

    @POST("EventCheckList/TaskComment/Delete/{taskCommentId}")
    Call<BaseData<JsonElement>> deleteCommentInTask(@HeaderMap Map<String, String> headers,  @Path("taskCommentId") String taskCommentId);

    /**
     * Retrofit adds each element of the list as its own part, so an empty list sends only the two
     * named text parts; the named RequestBody parts are sent with the form-data names given in the
     * annotations.
     */
    @POST("UserMedia")
    @Multipart
    Call<BaseData<JsonElement>> uploadMedia(@HeaderMap Map<String, String> headers,@Part ArrayList<MultipartBody.Part> files,@Part("IdsExcludeForDeletion") RequestBody file2, @Part("EventId") RequestBody eventId);

    /**
     * The RequestBody given as the last argument is sent as the part named FeedBack, next to the
     * single file part.
     */
    @POST("FeedBack/Add")
    @Multipart
    Call<BaseData<JsonElement>> postFeedback(@HeaderMap Map<String, String> headers,@Part MultipartBody.Part files, @Part("FeedBack") RequestBody eventId);

    /**
     * The vCard text is handed to the body converter of the Retrofit instance, so how it is
     * written on the wire depends on that converter.
     */
    @POST("PhonebookContact/AddVCardContact")
    Call<BaseData<JsonElement>> registerUsingVCard(@HeaderMap Map<String, String> headers,@Body String vCard);

    @POST("Events")
    Call<BaseData<JsonElement>> postEvents(@HeaderMap Map<String, String> headers,@Body EventData data);

    @POST("Events/Edit")
    Call<BaseData<JsonElement>> updateEvents(@HeaderMap Map<String, String> headers,@Body EventData data);

    /**
     * Edit and add with media differ in the name of the second text part, IdsExcludeForDeletion
     * versus IdsIncludeForAddition, while the Event part carries the event itself as a
     * RequestBody.
     */
    @POST("Events/EditEventWithMedia")
    @Multipart
    Call<BaseData<JsonElement>> updateEventWithMedia(@HeaderMap Map<String, String> headers,@Part ArrayList<MultipartBody.Part> files,@Part("IdsExcludeForDeletion") RequestBody file2, @Part("Event") RequestBody eventId);

    @POST("Events/AddEventWithMedia")
    @Multipart
    Call<BaseData<JsonElement>> addEventWithMedia(@HeaderMap Map<String, String> headers,@Part ArrayList<MultipartBody.Part> files,@Part("IdsIncludeForAddition") RequestBody file2, @Part("Event") RequestBody eventId);

    /**
     * Shares the Events path with getAllEventsV1; the eventId query, dropped when null, is the
     * only difference between the two requests.
     */
    @GET("Events")
    Call<BaseData<JsonElement>> getEventDetail(@HeaderMap Map<String, String> headers, @Query("eventId") String eventId);

    /**
     * The segment after Events comes from the caller, so a value such as Date would reach the same
     * URL as getEventForSpecificDate without its query.
     */
    @GET("Events/{eventUrlPath}")
    Call<BaseData<JsonElement>> getEventDetailByUrlPath(@HeaderMap Map<String, String> headers, @Path("eventUrlPath") String eventUrlPath);

    /**
     * The v2 listing and the older Events listing are separate endpoints; the caller picks the
     * version by the method it calls.
     */
    @GET("v2/Event")
    Call<BaseData<JsonElement>> getAllEvents(@HeaderMap Map<String, String> headers);

    @GET("v2/Event/{userId}")
    Call<BaseData<JsonElement>> getEventForSpecificUser(@HeaderMap Map<String, String> headers, @Path("userId") String userId);

    @GET("Events")
    Call<BaseData<JsonElement>> getAllEventsV1(@HeaderMap Map<String, String> headers);

    /**
     * The date goes in the query exactly as given, so the caller must format it as the server
     * expects.
     */
    @GET("Events/Date")
    Call<BaseData<JsonElement>> getEventForSpecificDate(@HeaderMap Map<String, String> headers,@Query("eventDate") String date);

    /**
     * Calendar dates and events for a date post the same CalendarDateRequest, so one request
     * object can drive both the month view and the day list.
     */
    @POST("v2/Event/CalendarDates")
    Call<BaseData<JsonElement>> calendarDates(@HeaderMap Map<String, String> headers,@Body CalendarDateRequest calendarDateRequest);

    @POST("v2/Event/EventsForCalendarDate")
    Call<BaseData<JsonElement>> getEventsForCalendarDate(@HeaderMap Map<String, String> headers,@Body CalendarDateRequest calendarDateRequest);

    @GET("Events/Notes/{eventId}")
    Call<BaseData<JsonElement>> getNotes(@HeaderMap Map<String, String> headers,@Path("eventId") String eventId);

    /**
     * Event notes use NotesData while connect notes use PostNotesData, so the two note kinds
     * cannot share a body object.
     */
    @POST("Events/Notes")
    Call<BaseData<JsonElement>> postNotes(@HeaderMap Map<String, String> headers,@Body NotesData data);

    @POST("Events/Notes/Edit")
    Call<BaseData<JsonElement>> editNote(@HeaderMap Map<String, String> headers,@Body NotesData data);

    @GET("ContactTagging/GetAllTags")
    Call<BaseData<JsonElement>> getAllTags(@HeaderMap Map<String, String> headers);

    @POST("ContactTagging")
    Call<BaseData<JsonElement>> addTag(@HeaderMap Map<String, String> headers,@Body TagData data);

    /**
     * Tag deletion follows the same POST-with-id-in-path pattern as the other deletes.
     */
    @POST("ContactTagging/Delete/{tagId}")
    Call<BaseData<JsonElement>> deleteTag(@HeaderMap Map<String, String> headers, @Path("tagId") String tagId);

    @POST("Events/Notes/Delete/{noteId}")
    Call<BaseData<JsonElement>> deleteNote(@HeaderMap Map<String, String> headers,  @Path("noteId") String noteId);

    @POST("Connects/Notes/Add")
    Call<BaseData<JsonElement>> postCommentInNotes(@HeaderMap Map<String, String> headers,@Body PostNotesData data);

    @GET("Connects/Notes/{connectId}")
    Call<BaseData<JsonElement>> getConnectInNotes(@HeaderMap Map<String, String> headers,@Path("connectId") String connectId);

    @POST("Connects/Notes/Edit")
    Call<BaseData<JsonElement>> editConnectInNotes(@HeaderMap Map<String, String> headers,@Body PostNotesData data);

    @POST("Connects/Notes/Delete/{noteId}")
    Call<BaseData<JsonElement>> deleteConnectInNotes(@HeaderMap Map<String, String> headers,  @Path("noteId") String noteId);

    @GET("UserMedia/All/{userId}")
    Call<BaseData<JsonElement>> getAllProfileMedias(@HeaderMap Map<String, String> headers, @Path("userId") String userId);

    /**
     * The share type is an int placed in the path, like the task status filter.
     */
    @POST("CalendarShare/{CalendarShareType}")
    Call<BaseData<JsonElement>> shareCalender(@HeaderMap Map<String, String> headers,@Path("CalendarShareType") int CalendarShareType);

    @POST("CalendarShare/Url/{userId}")
    Call<BaseData<JsonElement>> shareCalendarURL(@HeaderMap Map<String, String> headers,@Path("userId") String userId);

    @POST("CalendarShare")
    Call<BaseData<JsonElement>> shareCalenderTo(@HeaderMap Map<String, String> headers,@Body ShareCalendarToData shareCalendarToData);

    /**
     * Takes the header map like the signed-in calls, so the caller is expected to be signed in
     * when asking for the one-time token.
     */
    @POST("User/GenerateOneTimeAuthToken")
    Call<BaseData<JsonElement>> generateOneTimeAuthToken(@HeaderMap Map<String, String> headers,@Body CalendarGenerateAuth calendarGenerateAuth);

    @GET("Events/Suggestions")
    Call<BaseData<JsonElement>> getEventSuggestions(@HeaderMap Map<String, String> headers);

    @GET("Connects/Suggestions")
    Call<BaseData<JsonElement>> getSuggestions(@HeaderMap Map<String, String> headers);

    /**
     * Setting a connect's status and sending a new connection request are separate posts with
     * different body types.
     */
    @POST("Connects/SetConnectStatus")
    Call<BaseData<JsonElement>> postConnectStatus(@HeaderMap Map<String, String> headers,@Body PostConnectStatusRequest postConnectStatusRequest);

    @POST("Connects")
    Call<BaseData<JsonElement>> postConnection(@HeaderMap Map<String, String> headers,@Body AddSuggestionRequest addSuggestionRequest);

    @GET("Connects/Mutual/{connectId}")
    Call<BaseData<JsonElement>> getMutualConnects(@HeaderMap Map<String, String> headers, @Path("connectId") String connectId);

    @GET("Connects/ActivityTracker/{connectId}")
    Call<BaseData<JsonElement>> getUserProfileTracker(@HeaderMap Map<String, String> headers, @Path("connectId") String connectId);

    @GET("Events/InviteesWithConnect/{eventId}")
    Call<BaseData<JsonElement>> getMyInviteeWithConnects(@HeaderMap Map<String, String> headers, @Path("eventId") String eventId);

    // the search term is sent as typed, in UTF-8, so names beyond ASCII can be searched
    @GET("Events/InviteesWithOrganiser/{eventId}")
    Call<BaseData<JsonElement>> getMyInviteeWithConnectsForMention(@HeaderMap(allowUnsafeNonAsciiValues = true) Map<String, String> headers, @Path("eventId") String eventId);

    /**
     * The profile URL path goes in as a single encoded segment, so the caller passes only the
     * profile's own segment.
     */
    @GET("UserProfile/{profileUrlPath}")
    Call<BaseData<JsonElement>> getPublicUserProfile(@HeaderMap Map<String, String> headers, @Path("profileUrlPath") String profileUrlPath);

    /**
     * A null searchTerm drops the parameter, as with the connect searches.
     */
    @GET("GlobalSearch")
    Call<BaseData<JsonElement>> globalSearchList(@HeaderMap Map<String, String> headers, @Query("searchTerm") String searchTerm);

    @GET("Notifications/GetNotifications")
    Call<BaseData<JsonElement>> getAllNotifications(@HeaderMap Map<String, String> headers);

    @GET("GlobalSearch/PopularSearchTerm")
    Call<BaseData<JsonElement>> getPopularSearchTerm(@HeaderMap Map<String, String> headers);

    /**
     * Event and user status checks both take the id as a path segment and send no body.
     */
    @GET("Events/Status/{eventId}")
    Call<BaseData<JsonElement>> checkEventStatus(@HeaderMap Map<String, String> headers, @Path("eventId") String eventId);

    @GET("User/Status/{userId}")
    Call<BaseData<JsonElement>> checkUserStatus(@HeaderMap Map<String, String> headers, @Path("userId") String userId);

    @POST("Events/RsvpResponse")
    Call<BaseData<JsonElement>> postRSVP(@HeaderMap Map<String, String> headers, @Body RsvpData rsvpData);

    /**
     * Uses lower-case delete in the path, unlike the Delete segments used elsewhere; the path is
     * sent exactly as written.
     */
    @POST("Events/delete/{id}")
    Call<BaseData<JsonElement>> deleteEvent(@HeaderMap Map<String, String> headers,  @Path("id") String id);

    /**
     * Slot status is a POST with a body, though it only checks state, because the query data
     * travels in EventSlotData.
     */
    @POST("Events/SlotStatus")
    Call<BaseData<JsonElement>> checkEventSlotStatus(@HeaderMap Map<String, String> headers, @Body EventSlotData eventSlotData);

    @POST("Connects/CancelSentRequest/{connectId}")
    Call<BaseData<JsonElement>> cancelSentRequest(@HeaderMap Map<String, String> headers,  @Path("connectId") String connectId);

    @GET("UserPlanUsage/Status")
    Call<BaseData<JsonElement>> getUserPlanUsage(@HeaderMap Map<String, String> headers);

    /**
     * Plan expiry is read per user id in the path, while plan usage relies only on the headers.
     */
    @GET("UserPlan/IsExpired/{userId}")
    Call<BaseData<JsonElement>> isUserPlanExpired(@HeaderMap Map<String, String> headers, @Path("userId") String userId);

    @GET("Connects/All")
    Call<BaseData<JsonElement>> getAllConnects(@HeaderMap Map<String, String> headers,@Query("searchTerm") String searchTerm);

    @GET("Connects/Status/{userProfileUrl}")
    Call<BaseData<JsonElement>> getUserProfileStatus(@HeaderMap Map<String, String> headers,@Path("userProfileUrl") String userProfileUrl);

    @GET("Tracker/Event/{eventId}")
    Call<BaseData<JsonElement>> getTrackForEvent(@HeaderMap Map<String, String> headers,@Path("eventId") String eventId);

    /**
     * The page index is written into the path as decimal text, for example page 3 gives
     * NewsFeed/3.
     */
    @GET("NewsFeed/{page_index}")
    Call<BaseData<JsonElement>> getNewsFeed(@HeaderMap Map<String, String> headers, @Path("page_index") int page_index);

    /**
     * Sends one unnamed part, so the caller must build it with its form-data name and file name.
     */
    @POST("PhonebookContact/GetContactFromFromImage")
    @Multipart
    Call<BaseData<JsonElement>> uploadBuisnessCard(@HeaderMap Map<String, String> headers,@Part MultipartBody.Part file);
}
