package com.b2c.model.addEvent;

import com.b2c.model.tag.TagData;

/**
 * A tag on a MeetIn or a task. Same record as TagData (TagName, Id...), kept under this name for
 * its callers.
 */
public class TagDataObject extends TagData {
}
