package com.daldalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.daldalor.stubserver.Db.obj;
import static com.daldalor.stubserver.Db.str;

/**
 * Uploads the app sends to other services, pointed at this server: media as the Cloudinary upload
 * API takes them (stored as "media", served back at their delivery URL, transformations ignored)
 * and bug reports as Jira's REST API takes them ("jira_issues", attachments served back).
 */
final class UploadRoutes {
    private final Db db;
    /** Stored bytes: "<cloud>/<resource type>/<public id>" or "attachment/<id>". */
    private final Map<String, StubServer.Raw> files = new HashMap<>();

    UploadRoutes(Db db) {
        this.db = db;
    }

    void register(StubServer s) {
        s.post("/v1_1/{cloud}/{type}/upload", this::upload);
        s.get("/{cloud}/{type}/upload/**", r -> media(r.param("cloud"), r.param("type"), r.param("rest")));
        s.post("/rest/api/2/issue", this::createIssue);
        s.post("/rest/api/2/issue/{key}/attachments", this::attach);
        s.get("/secure/attachment/{id}/{name}", r -> file("attachment/" + r.param("id")));
    }

    private StubServer.Raw file(String key) {
        StubServer.Raw file = files.get(key);
        if (file == null) throw new StubServer.ApiError(404, "not-found");
        return file;
    }

    /** Cloudinary's error shape, which its client reads. */
    private static StubServer.Raw cloudinaryError(String message) {
        return new StubServer.Raw(400, obj("error", obj("message", message)));
    }

    /**
     * Stores the "file" part (or, for a URL in the "file" field, the file of that URL when it is
     * one of ours; other URLs are only recorded, as nothing else can be fetched) under public_id
     * and answers Cloudinary's upload result. Requested moderation is approved; requested tagging
     * and face detection find nothing.
     */
    private Object upload(StubServer.Req r) {
        String cloud = r.param("cloud");
        String type = r.param("type").equals("auto") ? "image" : r.param("type");
        StubServer.FilePart part = r.files.get("file");
        String source = part != null ? part.filename : r.str("file");
        if (source == null || source.isEmpty()) return cloudinaryError("Missing required parameter - file");
        byte[] bytes = part != null ? part.bytes : null;
        String base = r.server.url();
        if (part == null && source.startsWith(base + "/")) {
            String[] path = source.substring(base.length() + 1).split("/", 4);
            try {
                bytes = media(path[0], path[1], path.length < 4 || !path[2].equals("upload") ? "" : path[3]).bytes;
            } catch (StubServer.ApiError e) {
                return cloudinaryError("Resource not found - " + source);
            }
        }
        String publicId = r.str("public_id") != null ? r.str("public_id") : db.hex(10);
        String name = source.replaceFirst("[?#].*$", "").replaceFirst("^.*/", "");
        int dot = name.lastIndexOf('.');
        String format = dot > 0 ? name.substring(dot + 1).toLowerCase(Locale.US) : type.equals("video") ? "mp4" : "jpg";
        long version = System.currentTimeMillis() / 1000;
        String url = base + "/" + cloud + "/" + type + "/upload/v" + version + "/" + publicId + "." + format;
        JsonObject media = obj("public_id", publicId, "version", version, "resource_type", type, "type", "upload",
                "format", format, "bytes", bytes == null ? 0 : bytes.length, "created_at", Db.now(), "tags", new JsonArray(),
                "original_filename", dot > 0 ? name.substring(0, dot) : name, "url", url, "secure_url", url);
        BufferedImage image = null;
        try {
            image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException ignored) {
            // not an image ImageIO reads
        }
        if (image != null) {
            media.addProperty("width", image.getWidth());
            media.addProperty("height", image.getHeight());
        }
        if (r.str("moderation") != null) {
            JsonArray moderation = new JsonArray();
            moderation.add(obj("kind", r.str("moderation"), "status", "approved"));
            media.add("moderation", moderation);
        }
        JsonObject info = new JsonObject();
        if (r.str("categorization") != null) {
            info.add("categorization", obj(r.str("categorization"), obj("status", "complete", "data", new JsonArray())));
        }
        if (r.str("detection") != null) {
            info.add("detection", obj(r.str("detection"), obj("status", "complete", "data", obj("celebrity_faces", new JsonArray()))));
        }
        if (info.size() > 0) media.add("info", info);
        String key = cloud + "/" + type + "/" + publicId;
        db.list("media").remove(db.find("media", key));
        JsonObject record = db.add("media", media.deepCopy());
        record.addProperty("id", key);
        record.addProperty("_source", source);
        if (bytes != null) files.put(key, new StubServer.Raw(bytes, contentType(name)));
        return new StubServer.Raw(200, media);
    }

    /**
     * A delivery URL's file: the stored public id that ends the path (extension optional; transformations and version before it are ignored).
     * A video's still (the video asked for with an image extension, or as an image) is a plain image.
     */
    private StubServer.Raw media(String cloud, String type, String rest) {
        List<String> parts = Arrays.asList(rest.split("/"));
        for (int i = 0; i < parts.size(); i++) {
            String id = String.join("/", parts.subList(i, parts.size()));
            StubServer.Raw file = stored(cloud + "/" + type + "/", id);
            boolean still = file != null && type.equals("video") && id.matches("(?i).*\\.(jpe?g|png)")
                    || file == null && type.equals("image") && stored(cloud + "/video/", id) != null;
            if (still) return StubServer.image("stills", !id.toLowerCase(Locale.US).endsWith(".png"));
            if (file != null) return file;
        }
        throw new StubServer.ApiError(404, "not-found");
    }

    private StubServer.Raw stored(String prefix, String id) {
        StubServer.Raw file = files.get(prefix + id);
        return file != null ? file : files.get(prefix + id.replaceFirst("\\.[^./]*$", ""));
    }

    private static String contentType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }

    /** Jira "create issue": {"fields": {project: {key}, summary, ...}} gives {id, key, self}. */
    private Object createIssue(StubServer.Req r) {
        JsonObject fields = r.body.getAsJsonObject("fields");
        if (fields == null || str(fields, "summary") == null) throw new StubServer.ApiError(400, "summary-missing");
        String project = fields.has("project") ? str(fields.getAsJsonObject("project"), "key") : null;
        String id = db.newId();
        String key = (project == null ? "ISSUE" : project) + "-" + (db.list("jira_issues").size() + 1);
        JsonObject issue = obj("id", id, "key", key, "self", r.server.url() + "/rest/api/2/issue/" + id);
        JsonObject record = db.add("jira_issues", issue.deepCopy());
        record.add("fields", fields);
        record.add("attachments", new JsonArray());
        return new StubServer.Raw(201, issue);
    }

    /** Jira "add attachment" (multipart part "file") to an issue by key or id: the list of added attachments. */
    private Object attach(StubServer.Req r) {
        List<JsonObject> found = db.where("jira_issues", "key", r.param("key"));
        JsonObject issue = found.isEmpty() ? db.need("jira_issues", r.param("key"), "issue-not-found") : found.get(0);
        StubServer.FilePart part = r.files.get("file");
        if (part == null) throw new StubServer.ApiError(400, "file-missing");
        String id = db.newId();
        String base = r.server.url();
        files.put("attachment/" + id, new StubServer.Raw(part.bytes, part.contentType));
        JsonObject attachment = obj("id", id, "self", base + "/rest/api/2/attachment/" + id, "filename", part.filename,
                "size", part.bytes.length, "mimeType", part.contentType, "created", Db.now(),
                "content", base + "/secure/attachment/" + id + "/" + part.filename);
        Db.arr(issue, "attachments").add(attachment);
        JsonArray result = new JsonArray();
        result.add(attachment.deepCopy());
        return new StubServer.Raw(200, result);
    }
}
