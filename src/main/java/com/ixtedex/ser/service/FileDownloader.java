/*
 * Downloads a URL into a local file asynchronously with OkHttp and reports the outcome, and
 * optionally read progress, to a DownloadListener. download stores the target file and builds a
 * client. When a listener is given, that client wraps each network response body in
 * ProgressResponseBody. It then enqueues the GET, and the callback writes the whole body to the
 * file on success. A network error, non-2xx status or write error ends in onFailure instead.
 * cancel uses the file and call fields left by the latest download, so it acts on that download
 * only.
 */
package com.ixtedex.ser.service;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FileDownloader {

    private File file;
    private Call call;
    private OkHttpClient client;

    /**
     * Does nothing until download has built a client and a call; it then cancels the call and
     * deletes the target file, however much of it was written.
     */
    void cancel() {
        if (client != null && call != null) {
            call.cancel();
            if (file != null) {
                file.delete();
            }
        }
    }

    /**
     * Returns at once, with no callback, when file is null; otherwise results arrive later on
     * OkHttp's callback thread, not the caller's.
     */
    public void download(final String fileUrl, final File file, final DownloadListener listener) throws Exception {
        if (file == null) return;
        this.file = file;
        Request.Builder builder = new Request.Builder()
                .url(fileUrl)
                .get();
        Request request = builder.build();
        if (listener != null) {
            // A network interceptor sees the raw response, so replacing its body makes every byte
            // the callback later reads pass through the progress wrapper.
            client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Response originalResponse = chain.proceed(chain.request());
                            return originalResponse.newBuilder()
                                    .body(new ProgressResponseBody(originalResponse.body(), listener))
                                    .build();
                        }
                    })
                    .build();
        } else {
            client = new OkHttpClient.Builder().build();
        }
        System.out.println("Progress  execute");
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure deletes this call's target file before reporting.
                file.delete();
                if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println("onResponse!!!!!");
                try {
                    if (response.isSuccessful()) {
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            // bytes() loads the whole body into memory before the write; reading
                            // it drains the wrapped source, which is what fires onProgress, ending
                            // with done set to true.
                            fos.write(response.body().bytes());
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        System.out.println("okOKOKO!!!!!");
                        if (listener != null) {
                            listener.onSuccess(file.toString());
                        }
                    } else {
                        // Closing releases the connection; the thrown IOException is caught just
                        // below, so a non-2xx status reaches the listener as onFailure.
                        response.close();
                        throw new IOException("Unexpected code " + response);
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    System.out.println("SocketException !!! download failure");
                }
            }
        });
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final DownloadListener listener;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, DownloadListener listener) {
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built once and cached, so repeated source() calls share one
            // stream and one running total.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                long totalRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // super.read returns -1 at end of stream, which adds nothing to the total but
                    // is reported with done true; contentLength is -1 when the length is unknown,
                    // e.g. 4096 bytes read of an unknown size reports (4096, -1, false).
                    long bytesRead = super.read(sink, byteCount);
                    totalRead += bytesRead != -1 ? bytesRead : 0;
                    listener.onProgress(totalRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }

    /**
     * onSuccess receives the file's path string, and onProgress gets cumulative bytes, the
     * expected length and an end-of-stream flag.
     */
    interface DownloadListener {
        void onSuccess(String path);

        void onFailure();

        void onProgress(long progress, long total, boolean done);
    }
}
