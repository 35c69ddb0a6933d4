/*
 * Stand-in for the configuration of the AWS Mobile SDK's Kinesis Firehose recorder
 * (com.amazonaws:aws-android-sdk-kinesis), which no registry here serves. Only the member the app
 * calls is here, under the name it calls: c() is the most bytes the recorder keeps on disk.
 */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

public class KinesisRecorderConfig {

    private final long maxStorageSize;

    public KinesisRecorderConfig(long maxStorageSize) {
        this.maxStorageSize = maxStorageSize;
    }

    /** The most bytes of records kept on disk. */
    public long c() {
        return maxStorageSize;
    }
}
