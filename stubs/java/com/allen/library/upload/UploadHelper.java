// Stand-in for RxHttpUtils (com.allen.library, customised copy, not served by the registry): builds multipart parts for @Part List<MultipartBody.Part>.
package com.allen.library.upload;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every map entry becomes a form field ({@code String.valueOf(value)}; null keys/values are
 * skipped), then each file path becomes a file part named by its key, carrying the file's name.
 * Null or empty paths (and a null map or list) are skipped.
 */
public class UploadHelper {
    private static final MediaType IMAGE = MediaType.parse("image/*");

    /** The form fields plus one file under {@code fileKey}. */
    public static List<MultipartBody.Part> getMultipartPart(String fileKey, Map<String, Object> params, String filePath) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        addParams(parts, params);
        addFile(parts, fileKey, filePath);
        return parts;
    }

    /** The form fields plus every file of the list under {@code filesKey}. */
    public static List<MultipartBody.Part> getMultipartPartImages(String filesKey, Map<String, Object> params, List<String> filePaths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        addParams(parts, params);
        addFiles(parts, filesKey, filePaths);
        return parts;
    }

    /** The form fields, the list's files under {@code filesKey}, then one file under {@code singleKey}. */
    public static List<MultipartBody.Part> getMultipartPartImages(String filesKey, Map<String, Object> params, String singleKey,
                                                                  List<String> filePaths, String singlePath) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        addParams(parts, params);
        addFiles(parts, filesKey, filePaths);
        addFile(parts, singleKey, singlePath);
        return parts;
    }

    /**
     * Application form: the fields, the head image under {@code headKey}, the licence under
     * {@code licenseKey} and the list's files under {@code filesKey}.
     */
    public static List<MultipartBody.Part> getMultipartPartImagesApply(Map<String, Object> params, String headKey, String licenseKey,
                                                                       String filesKey, String headPath, String licensePath,
                                                                       List<String> filePaths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        addParams(parts, params);
        addFile(parts, headKey, headPath);
        addFile(parts, licenseKey, licensePath);
        addFiles(parts, filesKey, filePaths);
        return parts;
    }

    private static void addParams(List<MultipartBody.Part> parts, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                parts.add(MultipartBody.Part.createFormData(entry.getKey(), String.valueOf(entry.getValue())));
            }
        }
    }

    private static void addFiles(List<MultipartBody.Part> parts, String key, List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            addFile(parts, key, path);
        }
    }

    private static void addFile(List<MultipartBody.Part> parts, String key, String path) {
        if (key == null || TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        parts.add(MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(IMAGE, file)));
    }
}
