package com.seldelix.new_tool_16.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

/**
 * The application: the channel and privacy-page values the privacy links pass on, and the libraries'
 * start (library manifests are not merged here, so utilcode is initialised by hand).
 */
public class App extends VTBApplication {
    /**
     * Public mutable statics, read by the privacy links.
     */
    public static String channelType = "official";
    public static String appPrivacy = "privacy";

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any utilcode call made by a screen.
        Utils.init(this);
    }
}
