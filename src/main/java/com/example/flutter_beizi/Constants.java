/*
 * Channel and view-type names shared with the Dart side; the banner channel names get "_" plus the
 * view id appended per instance.
 */
package com.example.flutter_beizi;

public class Constants {

    final static public String CHANNEL_NAME = "flutter_beizi";


    final static public String BEIZI_BANNER_VIEWTYPE = "flutter_beizi/banner";
    final static public String BEIZI_BANNER_CHANNEL_NAME = "flutter_beizi/banner/channel";
    final static public String BEIZI_BANNER_EVENT_CHANNEL_NAME = "flutter_beizi/banner/event_channel";


}
