/*
 * Plain field holder for an event post: text, media URLs, tags, celebrity faces and an approval
 * flag.
 */
package com.daldalor.fan_engine.api.models.entry;

import java.util.List;

import lombok.ToString;

@ToString
public class PostEntry {
    public String eventId;
    public String content;
    public String videoUrl;
    public String photoUrl;
    public List<String> tags;
    public List<String> celebrityFaces;
    public boolean needsApproval;
}
