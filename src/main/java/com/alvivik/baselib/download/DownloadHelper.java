/*
 * Downloads one URL over OkHttp into a directory under external storage and reports progress,
 * success or failure to an OnDownloadListener. get() returns one lazily made instance holding a
 * single OkHttpClient. download enqueues an asynchronous call whose callback creates the
 * directory, streams the body to a file named after the last URL segment, and reports progress per
 * chunk. Listener methods run on OkHttp's callback thread, not the caller's.
 */
package com.alvivik.baselib.download;

import android.os.Environment;

import com.alvivik.baselib.log.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:添加文件下载功能（基于OKHTTP3）
 */
public class DownloadHelper {

    public interface OnDownloadListener {
        /**
         * 下载成功之后的文件
         *
         * @param file 文件
         */
        void onDownloadSuccess(File file);

        /**
         * 下载进度
         *
         * @param progress 进度
         */
        void onDownloading(int progress);

        /**
         * 下载异常
         */
        void onDownloadFailed();
    }

    //单例
    private static DownloadHelper downloadHelper;

    private final OkHttpClient okHttpClient;

    /**
     * Overwritten by each download call, so it refers only to the most recent request.
     */
    private Call requestCall;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static DownloadHelper get() {
        if (downloadHelper == null) {
            downloadHelper = new DownloadHelper();
        }
        return downloadHelper;
    }

    private DownloadHelper() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url            下载连接
     * @param saveDir        储存下载文件的SDCard目录
     * @param listener       下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        requestCall = okHttpClient.newCall(request);
        requestCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = isExistDir(saveDir);
                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an IOException, so it takes the same failure path
                    // as a read error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    File file = new File(savePath, getNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is a percentage of contentLength: after 1024 of 4096 bytes,
                        // 1024 * 1.0f / 4096 * 100 gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (RuntimeException e) {
                    AppLog.e(e.toString());
                } catch (Exception e) {
                    listener.onDownloadFailed();
                } finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException ex) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException ex) {
                    }
                }
            }
        });

    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Acts only on the last started call; a call that is already cancelled, or none at all, is
        // left alone.
        if (requestCall != null && !requestCall.isCanceled()) {
            requestCall.cancel();
        }
    }

    /**
     * 判断下载目录是否存在，返回其绝对路径
     *
     * @param saveDir 外部存储下的目录
     * @return 目录绝对路径
     * @throws IOException 创建失败时抛出
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        // mkdirs returns false both when the directory already exists and when it cannot be made;
        // in that case createNewFile is tried and its result is only logged.
        if (!downloadFile.mkdirs()) {
            AppLog.d("the result of create file is " + downloadFile.createNewFile());
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    /**
     * 从下载连接中解析出文件名
     *
     * @param url 下载连接
     * @return 文件名
     */
    public static String getNameFromUrl(String url) {
        // Keeps the text after the last slash, so "files/doc/report.pdf" gives "report.pdf"; a
        // string without a slash is returned whole because lastIndexOf gives -1; null gives "".
        if (url != null) {
            return url.substring(url.lastIndexOf("/") + 1);
        }else{
            return "";
        }

    }
}
