package com.b2c.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.b2c.constant.AppConfigurations;
import com.b2c.model.mention.ConnectMention;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stored comments carry mentions as {@code <username:NAME, id:PROFILE_URL_PATH>} (AppConfigurations.COMMENT_REGEX).
 */
public class MentionHelper {

    private static final Pattern MENTION = Pattern.compile(AppConfigurations.COMMENT_REGEX);
    private static final String NAME_PREFIX = "<username:";
    private static final String ID_PREFIX = ", id:";
    private static final Gson GSON = new Gson();

    /**
     * Each mention becomes its name, a link to that user's profile.
     */
    public SpannableStringBuilder getCommentToShow(String comment, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (comment == null)
            return builder;
        Matcher matcher = MENTION.matcher(comment);
        int last = 0;
        while (matcher.find()) {
            builder.append(comment, last, matcher.start());
            String mention = matcher.group();
            int start = builder.length();
            builder.append(getName(mention));
            builder.setSpan(new OutfluenceClickableSpan(getId(mention), context), start, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        builder.append(comment, last, comment.length());
        return builder;
    }

    /**
     * The comment without its mentions, as a task title.
     */
    public String getCommentAsTaks(String comment, Context context) {
        if (comment == null)
            return "";
        return MENTION.matcher(comment).replaceAll("").replaceAll(" {2,}", " ");
    }

    /**
     * The comment for the mentions editor: each mention is its name under a mention span, so
     * saving the edit writes it back in the stored form.
     */
    public CharSequence getCommentToShowForEdit(String comment) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (comment == null)
            return builder;
        Matcher matcher = MENTION.matcher(comment);
        int last = 0;
        while (matcher.find()) {
            builder.append(comment, last, matcher.start());
            String mention = matcher.group();
            int start = builder.length();
            builder.append(getName(mention));
            builder.setSpan(new OutfluenceMentionSpan(toConnectMention(mention)), start, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        builder.append(comment, last, comment.length());
        return builder;
    }

    /**
     * The mention as the editor's suggestion type (read back by AddNoteActivity), built from its
     * JSON form since ConnectMention has no setters.
     */
    private static ConnectMention toConnectMention(String mention) {
        JsonObject profile = new JsonObject();
        profile.addProperty("ProfileUrlPath", getId(mention));
        JsonObject json = new JsonObject();
        json.addProperty("Id", getId(mention));
        json.addProperty("Name", getName(mention));
        json.add("Profile", profile);
        return GSON.fromJson(json, ConnectMention.class);
    }

    private static String getName(String mention) {
        int idStart = mention.lastIndexOf(ID_PREFIX);
        return mention.substring(NAME_PREFIX.length(), idStart).trim();
    }

    private static String getId(String mention) {
        int idStart = mention.lastIndexOf(ID_PREFIX);
        return mention.substring(idStart + ID_PREFIX.length(), mention.length() - 1).trim();
    }
}
