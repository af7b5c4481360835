/*
 * Builds a Cloudinary client from the server chosen in AccountManager and uses it to upload local
 * files or remote URLs, to build overlay delivery URLs, and to recover public IDs from URLs.
 * getInstance creates one shared instance, and its constructor runs config, which also initialises
 * MediaManager with the same settings. upload sends a file with moderation, tagging and face
 * detection options and retries once with only resource type and public ID. It then reduces the
 * raw response to a small JSONObject. getPublicIdFromUrl reads an ID out of a known URL shape and
 * falls back to uploadUrl when asked.
 */
package com.daldalor.fan_engine.utilities;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.cloudinary.Cloudinary;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.cloudinary.utils.ObjectUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Support functions for uploading media to Cloudinary.
 *
 */
public class CloudinaryMediaService {
    private static final Logger log = LoggerFactory.getLogger(CloudinaryMediaService.class);

    /**
     * Videos are cropped to a 480 by 480 square around the centre during upload.
     */
    private static final int DESIRED_VIDEO_SIZE = 480;
    /**
     * Images use a "limit" crop with these bounds, which shrinks larger images to fit within 900
     * by 1200 while keeping their aspect ratio and leaves smaller ones as they are.
     */
    private static final int MAX_IMAGE_WIDTH = 900;
    private static final int MAX_IMAGE_HEIGHT = 1200;

    private static final String KEY_RESOURCE_TYPE = "resource_type";
    private static final String KEY_PUBLIC_ID = "public_id";
    private static final String KEY_MODERATION = "moderation";

    // moderation options
    private static final String KEY_DETECTION = "detection";
    private static final String KEY_CATEGORIZATION = "categorization";
    /**
     * Sent as the string "0.8", which sets the confidence threshold the service applies when
     * attaching tags.
     */
    public static final String KEY_AUTO_TAGGING = "auto_tagging";  // Certainty Level
    private static final String KEY_TRANSFORMATION = "transformation";

    // upload response key values
    public static final String KEY_APPROVED = "needs_approval";
    public static final String KEY_TAGS = "tags";
    public static final String KEY_CELEBRITIES = "celebrities";
    public static final String KEY_PUBLIC_URL = "url";

    private static final String VALUE_VIDEO = "video";
    private static final String VALUE_IMAGE = "image";
    private static final String VALUE_DETECTION = "aws_rek_face";
    public static final String VALUE_CATEGORIZATION = "aws_rek_tagging";

    private static final String KEY_STATUS = "status";
    private static final String KEY_INFO = "info";

    /**
     * Compared case-insensitively with the host of a URL in getPublicIdFromUrl.
     */
    private static String CLOUDINARY_HOST = "res.cloudinary.com";

    /**
     * Null until config runs; isInitialized treats a null client or a null API secret as not
     * ready.
     */
    private Cloudinary cloudinary;

    /**
     * Holds the single instance; synchronizing on this reference during creation means two threads
     * calling getInstance at once build only one service.
     */
    private static final AtomicReference<Object> instance = new AtomicReference<>();
    public static CloudinaryMediaService getInstance() {
        Object o = instance.get();
        if (o == null) {
            //-- double-check
            synchronized (instance) {
                o = instance.get();
                if (o == null) {
                    o = new CloudinaryMediaService();
                    instance.set(o);
                }
            }
        }
        return (o == instance ? null : (CloudinaryMediaService) o);
    }

    /**
     * Private so instances come only from getInstance, and config runs once per instance.
     */
    private CloudinaryMediaService() {
        config();
    }

    /**
     * Set automatic credentials based on server config.
     */
    private void config() {
        Context context = FanEngine.getContext();
        String cloudName;
        String apiKey;
        String apiSecret;

        // Only PRODUCTION picks the production credentials; every other server value falls through
        // to the dev resources.
        switch (AccountManager.getInstance().getServer()) {
            case PRODUCTION:
                cloudName = context.getString(R.string.cloudinary_prod_name);
                apiKey = context.getString(R.string.cloudinary_prod_key);
                apiSecret = context.getString(R.string.cloudinary_prod_secret);
                break;
            default:
                cloudName = context.getString(R.string.cloudinary_dev_name);
                apiKey = context.getString(R.string.cloudinary_dev_key);
                apiSecret = context.getString(R.string.cloudinary_dev_secret);
                break;
        }

        log.debug("config: cloudName:{}", cloudName);

        Map<String, String> config = new HashMap<>();
        config.put("cloud_name", cloudName);
        config.put("api_key", apiKey);
        config.put("api_secret", apiSecret);
        // Uploads and delivery URLs go to the server setting's host (e.g. the local stand-in server).
        String server = AccountManager.getInstance().getServer().url;
        config.put("upload_prefix", server);
        config.put("secure", String.valueOf(server.startsWith("https:")));
        config.put("cname", Uri.parse(server).getEncodedAuthority());
        config.put("secure_distribution", Uri.parse(server).getEncodedAuthority());

        // The same map configures both the Cloudinary client used here and the Android
        // MediaManager.
        this.cloudinary = new Cloudinary(config);
        MediaManager.init(context, config);
    }

    /**
     * Uploads file to Cloudinary with moderation and categorization enabled. Blocking operation.
     *
     * @param filePath     local path of file to upload
     * @param isVideo      <code>true</code> if upload is video
     * @return {@link JSONObject} with <code>url</code>, <code>needs_approval</code>, <code>tags</code> and
     *         <code>celebrities</code> or <code>null</code> for blocking issue
     */
    public JSONObject upload(String filePath, boolean isVideo) {
        // Returns null without touching the network when config did not yield a client with a
        // secret.
        if (!isInitialized("upload")) {
            return null;
        }

        Map<String, Object> results;  // can be String, Integer, Boolean, List, Map

        Fan fan = UserManager.getInstance().getFan();
        // The fan ID is part of the public ID, so uploads need a logged-in fan.
        if (fan == null || fan.id == null) {
            log.debug("upload: no logged-in user");
            return null;
        }

        String accountId = AccountManager.getInstance().getAccountId();
        String timestamp = DateUtils.getDateString(new Date(), "yyyyMMddHHmmss");
        // With account "42" and fan ID "7" the public ID becomes "account/42/a7_" followed by the
        // 14-digit timestamp, placing the asset under the account's folder.
        String publicId = String.format("account/%s/a%s_%s", accountId, fan.id, timestamp);
        String resourceType = isVideo ? VALUE_VIDEO : VALUE_IMAGE;

        Map<String, Object> options = new HashMap<>();
        options.put(KEY_RESOURCE_TYPE, resourceType);
        options.put(KEY_PUBLIC_ID, publicId);
        // Moderation, categorization, auto tagging and face detection ride only on the first
        // attempt; the parsing below reads their results from the moderation and info keys.
        options.put(KEY_MODERATION, "aws_rek");
        options.put(KEY_CATEGORIZATION, VALUE_CATEGORIZATION);
        options.put(KEY_AUTO_TAGGING, "0.8");
        options.put(KEY_DETECTION, VALUE_DETECTION);
        if (isVideo) {
            Transformation transformation = new Transformation().width(DESIRED_VIDEO_SIZE).height(DESIRED_VIDEO_SIZE).crop("crop").gravity("center").videoCodec("auto");
            options.put(KEY_TRANSFORMATION, transformation);
        } else {
            Transformation transformation = new Transformation().width(MAX_IMAGE_WIDTH).height(MAX_IMAGE_HEIGHT).crop("limit");
            options.put(KEY_TRANSFORMATION, transformation);
        }

        LogTimer timer = new LogTimer();

        // Any Exception or Error from the first attempt triggers one retry that drops moderation,
        // tagging, detection and the transformation; only an Exception from the retry is caught,
        // logged and turned into null.
        try {
            results = cloudinary.uploader().upload(new File(filePath), options);
        } catch (Exception | Error e) {
            // retry with only the resource type and public ID
            e.printStackTrace();
            Map<String, Object> retryOptions = new HashMap<>();
            retryOptions.put(KEY_RESOURCE_TYPE, resourceType);
            retryOptions.put(KEY_PUBLIC_ID, publicId);
            try {
                results = cloudinary.uploader().upload(new File(filePath), retryOptions);
            } catch (Exception ee) {
	            log.error("upload: Exception: " + filePath, ee);
                return null;
            }
        }

        JSONObject upload;
        JSONObject response;

        try {
            log.trace("upload: {}, file:{}, publicId:{}, options:{}, results:{}", timer, filePath, publicId,
                    GsonFactory.getInstance().toJson(options),
                    GsonFactory.getInstance().toJson(results));

            if (results == null) {
                return null;
            }

            // The response map is round-tripped through Gson into a JSONObject so nested lists and
            // maps can be read with org.json accessors.
            upload = new JSONObject(GsonFactory.getInstance().toJson(results));
            Log.v(KEY_MODERATION, GsonFactory.getInstance().toJson(results));

            response = new JSONObject();
            // getString throws when the response has no url, which the outer catch turns into a
            // null result.
            response.put(KEY_PUBLIC_URL, upload.getString(KEY_PUBLIC_URL));

            if (upload.has(KEY_MODERATION)) {
                // Only the first moderation entry's status is read; needs_approval is true only
                // when that status is "rejected", and false for any other status or when no
                // moderation key is present.
                String status = upload.getJSONArray(KEY_MODERATION).getJSONObject(0).getString(KEY_STATUS);
                boolean needsApproval = status.equals("rejected");
                response.put(KEY_APPROVED, needsApproval);
            } else {
                response.put(KEY_APPROVED, false);
            }

            if (upload.has(KEY_INFO)) {
                // Tags are read before celebrities, so a key missing in the tagging path throws
                // before either is set, while one missing only in the detection path leaves the
                // tags already in the response; the JSONException is swallowed so url and
                // needs_approval still return.
                try {
                    JSONArray AWS_tagging = upload.getJSONObject(KEY_INFO)
                            .getJSONObject(KEY_CATEGORIZATION)
                            .getJSONObject(VALUE_CATEGORIZATION)
                            .getJSONArray("data");
                    if (AWS_tagging != null) {
                        JSONArray tags = new JSONArray();
                        // Each tagging entry contributes only its "tag" string, turning the
                        // service's tag objects into a plain array of names.
                        for (int i = 0; i < AWS_tagging.length(); i++) {
                            tags.put(AWS_tagging.getJSONObject(i).getString("tag"));
                        }
                        response.put(KEY_TAGS, tags);
                    }

                    JSONArray AWS_detection = upload.getJSONObject(KEY_INFO)
                            .getJSONObject(KEY_DETECTION)
                            .getJSONObject(VALUE_DETECTION)
                            .getJSONObject("data")
                            .getJSONArray("celebrity_faces");
                    if (AWS_detection != null) {
                        JSONArray celebs = new JSONArray();
                        for (int i = 0; i < AWS_detection.length(); i++) {
                            // Each celebrity face likewise contributes only its "name".
                            celebs.put(AWS_detection.getJSONObject(i).getString("name"));
                        }
                        response.put(KEY_CELEBRITIES, celebs);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // With org.json, putting null removes the key, so callers see tags and celebrities
                // absent rather than null when the response has no info.
                response.put(KEY_TAGS, null);
                response.put(KEY_CELEBRITIES, null);
            }
        } catch (Exception e) {
	        log.error("upload: Exception: " + filePath, e);
            return null;
        }

        return response;
    }

    /**
     * Upload contents at URL.
     *
     * @param url public URL
     * @return public ID or <code>null</code> for any upload issue
     */
    public String uploadUrl(String url) {
        try {
            // The remote URL is passed straight to the uploader with no options, so the service
            // fetches the content itself; no isInitialized check is made here.
            Map<String, Object> results = cloudinary.uploader().upload(url, ObjectUtils.emptyMap());

            log.trace("uploadUrl: url:{} -> {}", url, GsonFactory.getInstance().toJson(results));

            // Only IOException is caught; the public_id is returned as stored in the results map.
            String publicId = (String) results.get(KEY_PUBLIC_ID);
            return publicId;

        } catch (IOException e) {
	        log.error("uploadUrl: IOException: " + url, e);
        }

        return null;
    }

    /**
     * Generates a transformation URL for a specified asset!
     *
     * @param publicId  ID of asset at Cloudinary
     * @param text      text of overlay
     * @param isVideo   <code>true</code> if upload is video
     * @return URL with the overlay or <code>null</code> if not initialized
     */
    public String createOverlayUrl(String publicId, String text, boolean isVideo) {
        if (!isInitialized("createOverlayUrl")) {
            return null;
        }

        String resourceType = isVideo ? VALUE_VIDEO : VALUE_IMAGE;
        // The text overlay is applied as a delivery transformation, so the generated URL renders
        // it on request without changing the stored asset.
        Transformation transformation = createOverlayTransformation(text, isVideo);
        return cloudinary.url().resourceType(resourceType).transformation(transformation).generate(publicId);
    }

    /**
     * Videos position the overlay in absolute pixels, while images use fractions under the
     * relative flag so it scales with the picture: on a 1000-pixel-tall image the overlay is 200
     * pixels high.
     */
    private Transformation createOverlayTransformation(String text, boolean isVideo) {
        if (isVideo) {
            Transformation transformation = new Transformation();
            return transformation
                    .overlay(text)
                    .crop("fit")
                    .gravity("south")
                    .y(24)  // South position
                    .height(96);

        } else {
            Transformation transformation = new Transformation();
            return transformation
                    .overlay(text)
                    .crop("lfill")
                    .gravity("south")
                    .y(0.05)  // South position
                    .flags("relative")
                    .height(0.2);  // 20% of the background's height
        }
    }

    /**
     * Public so callers can check readiness; the method name is used only in the debug log.
     */
    public boolean isInitialized(String method) {
        if (cloudinary == null || cloudinary.config.apiSecret == null) {
            log.debug("{}: not initialized", method);
            return false;
        }

        return true;
    }

    /**
     * Return an ID from the URL. If the URL is a valid Cloudinary URL then the ID will be
     * extracted from the URL, otherwise the URL will be uploaded to Cloudinary and an associated
     * ID will be returned.
     *
     * @param url             URL to upload to Cloudinary
     * @param uploadIfNeeded  if <code>true</code> will upload to Cloudinary
     */
    public String getPublicIdFromUrl(String url, boolean uploadIfNeeded) {
        if (!isInitialized("getPublicIdFromUrl")) {
            return null;
        }

        if (url == null) {
            return null;
        }

        // Checks run in order and the first match wins: an "/account/" path, then the configured
        // cloud name anywhere in the URL, then "facebook", then the Cloudinary host with a full
        // path walk.
        Uri uri = Uri.parse(url);

        if(url.contains("account")){
            // Only a URL that splits into exactly two parts around "/account/" yields an ID here:
            // ".../account/42/a7_x.jpg" gives "account/42/a7_x.jpg" with its extension kept; other
            // URLs containing "account" fall through.
            String[] parts = url.split("/account/");
            if (parts.length == 2) {
                return "account/"+parts[1];
            }
        }
        // Here and for Facebook URLs only the last path segment is returned, extension included.
        if(url.contains(cloudinary.config.cloudName)){
            return uri.getLastPathSegment();
        }
        if(url.contains("facebook")){
            return uri.getLastPathSegment();
        }

        String host = uri.getHost();
        if (StringUtils.equalsIgnoreCase(CLOUDINARY_HOST, host)) {
            // build public ID from path
            // should be of Cloudinary's rendering pattern (defensive front-end coding)
            StringBuilder publicId = new StringBuilder();
            List<String> segments = uri.getPathSegments();

            // Requires the cloud name plus at least one more segment, with the first segment
            // matching the cloud name ignoring case.
            if (segments != null && segments.size() >= 2 &&
                    StringUtils.equalsIgnoreCase(cloudinary.config.cloudName, segments.get(0))) {
                // path through extension missing directory when building up string
                for (int index = segments.size() - 1; index > 0; index--) {
                    String segment = segments.get(index);
                    // stop at the "upload" segment or at the version segment
                    if (StringUtils.equalsIgnoreCase(segment, "upload") || segment.matches("v\\d+")) {
                        break;
                    }
                    if (publicId.length() > 0) {
                        publicId.insert(0, '/');
                    }
                    publicId.insert(0, segment);
                }
                // remove extension (if any)
                int extNdx = FilenameUtils.indexOfExtension(publicId.toString());
                String id = publicId.toString();
                // A dot at index 0 is not treated as an extension; "folder/pic.jpg" becomes
                // "folder/pic".
                if (extNdx > 0) {
                    id = id.substring(0, extNdx);
                }
                log.trace("getPublicIdFromUrl: public ID:{} from: {}", id, url);
                return id;
            }
        }

        log.trace("getPublicIdFromUrl: not valid cloudinary URL: {}, host:{}", url, host);

        // Without uploadIfNeeded an unrecognised URL yields null; with it, the ID comes from
        // uploadUrl, which may also return null.
        if (uploadIfNeeded) {
            String publicId = uploadUrl(url);
            return publicId;
        }

        return null;
    }
}
