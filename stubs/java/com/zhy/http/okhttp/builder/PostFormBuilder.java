/*
 * Stand-in for okhttputils (com.zhy:okhttputils): a POST of form fields, multipart when a file is
 * added.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private Map<String, String> params;
    private String fileKey;
    private String fileName;
    private File file;

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        // A later call replaces the earlier file here; okhttputils adds each file as its own part.
        this.fileKey = name;
        this.fileName = filename;
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (file == null) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // Null values are skipped here; okhttputils passes them on to okhttp3, which
                    // throws.
                    if (param.getValue() != null) {
                        form.add(param.getKey(), param.getValue());
                    }
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (param.getValue() != null) {
                        multipart.addFormDataPart(param.getKey(), param.getValue());
                    }
                }
            }
            String type = URLConnection.guessContentTypeFromName(fileName);
            multipart.addFormDataPart(fileKey, fileName, RequestBody.create(
                    MediaType.parse(type != null ? type : "application/octet-stream"), file));
            body = multipart.build();
        }
        return new RequestCall(request().post(body).build());
    }
}
