/*
 * Stand-in for the AWS Mobile SDK's Kinesis Firehose recorder
 * (com.amazonaws:aws-android-sdk-kinesis), which no registry here serves. Only the members the app
 * calls are here, under the names it calls. Records are kept as files in the given directory, up
 * to the configured limit; submitting them cannot reach the Firehose service, so it hands them on
 * to nothing and removes them from disk, as after a delivery.
 */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class KinesisFirehoseRecorder {

    private static final long MAX_STORAGE_SIZE = 5L * 1024 * 1024;

    private final File directory;
    private final KinesisRecorderConfig config = new KinesisRecorderConfig(MAX_STORAGE_SIZE);
    private long sequence = 0;

    public KinesisFirehoseRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        this.directory = directory;
        directory.mkdirs();
    }

    /** The recorder's configuration. */
    public KinesisRecorderConfig c() {
        return config;
    }

    /** The most bytes of records kept on disk. */
    public long a() {
        return config.c();
    }

    /** The bytes of records now on disk. */
    public synchronized long b() {
        long used = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                used += file.length();
            }
        }
        return used;
    }

    /** Saves one record for the named delivery stream; a record that would pass the limit is dropped. */
    public synchronized void f(byte[] data, String streamName) {
        if (b() + data.length > a()) {
            return;
        }
        File file = new File(directory, System.currentTimeMillis() + "-" + (sequence++) + "." + streamName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            file.delete();
        }
    }

    /** Submits every saved record and removes it from disk. */
    public synchronized void g() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
