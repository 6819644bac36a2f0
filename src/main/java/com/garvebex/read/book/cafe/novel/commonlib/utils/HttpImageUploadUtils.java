package com.garvebex.read.book.cafe.novel.commonlib.utils;

import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart parts of image uploads: the user's "userId" and "token" (multipart bodies
 * carry no JSON payload for the interceptors to fill) and one "file" part per image.
 */
public class HttpImageUploadUtils {

    private static final MediaType IMAGE = MediaType.parse("image/*");

    private static volatile HttpImageUploadUtils sInstance;

    private HttpImageUploadUtils() {
    }

    public static HttpImageUploadUtils getInstance() {
        if (sInstance == null) {
            synchronized (HttpImageUploadUtils.class) {
                if (sInstance == null) {
                    sInstance = new HttpImageUploadUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * The parts for one image file.
     */
    public List<MultipartBody.Part> filesToMultipartBodyPart(File file) {
        List<File> files = new ArrayList<>();
        if (file != null) {
            files.add(file);
        }
        return build(files);
    }

    /**
     * The parts for one image file.
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(File file) {
        return filesToMultipartBodyPart(file);
    }

    /**
     * The parts for several image files given by path.
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<String> filePaths) {
        List<File> files = new ArrayList<>();
        if (filePaths != null) {
            for (String path : filePaths) {
                if (path != null) {
                    files.add(new File(path));
                }
            }
        }
        return build(files);
    }

    private List<MultipartBody.Part> build(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("userId", UserUtils.getUserId()));
        parts.add(MultipartBody.Part.createFormData("token", UserUtils.getUserToken()));
        for (File file : files) {
            RequestBody body = RequestBody.create(IMAGE, file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }
}
