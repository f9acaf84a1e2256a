package com.dorleren.videocompressorpro.Utils;

public class Helper {

    /**
     * The body is empty, so every message passed here is dropped and nothing reaches any log.
     */
    public static void LogPrint(String Tag, String Message) {
    }

}
