/*
 * Holds one public constant for the Google API developer key.
 */
package com.nortanex.movibhijpuri.activity.helper;

public class YoutubeApiConfig {
    //GOOGLE API KEY
    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";
}
