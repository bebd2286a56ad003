/*
 * Screen for writing or editing the text of a note on an event, with @mentions of people that the
 * server suggests for that event. onCreate binds the views, restyles the mention editor, reads the
 * event id and NotesData from the intent, and shows the signed-in user's name and photo. Typing an
 * explicit mention query fetches matching connections asynchronously and feeds them back to the
 * editor. Saving turns each mention into a text token and stores the text in the NotesData, along
 * with the note type read from the shown label. The note then goes back to the caller as the data
 * result extra.
 */
package com.b2c.module.events.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.OptionDialog;
import com.b2c.http.DataManager;
import com.b2c.model.MoM.NotesData;
import com.b2c.model.mention.ConnectMention;
import com.b2c.model.profile.MediaData;
import com.b2c.model.user.UserData;
import com.b2c.util.AppPreference;
import com.b2c.util.AppUtils;
import com.b2c.util.ImageHelper;
import com.b2c.util.MentionHelper;
import com.b2c.util.SnackBarHelper;
import com.google.gson.reflect.TypeToken;
import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionsEditable;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.linkedin.android.spyglass.ui.RichEditorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddNoteActivity extends AppCompatActivity implements QueryTokenReceiver, AppConstants {
    /**
     * Name under which mention suggestions are both announced and delivered. The editor only
     * accepts results tagged with it.
     */
    private static final String BUCKET = "members-network";

    @BindView(R.id.edit_add_note)
    RichEditorView editAddNote;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.text_notes_type)
    TextView textNotesType;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.image_user)
    CircleImageView imageUser;
    /**
     * Event whose people are offered as mention suggestions. It comes from selected_data or from
     * the note being edited.
     */
    String mEventId;
    /**
     * Note that is filled in on save and returned. The caller supplies it through add_note_data or
     * edit_note_data.
     */
    private NotesData mNotesData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        // Must run before the setup calls below, which all use bound views.
        ButterKnife.bind(this);
        setUpToolbar();
        setRichTextView();
        getIntentData();
        showProfileData();

    }

    /**
     * Nothing is shown when no user is saved. The name is set only if non-empty, and the photo
     * only if the profile has media, in which case the first item's id builds the stream URL.
     */
    private void showProfileData() {
        UserData userInfo = AppPreference.getAppPreference(this).getObject("pref_user_data", UserData.class);
        if (userInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(userInfo.getName())) {
            textUserName.setText(userInfo.getName());
        }
        ArrayList<MediaData> mediaDatas = userInfo.getProfileData().getMediaDatas();
        if (mediaDatas.size() > 0) {
            String url = AppConfigurations.BASE_URL + "UserMedia/Stream/" + mediaDatas.get(0).getId();
            ImageHelper.dispalyWithHeader(this, url, imageUser, R.drawable.ic_logo, false);
        }
    }


    private void getIntentData() {
        if (getIntent().hasExtra("selected_data")) {
            mEventId = getIntent().getStringExtra("selected_data");
        }
        if (getIntent().hasExtra("add_note_data")) {
            mNotesData = (NotesData) getIntent().getSerializableExtra("add_note_data");
        }
        // Checked last, so an edit note replaces any add note and its event id overrides
        // selected_data. The editor must already be set up because showEditUI writes into it.
        if (getIntent().hasExtra("edit_note_data")) {
            mNotesData = (NotesData) getIntent().getSerializableExtra("edit_note_data");
            mEventId = mNotesData.getEventId();
            showEditUI();
        }
    }

    private void showEditUI() {
        MentionHelper mentionHelper = new MentionHelper();
        editAddNote.setText(mentionHelper.getCommentToShowForEdit(mNotesData.getComments()));
        // Notes type 0 shows the private label and any other value the public one. postComment
        // later maps this label back to a type.
        textNotesType.setText(getString(mNotesData.getNotesType() == 0 ? R.string.notes_private : R.string.notes_public));
    }

    /**
     * bind UI to init toolbar
     */
    private void setUpToolbar() {
        textToolbarTitle.setText(getString(R.string.add_comment));
        setSupportActionBar(toolbar);
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_pinkred);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_check_red, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // postComment either finishes the activity or, on empty text, only shows a message, and
        // the keyboard is hidden in both cases.
        if (item.getItemId() == R.id.menu_save) {
            postComment();
            AppUtils.hideKeyboard(this);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * bind UI to init rich text view
     */
    private void setRichTextView() {
        editAddNote.setHint("Enter comment");
        editAddNote.displayTextCounter(false);

        // RichEditorView keeps its inner MentionsEditText in a private field, so it is reached by
        // reflection to restyle it. If the field is missing or inaccessible, the exception is
        // printed and the default styling stays.
        try {
            Field mMentionsEditText = RichEditorView.class.getDeclaredField("mMentionsEditText");
            mMentionsEditText.setAccessible(true);
            MentionsEditText mentionsEditText = (MentionsEditText) mMentionsEditText.get(editAddNote);
            mentionsEditText.setTextAppearance(R.style.EditText_Transparent);
            mentionsEditText.setBackground(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Sends every mention query typed in the editor to onQueryReceived.
        editAddNote.setQueryTokenReceiver(this);
    }

    @Override
    public List<String> onQueryReceived(QueryToken queryToken) {
        // Only explicit tokens, those begun with the library's explicit mention character, trigger
        // a server lookup.
        if (queryToken.isExplicit()) {
            Type type = new TypeToken<ArrayList<ConnectMention>>() {
            }.getType();
            DataManager.getInstance().getMyInviteeWithConnectsForMention(queryToken.getKeywords(), mEventId, type, new DataManager.DataManagerListener<ArrayList<ConnectMention>>() {
                @Override
                public void onSuccess(ArrayList<ConnectMention> response) {
                    SuggestionsResult suggestionsResult = new SuggestionsResult(queryToken, response);
                    // Tagged with the same bucket returned below, so the editor accepts this late
                    // result.
                    editAddNote.onReceiveSuggestionsResult(suggestionsResult, BUCKET);
                }

                @Override
                public void onError(Object errorResponse) {
                    // A failed lookup is only logged, so no suggestions appear for that query.
                    Log.e("error", "re");
                }
            });
        }
        // Returned at once, before the network answers, to tell the editor which bucket to wait
        // for.
        return Arrays.asList(BUCKET);
    }

    private void postComment() {
        // Whitespace-only text counts as empty and keeps the screen open with a message.
        if (TextUtils.isEmpty(editAddNote.getText().trim().toString())) {
            SnackBarHelper.show(root, getString(R.string.enter_comment));
            return;
        }
        MentionsEditable editable = editAddNote.getText();
        SpannableStringBuilder cha = new SpannableStringBuilder(editable);
        List<MentionSpan> spans = editAddNote.getMentionSpans();
        // Each pass asks the copy for the span's current range, because earlier replacements shift
        // offsets. For example, a span over Ann in "Hi Ann" becomes "Hi <username:Ann, id:P>",
        // where P is the mention's profile URL path.
        for (MentionSpan mentionSpan : spans) {
            int spanStart = cha.getSpanStart(mentionSpan);
            int spanEnd = cha.getSpanEnd(mentionSpan);
            CharSequence charSequence = cha.subSequence(spanStart, spanEnd);
            charSequence.toString();
            ConnectMention mention = (ConnectMention) mentionSpan.getMention();
            String userIdHack = "<username:" + mention.getSuggestiblePrimaryText() + ", id:" + mention.getProfileMention().getProfileUrlPath() + ">";
            cha.replace(spanStart, spanEnd, userIdHack);
            Log.e("editable", "" + cha);
        }
        Log.e("Text", cha + " ");
        Intent intent = new Intent();
        mNotesData.setComments(cha.toString().trim());
        // The type comes from the label now shown, looked up in the same options map that supplies
        // the dialog's choices.
        mNotesData.setNotesType(AppConstants.getNotesTypeOptionsMap().get(textNotesType.getText().toString()));
        intent.putExtra("data", mNotesData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.constraint_notes_type)
    void onNotesTypeTapped() {

        ArrayList<String> notesType = AppConstants.getNotesTypeOptions();
        // The chosen option text replaces the label, which is the only place the selected type is
        // kept until save.
        OptionDialog optionDialog = new OptionDialog(notesTypeString -> {
            textNotesType.setText(notesTypeString);
        }, notesType);
        optionDialog.show(getSupportFragmentManager(), optionDialog.getTag());

    }
}
