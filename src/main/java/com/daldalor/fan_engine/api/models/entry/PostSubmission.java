/*
 * Field holder for submitting a post, naming its overlay frame by id and listing tags and
 * celebrities.
 */
package com.daldalor.fan_engine.api.models.entry;

import java.util.List;

import lombok.ToString;

@ToString
public class PostSubmission {
    public String content;
    public String videoUrl;
    public String photoUrl;
    public String overlayFrameId;
    public boolean needsApproval;
    public List<String> tags;
    public List<String> celebrities;
}
